package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import javax.servlet.http.HttpServletRequest;

/**
 * A listener that closes a group of compliance alert items and returns to the
 * refreshed to-do list.
 * 
 */
public class ItemComplianceAlertGroupCloseListener extends ItemGroupCloseListener
{
	/**
	 * Refreshes the to-do list and forwards to the view list page.
	 */
	public void commandPerformed(CommandEvent ce)
	{
		// The base class also calls the two overrides below, so the correct and defer buttons are
		// disabled and the message hidden first.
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
		// Nothing changes when the compliance alert page scope is not in the session. Once it is
		// there, both buttons and the message box must be present in it.
		ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.compliance.alert");

		if (pageScope != null) {
			WButton correct = (WButton)pageScope.getAttribute("button.ca.correct");
			correct.setEnabled(false);
			WButton defer = (WButton) pageScope.getAttribute("button.ca.defer");
			defer.setEnabled(false);
		}
	}
	
	protected void hideMessageBox() {	

		ICustomScope pageScope = (ICustomScope)sessionWrapper.getAttribute("page.todo.compliance.alert");

		if (pageScope != null) {

			WMessageBox msgBox = (WMessageBox) pageScope.getAttribute("messagebox.todo.success");
	    
			msgBox.setVisible(false);
		}

	}

}
