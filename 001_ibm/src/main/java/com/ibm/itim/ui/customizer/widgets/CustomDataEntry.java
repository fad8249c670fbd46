package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A form element shown as data: WidgetFactory never hands its value back for writing. It holds the form element's value as text, with the element's constraints. */
public class CustomDataEntry extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomDataEntry(FormElement formElement, HttpServletRequest request) {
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
}
