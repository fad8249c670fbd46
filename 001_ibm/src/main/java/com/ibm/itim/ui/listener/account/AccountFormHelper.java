package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.account.IAccountFormView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Locale;

/** Shows errors about the account's user id on the account form, where the user can correct it. */
public class AccountFormHelper {

	private final IAccountFormView _view;

	private final Locale _locale;

	public AccountFormHelper(IAccountFormView view, SessionWrapper wrapper, Locale locale) {
		_view = view;
		_locale = locale;
	}

	/** Adds the error to the form's message box, in place of the one shown before; false when the form holds no message box for it. */
	public boolean displayUserIdError(ITIMUIException e, CommandEvent ce, WComponent component) {
		PSUtils.removeMessageFromCustomForm(component, _view.getAccountInfoStepIndex());
		return PSUtils.addMessageToCustomForm(PSUtils.createCustomMessageInfo(
				new ExceptionHelper(_locale).getMessageInfo(e), _locale), component, _view.getAccountInfoStepIndex());
	}
}
