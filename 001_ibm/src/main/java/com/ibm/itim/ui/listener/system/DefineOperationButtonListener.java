package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.system.DefineOperationView;
import com.ibm.itim.ui.view.system.ManageOperationsView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Locale;

/**
 * Listener of the Define Operation page's buttons: OK and Apply save the workflow drawn in the
 * designer; OK and Cancel go back to the operations page (or end a Design Workflows task, the console shown again).
 */
public class DefineOperationButtonListener extends ITIMListener {

	private static final long serialVersionUID = 1L;

	private final DefineOperationView view;

	public DefineOperationButtonListener(DefineOperationView view, SessionWrapper wrapper, Locale locale) {
		this.view = view;
		this.sessionWrapper = wrapper;
		this.locale = locale;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		if (view.getSessionWrapper().isDestroyed()) { // the page of a task its OK or Cancel ended: the console is shown again
			setForward(ce, "/jsp/common/loading_no_refresh.jsp");
			return;
		}
		String id = ((WComponent) ce.getSource()).getID();
		try {
			if (!DefineOperationView.BUTTON_CANCEL.equals(id)) {
				view.getWFDesignerApplet().getWorkflow(true, true).save();
			}
			if (!DefineOperationView.BUTTON_APPLY.equals(id)) {
				view.unSet();
				view.clearPage();
				if (ManageOperationsView.get(sessionWrapper) == null) {
					closeTask(ce); // a Design Workflows task's operation (def_re_cert.jsp, def_self_reg.jsp): its task ends
				} else {
					setForward(ce, "/jsp/system/manage_operations.jsp");
				}
			}
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
		}
	}
}
