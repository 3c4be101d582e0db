/*
 * Runs the example host activity through a full Robolectric setup, sends log output to standard
 * output, then drains the main looper so the SDK's queued answers and the session they start can
 * run.
 */
package com.zenvivel.hgame.thirdsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the example game under Robolectric and prints its log; it checks nothing. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(ExampleGameActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
