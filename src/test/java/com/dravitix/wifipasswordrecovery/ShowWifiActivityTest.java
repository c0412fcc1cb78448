package com.dravitix.wifipasswordrecovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dravitix.wifipasswordrecovery.help.model.HelpItem;
import com.dravitix.wifipasswordrecovery.help.view.HelpActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShowWifiActivityTest {

    private static final File CONF = new File(ShowWifiActivity.WIFI_CONF);

    private static ShowWifiActivity launch(String conf) throws Exception {
        CONF.getParentFile().mkdirs();
        Files.writeString(CONF.toPath(), conf);
        return Robolectric.setupActivity(ShowWifiActivity.class);
    }

    @After
    public void removeConf() {
        CONF.delete();
    }

    @Test
    public void listsNetworksAndSharesOne() throws Exception {
        ShowWifiActivity activity = launch("ctrl_interface=wlan0\nnetwork={\n\tssid=\"Home\"\n\tpsk=\"secret 1\"\n}\n"
                + "network={\n\tssid=\"Cafe\"\n\tkey_mgmt=NONE\n}\n");
        ListView list = activity.findViewById(R.id.list_wifi);
        assertEquals(2, list.getCount());
        assertEquals("secret 1", ((Map<?, ?>) list.getItemAtPosition(0)).get("psk"));
        assertEquals("(no password)", ((Map<?, ?>) list.getItemAtPosition(1)).get("psk"));
        assertEquals(View.GONE, activity.findViewById(R.id.txt_empty).getVisibility());

        list.performItemClick(null, 0, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Home / secret 1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nothingReadableShowsMessage() {
        ShowWifiActivity activity = Robolectric.setupActivity(ShowWifiActivity.class);
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_wifi)).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty).getVisibility());
    }

    @Test
    @Config(qualifiers = "fr")
    public void helpMenuOpensHelpFallingBackToEnglish() throws Exception {
        ShowWifiActivity activity = launch("");
        shadowOf(activity).clickMenuItem(R.id.action_help);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ExpandableListAdapter adapter = ((ExpandableListView) help.findViewById(R.id.list_help)).getExpandableListAdapter();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(3, adapter.getGroupCount());
        assertEquals("See your saved passwords", ((HelpItem) adapter.getGroup(0)).title);
    }
}
