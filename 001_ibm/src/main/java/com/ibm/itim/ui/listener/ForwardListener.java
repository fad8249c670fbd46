/*
 * Forwards the user to a URL when a command fires. It uses the URL given at construction, or, when
 * none was given, the URL of the hyperlink that raised the event.
 */
package com.ibm.itim.ui.listener;

import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

public class ForwardListener extends ITIMListener {

	private static final String copyright = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Corp. 2005, 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	protected String url;
	
	public ForwardListener() {}

	
	public ForwardListener(String url) {
		this.url = url;
	}
	
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		String fwdUrl = url;
		
		// With a null url the event source must be a WHyperlink, or the cast fails.
		if (url == null) {
			WHyperlink link = (WHyperlink)ce.getSource();
			fwdUrl = link.getURL(ce.getTriggerContext().getTriggerFactory(),true);
		}
		super.setForward(ce, fwdUrl);
	}
	
}
