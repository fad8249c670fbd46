package com.ibm.itim.ui.navigation;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

/**
 * Where the console shows a task's next page: in the console's work area (servlet) or in a
 * portlet. Listeners and task launchers give it the URL of the page to show.
 */
public interface WebForward {

	public void setForward(CommandEvent ce, String url) throws ITIMUIException;

	public void setForward(HttpServletRequest request, String url) throws ITIMUIException;

	/** Closes the task the command came from. */
	public void closeTask(CommandEvent ce);

	/** The URL last given to setForward, or null. */
	public String getTaskUrlPath();

	public void setContext(IWccContext context);

	public IWccContext getContext();
}
