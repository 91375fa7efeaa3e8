// Stand-in for the ironSource mediation SDK's adapter base (an ad service, not rebuilt): what the
// SDK hands an adapter, and the calls it makes on one.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdapter {
    private final String mProviderName;

    /** The listener of each rewarded video ad unit id; a null id answers null. */
    protected final Map<String, RewardedVideoSmashListener> mRewardedVideoPlacementToListenerMap = new HashMap<>();

    public AbstractAdapter(String providerName) {
        mProviderName = providerName;
    }

    public String getProviderName() {
        return mProviderName;
    }

    /** Levels 0 to 3 are written to android.util.Log as DEBUG to ERROR. */
    public void log(IronSourceLogger.IronSourceTag tag, String message, int logLevel) {
        Log.println(Log.DEBUG + logLevel, tag.name(), message);
    }

    protected abstract void setConsent(boolean consent);

    public abstract String getVersion();

    public abstract String getCoreSDKVersion();

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void initRewardedVideo(Activity activity, String appKey, String userId, JSONObject config, RewardedVideoSmashListener listener);

    public abstract void fetchRewardedVideo(JSONObject config);

    public abstract void showRewardedVideo(JSONObject config, RewardedVideoSmashListener listener);

    public abstract boolean isRewardedVideoAvailable(JSONObject config);

    public abstract void initInterstitial(Activity activity, String appKey, String userId, JSONObject config, InterstitialSmashListener listener);

    public abstract void loadInterstitial(JSONObject config, InterstitialSmashListener listener);

    public abstract void showInterstitial(JSONObject config, InterstitialSmashListener listener);

    public abstract boolean isInterstitialReady(JSONObject config);
}
