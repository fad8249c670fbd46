package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The page that writes the script default of one account attribute. */
public class AccountDefaultsScriptView extends AbstractPageView {

	/** The session name of the view, which its page reads. */
	public static final String ID = "view.account_defaults.script";

	private final AccountDefaultsManageView manageView;
	private final CustomWidget widget;

	public AccountDefaultsScriptView(AccountDefaultsManageView manageView, CustomWidget widget, SessionWrapper wrapper,
			Locale locale) {
		super(wrapper, locale);
		this.manageView = manageView;
		this.widget = widget;
		_sessionObjectsMap.put("account_defaults.attribute_label", widget.getLabel());
		_sessionObjectsMap.put(ID, this);
	}

	public String getUrl() {
		return "/jsp/service/account_defaults_script.jsp";
	}

	public String getPageName() {
		return "pagename.account_defaults.script";
	}

	/** The script the page starts with. */
	public void setDefaultScript(String script) {
		_sessionObjectsMap.put("account_defaults.script", script);
	}
}
