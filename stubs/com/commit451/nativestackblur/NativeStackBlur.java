package com.commit451.nativestackblur;

import android.graphics.Bitmap;

// Stands in for NativeStackBlur: a box blur in Java (a row pass, then a column pass) on an ARGB_8888
// copy; the input is left as it was.
public class NativeStackBlur {

    public static Bitmap process(Bitmap original, int radius) {
        Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurRows(pixels, temp, w, h, radius);
        blurRows(temp, pixels, h, w, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each row of in (w x h) over 2 * radius + 1 pixels and writes it transposed to out. */
    private static void blurRows(int[] in, int[] out, int w, int h, int radius) {
        int div = radius * 2 + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
                int p = in[row + Math.min(x + radius + 1, w - 1)];
                int q = in[row + Math.max(x - radius, 0)];
                a += (p >>> 24) - (q >>> 24);
                r += ((p >> 16) & 0xff) - ((q >> 16) & 0xff);
                g += ((p >> 8) & 0xff) - ((q >> 8) & 0xff);
                b += (p & 0xff) - (q & 0xff);
            }
        }
    }
}
