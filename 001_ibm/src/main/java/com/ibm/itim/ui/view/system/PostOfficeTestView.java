package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.system.PostOfficeTestListener;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The page that asks for the address the post office template is mailed to as a test. */
public class PostOfficeTestView extends AbstractPageView {

	public static final String ID = "system_post_office_test";
	public static final String PAGE_NAME = "id_system_post_office_test";
	public static final String URL = "/jsp/system/post_office_test.jsp";

	private String postOfficeTestEmail;

	public PostOfficeTestView(SessionWrapper wrapper, Locale locale, PostOfficeTestListener listener) {
		super(wrapper, locale);
		setSubmitListener(listener);
		setCancelListener(listener);
		_sessionObjectsMap.put(ID, this);
		setTitle(JspUtils.getArrowed(locale, JspUtils.getPortfolio(locale, "CONFIGURE_SYSTEM"),
				JspUtils.getPortfolio(locale, "POST_OFFICE_CONFIG")));
	}

	/** The address last typed, shown again when the page comes back. */
	public String getPostOfficeTestEmail() {
		return postOfficeTestEmail;
	}

	public void setPostOfficeTestEmail(String email) {
		postOfficeTestEmail = email;
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
