package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A login-hours entry of a custom form. It holds the form element's value as text, with the element's constraints. */
public class CustomLoginHours extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomLoginHours(FormElement formElement, HttpServletRequest request) {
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

	/** The labels of the login-hours grid: days, whole hours and half hours. */
	public static final String[] days = { "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY" };
	public static final String[] hourLabels = new String[24];
	public static final String[] midhourLabels = new String[24];
	static {
		for (int i = 0; i < 24; i++) {
			hourLabels[i] = i + ":00";
			midhourLabels[i] = i + ":30";
		}
	}
}
