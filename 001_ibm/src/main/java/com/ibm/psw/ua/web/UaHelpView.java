package com.ibm.psw.ua.web;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.frame.WFrame;
import com.ibm.psw.wcl.core.trigger.IFrameReloadManager;
import java.util.Locale;

/** The frame of the help pane: it shows the page of the current help topic while the help is open. */
public class UaHelpView extends WFrame
{
	private final UaHelp help_;

	public UaHelpView(UaHelp help, IFrameReloadManager frameReloadManager, Locale locale)
	{
		super(Id.NONE, null);
		help_ = help;
		setTitle(help.getCurrentHelpID());
		setVisible(help.isUaVisible());
	}

	public UaHelp getHelp()
	{
		return help_;
	}

	/** Shows the page at the URL (the current topic's). */
	public void setContentURL(String url)
	{
		setURL(url);
	}
}
