/*
 * Decodes the saved file at most 1440 px on a side and puts it in the screen's single image view.
 */
package com.selrodex.christmasphotostudio;

import android.os.Bundle;
import android.widget.ImageView;

import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;

/**
 * Shows the photo an editor just saved. The editors pass its absolute path as the intent's data.
 */
public class SaveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        ImageView ivphoto = (ImageView) findViewById(R.id.ivphoto);
        // A file that cannot be decoded gives null, which leaves the view blank.
        ivphoto.setImageBitmap(BitmapLoader.load(this, new int[]{1440, 1440}, getIntent().getData().getPath()));
    }
}
