/*
 * One help topic: its title, action button target and child entries.
 */
package com.dravitix.wifipasswordrecovery.help.model;

import java.util.List;

public class HelpItem {

    public String title;
    public String urlHelp;
    public String buttonName;
    public int openWeb;
    public List<ChildHelp> listHelp;

}
