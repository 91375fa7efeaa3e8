/*
 * Checks SuperRopeMan as Unity launches it and as C# scripts call its static methods: Flurry setup
 * and session handling across the lifecycle, the static onEvent, and the static vibrator. launch
 * builds a created activity before each test. Vibration time is read back from Robolectric's
 * Vibrator shadow. VibrationEffect is mocked statically with real methods, which records the
 * amplitude passed to createOneShot.
 */
package com.tc.gametest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.flurry.android.FlurryAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Jobs 1 to 3: the game activity as Unity launches it and its static methods as C# calls them. */
@RunWith(RobolectricTestRunner.class)
public class SuperRopeManTest {
    private SuperRopeMan game;

    @Before
    public void launch() {
        // Supplies the Vibrator service whose shadow records the duration.
        game = Robolectric.buildActivity(SuperRopeMan.class).create().get();
    }

    private long vibratedMilliseconds() {
        // The duration of the last vibration Robolectric recorded on this Vibrator.
        return shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void launchBuildsFlurryOpensSessionAndTimedEventAndStopClosesThem() {
        // Intercepts each FlurryAgent.Builder constructed while the scope is open, keeping the
        // real constructor and methods. launch built its activity before this, so builder 0
        // belongs to this controller's create.
        try (MockedConstruction<FlurryAgent.Builder> builders = Mockito.mockConstruction(FlurryAgent.Builder.class,
                Mockito.withSettings().useConstructor().defaultAnswer(Mockito.CALLS_REAL_METHODS));
             MockedStatic<FlurryAgent> flurry = Mockito.mockStatic(FlurryAgent.class, Mockito.CALLS_REAL_METHODS)) {
            ActivityController<SuperRopeMan> controller = Robolectric.buildActivity(SuperRopeMan.class).create();
            Mockito.verify(builders.constructed().get(0)).withLogEnabled(true);
            Mockito.verify(builders.constructed().get(0)).build(controller.get(), "YOUR_FLURRY_API_KEY");

            // start must open the session and the timed event, and stop followed by destroy must
            // end both.
            controller.start();
            flurry.verify(() -> FlurryAgent.onStartSession(controller.get()));
            flurry.verify(() -> FlurryAgent.logEvent("second test!", true));

            controller.stop().destroy();
            flurry.verify(() -> FlurryAgent.onEndSession(controller.get()));
            flurry.verify(() -> FlurryAgent.endTimedEvent("second test!"));
        }
    }

    @Test
    public void onEventLogsTheEventWithItsOneParameter() {
        try (MockedStatic<FlurryAgent> flurry = Mockito.mockStatic(FlurryAgent.class, Mockito.CALLS_REAL_METHODS)) {
            SuperRopeMan.onEvent("level_end", "level", "3");
            flurry.verify(() -> FlurryAgent.logEvent("level_end", Collections.singletonMap("level", "3")));
        }
    }

    @Test
    public void vibratorVibratesForTheTimeWithTheAmplitude() {
        try (MockedStatic<VibrationEffect> effects = Mockito.mockStatic(VibrationEffect.class, Mockito.CALLS_REAL_METHODS)) {
            // 255 is the top of the valid range, so it passes through unchanged.
            SuperRopeMan.vibrator(300, 255);
            assertEquals(300, vibratedMilliseconds());
            effects.verify(() -> VibrationEffect.createOneShot(300, 255));
        }
    }

    @Test
    public void vibratorUsesAmplitudeOneOutsideOneTo255() {
        try (MockedStatic<VibrationEffect> effects = Mockito.mockStatic(VibrationEffect.class, Mockito.CALLS_REAL_METHODS)) {
            // 0 and 256 lie just outside 1 to 255, and both are expected to become amplitude 1.
            SuperRopeMan.vibrator(100, 0);
            SuperRopeMan.vibrator(200, 256);
            effects.verify(() -> VibrationEffect.createOneShot(100, 1));
            effects.verify(() -> VibrationEffect.createOneShot(200, 1));
        }
    }

    @Test
    public void vibratorBelowAndroid8SetsNoAmplitude() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static and shared, so it is saved first and restored in finally; otherwise
        // later tests would run at API 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try (MockedStatic<VibrationEffect> effects = Mockito.mockStatic(VibrationEffect.class, Mockito.CALLS_REAL_METHODS)) {
            SuperRopeMan.vibrator(400, 128);
            assertEquals(400, vibratedMilliseconds());
            // Expected with DEFAULT_AMPLITUDE, so below API 26 the 128 passed in is not used.
            effects.verify(() -> VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
