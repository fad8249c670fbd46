/*
 * Builds the two pages of the delete-accounts task from the accounts, first owner and first
 * service held by the AccountTaskView base class. Each method picks its message keys and the name
 * to insert by isByService(): by service, accounts are listed per owner and the service name is
 * inserted; otherwise accounts are listed per service and the first owner's name is inserted. The
 * confirmation view is created once and reused, with only its message refreshed on each call,
 * while the success view is built new every call.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.DeleteAccountSubmitListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Delete accounts: the confirmation page (with schedule and justification) and the success page. */
public class DeleteAccountView extends AccountTaskView {

	/**
	 * Set on the first getConfirmView call and kept after, so the Cancel listener chosen then from
	 * that call's backUrl stays in place on later calls.
	 */
	private ScheduleConfirmationWithInputView _confirmView;

	public DeleteAccountView(SessionWrapper sessionWrapper, Locale locale, int mode) {
		super(sessionWrapper, locale, mode);
	}

	/** The confirmation of the chosen accounts; Cancel goes back to backUrl, or closes the task when null. */
	public ConfirmationView getConfirmView(String backUrl) {
		String[] afterListArgs = new String[1];
		List textList;
		String itemsKey;
		String numberKey;
		if (isByService()) {
			itemsKey = "DELETE_ACCOUNTS_BY_SERVICE_ITEMS";
			numberKey = "DELETE_ACCOUNTS_BY_SERVICE_NUMBER";
			afterListArgs[0] = _firstService.getName();
			textList = getAccountForOwnerTextList(null, true);
		} else {
			itemsKey = "DELETE_ACCOUNTS_ITEMS";
			numberKey = "DELETE_ACCOUNTS_NUMBER";
			// A null first owner gives an empty name instead of a NullPointerException.
			afterListArgs[0] = _firstOwner == null ? "" : _firstOwner.getName();
			textList = getAccountOnServiceTextList(null, true);
		}
		if (_confirmView == null) {
			ICommandListener cancel = backUrl == null ? new TaskCloseListener() : new BackListener(backUrl);
			_confirmView = new ScheduleConfirmationWithInputView(_wrapper, _locale, getGroupKey(), "DELETE_ACCOUNT",
					(String) null, (String[]) null, "DELETE", new DeleteAccountSubmitListener(this), "CANCEL", cancel);
		}
		// Runs on every call, reused view or not, so the message always reflects the current
		// accounts; the name goes in the arguments after the list and none go before it.
		_confirmView.setListAsMessageArg(textList, itemsKey, numberKey, "RELATED_ACCESS_ITEMS", "RELATED_ACCESS_NUMBER",
				null, afterListArgs);
		return _confirmView;
	}

	/** The success page listing the accounts deleted (their user ids) at the date. */
	public SuccessView getSuccessView(Set userIdSet, String dateString) {
		SuccessView view = new SuccessView(_wrapper, _locale, getGroupKey(), "DELETE_ACCOUNT");
		boolean byService = isByService();
		// The date and the service or owner name go before the listed accounts, and nothing goes
		// after them; a null first owner again gives an empty name.
		String[] insets = new String[] { dateString,
				byService ? _firstService.getName() : _firstOwner == null ? "" : _firstOwner.getName() };
		List textList = byService ? getAccountForOwnerTextList(userIdSet, true) : getAccountOnServiceTextList(userIdSet, true);
		view.setListAsMessageArg(textList, byService ? "DELETE_ACCOUNT_BY_SERVICE_ITEMS" : "DELETE_ACCOUNT_FOR_OTHER_ITEMS",
				byService ? "DELETE_ACCOUNT_BY_SERVICE_NUMBER" : "DELETE_ACCOUNT_FOR_OTHER_NUMBER", "RELATED_ACCESS_ITEMS",
				"RELATED_ACCESS_NUMBER", insets, null);
		view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);
		return view;
	}
}
