package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collections;

/**
 * Submit of the create and change pages of a credential pool: the pool is written with the name,
 * description, service, business unit, owners and groups of the page; the success page follows,
 * or the page again with the server's error.
 */
public class CredentialPoolActionListener extends ITIMListener {
	private static final long serialVersionUID = 1L;

	private final CredentialPoolView view;

	public CredentialPoolActionListener(CredentialPoolView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		AWPage page = ((WComponent) ce.getSource()).getAWPage();
		CredentialPool pool = view.getCredentialPool();
		try {
			boolean isNew = pool.getDN() == null;
			pool.save(text(page, CredentialPoolView.ID_POOL_NAME), text(page, CredentialPoolView.ID_POOL_DESCRIPTION),
					view.getService(), view.getBusinessUnit(), view.getOwnerUsers(), view.getOwnerRoles(), view.getGroups());
			SuccessView successView = new SuccessView(sessionWrapper, locale, "SHARED_ACCESS_MODULE", "MANAGE_CP");
			successView.setListAsMessageArg(Collections.singletonList(pool.getName()),
					NLSUtils.getSuccess(locale, isNew ? "SUCCESS_CREDENTIAL_POOL_INFO_CREATE" : "SUCCESS_CREDENTIAL_POOL_INFO_CHANGE"),
					NLSUtils.getSuccess(locale, isNew ? "SUCCESS_CREDENTIAL_POOL_INFO_NUMBER_CREATE"
							: "SUCCESS_CREDENTIAL_POOL_INFO_NUMBER_CHANGE"));
			// other tasks: another pool (its create page, PoolRelatedTaskListener), the pools' search
			String[][] tasks = { { "MANAGE_CP-CREATE_CREDENTIAL_POOL", "CREATE_ANOTHER_CREDENTIAL_POOL" },
					{ "SHARED_ACCESS_MODULE-MANAGE_CP", "MANAGE_MORE_CREDENTIAL_POOLS" } };
			successView.addOtherTasks(isNew ? tasks : new String[][] { tasks[1] }, new PoolRelatedTaskListener());
			successView.clearPage();
			successView.set();
			setForward(ce, SuccessView.URL);
		} catch (ITIMUIException e) {
			WMessageBox box = view.getPoolGeneralMessagebox();
			if (box != null) {
				box.addMessage(new ExceptionHelper(locale).getMessageInfo(e));
			}
			setForward(ce, view.getUrl());
		}
	}

	/** The text of the page's text entry or area of the ID (the name is an entry, the description an area). */
	private static String text(AWPage page, String id) {
		WComponent c = page.findComponentById(id);
		String text = c instanceof WTextEntry ? ((WTextEntry) c).getText()
				: c instanceof com.ibm.psw.wcl.core.form.WTextArea ? ((com.ibm.psw.wcl.core.form.WTextArea) c).getText() : null;
		return text == null ? null : text.trim();
	}
}
