package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A date entry of a custom form (the value in the form's date text). It holds the form element's value as text, with the element's constraints. */
public class CustomDateEntry extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomDateEntry(FormElement formElement, HttpServletRequest request) {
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

	// The entry's date chooser (its "Never" choice); this entry keeps no time part.
	private WDateChooser dateChooser;

	public WDateChooser getDateChooser() {
		if (dateChooser == null) {
			dateChooser = new WDateChooser(java.util.Locale.getDefault());
		}
		return dateChooser;
	}

	public WDateChooser getTimeChooser() {
		return null;
	}
}
