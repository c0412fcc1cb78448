package com.dravitix.wifipasswordrecovery.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the intro is still to be shown, kept between launches.
 */
public class MySharePreference {

    private static final String FIRST_RUN = "first_run";
    SharedPreferences mPreferences;

    public MySharePreference(Context context) {
        mPreferences = context.getSharedPreferences("wifi_password_recovery", Context.MODE_PRIVATE);
    }

    public boolean isFirstRun() {
        return mPreferences.getBoolean(FIRST_RUN, true);
    }

    public void setFirstRun(boolean firstRun) {
        mPreferences.edit().putBoolean(FIRST_RUN, firstRun).apply();
    }
}
