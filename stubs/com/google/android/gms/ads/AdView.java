package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stands in for Google Mobile Ads' AdView: a banner view that loads and shows nothing.
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
    }
}
