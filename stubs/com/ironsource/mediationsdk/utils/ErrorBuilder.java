// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): builds the errors that
// adapters report.
package com.ironsource.mediationsdk.utils;

public class ErrorBuilder {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 1;

    public static IronSourceError buildNoAdsToShowError(String adUnit) {
        return new IronSourceError(ERROR_CODE_NO_ADS_TO_SHOW, adUnit + " has no ads to show");
    }
}
