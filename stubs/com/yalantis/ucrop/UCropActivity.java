package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

// Stands in for uCrop's UCropActivity: it crops without asking. It cuts the largest centred rectangle
// of the requested aspect ratio (the whole image for 0:0 or none), scales it down to fit the maximum
// result size, writes it to the destination and returns the output Uri, or RESULT_ERROR with the error.
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Reads the source only as a file path and applies no EXIF rotation, whereas uCrop also
        // opens content Uris and rotates the image upright.
        try (FileInputStream in = new FileInputStream(source.getPath())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            if (ratioX > 0 && ratioY > 0) {
                width = Math.min(width, Math.round(height * ratioX / ratioY));
                height = Math.min(height, Math.round(width * ratioY / ratioX));
            }
            float scale = Math.min(1f, Math.min(
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, Integer.MAX_VALUE) / width,
                    (float) intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, Integer.MAX_VALUE) / height));
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
            String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            try (FileOutputStream out = new FileOutputStream(destination.getPath())) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG
                        : Bitmap.CompressFormat.valueOf(format), 90, out);
            }
            // Only the output Uri goes back, while uCrop also returns the crop's aspect ratio,
            // size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
