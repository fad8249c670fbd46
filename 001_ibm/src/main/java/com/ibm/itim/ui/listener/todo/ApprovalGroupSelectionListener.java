/*
 * Reacts to selection changes, not commands. It rebuilds the session wrapper from the event's
 * request, finds the group page's scope stored in the session, and sets the forward button from
 * the current grouped selection.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import javax.servlet.http.HttpServletRequest;

/** Selection in a group of approvals: the forward (assign) button is on while some are selected. */
public class ApprovalGroupSelectionListener extends ITIMListener implements IExtendedListSelectionListener {

	public void valueChanged(ExtendedListSelectionEvent e) {
		AContext context = e.getContext();
		// Without a context there is no request to reach the session from, so the event is
		// ignored.
		if (context == null)
			return;
		this.sessionWrapper = SessionWrapperUtils.getSessionWrapper((HttpServletRequest) context.getRequest());
		ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("page.todo.approve");
		// If the page scope or the button is absent, the event changes nothing.
		if (pageScope != null) {
			WButton assign = (WButton) pageScope.getAttribute("button.viewlist.fwd");
			if (assign != null)
				assign.setEnabled(!TodoListenerUtils.getSelectedGroupedApprovalTodos(sessionWrapper).isEmpty());
		}
	}
}
