// Stand-in for the MoPub SDK (an ad service, not rebuilt): the parameters of a load request.
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {
    public static class RequestParameters {
        public final String keywords;

        public RequestParameters(String keywords) {
            this.keywords = keywords;
        }
    }
}
