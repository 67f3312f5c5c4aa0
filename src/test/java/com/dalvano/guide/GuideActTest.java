/*
 * Drives the first-launch flow with Robolectric: SplashAct's choice by the stored isExperience
 * flag, the guide's two pages, the experience button shown on the last page, and that button
 * storing the flag and opening the main screen. Starts made by an activity itself are read from
 * its shadow, and route navigation from the application's shadow.
 */
package com.dalvano.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.splash.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActTest {

    @Test
    public void firstRunShowsGuideThenExperienceOpensMain() {
        Intent next;
        try (ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup()) {
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        // With no flag stored, SplashAct starts GuideAct directly, and the guide is built from
        // that intent.
        assertEquals(GuideAct.class.getName(), next.getComponent().getClassName());

        try (ActivityController<GuideAct> controller = Robolectric.buildActivity(GuideAct.class, next).setup()) {
            GuideAct guide = controller.get();
            assertEquals(2, guide.getBinding().viewPager.getData().size());
            // The button stays hidden while the first of the two pages shows.
            assertEquals(View.GONE, guide.getBinding().tvExperience.getVisibility());

            guide.getBinding().viewPager.setCurrentItem(1);
            // Pending main-looper work runs here so the page switch has settled before the button
            // is checked.
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, guide.getBinding().tvExperience.getVisibility());

            guide.getBinding().tvExperience.performClick();
            // The click both stores the flag and finishes the guide, so a later launch takes
            // SplashAct's other branch.
            assertTrue(KVUtils.getInstance().getKv().decodeBool("isExperience", false));
            assertTrue(guide.isFinishing());
            Intent main = shadowOf(guide).getNextStartedActivity();
            assertEquals("com.dalvano.nest_tree.moudle_main.MainActivity", main.getComponent().getClassName());
        }
    }

    /**
     * A quick swipe by touch to the last page while the guide is laid out anew (the start command renders it at
     * 1080x1920): ViewPager2 selects the last page as the swipe settles and again when it stops; the button stays.
     */
    @Test
    public void swipeByTouchToLastPageShowsExperience() {
        Intent next;
        try (ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup()) {
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        try (ActivityController<GuideAct> controller = Robolectric.buildActivity(GuideAct.class, next).setup()) {
            GuideAct guide = controller.get();
            View root = guide.getWindow().getDecorView();
            // The guide is laid out first, because an unmeasured pager has width zero and every
            // touch coordinate below would be zero. With a pager 1080 wide, the drag starts at x
            // 1026 and ten moves of 75.6 take it to 270, about 70 percent of the width to the
            // left.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            View pager = guide.getBinding().viewPager;
            float y = pager.getHeight() / 2f, x = pager.getWidth() * 0.95f;
            long down = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 0; i < 10; i++) {
                x -= pager.getWidth() * 0.07f;
                pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            }
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            // 100 steps of 16 ms advance the clock 1.6 seconds, frame by frame, so the fling
            // settles on a page.
            for (int i = 0; i < 100; i++) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);

            assertEquals(1, guide.getBinding().viewPager.getCurrentItem());
            assertEquals(View.VISIBLE, guide.getBinding().tvExperience.getVisibility());
        }
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // The flag is stored before SplashAct is built, so its onCreate reads true.
        KVUtils.getInstance().getKv().encode("isExperience", true);
        try (ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup()) {
            assertTrue(splash.get().isFinishing());
            // Route navigation starts from the application, so the intent is read from its shadow
            // rather than the splash activity's.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.dalvano.nest_tree.moudle_main.MainActivity", next.getComponent().getClassName());
        }
    }
}
