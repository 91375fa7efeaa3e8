package com.tc.gametest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part and no more: launches the game activity, calls its static methods as the C#
 * scripts do, then closes it. Run alone with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<SuperRopeMan> game = Robolectric.buildActivity(SuperRopeMan.class).create().start().resume();

        System.out.println("Unity: onEvent(\"level_end\", \"level\", \"3\")");
        SuperRopeMan.onEvent("level_end", "level", "3");
        System.out.println("Unity: vibrator(300, 128)");
        SuperRopeMan.vibrator(300, 128);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        System.out.println("Vibrator received: " + shadowOf(vibrator).getMilliseconds() + " ms");

        game.pause().stop().destroy();
    }
}
