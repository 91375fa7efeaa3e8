// Stand-in for the MoPub SDK (an ad service, not rebuilt): the reward of a completed video.
package com.mopub.common;

public class MoPubReward {
}
