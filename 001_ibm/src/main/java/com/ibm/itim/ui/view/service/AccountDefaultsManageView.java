/*
 * Holds the account defaults page of one target: the AccountDefaults, a widget per attribute, the
 * script defaults by attribute name, and a table built from them. One of two setTarget overloads
 * sets the target. A service keeps the Service, a service type clears it, and getService and
 * getGroupTitle follow from that. updateInAttributeTable looks a row up by its widget before
 * adding one. Both maps are kept as passed and read on each call, so later changes to them show in
 * isAdvancedValue and in rows updated afterwards.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AccountDefaults;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.listener.service.AccountDefaultsManageSubmitListener;
import com.ibm.itim.ui.listener.service.AccountDefaultsManageTableListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.Id;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The account defaults of a service or a service type: a table of the attributes that have a
 * default (column 0 the attribute, column 1 its default; each a DisplayableValue holding the
 * attribute's widget), the widgets of all attributes, and the script defaults by attribute.
 */
public class AccountDefaultsManageView extends AbstractPageView {

	public static final String ID = "view.account_defaults.manage";

	private final AccountDefaults defaults;
	private final Map<String, CustomWidget> widgetMap;
	private final Map<String, String> scriptDefaultMap;
	private final ItimExtendedTableModel tableModel;
	private final WMessageBox messageBox = new WMessageBox(new Id("messagebox.account_defaults"));
	private final ICommandListener tableListener;
	private Service service;
	/**
	 * The name shown for the target; a service type's name is taken in the view's locale.
	 */
	private String targetName;

	public AccountDefaultsManageView(AccountDefaults defaults, Map<String, CustomWidget> widgetMap,
			Map<String, String> scriptDefaultMap, SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		this.defaults = defaults;
		this.widgetMap = widgetMap;
		this.scriptDefaultMap = scriptDefaultMap;
		tableModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "ATTRIBUTE"),
				NLSUtils.getText(locale, "DEFAULT_VALUE") }, 0);
		tableListener = new AccountDefaultsManageTableListener(this);
		_sessionObjectsMap.put("tablemodel.account_defaults", tableModel);
		_sessionObjectsMap.put("messagebox.account_defaults", messageBox);
		_sessionObjectsMap.put("listener.account_defaults.table", tableListener);
		setSubmitListener(new AccountDefaultsManageSubmitListener(this));
	}

	public String getUrl() {
		return "/jsp/service/account_defaults_manage.jsp";
	}

	public String getPageName() {
		return "pagename.account_defaults.manage";
	}

	public void setTarget(Service service) {
		this.service = service;
		targetName = service.getName();
	}

	public void setTarget(ServiceType type) {
		// service is cleared so that a service type target can be told apart from a service
		// target.
		service = null;
		targetName = type.getName(_locale);
	}

	/** The service whose defaults are shown; null for a service type's. */
	public Service getService() {
		return service;
	}

	public String getTargetName() {
		return targetName;
	}

	/** The portfolio the task belongs to. */
	public String getGroupTitle() {
		return service != null ? "MANAGE_SERVICES" : "MANAGE_SERVICE_TYPES";
	}

	public AccountDefaults getAccountDefaults() {
		return defaults;
	}

	public Map<String, CustomWidget> getWidgetMap() {
		return widgetMap;
	}

	public Map<String, String> getScriptDefaultMap() {
		return scriptDefaultMap;
	}

	public ItimExtendedTableModel getTableModel() {
		return tableModel;
	}

	public WMessageBox getMessageBox() {
		return messageBox;
	}

	public ICommandListener getTableListener() {
		return tableListener;
	}

	public int getAttributeColumnIndex() {
		return 0;
	}

	/** Whether the default in the row is a script. */
	public boolean isAdvancedValue(int row) {
		// The widget is read from column 0, and its name is checked against the script defaults. A
		// row whose attribute has a literal default gives false.
		return scriptDefaultMap.containsKey(widgetAt(row).getName());
	}

	private CustomWidget widgetAt(int row) {
		// The cast relies on column 0 holding a DisplayableValue around the CustomWidget, which is
		// how updateInAttributeTable builds the row.
		return (CustomWidget) ((DisplayableValue) tableModel.getValueAt(row, 0)).getValue();
	}

	public void appendToAttributeTable(List<CustomWidget> widgets) {
		for (CustomWidget w : widgets) {
			// Nothing is selected while appending, so a batch leaves the current selection as it
			// was.
			updateInAttributeTable(w, false);
		}
	}

	/** Shows the widget's default in its row (a new row when it has none); with select the row is selected. */
	public void updateInAttributeTable(CustomWidget widget, boolean select) {
		String script = scriptDefaultMap.get(widget.getName());
		// A script default comes first. Otherwise a multi-valued widget's values are joined with
		// ", ", so {"a", "b"} gives "a, b" and null values give "". Otherwise the single value is
		// used, and a null value becomes "" in the row below.
		String value = script != null ? script
				: widget.isMultiValued() ? String.join(", ", widget.getValues() == null ? new String[0] : widget.getValues())
						: widget.getValue();
		Object[] row = { new DisplayableValue<CustomWidget>(widget.getLabel(), widget),
				new DisplayableValue<CustomWidget>(value == null ? "" : value, widget) };
		// The row is found by the widget passed as its row object. When none is found, the row is
		// appended, and its index is the new getRowCount() - 1.
		int index = tableModel.indexOf(widget);
		if (index < 0) {
			tableModel.addRow(row, widget);
			index = tableModel.getRowCount() - 1;
		} else {
			// An existing row has only column 1 replaced; its label in column 0 stays as first
			// added.
			tableModel.setValueAt(row[1], index, 1);
		}
		if (select) {
			// The selection becomes just the updated row.
			tableModel.setSelectionInterval(index, index, null);
		}
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	/**
	 * Returns whatever is stored under ID, or null when nothing is.
	 */
	public static AccountDefaultsManageView get(SessionWrapper wrapper) {
		return (AccountDefaultsManageView) wrapper.getAttribute(ID);
	}
}
