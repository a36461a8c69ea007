package com.google.android.gms.ads;

// Stands in for Google Mobile Ads' AdRequest: a request that carries nothing.
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
