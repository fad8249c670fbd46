package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Access;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Submit of the delete-access confirmation: removes each access (the person from the role, the
 * group from the account) at the chosen date, with the given justification, and shows the success page.
 */
public class DeleteAccessSubmitListener extends ITIMListener {

	private final List<Access> accesses;

	public DeleteAccessSubmitListener(List<Access> accesses) {
		this.accesses = accesses;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		ScheduleConfirmationWithInputView view = (ScheduleConfirmationWithInputView) sessionWrapper
				.getAttribute(ScheduleConfirmationWithInputView.ID);
		try {
			List<String> names = new ArrayList<String>();
			for (Access access : accesses) {
				access.delete(view == null ? null : view.getSelectedDate(), view == null ? null : view.getInput());
				names.add(access.getDefinition().getName());
			}
			SuccessView success = new SuccessView(sessionWrapper, locale, "MANAGE_PEOPLE", "DELETE_ACCESS");
			success.setListAsMessageArg(names, "DELETE_ACCESS", "DELETE_ACCESS_LONG");
			success.clearPage();
			success.set();
			setForward(ce, success.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
