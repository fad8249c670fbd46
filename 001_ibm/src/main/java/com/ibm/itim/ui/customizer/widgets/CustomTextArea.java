/*
 * Builds a single-valued text area from a form element: name, ID, text, rows, cols and maximum
 * length come from the element and its widget attributes, and required status and read-only rules
 * come from the element. Values go through the area's text, so getValue and setValue read and
 * write it directly, while the multi-valued accessors return null or throw. A SimpleBuilder over
 * this area is made once and returned by getBuilder.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.SimpleBuilder;
import com.ibm.itim.ui.customizer.xmlschema.BaseType;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * The text area of a custom form. Its MAXLENGTH attribute, when the form gives one, limits the
 * length of the text (see CatchAllValidator).
 */
public class CustomTextArea extends WTextArea implements CustomWidget {

	private FormElement formElement;

	private CustomBuilder builder;

	public CustomTextArea(FormElement formElement, HttpServletRequest request) {
		this.formElement = formElement;
		BaseType area = formElement.getWidget();
		setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		setName(formElement.getName());
		setID(formElement.getName() + "_TEXTAREA");
		setText(formElement.getValue());
		// Rows and cols are copied only when the element has a widget and that widget gives the
		// attribute, so the library's default size stays otherwise.
		for (String attr : new String[] { "rows", "cols" }) {
			if (area != null && area.getAttributeValue(attr) != null)
				setAttribute(attr, area.getAttributeValue(attr));
		}
		// The widget's lower-case "maxlength" is written under the upper-case attribute name.
		if (area != null && area.getAttributeValue("maxlength") != null)
			setAttribute("MAXLENGTH", area.getAttributeValue("maxlength"));
		if (isRequired())
			setStatus(1);
		String permission = formElement.getAttributeValue("permission");
		// Any one of the three conditions is enough; for example, read-only-on-modify set with
		// operation "add" leaves the area editable.
		if ("true".equalsIgnoreCase(formElement.getIsReadOnlyAlways()) || "r".equals(permission)
				|| ("true".equalsIgnoreCase(formElement.getIsReadOnlyOnModify()) && "modify".equals(formElement.getOperation())))
			setReadOnly(true);
		builder = new SimpleBuilder(this, request);
	}

	public boolean isRequired() {
		return "true".equalsIgnoreCase(formElement.getRequired());
	}

	/** A read-only area counts as disabled: its value is not written back. */
	public boolean isEnabled() {
		return super.isEnabled() && !isReadOnly();
	}

	public boolean isMultiValued() {
		return false;
	}

	public String getValue() {
		return getText();
	}

	public String[] getValues() {
		// Null here matches isMultiValued being false, so callers read getValue instead.
		return null;
	}

	public void setValue(String value) {
		setText(value);
	}

	public void setValues(String[] values) {
		// Setting several values is refused because a text area holds one string.
		throw new UnsupportedOperationException();
	}

	public String getDisplayValue() {
		return getValue();
	}

	public String[] getDisplayValues() {
		// Null text gives null rather than a one-element array holding null.
		return getValue() == null ? null : new String[] { getValue() };
	}

	public List getConstraints() {
		return WidgetHelper.createConstraints(formElement);
	}

	public CustomBuilder getBuilder() {
		return builder;
	}
}
