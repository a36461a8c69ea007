/*
 * Gives every screen one shared way to request a runtime permission. Both branches end in the same
 * system request with the caller's code, so one result handler serves either path.
 */
package com.selrodex.christmasphotostudio;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Base of the screens: asks for a permission, showing the rationale first when the system says so.
 * The answer reaches the screen's onRequestPermissionsResult with the given request code.
 */
public class BaseActivity extends AppCompatActivity {

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // The system answers true only after the user has declined once without choosing not to be
        // asked again, so a first request goes straight to the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            // Only OK goes on to the system request. Cancel just closes the dialog, so no request
            // is made and onRequestPermissionsResult is not called.
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}
