package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

// Stands in for the User Messaging Platform: no consent form is ever required, so none is shown.
public class UserMessagingPlatform {

    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
