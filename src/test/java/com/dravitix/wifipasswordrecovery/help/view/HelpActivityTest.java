package com.dravitix.wifipasswordrecovery.help.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.dravitix.wifipasswordrecovery.MainActivity;
import com.dravitix.wifipasswordrecovery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private final HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
    private final ExpandableListView list = activity.findViewById(R.id.list_help);

    private Button button(int group, int child) {
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list).findViewById(R.id.btn_goto_help_child);
    }

    @Test
    public void buttonOnLastStepOnlyOpensPage() {
        assertEquals(View.GONE, button(0, 0).getVisibility());
        Button button = button(0, 1);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Learn more", button.getText().toString());
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Wi-Fi", intent.getDataString());
    }

    @Test
    public void buttonOpensAppOrItsStorePage() {
        button(2, 0).performClick();
        assertEquals("market://details?id=eu.chainfire.supersu", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.openApp(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
