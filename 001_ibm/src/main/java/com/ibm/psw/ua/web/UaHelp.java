package com.ibm.psw.ua.web;

import javax.help.HelpSet;

/** The help shown to a user: the help set, the topic shown, and whether the help pane is open. */
public class UaHelp
{
	private final HelpSet helpSet_;
	private String httpPrefix_;
	private String currentHelpID_;
	private boolean uaVisible_;

	public UaHelp(HelpSet helpSet)
	{
		helpSet_ = helpSet;
	}

	public HelpSet getHelpSet() { return helpSet_; }

	/** The path the help's links are resolved under (the web application's context root). */
	public String getHttpPrefix() { return httpPrefix_; }
	public void setHttpPrefix(String prefix) { httpPrefix_ = prefix; }

	/** The ID of the topic shown. */
	public String getCurrentHelpID() { return currentHelpID_; }
	public void setCurrentHelpID(String id) { currentHelpID_ = id; }

	public boolean isUaVisible() { return uaVisible_; }
	public void setUaVisible(boolean visible) { uaVisible_ = visible; }
}
