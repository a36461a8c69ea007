/*
 * Decoding runs in two passes over the same source. A bounds-only pass gives the image size,
 * sampleSize() turns that size into a power-of-two reduction, the real pass decodes at that
 * reduction, and fit() scales the result exactly into the limit. File and asset paths share
 * decode() through the Source opener, while resources repeat the same steps with decodeResource.
 */
package com.selrodex.christmasphotostudio.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a file, an asset or a resource scaled down to fit within maxSize {maxWidth, maxHeight},
 * keeping the aspect ratio. Every call decodes a new bitmap; null when it cannot be decoded.
 */
public class BitmapLoader {

    /**
     * Opens a fresh stream on every call, which lets decode() read the same source twice.
     */
    private interface Source {
        InputStream open() throws IOException;
    }

    public static Bitmap load(Context context, int[] maxSize, String filePath) {
        return decode(() -> new FileInputStream(filePath), maxSize);
    }

    public static Bitmap loadFromAsset(Context context, int[] maxSize, String assetPath) {
        return decode(() -> context.getAssets().open(assetPath), maxSize);
    }

    // Reads the bounds first, then decodes with the sample size and fits the result.
    private static Bitmap decode(Source source, int[] maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = source.open();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels
            // are allocated.
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options, maxSize);
            options.inJustDecodeBounds = false;
            in = source.open();
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            // decodeStream gives null for data it cannot decode, and fit() passes that null
            // through to the caller.
            return fit(bitmap, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadFromResource(Context context, int[] maxSize, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, maxSize);
        options.inJustDecodeBounds = false;
        return fit(BitmapFactory.decodeResource(context.getResources(), resId, options), maxSize);
    }

    // The largest power of two that still leaves the image at least as large as the fitted size.
    private static int sampleSize(BitmapFactory.Options options, int[] maxSize) {
        int inSampleSize = 1;
        // Both maxSize values must be above zero. For example, 4000 x 3000 into 1440 x 1440 first
        // tests 2000 x 1500, which is still at least 1440, so the size becomes 2; the next test,
        // 1000 x 750, is smaller on both sides, so it stops at 2.
        while (options.outWidth / (inSampleSize * 2) >= maxSize[0]
                || options.outHeight / (inSampleSize * 2) >= maxSize[1]) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    // Scales down exactly to fit within maxSize; a bitmap that fits already is returned as it is.
    private static Bitmap fit(Bitmap bitmap, int[] maxSize) {
        if (bitmap == null || (bitmap.getWidth() <= maxSize[0] && bitmap.getHeight() <= maxSize[1])) {
            return bitmap;
        }
        // Continuing the example, 2000 x 1500 into 1440 x 1440 takes min(0.72, 0.96) = 0.72 and
        // gives 1440 x 1080.
        float scale = Math.min((float) maxSize[0] / bitmap.getWidth(), (float) maxSize[1] / bitmap.getHeight());
        // Math.max keeps each side at least 1 px: 2000 x 3 fitted into 200 x 200 has scale 0.1 and
        // a height of 0.3, which rounds to 0 and is raised to 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // createScaledBitmap may return its input unchanged, so only a distinct source is recycled
        // and the caller never receives a recycled bitmap.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
