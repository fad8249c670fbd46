package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;

import java.util.Locale;

/** The success page of a task on accounts: the accounts it worked on are listed (setAccounts). */
public class AccountSuccessView extends SuccessView {

	public AccountSuccessView(SessionWrapper wrapper, Locale locale, String portfolioKey, String titleKey) {
		super(wrapper, locale, portfolioKey, titleKey);
	}

	/** The title from texts already in the user's language (group, task, page). */
	public void setTitle(String group, String task, String page) {
		setTitle(NLSUtils.getArrowed(_locale, group, task, page));
	}
}
