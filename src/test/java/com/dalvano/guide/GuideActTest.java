package com.dalvano.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class GuideActTest {

    @Test
    public void firstRunShowsGuideThenExperienceOpensMain() {
        Intent next;
        try (ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup()) {
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(GuideAct.class.getName(), next.getComponent().getClassName());

        try (ActivityController<GuideAct> controller = Robolectric.buildActivity(GuideAct.class, next).setup()) {
            GuideAct guide = controller.get();
            assertEquals(2, guide.getBinding().viewPager.getData().size());
            assertEquals(View.GONE, guide.getBinding().tvExperience.getVisibility());

            guide.getBinding().viewPager.setCurrentItem(1);
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, guide.getBinding().tvExperience.getVisibility());

            guide.getBinding().tvExperience.performClick();
            assertTrue(KVUtils.getInstance().getKv().decodeBool("isExperience", false));
            assertTrue(guide.isFinishing());
            Intent main = shadowOf(guide).getNextStartedActivity();
            assertEquals("com.dalvano.nest_tree.moudle_main.MainActivity", main.getComponent().getClassName());
        }
    }

    @Test
    public void laterRunGoesStraightToMain() {
        KVUtils.getInstance().getKv().encode("isExperience", true);
        try (ActivityController<SplashAct> splash = Robolectric.buildActivity(SplashAct.class).setup()) {
            assertTrue(splash.get().isFinishing());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.dalvano.nest_tree.moudle_main.MainActivity", next.getComponent().getClassName());
        }
    }
}
