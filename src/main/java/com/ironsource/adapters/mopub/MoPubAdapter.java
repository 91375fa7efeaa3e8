package com.ironsource.adapters.mopub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.IntegrationData;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideoManager;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Acts as the single MoPub rewarded video listener for every ad unit and forwards each callback to
 * the listener registered for that ad unit id. Callbacks for an unregistered id are dropped.
 */
public class MoPubAdapter extends AbstractAdapter implements MoPubRewardedVideoListener {
    private static final String VERSION = "4.1.3";
    private String TP_PARAM = "imext";

    private String mCurrentRewardedVideoIdPlaying;

    /**
     * Makes MoPub.initializeSdk run once per adapter instance, whichever ad unit arrives first.
     * The flag flips before initialization finishes.
     */
    private AtomicBoolean mIsInitialized = new AtomicBoolean();
    /**
     * Flips once MoPub initialization has finished. Ad units that arrive before that wait in
     * mAdUnitIdsWaitingForInit and load when it finishes.
     */
    private AtomicBoolean mIsInitFinished = new AtomicBoolean();
    private final List<String> mAdUnitIdsWaitingForInit = new ArrayList<>();
    private final String AD_UNIT_ID = "adUnitId";
    private Boolean mConsentToApply = null; // can hold null, true, false... only null means that consent was not set from outside
    /**
     * Built once with TP_PARAM and reused for every load request.
     */
    private MoPubRewardedVideoManager.RequestParameters mRequestParameters = new MoPubRewardedVideoManager.RequestParameters(TP_PARAM);

    // private constructor of MoPubAdapter
    private MoPubAdapter(String providerName) {
        super(providerName);
    }

    /*  Get an adapter object
	 *  @Param providerName
	 *  @Return MoPubAdapter
	 */
    public static MoPubAdapter startAdapter(String providerName) {
        return new MoPubAdapter(providerName);
    }

    public static IntegrationData getIntegrationData(Activity activity) {
        IntegrationData ret = new IntegrationData("MoPub", VERSION);

        ret.activities = new String[] {
                "com.mopub.mobileads.MoPubActivity",
                "com.mopub.mobileads.MraidActivity",
                "com.mopub.common.MoPubBrowser",
                "com.mopub.mobileads.MraidVideoPlayerActivity"
        };
        return ret;
    }

    // version of the adapter
    @Override
    public String getVersion() {
        return VERSION;
    }

    // version of the mopub sdk
    @Override
    public String getCoreSDKVersion() {
        return "5.2.0";
    }

    /* Handle onResume event
     * @param activity
     */
    @Override
    public void onResume(Activity activity) {
        log(IronSourceLogger.IronSourceTag.ADAPTER_API, getProviderName() + ":onResume()", 1);
        // Create, start and resume are forwarded together and in that order on every resume. Pause
        // is matched by pause then stop.
        MoPub.onCreate(activity);
        MoPub.onStart(activity);
        MoPub.onResume(activity);
    }

    /* Handle onPause event
     * @param activity
     */
    @Override
    public void onPause(Activity activity) {
        log(IronSourceLogger.IronSourceTag.ADAPTER_API, getProviderName() + ":onPause()", 1);
        MoPub.onPause(activity);
        MoPub.onStop(activity);
    }

    /************* RewardedVideo API *************/

    /**
     * Initializes the rewarded video adapter with the corresponding Ad placements and the listener for callbacks
     * It attempts to fetch a rewarded video and notify if it was successful
     *
     * @param activity this method will be called from
     * @param appKey IronSource app key
     * @param userId IronSource user id
     * @param config ad placements in this app
     * @param listener RewardedVideo events listener
     */
    @Override
    public void initRewardedVideo(final Activity activity, String appKey, String userId,
                                  final JSONObject config, final RewardedVideoSmashListener listener) {

        // A missing or empty ad unit id is reported as unavailable and logged, and no listener is
        // registered. With a null listener the call does nothing at all.
        if (TextUtils.isEmpty(config.optString(AD_UNIT_ID))) {
            if (listener != null) {
                listener.onRewardedVideoAvailabilityChanged(false);
                reportEmptyConfigField("initRewardedVideo", AD_UNIT_ID, listener);
            }
        } else {
            // keep the listener per ad unit so MoPub callbacks can be forwarded to it
            if (!TextUtils.isEmpty(config.optString(AD_UNIT_ID)) && listener != null) {
                mRewardedVideoPlacementToListenerMap.put(config.optString(AD_UNIT_ID), listener);
            }

            // MoPub initialization, and any load, run on the main thread.
            Handler h = new Handler(Looper.getMainLooper());
            h.post(new Runnable() {
                public void run() {
                    if (mIsInitialized.compareAndSet(false, true)) {
                        // The SDK is configured with the ad unit id of the first call only.
                        SdkConfiguration sdkConfiguration = new SdkConfiguration
                                .Builder(config.optString(AD_UNIT_ID))
                                .build();
                        MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                            @Override
                            public void onInitializationFinished() {
                                // The listener is set only after initialization finishes, so the
                                // first load, and those of the units that waited, come after it.
                                MoPubRewardedVideos.setRewardedVideoListener(MoPubAdapter.this);
                                mIsInitFinished.set(true);
                                loadRewardedVideo(config.optString(AD_UNIT_ID));
                                for (String adUnitId : mAdUnitIdsWaitingForInit) {
                                    loadRewardedVideo(adUnitId);
                                }
                                mAdUnitIdsWaitingForInit.clear();
                            }
                        });
                    } else if (!mIsInitFinished.get()) {
                        // Later ad units wait while initialization is still in progress.
                        mAdUnitIdsWaitingForInit.add(config.optString(AD_UNIT_ID));
                    } else {
                        // Later ad units skip initialization and load straight away.
                        loadRewardedVideo(config.optString(AD_UNIT_ID));
                    }
                }
            });
        }
    }

    @Override
    public void fetchRewardedVideo(JSONObject config) {
        final String adUnitId = config.optString(AD_UNIT_ID);
        // Before initialization finishes, or with an empty id, the fetch is dropped without any
        // availability callback.
        if (!TextUtils.isEmpty(adUnitId) && mIsInitFinished.get()) {
            loadRewardedVideo(config.optString(AD_UNIT_ID));
        }
    }


    /**
     * Shows the rewarded video ad placement - assumes that an ad placement was loaded/cached before showing
     * if no ad placement exists for this placement - onRewardedVideoAdShowFailed() will be called
     *
     * @param config ad placements in this app
     */
    @Override
    public void showRewardedVideo(final JSONObject config, RewardedVideoSmashListener listener) {
        try {
            // An ad must be both initialized and cached. Otherwise show fails at once with a
            // no-ads error.
            if (mIsInitialized.get() && isRewardedVideoAvailable(config)) {
                // Because the show call is posted, exceptions it throws are not caught by this
                // try.
                Handler h = new Handler(Looper.getMainLooper());
                h.post(new Runnable() {
                    public void run() {
                        MoPubRewardedVideos.showRewardedVideo(config.optString(AD_UNIT_ID));
                    }
                });
            } else if (listener != null) {
                listener.onRewardedVideoAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Rewarded Video"));
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onRewardedVideoAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Rewarded Video"));
            }
        }
    }

    /**
     * checks the rewarded video ad placement is available or not
     *
     * @param config rewarded video ad placements config containing ad unit id
     * @return true if available
     */
    @Override
    public synchronized boolean isRewardedVideoAvailable(JSONObject config) {
        // This returns false for an empty id or when the availability check throws.
        boolean rewardedVideoAvailability = false;
        String adUnitID = config.optString(AD_UNIT_ID);

        try {
            if (!TextUtils.isEmpty(adUnitID)) {
                rewardedVideoAvailability = MoPubRewardedVideos.hasRewardedVideo(adUnitID);
            }
        } catch (Exception e) {
            rewardedVideoAvailability = false; // assume video is not available
        }

        return rewardedVideoAvailability;
    }

    /************* Interstitial API *************/

    @Override
    public void initInterstitial(Activity activity, String appKey, String userId, JSONObject config, InterstitialSmashListener listener) {

    }

    @Override
    public void loadInterstitial(JSONObject config, InterstitialSmashListener listener) {

    }

    @Override
    public void showInterstitial(JSONObject config, InterstitialSmashListener listener) {

    }

    @Override
    public boolean isInterstitialReady(JSONObject config) {
        return false;
    }

    /************* MoPub Rewarded Video Listeners *************/

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoLoadSuccess():", 1);
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(adUnitId);
        if (currentAdUnitListener != null) {
            currentAdUnitListener.onRewardedVideoAvailabilityChanged(true);
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoLoadFailure(): errorCode: " + errorCode.toString(), 1);
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(adUnitId);
        if (currentAdUnitListener != null) {
            currentAdUnitListener.onRewardedVideoAvailabilityChanged(false);
        }
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoStarted():", 1);
        // in onRewardedVideoCompleted we don't get the adUnitId so we save the id for later
        mCurrentRewardedVideoIdPlaying = adUnitId;
        // Opened is reported before started.
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(adUnitId);
        if (currentAdUnitListener != null) {
            currentAdUnitListener.onRewardedVideoAdOpened();
            currentAdUnitListener.onRewardedVideoAdStarted();
        }
    }


    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoPlaybackError(): errorCode: " + errorCode.toString(), 1);
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(adUnitId);
        if (currentAdUnitListener != null) {
            // Playback errors reach the mediation layer as a no-ads-to-show failure.
            currentAdUnitListener.onRewardedVideoAdShowFailed(ErrorBuilder.buildNoAdsToShowError("Rewarded Video"));
        }
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoClicked():", 1);
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(adUnitId);
        if (currentAdUnitListener != null) {
            currentAdUnitListener.onRewardedVideoAdClicked();
        }
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoClosed():", 1);
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(adUnitId);
        if (currentAdUnitListener != null) {
            currentAdUnitListener.onRewardedVideoAdClosed();
        }

        // load rv
        loadRewardedVideo(adUnitId);
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + ":onRewardedVideoCompleted():", 1);
        // The adUnitIds set is ignored. The reward goes to the unit last seen in
        // onRewardedVideoStarted, and nothing is sent if none has started. Rewarded is reported
        // before ended.
        RewardedVideoSmashListener currentAdUnitListener = mRewardedVideoPlacementToListenerMap.get(mCurrentRewardedVideoIdPlaying);
        if (mCurrentRewardedVideoIdPlaying != null  && currentAdUnitListener != null) {
            currentAdUnitListener.onRewardedVideoAdRewarded();
            currentAdUnitListener.onRewardedVideoAdEnded();
        }
    }

    /************* Helper methods *************/

    /**
     * Load rewarded videos
     *
     * @param adUnitId
     */
    private void loadRewardedVideo(String adUnitId) {
        // Pending consent is pushed before every load, so a setConsent that could not be applied
        // yet is retried here.
        try {
            // set consent if exists
            applyConsentIfNeeded();

            // fetch ads
            MoPubRewardedVideos.loadRewardedVideo(adUnitId, mRequestParameters);
        } catch (Exception e) {
            // If the load throws, the unit's listener, if any, is told the ad is unavailable.
            if (mRewardedVideoPlacementToListenerMap.get(adUnitId) != null
                    && mRewardedVideoPlacementToListenerMap.containsKey(adUnitId)) {
                mRewardedVideoPlacementToListenerMap.get(adUnitId).onRewardedVideoAvailabilityChanged(false);
            }
        }
    }

    // report missing config error
    private void reportEmptyConfigField(String method, String fieldName, RewardedVideoSmashListener listener) {
        // Logged at level 3, above the level 1 used for the other adapter logs.
        log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName()
                + " " + method + " empty " + fieldName, 3);
    }

    // apply consent to mopub sdk if possible and needed
    private void applyConsentIfNeeded() {
        // Consent stays pending while MoPub returns no PersonalInfoManager, and it is retried on
        // the next load. Once applied it is cleared, so each setConsent is applied at most once.
        if (mConsentToApply != null) {
            PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            if (null != personalInfoManager) {
                if (mConsentToApply) {
                    log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + " setConsent:grantConsent", 1);
                    personalInfoManager.grantConsent();
                } else {
                    log(IronSourceLogger.IronSourceTag.INTERNAL, getProviderName() + " setConsent:revokeConsent", 1);
                    personalInfoManager.revokeConsent();
                }

                // set consent back to null in order to prevent any further attempt to apply it
                mConsentToApply = null;
            }
        }
    }

    // set consent status before applying it to mopub sdk
    @Override
    protected synchronized void setConsent(boolean consent) {
        // The value is stored first so a failed immediate attempt can be retried by
        // loadRewardedVideo.
        mConsentToApply = consent;
        applyConsentIfNeeded();
    }
}
