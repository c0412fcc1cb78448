/*
 * One help entry's text and the drawable name of its optional image.
 */
package com.dravitix.wifipasswordrecovery.help.model;

public class ChildHelp {

	public String description;
	public String image;

	public ChildHelp(String description, String image) {
		super();
		this.description = description;
		this.image = image;
	}

	public ChildHelp() {

	}


}
