/*
 * Checks MoPubAdapter against the MoPub classes on the test classpath. Those classes load at once
 * into a static set of unit ids and play a held ad synchronously. JUnit builds a fresh Activity,
 * adapter and mock listener for each test. uninitializeMoPub nulls MoPub's consent manager, so
 * each test starts with MoPub uninitialized. The loaded-id set in MoPubRewardedVideos is static
 * and is never cleared, so every test uses its own unit ids. ShadowLog records each log, letting
 * tests read what MoPub was told, and init idles the main looper so posted loads finish before
 * assertions.
 */
package com.ironsource.adapters.mopub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoMoreInteractions;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.IntegrationData;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.mediationsdk.utils.IronSourceError;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 6 to 13: the adapter as the mediation SDK drives it, answered by the MoPub stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoPubAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final MoPubAdapter adapter = MoPubAdapter.startAdapter("MoPub");
    /**
     * A new mock for each test instance, so verify counts start at zero in every test.
     */
    private final RewardedVideoSmashListener listener = mock(RewardedVideoSmashListener.class);

    @Before
    public void uninitializeMoPub() {
        // Nulls the PersonalInfoManager, which is how MoPub reads as uninitialized. Held ads in
        // MoPubRewardedVideos survive this.
        MoPub.reset();
    }

    private static JSONObject config(String adUnitId) throws Exception {
        return new JSONObject().put("adUnitId", adUnitId);
    }

    /**
     * Idling after the init lets any load the adapter posts run and report availability before the
     * test goes on.
     */
    private void init(String adUnitId, RewardedVideoSmashListener unitListener) throws Exception {
        adapter.initRewardedVideo(activity, "appKey", "userId", config(adUnitId), unitListener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the message text of each entry under tag, in logging order, so whole sequences can be
     * compared with equals.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static boolean isNoAdsError(IronSourceError error) {
        return error.getErrorCode() == ErrorBuilder.ERROR_CODE_NO_ADS_TO_SHOW;
    }

    @Test
    public void identifiesItself() {
        IntegrationData data = MoPubAdapter.getIntegrationData(activity);
        assertEquals("MoPub", data.name);
        assertEquals("4.1.3", data.version);
        // The four activity class names must come in this exact order, since assertArrayEquals
        // compares by position.
        assertArrayEquals(new String[] {"com.mopub.mobileads.MoPubActivity", "com.mopub.mobileads.MraidActivity",
                "com.mopub.common.MoPubBrowser", "com.mopub.mobileads.MraidVideoPlayerActivity"}, data.activities);
        assertEquals("4.1.3", adapter.getVersion());
        assertEquals("5.2.0", adapter.getCoreSDKVersion());
    }

    @Test
    public void forwardsResumeAndPauseToMoPub() {
        adapter.onResume(activity);
        // MoPub logs once per lifecycle call, so this list shows the adapter's resume made exactly
        // the three calls onCreate, onStart and onResume, in that order.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume"), logs("MoPub"));
        adapter.onPause(activity);
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop"), logs("MoPub"));
    }

    @Test
    public void initInitializesMoPubOnceAndLoadsEveryUnit() throws Exception {
        RewardedVideoSmashListener second = mock(RewardedVideoSmashListener.class);
        init("init-1", listener);
        init("init-2", second);
        // A single initializeSdk line, carrying the first unit's id, shows that the second init
        // skipped initialization yet still loaded its unit.
        assertEquals(Arrays.asList("initializeSdk init-1"), logs("MoPub"));
        verify(listener).onRewardedVideoAvailabilityChanged(true);
        verify(second).onRewardedVideoAvailabilityChanged(true);
    }

    @Test
    public void unitsArrivingWhileMoPubInitializesLoadOnceItFinishes() throws Exception {
        RewardedVideoSmashListener second = mock(RewardedVideoSmashListener.class);
        ArgumentCaptor<SdkInitializationListener> initialization = ArgumentCaptor.forClass(SdkInitializationListener.class);
        // While MoPub is statically mocked, initializeSdk does nothing and never calls back. Both
        // units therefore wait, and the fetch of waiting-2 must not load it. The captured listener
        // is completed by hand once the mock is closed.
        try (MockedStatic<MoPub> moPub = Mockito.mockStatic(MoPub.class)) {
            init("waiting-1", listener);
            init("waiting-2", second);
            adapter.fetchRewardedVideo(config("waiting-2"));
            moPub.verify(() -> MoPub.initializeSdk(any(), any(), initialization.capture()));
        }
        // Checked after the mock closes but before initialization finishes, so no load has
        // happened yet.
        assertFalse(MoPubRewardedVideos.hasRewardedVideo("waiting-2"));
        // Finishing now must load both waiting units. verify's default of one call also shows that
        // the earlier fetch added no second load.
        initialization.getValue().onInitializationFinished();
        verify(listener).onRewardedVideoAvailabilityChanged(true);
        verify(second).onRewardedVideoAvailabilityChanged(true);
    }

    @Test
    public void initWithoutAdUnitIdReportsUnavailableAndRegistersNothing() throws Exception {
        // An empty id must report false and put an ERROR first under INTERNAL. MoPub must stay
        // uninitialized, so its consent manager is still null.
        init("", listener);
        verify(listener).onRewardedVideoAvailabilityChanged(false);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("INTERNAL").get(0).type);
        assertNull(MoPub.getPersonalInformationManager());
        // A load success for the empty id must reach no listener, because none was registered
        // under it.
        adapter.onRewardedVideoLoadSuccess("");
        verifyNoMoreInteractions(listener);

        ShadowLog.clear();
        // Neither a config without the key nor a null listener may log anything; a throw would
        // also fail the test.
        adapter.initRewardedVideo(activity, "appKey", "userId", new JSONObject(), null);
        assertTrue(ShadowLog.getLogs().isEmpty());
    }

    @Test
    public void fetchLoadsAgainOnlyOnceInitialized() throws Exception {
        // Before any init, a fetch must not load the unit.
        adapter.fetchRewardedVideo(config("fetch-1"));
        assertFalse(MoPubRewardedVideos.hasRewardedVideo("fetch-1"));

        init("fetch-1", listener);
        adapter.fetchRewardedVideo(config("fetch-1"));
        // Two true reports: one from the load in init and one from this fetch.
        verify(listener, times(2)).onRewardedVideoAvailabilityChanged(true);
    }

    @Test
    public void showPlaysTheVideoAndLoadsAgain() throws Exception {
        init("show-1", listener);
        // The show uses up the held ad. The final true comes from the reload that must follow the
        // close.
        adapter.showRewardedVideo(config("show-1"), listener);
        shadowOf(Looper.getMainLooper()).idle();
        InOrder order = inOrder(listener);
        order.verify(listener).onRewardedVideoAvailabilityChanged(true);
        order.verify(listener).onRewardedVideoAdOpened();
        order.verify(listener).onRewardedVideoAdStarted();
        order.verify(listener).onRewardedVideoAdRewarded();
        order.verify(listener).onRewardedVideoAdEnded();
        order.verify(listener).onRewardedVideoAdClosed();
        order.verify(listener).onRewardedVideoAvailabilityChanged(true);
    }

    @Test
    public void showFailsWithNoAdsWhenNotInitializedOrNotLoaded() throws Exception {
        // show-2 runs before MoPub is initialized. show-never-loaded runs after show-3 initialized
        // MoPub, but it was never loaded. Both must fail with no-ads code 1.
        adapter.showRewardedVideo(config("show-2"), listener);
        init("show-3", mock(RewardedVideoSmashListener.class));
        adapter.showRewardedVideo(config("show-never-loaded"), listener);
        verify(listener, times(2)).onRewardedVideoAdShowFailed(argThat(MoPubAdapterTest::isNoAdsError));
    }

    @Test
    public void availabilityIsFalseForEmptyIdOrWhenMoPubThrows() throws Exception {
        init("available-1", listener);
        assertTrue(adapter.isRewardedVideoAvailable(config("available-1")));
        assertFalse(adapter.isRewardedVideoAvailable(config("")));
        // Making hasRewardedVideo throw checks that the adapter answers false instead of letting
        // the exception out.
        try (MockedStatic<MoPubRewardedVideos> moPub = Mockito.mockStatic(MoPubRewardedVideos.class)) {
            moPub.when(() -> MoPubRewardedVideos.hasRewardedVideo("available-1")).thenThrow(new IllegalStateException());
            assertFalse(adapter.isRewardedVideoAvailable(config("available-1")));
        }
    }

    @Test
    public void forwardsMoPubCallbacksToTheirUnitsListenerOnly() throws Exception {
        RewardedVideoSmashListener other = mock(RewardedVideoSmashListener.class);
        init("forward-1", listener);
        init("forward-2", other);
        // completion before any start sends nothing
        adapter.onRewardedVideoCompleted(Collections.singleton("forward-1"), new MoPubReward());
        // A load failure must become availability false, and a playback error must become a no-ads
        // show failure.
        adapter.onRewardedVideoLoadFailure("forward-1", MoPubErrorCode.NO_FILL);
        adapter.onRewardedVideoPlaybackError("forward-1", MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
        adapter.onRewardedVideoClicked("forward-1");
        // A click for a unit with no registered listener must go nowhere.
        adapter.onRewardedVideoClicked("forward-unknown");
        verify(listener).onRewardedVideoAvailabilityChanged(false);
        verify(listener).onRewardedVideoAdShowFailed(argThat(MoPubAdapterTest::isNoAdsError));
        verify(listener).onRewardedVideoAdClicked();
        // The true reports come from each unit's first load. verifyNoMoreInteractions then shows
        // that forward-2's listener heard none of forward-1's events.
        verify(listener).onRewardedVideoAvailabilityChanged(true);
        verify(other).onRewardedVideoAvailabilityChanged(true);
        verifyNoMoreInteractions(listener, other);
    }

    @Test
    public void consentIsGrantedOrRevokedOnceMoPubIsInitialized() throws Exception {
        init("consent-1", listener);
        // init has already initialized MoPub, so consent applies at once in both directions.
        adapter.setConsent(true);
        assertTrue(MoPub.getPersonalInformationManager().isConsentGranted());
        adapter.setConsent(false);
        assertFalse(MoPub.getPersonalInformationManager().isConsentGranted());
    }

    @Test
    public void consentSetBeforeInitializationIsAppliedAtTheNextLoadOnlyOnce() throws Exception {
        // Consent set while MoPub is uninitialized must be held and applied when init loads.
        adapter.setConsent(true);
        init("consent-2", listener);
        assertTrue(MoPub.getPersonalInformationManager().isConsentGranted());

        // Revoking directly on MoPub and fetching again must leave consent revoked, so the held
        // value is applied only once.
        MoPub.getPersonalInformationManager().revokeConsent();
        adapter.fetchRewardedVideo(config("consent-2"));
        assertFalse(MoPub.getPersonalInformationManager().isConsentGranted());
    }
}
