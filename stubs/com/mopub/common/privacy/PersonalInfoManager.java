// Stand-in for the MoPub SDK (an ad service, not rebuilt): holds the user's consent.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    private boolean mConsentGranted;

    public void grantConsent() {
        mConsentGranted = true;
    }

    public void revokeConsent() {
        mConsentGranted = false;
    }

    public boolean isConsentGranted() {
        return mConsentGranted;
    }
}
