package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A check box of a custom form. It holds the form element's value as text, with the element's constraints. */
public class CustomCheckBox extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomCheckBox(FormElement formElement, HttpServletRequest request) {
		super(formElement.getName(), formElement.getValue(), request.getLocale());
		setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		this.formElement = formElement;
	}

	public List getConstraints() {
		return WidgetHelper.createConstraints(formElement);
	}

	public boolean isRequired() {
		return "true".equalsIgnoreCase(formElement.getRequired());
	}

	/** A check box holds "true" or "false". */
	public String getValue() {
		return String.valueOf("true".equalsIgnoreCase(super.getValue()));
	}
}
