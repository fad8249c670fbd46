package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.EditableTextListBuilder;
import com.ibm.itim.ui.customizer.listeners.EditableTextListListener;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * An editable list of values of a custom form: a text entry, the list of values (a selection box)
 * and the buttons that add the entered text to the list and delete the selected values. Its
 * children are those four, then a text of each value (what the view-only builder shows).
 */
public class CustomEditableTextList extends AWInputComponent implements CustomWidget {

	private final FormElement formElement;

	private final WTextEntry textEntry = new WTextEntry();

	private final WSelectionBox selectBox = new WSelectionBox();

	private final WButton addButton = new WButton();

	private final WButton deleteButton = new WButton();

	private final CustomBuilder builder;

	public CustomEditableTextList(FormElement formElement, HttpServletRequest request) {
		this.formElement = formElement;
		String name = formElement.getName();
		setName(name);
		setID(name + "_LIST");
		setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		textEntry.setName(name + "_TEXT");
		textEntry.setID(name + "_TEXT");
		selectBox.setName(name);
		selectBox.setID(name);
		addButton.setID(getButtonId(textEntry.getName(), "ADD"));
		addButton.setText(NLSUtils.getText(request.getLocale(), "ADD"));
		deleteButton.setID(getButtonId(textEntry.getName(), "DELETE"));
		deleteButton.setText(NLSUtils.getText(request.getLocale(), "DELETE"));
		setValues(formElement.getValues());
		EditableTextListListener listener = new EditableTextListListener(textEntry, selectBox);
		addButton.addCommandListener(listener);
		deleteButton.addCommandListener(listener);
		add(textEntry);
		add(selectBox);
		add(addButton);
		add(deleteButton);
		for (String v : getValues())
			add(new WTextComponent(v));
		if ("true".equalsIgnoreCase(formElement.getIsReadOnlyAlways()) || "r".equals(formElement.getAttributeValue("permission")))
			setEnabled(false);
		builder = new EditableTextListBuilder(this, request);
	}

	/** The id of the list's button (ADD or DELETE) for the list whose text entry has the name. */
	public static String getButtonId(String textEntryName, String buttonId) {
		return textEntryName + "_" + buttonId;
	}

	public WTextEntry getTextEntry() {
		return textEntry;
	}

	public WSelectionBox getSelectBox() {
		return selectBox;
	}

	public WButton getAddButton() {
		return addButton;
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
		return true;
	}

	/** The values the list holds. */
	public String[] getValues() {
		DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		String[] values = new String[model.getSize()];
		for (int i = 0; i < values.length; i++)
			values[i] = String.valueOf(model.get(i));
		return values;
	}

	public void setValues(String[] values) {
		DefaultExtendedListModel model = (DefaultExtendedListModel) selectBox.getModel();
		model.removeAllElements();
		if (values != null)
			for (String v : values)
				model.addElement(v);
	}

	/** The first value, or null when the list is empty. */
	public String getValue() {
		String[] values = getValues();
		return values.length == 0 ? null : values[0];
	}

	public void setValue(String value) {
		setValues(value == null ? null : new String[] { value });
	}

	public String getDisplayValue() {
		return getValue();
	}

	public String[] getDisplayValues() {
		return getValues();
	}

	public CustomBuilder getBuilder() {
		return builder;
	}
}
