package com.google.android.gms.ads;

// Stands in for Google Mobile Ads' LoadAdError: the error an ad load reports.
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
