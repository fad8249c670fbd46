/*
 * Shows one localized message under a title built from a group key and a task key. The caller sets
 * the message key and its arguments before the page renders, and set() stores the view in the
 * session under ID after the base class has stored its own objects.
 */
package com.ibm.itim.ui.view;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Locale;

/** A page that only tells the user something (e.g. "you have no accounts"), with one button. */
public class MessagePageView extends AbstractPageView {

	public static final String ID = "view.message_page";

	private static final String URL = "/jsp/common/message_page.jsp";

	private String messageKey;
	private String[] messageArgs;

	public MessagePageView(SessionWrapper wrapper, Locale locale, String groupKey, String taskKey) {
		super(wrapper, locale);
		// The title joins the group's and the task's portfolio texts with getArrowed.
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, groupKey), NLSUtils.getPortfolio(locale, taskKey)));
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.message_page";
	}

	public void setMessageKey(String key) {
		messageKey = key;
	}

	public void setMessageArgs(String[] args) {
		messageArgs = args;
	}

	/** The message in the user's language. */
	public String getMessage() {
		// The key is looked up in the UIMessageResources bundle of NLSUtils' package, and
		// messageArgs fills its placeholders, so the result follows whichever key and arguments
		// were set last.
		return NLSUtils.getLocalizedString(_locale, NLSUtils.class.getPackage().getName() + ".UIMessageResources", messageKey,
				(Object[]) messageArgs);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
