/*
 * Converts between pixels and dp through the display density and builds an adaptive banner.
 * loadBanner2 creates the AdView, sizes it through getAdSize from the container's width, puts it
 * in the container and requests an ad.
 */
package com.selrodex.christmasphotostudio.other;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selrodex.christmasphotostudio.R;

/**
 * Screen sizes, dp conversion and the banner.
 */
public class DisplayUtil {

    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: 3 dp at density 1.5 is
        // 4.5 + 0.5, which gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void loadBanner2(Activity activity, FrameLayout adContainerView) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        adView.setAdSize(getAdSize(activity, adContainerView));
        // Earlier banners are removed first, so repeated calls leave only one AdView in the
        // container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // A banner size for the container's width, or the screen's width while it has none yet.
    public static AdSize getAdSize(Activity activity, FrameLayout adContainerView) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        float adWidthPixels = adContainerView.getWidth();
        // The container measures 0 before its first layout pass.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The ad size is asked for in dp: 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
