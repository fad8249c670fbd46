/*
 * Shows one attribute's widget on the literal default page and can put the widget's values back.
 * setWidget records both the single and the multiple values before placing the widget in a
 * container held in the session map, so restoreWidgetValue can undo edits later.
 * removeWidgetFromPage detaches the widget from that container again. Submit and cancel each get
 * their own AccountDefaultsChangeSubmitListener, and manageView is protected so subclasses can
 * reach the manage page.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.service.AccountDefaultsChangeSubmitListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

import java.util.Locale;

/** The page that sets the literal default of one account attribute through the attribute's own widget. */
public class AccountDefaultsChangeView extends AbstractPageView {

	protected final AccountDefaultsManageView manageView;
	private final WContainer widgetContainer = new WContainer(new Id("container.account_defaults.widget"));
	private CustomWidget widget;
	private String attributeLabel;
	/**
	 * Both saved forms are kept; restoreWidgetValue picks one by isMultiValued at restore time.
	 */
	private String[] savedValues;
	private String savedValue;

	public AccountDefaultsChangeView(SessionWrapper wrapper, Locale locale, AccountDefaultsManageView manageView) {
		super(wrapper, locale);
		this.manageView = manageView;
		_sessionObjectsMap.put("container.account_defaults.widget", widgetContainer);
		setSubmitListener(new AccountDefaultsChangeSubmitListener(this));
		setCancelListener(new AccountDefaultsChangeSubmitListener(this));
	}

	public String getUrl() {
		return "/jsp/service/account_defaults_change.jsp";
	}

	public String getPageName() {
		return "pagename.account_defaults.change";
	}

	public AccountDefaultsManageView getManageView() {
		return manageView;
	}

	public String getAttributeLabel() {
		return attributeLabel;
	}

	public void setAttributeLabel(String label) {
		attributeLabel = label;
		// The label is also stored in the session map under account_defaults.attribute_label.
		_sessionObjectsMap.put("account_defaults.attribute_label", label);
	}

	public CustomWidget getWidget() {
		return widget;
	}

	/** Shows the widget on the page, keeping its values to restore on cancel. */
	public void setWidget(CustomWidget widget) {
		this.widget = widget;
		savedValue = widget.getValue();
		savedValues = widget.getValues();
		// The container is emptied first, so it shows only this widget.
		widgetContainer.removeAll();
		widgetContainer.add((WComponent) widget);
	}

	public void restoreWidgetValue() {
		// setWidget must have been called first, because widget is null until then.
		if (widget.isMultiValued()) {
			widget.setValues(savedValues);
		} else {
			widget.setValue(savedValue);
		}
	}

	/** Takes the widget off the page (it stays in the manage page's widgets). */
	public void removeWidgetFromPage() {
		widgetContainer.remove((WComponent) widget);
	}
}
