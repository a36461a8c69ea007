/*
 * Decodes the file whose path arrives as the intent data, at most 1440 px on a side, and shows the
 * copy built by mirror(). Nothing is shown when decoding fails.
 */
package com.selrodex.christmasphotostudio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import com.selrodex.christmasphotostudio.bitmap.BitmapLoader;

/**
 * Shows the picked photo mirrored: its left half, and that half reflected on the right.
 */
public class MirrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        ImageView ivphoto = (ImageView) findViewById(R.id.ivphoto);
        Bitmap bitmap = BitmapLoader.load(this, new int[]{1440, 1440}, getIntent().getData().getPath());
        if (bitmap != null) {
            ivphoto.setImageBitmap(mirror(bitmap));
        }
    }

    private Bitmap mirror(Bitmap bitmap) {
        // Integer halving drops an odd last column: a 1001 px wide photo gives halves of 500 px
        // and a 1000 px result.
        int half = bitmap.getWidth() / 2;
        Bitmap left = Bitmap.createBitmap(bitmap, 0, 0, half, bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        // The -1 x-scale reverses the left half so that, drawn at x = half, it sits on the right
        // as the reflection.
        Bitmap right = Bitmap.createBitmap(left, 0, 0, half, left.getHeight(), matrix, false);
        Bitmap result = Bitmap.createBitmap(half * 2, left.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, half, 0, null);
        return result;
    }
}
