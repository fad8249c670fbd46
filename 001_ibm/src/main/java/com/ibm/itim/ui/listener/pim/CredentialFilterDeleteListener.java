/*
 * Takes the credential of a row menu, else the selected rows, and keeps only those whose remove
 * operation is allowed, with their names. The confirmation it builds skips the schedule page;
 * Delete runs CredentialDeleteConfirmListener on the allowed list and Cancel returns to the
 * credential search page. Any other ITIMUIException goes to the error page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedList;
import java.util.List;

/**
 * Remove of the credential vault page: the credentials chosen (the row of a popup menu, else the
 * rows selected) that the user may remove go to the delete confirmation; when there is none the
 * page comes again with the error.
 */
public class CredentialFilterDeleteListener extends FilterCommandListener {
	private static final long serialVersionUID = 1L;

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		List<Credential> chosen = new LinkedList<Credential>();
		if (ce.getSource() instanceof WPopupMenu) {
			// The menu description is the row index as decimal text.
			chosen.add((Credential) getResultsTableModel().get(Integer.parseInt(((WPopupMenu) ce.getSource()).getDescription())));
		} else {
			chosen = getSelectedResultsList(sessionWrapper);
		}
		try {
			List<Credential> allowed = new LinkedList<Credential>();
			List<String> names = new LinkedList<String>();
			for (Credential credential : chosen) {
				// Credentials the user may not remove are dropped without a message when another
				// remains, e.g. three chosen and one allowed lists only that one.
				if (credential.isOperationAllowed("remove")) {
					allowed.add(credential);
					names.add(credential.getName());
				}
			}
			// Old messages are cleared first so only this authorization error shows on the search
			// page.
			if (allowed.isEmpty()) {
				CredentialFilterView view = (CredentialFilterView) CredentialFilterView.get(sessionWrapper);
				WMessageBox msgBox = view.getMessageBox();
				msgBox.removeAllMessages();
				msgBox.addMessage(new ExceptionHelper(locale).getMessageInfo(new ITIMUIException("ERROR_ENROLE_AUTHORIZATION")));
				setForward(ce, view.getUrl());
				return;
			}
			CredentialDeleteConfirmListener delete = new CredentialDeleteConfirmListener(allowed);
			ScheduleConfirmationView confirm = new ScheduleConfirmationView(sessionWrapper, locale, "SHARED_ACCESS_MODULE",
					"MANAGE_CV", (String) null, (String[]) null, "DELETE", delete, "CANCEL",
					new BackListener("/jsp/pim/credential_filter.jsp"));
			confirm.setShowSchedulePage(false);
			confirm.setHelpKey("confirm");
			confirm.setListAsMessageArg(names, "DELETE_CREDENTIAL_ITEMS", "DELETE_CREDENTIAL_NUMBER");
			confirm.clearPage();
			confirm.set();
			setForward(ce, confirm.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
