/*
 * Checks that the FlurryUtil static wrappers reach FlurryAgent with the expected arguments, and
 * that failures inside FlurryAgent stay inside the wrappers. In the first two tests FlurryAgent is
 * mocked statically with CALLS_REAL_METHODS, so real code still runs while each call is recorded.
 * The third test makes every FlurryAgent static call throw NoClassDefFoundError.
 */
package com.tc.gametest;

import com.flurry.android.FlurryAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** Jobs 4 and 5: FlurryUtil's session and event wrappers. */
@RunWith(RobolectricTestRunner.class)
public class FlurryUtilTest {
    @Test
    public void sessionWrappersStartAndEndTheFlurrySession() {
        // A created SuperRopeMan serves as the Activity handed to the session calls.
        SuperRopeMan game = Robolectric.buildActivity(SuperRopeMan.class).create().get();
        try (MockedStatic<FlurryAgent> flurry = Mockito.mockStatic(FlurryAgent.class, Mockito.CALLS_REAL_METHODS)) {
            FlurryUtil.onStartSession(game);
            flurry.verify(() -> FlurryAgent.onStartSession(game));
            FlurryUtil.onEndSession(game);
            flurry.verify(() -> FlurryAgent.onEndSession(game));
        }
    }

    @Test
    public void eventWrappersLogTheirEventsAndParameters() {
        Map<String, String> params = Collections.singletonMap("coins", "5");
        try (MockedStatic<FlurryAgent> flurry = Mockito.mockStatic(FlurryAgent.class, Mockito.CALLS_REAL_METHODS)) {
            // The one-argument form must log an empty parameter map, and the map form must pass
            // its map through.
            FlurryUtil.onEvent("start");
            FlurryUtil.onEventUseMap("shop", params);
            FlurryUtil.onEvent("score", "42");
            FlurryUtil.onEvent("level_end", "level", "3");
            flurry.verify(() -> FlurryAgent.logEvent("start", Collections.<String, String>emptyMap()));
            flurry.verify(() -> FlurryAgent.logEvent("shop", params));
            // the key is also the parameter's name
            flurry.verify(() -> FlurryAgent.logEvent("score", Collections.singletonMap("score", "42")));
            // The three-argument form must log one name-value pair, here level=3.
            flurry.verify(() -> FlurryAgent.logEvent("level_end", Collections.singletonMap("level", "3")));
        }
    }

    @Test
    public void aThrowingFlurryNeverReachesTheCaller() {
        SuperRopeMan game = Robolectric.buildActivity(SuperRopeMan.class).create().get();
        // Every FlurryAgent call throws an Error, not an Exception. To pass, the wrappers must
        // swallow it; the test asserts nothing and needs only to reach the end.
        try (MockedStatic<FlurryAgent> flurry = Mockito.mockStatic(FlurryAgent.class, invocation -> {
            throw new NoClassDefFoundError("flurry");
        })) {
            FlurryUtil.onStartSession(game);
            FlurryUtil.onEndSession(game);
            FlurryUtil.onEvent("start");
            FlurryUtil.onEventUseMap("shop", Collections.<String, String>emptyMap());
            FlurryUtil.onEvent("score", "42");
            FlurryUtil.onEvent("level_end", "level", "3");
        }
    }
}
