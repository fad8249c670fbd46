package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

/**
 * Base listener for closing a group of to-do items and returning to the
 * refreshed to-do list.
 * 
 */
public abstract class ItemGroupCloseListener extends ITIMListener
{
	/**
	 * Disables the group page's action buttons, hides its message box,
	 * refreshes the to-do list and forwards to the view list page.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		
		// retrieve the request object
		HttpServletRequest request = getRequest(ce);
		
		// Buttons are disabled and the message hidden before the refresh, so the page is already
		// reset even when the refresh fails and control goes to the error page.
		try
		{
			// disable the action buttons
			disableTableButtons();

			// hide the success message
			hideMessageBox();
			
			// refresh the user's to do list
			ViewListRefreshListener.refreshTodoList(request);

			// forward to the view list page
			super.setForward(ce, "/jsp/todo/view_list.jsp");
		}
		catch (ITIMUIException e)
		{
			super.forwardToErrorPage(ce, e);
		}
	}

	/**
	 * The shown implementations act only on their own page scope and do nothing when it is absent
	 * from the session.
	 */
	protected abstract void disableTableButtons();
	
	protected abstract void hideMessageBox();
}
