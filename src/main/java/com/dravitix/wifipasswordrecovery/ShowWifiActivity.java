package com.dravitix.wifipasswordrecovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dravitix.wifipasswordrecovery.help.view.HelpActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved Wi-Fi networks, read through root, with their passwords; a tap shares one.
 */
public class ShowWifiActivity extends AppCompatActivity {

    static final String WIFI_CONF = "/data/misc/wifi/wpa_supplicant.conf";
    List<Map<String, String>> networks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wifi);
        networks = readNetworks();
        ListView listView = findViewById(R.id.list_wifi);
        listView.setEmptyView(findViewById(R.id.txt_empty));
        listView.setAdapter(new SimpleAdapter(this, networks, android.R.layout.simple_list_item_2,
                new String[]{"ssid", "psk"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> network = networks.get(position);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, network.get("ssid") + " / " + network.get("psk"));
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
            }
        });
    }

    /** ssid and psk of each network={...} block; none without root or the file. */
    private List<Map<String, String>> readNetworks() {
        List<Map<String, String>> list = new ArrayList<>();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "cat " + WIFI_CONF});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Map<String, String> network = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("network={")) {
                    network = new HashMap<>();
                    network.put("psk", getString(R.string.no_password));
                } else if (network != null && line.equals("}")) {
                    if (network.containsKey("ssid")) {
                        list.add(network);
                    }
                    network = null;
                } else if (network != null && (line.startsWith("ssid=") || line.startsWith("psk="))) {
                    int eq = line.indexOf('=');
                    network.put(line.substring(0, eq), line.substring(eq + 1).replaceAll("^\"|\"$", ""));
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wifi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
