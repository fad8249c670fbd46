/*
 * Extends the literal default page for text attributes whose default is built from text pieces and
 * a case setting. The constructor creates the AccountDefaultsTextDefaultView that holds those
 * pieces and fills the case choices. It puts both, plus an attribute listener, in the session map,
 * and routes submit and cancel to listeners of one class. setWidget seeds the text default from
 * the manage view's script for the attribute, or from the widget's value, then selects the case
 * that text default holds. set() also stores the view under ID, which get reads back.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.service.AccountDefaultsChangeTextAttrListener;
import com.ibm.itim.ui.listener.service.AccountDefaultsChangeTextSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page that sets the text default of a text attribute: a text, a person attribute and a text,
 * in a case (the choices as typed, lower case, upper case).
 */
public class AccountDefaultsChangeTextView extends AccountDefaultsChangeView {

	public static final String ID = "view.account_defaults.change_text";

	private final AccountDefaultsTextDefaultView textDefaultView;
	private final DefaultExtendedListModel casesListModel = new DefaultExtendedListModel();

	public AccountDefaultsChangeTextView(SessionWrapper wrapper, Locale locale, AccountDefaultsManageView manageView) {
		super(wrapper, locale, manageView);
		textDefaultView = new AccountDefaultsTextDefaultView(locale);
		// setWidget uses getTextCaseMode() directly as an index into this list, so the list's
		// order decides which case each mode selects.
		for (String key : new String[] { "AS_TYPED", "LOWER_CASE", "UPPER_CASE" }) {
			casesListModel.addElement(new DisplayableValue<String>(NLSUtils.getText(locale, key), key));
		}
		_sessionObjectsMap.put("listmodel.account_defaults.cases", casesListModel);
		_sessionObjectsMap.put("account_defaults.text_default", textDefaultView);
		setSubmitListener(new AccountDefaultsChangeTextSubmitListener(this));
		// Submit and cancel get separate instances of the same listener class.
		setCancelListener(new AccountDefaultsChangeTextSubmitListener(this));
		_sessionObjectsMap.put("listener.account_defaults.attr", new AccountDefaultsChangeTextAttrListener(this));
	}

	public String getUrl() {
		return "/jsp/service/account_defaults_change_text.jsp";
	}

	public String getPageName() {
		return "pagename.account_defaults.change_text";
	}

	/** Takes the attribute's text default (or its literal value as the text) into the page. */
	public void setWidget(CustomWidget widget) {
		super.setWidget(widget);
		String script = manageView.getScriptDefaultMap().get(widget.getName());
		// setValue is tried only when a script exists. When there is no script or setValue returns
		// false, the attribute name is set and the widget's current value becomes the prepended
		// text.
		if (script == null || !textDefaultView.setValue(widget.getName(), script)) {
			textDefaultView.setAttributeName(widget.getName());
			textDefaultView.setPrependText(widget.getValue());
		}
		casesListModel.setSelectionInterval(textDefaultView.getTextCaseMode(), textDefaultView.getTextCaseMode(), null);
	}

	public AccountDefaultsTextDefaultView getTextDefaultView() {
		return textDefaultView;
	}

	public DefaultExtendedListModel getCasesListModel() {
		return casesListModel;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static AccountDefaultsChangeTextView get(SessionWrapper wrapper) {
		return (AccountDefaultsChangeTextView) wrapper.getAttribute(ID);
	}
}
