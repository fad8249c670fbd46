package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.SearchControlBuilder;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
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

	protected final FormElement formElement;

	protected HttpSession session;

	protected boolean isMulti;

	protected String url;

	protected WTextEntry textEntry;

	protected WSelectionBox selectBox;

	private final WButton findButton = new WButton();

	private final WButton clearButton = new WButton();

	private final WButton deleteButton = new WButton();

	private final CustomBuilder builder;

	public CustomSearchControl(FormElement formElement, HttpServletRequest request, boolean resizeOnOverflow) {
		this.formElement = formElement;
		session = request.getSession();
		url = PSUtils.getCurrentUrl(request);
		String name = formElement.getName();
		isMulti = name.startsWith("multiple.");
		setName(name);
		setID(name);
		setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		String baseName;
		if (isMulti) {
			selectBox = createSelectBox(formElement, request);
			baseName = selectBox.getName();
		} else {
			textEntry = new WTextEntry();
			textEntry.setName(name);
			textEntry.setID(name);
			baseName = name;
		}
		findButton.setID(getButtonId(baseName, "FIND"));
		findButton.setText(NLSUtils.getText(request.getLocale(), "SEARCH"));
		clearButton.setID(getButtonId(baseName, "CLEAR"));
		clearButton.setText(NLSUtils.getText(request.getLocale(), "CLEAR"));
		deleteButton.setID(getButtonId(baseName, "DELETE"));
		deleteButton.setText(NLSUtils.getText(request.getLocale(), "DELETE"));
		// the listener reads the element's search settings, which resolving the values reuses
		ITIMListener listener = createListener(url);
		if (listener != null) {
			findButton.addCommandListener(listener);
			clearButton.addCommandListener(listener);
			deleteButton.addCommandListener(listener);
		}
		if (isMulti)
			setValues(formElement.getValues());
		else
			setValue(formElement.getValue());
		add(isMulti ? (AWInputComponent) selectBox : textEntry);
		add(findButton);
		add(isMulti ? deleteButton : clearButton);
		if ("true".equalsIgnoreCase(formElement.getIsReadOnlyAlways()) || "r".equals(formElement.getAttributeValue("permission")))
			setEnabled(false);
		builder = new SearchControlBuilder(this, request);
	}

	/** The id of the control's button (FIND, CLEAR or DELETE) for the control's field name. */
	public static String getButtonId(String baseName, String buttonName) {
		return baseName + "_" + buttonName;
	}

	protected WSelectionBox createSelectBox(FormElement formElement, HttpServletRequest request) {
		WSelectionBox box = new WSelectionBox();
		box.setName(formElement.getName());
		box.setID(formElement.getName());
		return box;
	}

	/** The listener of the find, clear and delete buttons; none for a plain search control. */
	protected ITIMListener createListener(String currentUrl) {
		return null;
	}

	/** The value with its label; here the value is its own label. */
	protected DisplayableValue resolveValue(String dn) {
		return new DisplayableValue(dn, dn);
	}

	protected void loadListModel(String[] values, DefaultExtendedListModel listModel) {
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
			setValue(values == null || values.length == 0 ? null : values[0]);
			return;
		}
		DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		model.removeAllElements();
		if (values != null)
			loadListModel(values, model);
	}

	public String getValue() {
		if (isMulti) {
			String[] values = getValues();
			return values.length == 0 ? null : values[0];
		}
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
