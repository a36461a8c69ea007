/*
 * Static helpers that each return a new bitmap: a plain resize, a colour lookup through a 512 x
 * 512 table, and a cut-out through an alpha mask.
 */
package com.selrodex.christmasphotostudio.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Bitmap operations of the editors.
 */
public class BitmapProcessing {

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width x height without keeping the aspect ratio; the true flag
        // smooths with filtering.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Maps every pixel of src through a 512x512 lookup table of 8x8 tiles of 64x64: blue picks the
     * tile, red the column and green the row inside it. Alpha is kept. Returns a new bitmap; src
     * and lut are left as they are.
     */
    public static Bitmap LookupImage(Context context, Bitmap src, Bitmap lut) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] table = new int[512 * 512];
        // lut must be at least 512 x 512, or getPixels throws.
        lut.getPixels(table, 0, 512, 0, 0, 512, 512);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // Each shift keeps the top 6 bits of one channel. For example, 0xFF8040C0 gives red
            // 32, green 16 and blue 48, so x = 0 * 64 + 32 = 32 and y = 6 * 64 + 16 = 400.
            int red = (color >> 18) & 63;
            int green = (color >> 10) & 63;
            int blue = (color >> 2) & 63;
            int x = (blue % 8) * 64 + red;
            int y = (blue / 8) * 64 + green;
            pixels[i] = (color & 0xff000000) | (table[y * 512 + x] & 0x00ffffff);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * A bitmap of the mask's size holding src's region from (x, y), with the mask's alpha. Where
     * the region runs past src's edge it stays transparent.
     */
    public static Bitmap applyMask(Bitmap src, Bitmap mask, int x, int y) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The negative offset brings src's point (x, y) to the result's origin; with x = 100, the
        // result shows src's columns from 100 on.
        canvas.drawBitmap(src, -x, -y, null);
        Paint paint = new Paint();
        // DST_IN keeps what is already drawn and multiplies its alpha by the mask's alpha, so
        // fully transparent mask pixels clear it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }
}
