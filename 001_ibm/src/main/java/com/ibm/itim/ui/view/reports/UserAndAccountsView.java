package com.ibm.itim.ui.view.reports;

import com.ibm.itim.ui.common.SessionWrapper;

import java.util.Collection;
import java.util.Locale;

/** Reports › User And Accounts: the user and account reports (category userAndAccount), each a link to its filter page. */
public class UserAndAccountsView extends AbstractReportLinkView {

	public static final String ID = "view.reports.user_and_accounts";

	public static final String URL = "/jsp/reports/user_and_accounts.jsp";

	public UserAndAccountsView(SessionWrapper wrapper, Locale locale, Collection reports) {
		super(wrapper, locale, reports, "REPORTS_USER_AND_ACCOUNTS");
	}

	public String getId() {
		return ID;
	}

	public String getUrl() {
		return URL;
	}
}
