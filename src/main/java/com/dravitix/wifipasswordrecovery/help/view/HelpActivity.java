package com.dravitix.wifipasswordrecovery.help.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ExpandableListView;

import com.dravitix.wifipasswordrecovery.R;
import com.dravitix.wifipasswordrecovery.help.model.HelpAdapter;
import com.dravitix.wifipasswordrecovery.help.presenter.HelpPresenter;

/**
 * Help groups; each group's button opens a web page or an app.
 */
public class HelpActivity extends AppCompatActivity implements IHelpView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ExpandableListView listView = findViewById(R.id.list_help);
        listView.setAdapter(new HelpAdapter(this, new HelpPresenter(this).getListHelp(), this));
    }

    @Override
    public void gotoUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openApp(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        // Not installed: its store page instead.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        startActivity(intent);
    }
}
