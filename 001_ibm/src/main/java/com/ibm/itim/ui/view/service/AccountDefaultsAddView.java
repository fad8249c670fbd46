package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.service.AccountDefaultsAddSubmitListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.List;
import java.util.Locale;

/** The page that picks an attribute with no default yet, to give it a literal or a script default. */
public class AccountDefaultsAddView extends AbstractPageView {

	private final AccountDefaultsManageView manageView;
	private final ItimExtendedTableModel tableModel;

	public AccountDefaultsAddView(SessionWrapper wrapper, Locale locale, AccountDefaultsManageView manageView) {
		super(wrapper, locale);
		this.manageView = manageView;
		tableModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "ATTRIBUTE") }, 0);
		_sessionObjectsMap.put("tablemodel.account_defaults.add", tableModel);
		setSubmitListener(new AccountDefaultsAddSubmitListener(this));
	}

	public String getUrl() {
		return "/jsp/service/account_defaults_add.jsp";
	}

	public String getPageName() {
		return "pagename.account_defaults.add";
	}

	public AccountDefaultsManageView getManageView() {
		return manageView;
	}

	public ItimExtendedTableModel getTableModel() {
		return tableModel;
	}

	/** One row (the attribute's label, holding its widget) for each widget. */
	public void appendToAttributeTableModel(List widgets) {
		for (Object o : widgets) {
			CustomWidget w = (CustomWidget) o;
			tableModel.addRow(new Object[] { new DisplayableValue<CustomWidget>(w.getLabel(), w) }, w);
		}
	}

	/** The button that adds a literal default (the other adds a script). */
	public String getAddBasicButtonId() {
		return "button.add_basic";
	}
}
