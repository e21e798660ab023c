/*
 * Drives MainActivity under Robolectric with frames paused, so each test moves the main looper
 * clock itself to play out a dot's run on the board view. Tests tap the view and fix its random
 * choices by swapping its private random field through reflection. They then check the latest
 * toast, the vibrator's pattern and the event counts kept in shared preferences, on an activity
 * built fresh for each test.
 */
package com.lantatec.decision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DecisionView view;

    @Before
    public void start() {
        // Frames then run only as the clock moves, so a test can act during a run.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.decision_v);
        advance(100);
    }

    /**
     * Idles in 16 ms steps and rounds up, so advance(30) runs two steps (32 ms) and advance(100)
     * runs seven (112 ms).
     */
    private void advance(int millis) {
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void tap() {
        // Sends only a down event at (0, 0), with no up event after it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** The view's random draws: the last choice (rightmost) or 0 (leftmost). */
    private void steer(boolean right) throws Exception {
        Field random = DecisionView.class.getDeclaredField("random");
        random.setAccessible(true);
        // Only nextInt(int) is overridden, so any other draw on this Random stays random; this
        // must run after start() has found the view.
        random.set(view, new Random() {
            @Override public int nextInt(int bound) {
                return right ? bound - 1 : 0;
            }
        });
    }

    private int count(String event) {
        // Reads through a new helper on the activity, so an event that was never tracked reads as
        // 0.
        return new SharedPreferencesUtil(activity).getValue(event, 0);
    }

    private long[] vibration() {
        // Gives null when nothing has vibrated, which the leaving test relies on.
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getPattern();
    }

    @Test
    public void startLaysOutTheBoardAndTracksTheEnter() {
        assertTrue(view.getLeftMin() < view.getWidth() / 2f);
        assertTrue(view.getWidth() / 2f < view.getRightMax());
        assertTrue(view.getMaxY() > 0);
        assertEquals(1, count("enter"));
    }

    @Test
    public void tapRunsOneDotToADecisionAndATapAfterItRunsAnother() throws Exception {
        // Right at each fork, but the last one (r = 2) turns back from the right edge.
        steer(true);
        tap();
        advance(200);
        // This tap comes while the first run is still going; the asserts below expect it to start
        // no second run and to add nothing to the click count.
        tap();
        advance(10000);
        assertEquals("重新来过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertArrayEquals(new long[] {0, 10}, vibration());
        assertEquals(1, count("click"));

        // Once the decision toast is up, a tap starts a new run, raising the toast count to 2.
        tap();
        advance(10000);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingStopsTheRun() {
        tap();
        advance(30);
        // Back is pressed 32 ms into the run, and the long wait after it must bring no toast and
        // no vibration.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        advance(10000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(vibration());

        tap();
        advance(30);
        // The same must hold when the activity is paused, stopped and destroyed in the middle of a
        // run.
        controller.pause().stop().destroy();
        advance(10000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(vibration());
    }

    @Test
    public void decisionShowsItsText() {
        String[] texts = {"否", "重新来过", "是"};
        for (int decision = -1; decision <= 1; decision++) {
            // Calls the callback directly, with no run behind it; index decision + 1 picks the
            // text, so -1 gives 否, 0 gives 重新来过 and 1 gives 是.
            view.getCallBack().onDecision(decision);
            assertEquals(texts[decision + 1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void aRunEndingOnTheLeftEdgeIsNoAtAWidthWhereItsStepsRoundDifferently() throws Exception {
        steer(false);
        tap();
        advance(10000);
        assertEquals("否", ShadowToast.getTextOfLatestToast());
    }
}
