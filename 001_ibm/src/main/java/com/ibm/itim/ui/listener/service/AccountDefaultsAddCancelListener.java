package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.service.AccountDefaultsAddView;
import com.ibm.itim.ui.view.service.AccountDefaultsChangeView;
import com.ibm.psw.wcl.core.CommandEvent;

/** Cancel on the change page reached from the add page: the widget gets its values back, and the add page shows again. */
public class AccountDefaultsAddCancelListener extends ITIMListener {

	private final AccountDefaultsAddView _addView;
	private final AccountDefaultsChangeView _changeView;

	public AccountDefaultsAddCancelListener(AccountDefaultsAddView addView, AccountDefaultsChangeView changeView) {
		_addView = addView;
		_changeView = changeView;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		_changeView.restoreWidgetValue();
		_changeView.removeWidgetFromPage();
		setForward(ce, _addView.getUrl());
	}
}
