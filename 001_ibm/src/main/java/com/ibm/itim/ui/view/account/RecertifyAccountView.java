/*
 * Builds the confirmation and success pages of the task that overrides accounts' recertification
 * status, using the accounts held by AccountTaskView. Both pages use the same helpers, which
 * switch on isByService(): the text list (accounts per owner by service, per service otherwise),
 * the message keys, and where the service name is inserted. The confirmation view is created once
 * with its OK and Cancel listeners and then reused, with only its message refreshed; the success
 * view is new on each call.
 */
package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.RecertAccountOKListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** View of the task overriding the recertification status of accounts: its confirmation and success pages. */
public class RecertifyAccountView extends AccountTaskView {

	private ConfirmationWithInputView _confirmView;

	public RecertifyAccountView(SessionWrapper sessionWrapper, Locale locale, int mode) {
		super(sessionWrapper, locale, mode);
	}

	/** The confirmation page (with a justification) listing the accounts chosen. */
	public ConfirmationView getConfirmView() {
		if (_confirmView == null) {
			// A LinkedHashMap keeps insertion order, so OK is iterated before CANCEL.
			LinkedHashMap buttonMap = new LinkedHashMap();
			buttonMap.put("OK", new RecertAccountOKListener(this));
			buttonMap.put("CANCEL", new TaskCloseListener());
			_confirmView = new ConfirmationWithInputView(_wrapper, _locale, getGroupKey(), "RECERTIFY_ACCOUNT", buttonMap);
		}
		// Rebuilt on every call, so a reused view still lists the current accounts.
		List textList = getTextList(null);
		String[][] insets = getServiceInsets(textList);
		_confirmView.setListAsMessageArg(textList, getItemsKey(), getNumberKey(), null, null, insets[0], insets[1]);
		return _confirmView;
	}

	/** The success page listing the accounts (their user ids) recertified. */
	public SuccessView getSuccessView(Set userIdSet) {
		SuccessView view = new SuccessView(_wrapper, _locale, getGroupKey(), "RECERTIFY_ACCOUNT");
		List textList = getTextList(userIdSet);
		String[][] insets = getServiceInsets(textList);
		view.setListAsMessageArg(textList, getItemsKey(), getNumberKey(), null, null, insets[0], insets[1]);
		return view;
	}

	/**
	 * A null set is what the confirmation page passes; the success page passes the recertified
	 * user ids.
	 */
	private List getTextList(Set userIdSet) {
		return isByService() ? getAccountForOwnerTextList(userIdSet, false) : getAccountOnServiceTextList(userIdSet, false);
	}

	private String getItemsKey() {
		return isByService() ? "RECERTIFY_ACCOUNT_BY_SERVICE_ITEMS" : "RECERTIFY_ACCOUNT_FOR_OTHER_ITEMS";
	}

	private String getNumberKey() {
		return isByService() ? "RECERTIFY_ACCOUNT_BY_SERVICE_NUMBER" : "RECERTIFY_ACCOUNT_FOR_OTHER_NUMBER";
	}

	/** By service, the service name goes before the listed accounts ({0}) but after their number ({1}). */
	private String[][] getServiceInsets(List textList) {
		if (!isByService()) {
			// Not by service: both slots are null, so no name is inserted.
			return new String[2][];
		}
		String[] service = new String[] { _firstService.getName() };
		// Example: with 10 accounts the name goes in the first slot, before the list; with 11 it
		// moves to the second slot, after the number.
		return textList.size() <= 10 ? new String[][] { service, null } : new String[][] { null, service };
	}
}
