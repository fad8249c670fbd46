package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import javax.servlet.http.HttpServletRequest;

/** Selection in a packaged approval group: its action buttons are on while some are selected. */
public class PackagedApprovalGroupSelectionListener extends ITIMListener implements IExtendedListSelectionListener {

	private static final String[] BUTTONS = { "button.approval.approve", "button.approval.reject",
			"button.viewlist.fwd" };

	public void valueChanged(ExtendedListSelectionEvent e) {
		AContext context = e.getContext();
		// An event without a context has no request, so the session cannot be reached and the
		// buttons keep their state.
		if (context == null)
			return;
		this.sessionWrapper = SessionWrapperUtils.getSessionWrapper((HttpServletRequest) context.getRequest());
		ICustomScope pageScope = (ICustomScope) sessionWrapper.getAttribute("id_packaged_approval_group_page_name");
		// Until the group page has stored its scope there are no buttons to update.
		if (pageScope == null)
			return;
		boolean on = !TodoListenerUtils.getSelectedGroupedPackagedApprovalTodos(sessionWrapper).isEmpty();
		for (int i = 0; i < BUTTONS.length; i++) {
			WButton b = (WButton) pageScope.getAttribute(BUTTONS[i]);
			// A button absent from the page scope is skipped, so the others are still set.
			if (b != null)
				b.setEnabled(on);
		}
	}
}
