package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A UNIX permission mask entry of a custom form. It holds the form element's value as text, with the element's constraints. */
public class CustomUMask extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomUMask(FormElement formElement, HttpServletRequest request) {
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
