package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import javax.servlet.http.HttpServletRequest;

/**
 * A listener that closes a group of approval items and returns to the
 * refreshed to-do list.
 * 
 */
public class ItemApprovalGroupCloseListener extends ItemGroupCloseListener
{
	/**
	 * Refreshes the to-do list and forwards to the view list page.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		// The base class also calls the two overrides below, so the approve and reject buttons are
		// disabled and the message hidden before the list is refreshed.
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
		// Nothing changes when the approval page scope is not in the session. Once it is there,
		// both buttons must be present in it, or setEnabled throws NullPointerException.
		ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.approve");

		if (pageScope != null) {
			WButton approve = (WButton)pageScope.getAttribute("button.approval.approve");
			approve.setEnabled(false);
			WButton reject = (WButton) pageScope.getAttribute("button.approval.reject");
			reject.setEnabled(false);
		}
	}
	
	protected void hideMessageBox() {	

		ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.approve");

		if (pageScope != null) {

			WMessageBox msgBox = (WMessageBox) pageScope.getAttribute("messagebox.todo.success");
	    
			msgBox.setVisible(false);
		}

	}

}
