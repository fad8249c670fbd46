package com.ibm.itim.ui.view.account;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

/**
 * The read-only details of an account: its form (the account form XML with its values) under a
 * title, with a close button whose listener is kept in the session.
 */
public class AccountDetailsView extends AbstractPageView {

	public static final String URL = "/jsp/account/account_details_common.jsp";

	public static final String SESSION_ID = "view.account.details";

	private static final String PAGE_NAME = "page.account.details";

	private static final String ID_CLOSE_LISTENER = "listener.close.account.details";

	private static final String ID_FORM_XML = "xml.account.details";

	/**
	 * With a task group and task the title is their names and the title key's; without, the title
	 * is given as it stands. The instruction names the account's user id and service.
	 */
	public AccountDetailsView(SessionWrapper wrapper, Locale locale, String taskGroupKey, String taskNameKey, String title,
			String instructionKey, String userId, String serviceName, String customFormXml, ICommandListener closeListener) {
		super(wrapper, locale);
		_sessionObjectsMap.put(ID_CLOSE_LISTENER, closeListener);
		_sessionObjectsMap.put(ID_FORM_XML, customFormXml);
		setTitle(taskGroupKey == null ? title : NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, taskGroupKey),
				NLSUtils.getTitle(locale, taskNameKey), NLSUtils.getTitle(locale, title)));
		if (instructionKey != null) {
			setInstructionKey(instructionKey);
			setInstructionArgs(new String[] { userId, serviceName });
		}
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(SESSION_ID, this);
	}
}
