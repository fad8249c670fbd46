package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.core.CommandEvent;

import javax.servlet.http.HttpServletRequest;

/**
 * A listener that closes a group of RFI items and returns to the
 * refreshed to-do list.
 * 
 */
public class ItemRFIGroupCloseListener extends ItemGroupCloseListener
{
	/**
	 * Refreshes the to-do list and forwards to the view list page.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		
		// retrieve the request object
		HttpServletRequest request = getRequest(ce);
		
		try
		{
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
	 * Closing an RFI group changes no buttons and no message box. The base class still calls both
	 * of these methods.
	 */
	protected void disableTableButtons() {	
	}	
	
	protected void hideMessageBox() {	
	}
}
