package com.google.android.gms.ads;

import android.content.Context;

// Stands in for Google Mobile Ads' MobileAds: there is no ad service here, so starting it does nothing.
public class MobileAds {

    public static void initialize(Context context) {
    }
}
