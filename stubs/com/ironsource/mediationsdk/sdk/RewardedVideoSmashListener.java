// Stand-in for the ironSource mediation SDK (an ad service, not rebuilt): what the SDK hears of one
// rewarded video ad unit.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.utils.IronSourceError;

public interface RewardedVideoSmashListener {
    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdRewarded();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdClicked();

    void onRewardedVideoAdShowFailed(IronSourceError error);
}
