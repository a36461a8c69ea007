/*
 * Holds constants the screens share (font asset path, save folder name, crop cache file name,
 * developer id, ad switch) and two mutable static selectors, plus helpers that find a view's
 * position from the root and pad a bitmap with white.
 */
package com.selrodex.christmasphotostudio.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Values the screens share, and two small helpers.
 */
public class Util {
    public static final String FONT_MAIN = "fonts/Roboto-Light.ttf";
    // Folder the screens save into.
    public static final String ALBUM = "PhotoEditor";
    // The crop result's file name in the cache.
    public static final String CROPPED_IMAGE_NAME = "CropImage.jpg";
    // Developer id put into the store links.
    public static final String DEV_ID = "selrodex";
    // Whether the banner loads.
    public static final boolean IS_DISPLAY_ADS = true;
    // 1 grid, 2 free style, 3 mirror, 4 frame.
    public static int KIND_SELECT = 1;
    // 1 gallery, 2 camera, 3 save.
    public static int KIND_REQUEST = 1;

    // The view's left in the coordinates a touch has in Activity.dispatchTouchEvent.
    public static int getRelativeLeft(View view) {
        // Each level adds the view's offset in its parent and the walk stops at the root's direct
        // child; a view at left 10 inside a parent at left 20 gives 30.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        return view.getLeft() + getRelativeLeft((View) view.getParent());
    }

    public static int getRelativeTop(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }
        return view.getTop() + getRelativeTop((View) view.getParent());
    }

    // A new bitmap borderSize pixels larger on each side, white, with bitmap drawn in the middle.
    public static Bitmap addWhiteBorder(Bitmap bitmap, int borderSize) {
        // The size grows by twice the border on each axis, so a 100 x 50 bitmap with border 5
        // becomes 110 x 60.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + borderSize * 2,
                bitmap.getHeight() + borderSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The canvas is filled white first, so only the ring the photo leaves uncovered shows as
        // the border.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, borderSize, borderSize, null);
        return result;
    }
}
