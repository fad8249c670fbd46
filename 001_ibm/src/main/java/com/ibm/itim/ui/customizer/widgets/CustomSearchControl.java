/*
 * Builds a custom form's search control from a FormElement. A name beginning with "multiple."
 * makes a multi-valued control backed by a WSelectionBox of DisplayableValue entries; any other
 * name makes a single WTextEntry whose pouch holds one DisplayableValue. The constructor picks a
 * search listener from the category input in the element's combo items, attaches it to the find,
 * clear and delete buttons, and loads the element's values. When a lookup succeeds, each value
 * gets the entry's name as its label. It then adds the child components and creates the
 * SearchControlBuilder last. getValue and getValues return the raw stored values; display values
 * come from the labels or the entry's text.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.SearchControlBuilder;
import com.ibm.itim.ui.customizer.filters.AccountSearchControlListener;
import com.ibm.itim.ui.customizer.filters.AdminDomainSearchControlListener;
import com.ibm.itim.ui.customizer.filters.AllBusinessUnitSearchControlListener;
import com.ibm.itim.ui.customizer.filters.BPOrgSearchControlListener;
import com.ibm.itim.ui.customizer.filters.BPPersonSearchControlListener;
import com.ibm.itim.ui.customizer.filters.CredentialSearchControlListener;
import com.ibm.itim.ui.customizer.filters.GroupSearchControlListener;
import com.ibm.itim.ui.customizer.filters.LocationSearchControlListener;
import com.ibm.itim.ui.customizer.filters.OrgRoleSearchControlListener;
import com.ibm.itim.ui.customizer.filters.OrgSearchControlListener;
import com.ibm.itim.ui.customizer.filters.OrgUnitSearchControlListener;
import com.ibm.itim.ui.customizer.filters.PersonSearchControlListener;
import com.ibm.itim.ui.customizer.filters.ServiceSearchControlListener;
import com.ibm.itim.ui.customizer.filters.SystemUserSearchControlListener;
import com.ibm.itim.ui.customizer.xmlschema.BaseType;
import com.ibm.itim.ui.customizer.xmlschema.beans.ComboItem;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.customizer.xmlschema.beans.SearchControl;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A search control of a custom form: the entry chosen (a text entry holding the chosen value, or a
 * selection box of them for a "multiple." element), a find button that runs the search of the
 * control's listener, and a clear (single) or delete (multiple) button.
 */
public class CustomSearchControl extends AWInputComponent implements CustomWidget {

	/**
	 * Read again on each getConstraints and isRequired call, so those always reflect the element's
	 * current settings.
	 */
	protected final FormElement formElement;

	protected HttpSession session;

	/**
	 * Set once from the name prefix; it decides which of textEntry and selectBox exists, and every
	 * value method branches on it.
	 */
	protected boolean isMulti;

	/**
	 * Null when the session has no "console.page" attribute; it is handed to every listener
	 * created here.
	 */
	protected String url;

	/**
	 * Null in a multi-valued control; selectBox is null in a single one.
	 */
	protected WTextEntry textEntry;

	protected WSelectionBox selectBox;

	private final WButton findButton = new WButton();

	private final WButton clearButton = new WButton();

	private final WButton deleteButton = new WButton();

	private final CustomBuilder builder;

	public CustomSearchControl(FormElement formElement, HttpServletRequest request, boolean resizeOnOverflow) {
		this.formElement = formElement;
		session = request.getSession();
		// the task's page, which the picker goes back to (a form built outside the console has none)
		url = session.getAttribute("console.page") == null ? null : PSUtils.getCurrentUrl(request);
		String name = formElement.getName();
		// For example, "multiple.owner" gives a multi-valued control and "owner" a single one; the
		// name keeps its prefix either way.
		isMulti = name.startsWith("multiple.");
		setName(name);
		setID(name);
		setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		String baseName;
		if (isMulti) {
			selectBox = createSelectBox(formElement, request);
			// Button ids follow the box's name, which createSelectBox sets to the element's name
			// unless a subclass overrides it.
			baseName = selectBox.getName();
		} else {
			textEntry = new WTextEntry();
			textEntry.setName(name);
			textEntry.setID(name);
			baseName = name;
		}
		// For base name "owner", the ids are "owner_FIND", "owner_CLEAR" and "owner_DELETE".
		findButton.setID(getButtonId(baseName, "FIND"));
		findButton.setText(NLSUtils.getText(request.getLocale(), "SEARCH"));
		clearButton.setID(getButtonId(baseName, "CLEAR"));
		clearButton.setText(NLSUtils.getText(request.getLocale(), "CLEAR"));
		deleteButton.setID(getButtonId(baseName, "DELETE"));
		deleteButton.setText(NLSUtils.getText(request.getLocale(), "DELETE"));
		// the listener reads the element's search settings, which resolving the values reuses
		ITIMListener listener = createListener(url);
		// For an unknown category the buttons get no command listener and do nothing on click.
		if (listener != null) {
			findButton.addCommandListener(listener);
			clearButton.addCommandListener(listener);
			deleteButton.addCommandListener(listener);
		}
		// This must come after the text entry or selection box is created, because setValue and
		// setValues write into it.
		if (isMulti)
			setValues(formElement.getValues());
		else
			setValue(formElement.getValue());
		(isMulti ? (AWInputComponent) selectBox : textEntry).setLabel(getLabel());
		add(isMulti ? (AWInputComponent) selectBox : textEntry);
		add(findButton);
		// Only one of the clear and delete buttons is added as a child: delete for a multi-valued
		// control, clear for a single one.
		add(isMulti ? deleteButton : clearButton);
		// The whole control is disabled when isReadOnlyAlways is "true" in any case, or when the
		// permission attribute is "r".
		if ("true".equalsIgnoreCase(formElement.getIsReadOnlyAlways()) || "r".equals(formElement.getAttributeValue("permission")))
			setEnabled(false);
		// The builder is created last, after the children and the enabled state are final.
		builder = new SearchControlBuilder(this, request);
	}

	/** The values sent for a "multiple." control choose its list's entries (which Delete takes out); a single one's entry is set by its picker. */
	public IFormUpdateCallback getFormUpdateCallback() {
		return isMulti ? selectBox.getFormUpdateCallback() : super.getFormUpdateCallback();
	}

	/** The id of the control's button (FIND, CLEAR or DELETE) for the control's field name. */
	public static String getButtonId(String baseName, String buttonName) {
		return baseName + "_" + buttonName;
	}

	protected WSelectionBox createSelectBox(FormElement formElement, HttpServletRequest request) {
		// The box takes the element's name as both its name and its id, the same as the control.
		WSelectionBox box = new WSelectionBox();
		box.setName(formElement.getName());
		box.setID(formElement.getName());
		return box;
	}

	/**
	 * The listener of the find, clear and delete buttons: the picker of the entity category that the
	 * control's combo items name (an input "category.*", as TextWidgetFactory reads it); none for
	 * another category.
	 */
	protected ITIMListener createListener(String currentUrl) {
		// Every input of every combo item is scanned, and the last matching one wins; category
		// inputs "Person" then "Account" give "Account".
		String category = null;
		BaseType widget = formElement.getWidget();
		if (widget instanceof SearchControl) {
			SearchControl control = (SearchControl) widget;
			for (int j = 0; j < control.getComboItemCount(); j++) {
				ComboItem item = control.getComboItem(j);
				for (int i = 0; i < item.getInputCount(); i++) {
					Input input = item.getInput(i);
					// An input counts only when its name is non-null and starts with "category."
					// and its value is non-null.
					if (input.getName() != null && input.getName().startsWith("category.") && input.getValue() != null)
						category = input.getValue();
				}
			}
		}
		if (category == null)
			return null;
		// An empty label with a null value: the blank entry that single-valued listeners are
		// given.
		DisplayableValue none = new DisplayableValue("", null);
		// The match is exact and case-sensitive; "ITIM Group" and "SystemRole" both map to the
		// group listener.
		switch (category) {
		case "Person":
			// In every case below, multi-valued controls pass the selection box, and single ones
			// pass the text entry plus the blank value.
			return isMulti ? new PersonSearchControlListener(selectBox, currentUrl) : new PersonSearchControlListener(textEntry, currentUrl, none, false);
		case "BPPerson":
			return isMulti ? new BPPersonSearchControlListener(selectBox, currentUrl) : new BPPersonSearchControlListener(textEntry, currentUrl, none);
		case "Account":
			return isMulti ? new AccountSearchControlListener(null, selectBox, currentUrl) : new AccountSearchControlListener(null, textEntry, currentUrl, none, false);
		case "Service":
			return isMulti ? new ServiceSearchControlListener(null, selectBox, currentUrl) : new ServiceSearchControlListener(null, textEntry, currentUrl, none, false, false);
		case "Role":
			return isMulti ? new OrgRoleSearchControlListener(selectBox, currentUrl) : new OrgRoleSearchControlListener(textEntry, currentUrl, none);
		case "ITIM Group":
		case "SystemRole":
			return isMulti ? new GroupSearchControlListener(selectBox, currentUrl) : new GroupSearchControlListener(textEntry, currentUrl, none);
		case "SystemUser":
			return isMulti ? new SystemUserSearchControlListener(selectBox, currentUrl) : new SystemUserSearchControlListener(textEntry, currentUrl, none);
		case "Credential":
			return isMulti ? new CredentialSearchControlListener(selectBox, currentUrl) : new CredentialSearchControlListener(textEntry, currentUrl, none, false);
		case "BusinessUnit":
			return isMulti ? new AllBusinessUnitSearchControlListener(selectBox, currentUrl) : new AllBusinessUnitSearchControlListener(textEntry, currentUrl, none);
		case "Organization":
			return isMulti ? new OrgSearchControlListener(selectBox, currentUrl) : new OrgSearchControlListener(textEntry, currentUrl, none);
		case "OrganizationalUnit":
			return isMulti ? new OrgUnitSearchControlListener(selectBox, currentUrl) : new OrgUnitSearchControlListener(textEntry, currentUrl, none);
		case "Location":
			return isMulti ? new LocationSearchControlListener(selectBox, currentUrl) : new LocationSearchControlListener(textEntry, currentUrl, none);
		case "AdminDomain":
			return isMulti ? new AdminDomainSearchControlListener(selectBox, currentUrl) : new AdminDomainSearchControlListener(textEntry, currentUrl, none);
		case "BPOrganization":
			return isMulti ? new BPOrgSearchControlListener(selectBox, currentUrl) : new BPOrgSearchControlListener(textEntry, currentUrl, none);
		// Any other category gives no listener.
		default:
			return null;
		}
	}

	/** The value with its label: the name of the entry it names, else the value itself. */
	protected DisplayableValue resolveValue(String dn) {
		try {
			// Any failure in the lookup chain, including a null partway along it, lands in the
			// catch, and the value then serves as its own label.
			String name = new DirectoryObjectSearch().lookup(new DistinguishedName(dn)).getDirectoryObject().getName();
			// A resolved entry with a null name also falls back to the raw value.
			if (name != null)
				return new DisplayableValue(name, dn);
		} catch (Exception e) {
			// not the name of an entry
		}
		// For example, an unresolvable "cn=x" becomes label "cn=x" with value "cn=x".
		return new DisplayableValue(dn, dn);
	}

	protected void loadListModel(String[] values, DefaultExtendedListModel listModel) {
		// Each value costs one directory lookup; the array itself must not be null.
		for (int i = 0; i < values.length; i++)
			listModel.addElement(resolveValue(values[i]));
	}

	public WTextEntry getTextEntry() {
		return textEntry;
	}

	public WSelectionBox getSelectBox() {
		return selectBox;
	}

	public WButton getFindButton() {
		return findButton;
	}

	public WButton getClearButton() {
		return clearButton;
	}

	public WButton getDeleteButton() {
		return deleteButton;
	}

	public List getConstraints() {
		return WidgetHelper.createConstraints(formElement);
	}

	public boolean isRequired() {
		return "true".equalsIgnoreCase(formElement.getRequired());
	}

	public boolean isMultiValued() {
		return isMulti;
	}

	/** The chosen values (of the text entry or the selection box); none when nothing is chosen. */
	public String[] getValues() {
		if (!isMulti) {
			String value = getValue();
			// An empty string counts as no value, so the result is an empty array.
			return value == null || value.length() == 0 ? new String[0] : new String[] { value };
		}
		DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		String[] values = new String[model.getSize()];
		for (int i = 0; i < values.length; i++)
			values[i] = String.valueOf(((DisplayableValue) model.get(i)).getValue());
		return values;
	}

	public void setValues(String[] values) {
		if (!isMulti) {
			// In single mode only the first value is kept, and any others are dropped.
			setValue(values == null || values.length == 0 ? null : values[0]);
			return;
		}
		DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		// Existing entries are always cleared first, so a null array leaves the list empty.
		model.removeAllElements();
		if (values != null)
			loadListModel(values, model);
	}

	public String getValue() {
		if (isMulti) {
			String[] values = getValues();
			return values.length == 0 ? null : values[0];
		}
		// The pouch is always a DisplayableValue because setValue stores one; the blank value
		// yields null here.
		Object value = ((DisplayableValue) textEntry.getTextValue()).getValue();
		return value == null ? null : value.toString();
	}

	public void setValue(String value) {
		if (isMulti)
			setValues(value == null ? null : new String[] { value });
		else
			textEntry.setPouch(value == null || value.length() == 0 ? new DisplayableValue("", null) : resolveValue(value));
	}

	public String getDisplayValue() {
		// In multi mode this is the first raw value, not its label; in single mode it is whatever
		// text the entry shows.
		return isMulti ? getValue() : textEntry.getText();
	}

	public String[] getDisplayValues() {
		if (!isMulti)
			return new String[] { getDisplayValue() };
		DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		String[] labels = new String[model.getSize()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = ((DisplayableValue) model.get(i)).getLabel();
		return labels;
	}

	public CustomBuilder getBuilder() {
		return builder;
	}
}
