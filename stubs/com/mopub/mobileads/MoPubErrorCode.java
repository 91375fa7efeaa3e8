// Stand-in for the MoPub SDK (an ad service, not rebuilt): why a load or a playback failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL,
    VIDEO_PLAYBACK_ERROR
}
