package com.google.android.gms.ads;

// Stands in for Google Mobile Ads' FullScreenContentCallback: what a shown full screen ad reports.
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
