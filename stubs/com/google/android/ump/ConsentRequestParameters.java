package com.google.android.ump;

// Stands in for the User Messaging Platform's ConsentRequestParameters.
public class ConsentRequestParameters {

    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public static class Builder {

        private boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
