package com.dravitix.wifipasswordrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.dravitix.wifipasswordrecovery.untils.MySharePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void assertPage(MainActivity activity, int page, int background, int next) {
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(background, shadowOf(activity.findViewById(R.id.fullscreen_content).getBackground()).getCreatedFromResId());
        assertEquals(next, shadowOf(activity.mNextImg.getDrawable()).getCreatedFromResId());
    }

    private static void assertLeftForWifiList(MainActivity activity) {
        assertEquals(ShowWifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(new MySharePreference(activity).isFirstRun());
    }

    @Test
    public void firstRunStepsThroughThreePagesToWifiList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertPage(activity, 0, R.drawable.layout_background, R.drawable.next);
        activity.mNextImg.performClick();
        assertPage(activity, 1, R.drawable.layout_background_b, R.drawable.next);
        activity.mNextImg.performClick();
        assertPage(activity, 2, R.drawable.layout_background_c, R.drawable.done);
        assertTrue(new MySharePreference(activity).isFirstRun());
        activity.mNextImg.performClick();
        assertLeftForWifiList(activity);
    }

    @Test
    public void laterLaunchForwardsToWifiList() {
        new MySharePreference(RuntimeEnvironment.getApplication()).setFirstRun(false);
        assertLeftForWifiList(Robolectric.setupActivity(MainActivity.class));
    }

    @Test
    public void swipesMovePageAndNextFollowsThem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        pager.setCurrentItem(1);
        assertPage(activity, 1, R.drawable.layout_background_b, R.drawable.next);
        pager.setCurrentItem(2);
        activity.mNextImg.performClick();
        assertLeftForWifiList(activity);
    }

    @Test
    public void returnFromAdLeavesForWifiList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().flagAds = true;
        controller.pause().resume();
        assertLeftForWifiList(controller.get());
        assertFalse(controller.get().flagAds);
    }
}
