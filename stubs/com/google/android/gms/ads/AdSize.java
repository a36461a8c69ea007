package com.google.android.gms.ads;

import android.content.Context;

// Stands in for Google Mobile Ads' AdSize: a banner size in dp.
public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored adaptive banner of the given width in dp; here always 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
