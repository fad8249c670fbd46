package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import javax.servlet.http.HttpServletRequest;

/**
 * A listener that closes a group of work order items and returns to the
 * refreshed to-do list.
 * 
 */
public class ItemWorkOrderGroupCloseListener extends ItemGroupCloseListener
{
	/**
	 * Refreshes the to-do list and forwards to the view list page.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		// The base class calls the two overrides below first, so all three result buttons are
		// disabled and the success message is hidden.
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

	protected void disableTableButtons() {
		// Nothing changes when the work order group page scope is not in the session. Once it is
		// there, all three buttons must be present in it, or setEnabled throws
		// NullPointerException.
		ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.workorder.group");

		if (pageScope != null) {
			WButton success = (WButton)pageScope.getAttribute("button.workorder.success");
			success.setEnabled(false);
			
			WButton warning = (WButton) pageScope.getAttribute("button.workorder.warning");
			warning.setEnabled(false);
			
			WButton failure = (WButton) pageScope.getAttribute("button.workorder.failure");
			failure.setEnabled(false);
		}
	}
	
	protected void hideMessageBox() {	

		ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.workorder.group");

		if (pageScope != null) {

			WMessageBox msgBox = (WMessageBox) pageScope.getAttribute("messagebox.todo.success");
	    
			msgBox.setVisible(false);
		}

	}

}
