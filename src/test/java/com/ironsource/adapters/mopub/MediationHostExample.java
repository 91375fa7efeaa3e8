/*
 * Plays the mediation SDK's side against a real MoPubAdapter under Robolectric, and prints what
 * comes back instead of asserting it. It builds an Activity and prints the integration data and
 * both versions. It passes one resume and one pause through, initializes three rewarded video
 * units, shows one loaded unit and one unit that was never initialized, and sets consent. Every
 * listener comes from printer, so each callback line names its unit. The main looper is idled
 * after the inits and after the first show, so work posted to the main thread runs before the next
 * step.
 */
package com.ironsource.adapters.mopub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.mediationsdk.IntegrationData;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;
import com.ironsource.mediationsdk.utils.IronSourceError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Does the mediation SDK's part and no more: loads the adapter and drives its rewarded video
 * through the MoPub stand-in, printing each callback. Run alone with:
 * mvn -q test -Dtest=MediationHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class MediationHostExample {
    /**
     * Each callback prints one line tagged with the unit, e.g. printer("unit-a") prints "
     * [unit-a] opened" when the ad opens. A show failure adds the error's toString, "error <code>:
     * <message>".
     */
    private static RewardedVideoSmashListener printer(final String unit) {
        return new RewardedVideoSmashListener() {
            private void print(String callback) {
                System.out.println("  [" + unit + "] " + callback);
            }

            public void onRewardedVideoAvailabilityChanged(boolean available) { print("availability " + available); }
            public void onRewardedVideoAdOpened() { print("opened"); }
            public void onRewardedVideoAdStarted() { print("started"); }
            public void onRewardedVideoAdRewarded() { print("rewarded"); }
            public void onRewardedVideoAdEnded() { print("ended"); }
            public void onRewardedVideoAdClosed() { print("closed"); }
            public void onRewardedVideoAdClicked() { print("clicked"); }
            public void onRewardedVideoAdShowFailed(IronSourceError error) { print("show failed: " + error); }
        };
    }

    /**
     * A JSON object holding only the adUnitId key, which is all these examples pass per unit.
     */
    private static JSONObject config(String adUnitId) throws Exception {
        return new JSONObject().put("adUnitId", adUnitId);
    }

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout, including the MoPub classes' initializeSdk and
        // lifecycle lines, so it interleaves with the printed steps.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MoPubAdapter adapter = MoPubAdapter.startAdapter("MoPub");
        IntegrationData data = MoPubAdapter.getIntegrationData(activity);
        System.out.println(data.name + " " + data.version + " " + Arrays.toString(data.activities));
        System.out.println("adapter " + adapter.getVersion() + ", MoPub " + adapter.getCoreSDKVersion());

        // The adapter test expects resume to log onCreate, onStart and onResume under "MoPub", and
        // pause to log onPause and onStop.
        adapter.onResume(activity);
        adapter.onPause(activity);

        System.out.println("init with an empty config");
        // The config has no adUnitId, so the adapter test expects availability false for this
        // listener and an ERROR log.
        adapter.initRewardedVideo(activity, "appKey", "userId", new JSONObject(), printer("empty"));
        System.out.println("init unit-a and unit-b");
        adapter.initRewardedVideo(activity, "appKey", "userId", config("unit-a"), printer("unit-a"));
        adapter.initRewardedVideo(activity, "appKey", "userId", config("unit-b"), printer("unit-b"));
        // Runs queued main-looper tasks so the loads from both inits finish, and their
        // availability lines print before unit-a is checked.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("unit-a available: " + adapter.isRewardedVideoAvailable(config("unit-a")));

        System.out.println("show unit-a");
        // The MoPubRewardedVideos show uses up unit-a's held ad and fires started, completed and
        // closed. The adapter test expects these as opened through closed, then a reload that
        // reports availability true again.
        adapter.showRewardedVideo(config("unit-a"), printer("unit-a"));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("show unit-unknown");
        // unit-unknown never had an ad loaded, so one show-failed line with the no-ads error is
        // expected.
        adapter.showRewardedVideo(config("unit-unknown"), printer("unit-unknown"));

        System.out.println("set consent");
        // MoPub was initialized by the first unit-a init, so consent is expected to reach its
        // PersonalInfoManager at once.
        adapter.setConsent(true);
    }
}
