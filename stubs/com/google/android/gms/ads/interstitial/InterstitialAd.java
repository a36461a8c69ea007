package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

// Stands in for Google Mobile Ads' InterstitialAd: there is no ad service here, so every load fails
// with "no fill" and no ad is ever handed out; the screens go straight on.
public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError(3, "No ad to show.", "com.google.android.gms.ads"));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
