package com.google.android.ump;

import android.app.Activity;

// Stands in for the User Messaging Platform's ConsentInformation: no consent service here, so every
// update succeeds and ads may always be requested.
public class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return true;
    }
}
