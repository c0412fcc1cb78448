package com.dravitix.wifipasswordrecovery.help.view;

/**
 * The help screen, as the help list's buttons use it.
 */
public interface IHelpView {

    void gotoUrl(String url);

    void openApp(String packageName);
}
