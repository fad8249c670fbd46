package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.api.SearchRequest;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.customizer.xmlschema.beans.SearchFilter;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A subform of a custom form. It holds the form element's value as text, with the element's constraints. */
public class CustomSubForm extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomSubForm(FormElement formElement, HttpServletRequest request) {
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

	/** The view class the element's subForm widget names. */
	public String getViewClass() {
		return formElement.getWidget() == null ? null : formElement.getWidget().getAttributeValue("viewClass");
	}

	/**
	 * The search of the element's searchFilter (its inputs "attribute.*", "contextbase.*",
	 * "filter.*", "paginateResults.*", as CustomSearchFilter reads them), or null when it has none.
	 */
	public SearchRequest getSearchRequest() {
		SearchFilter filter = formElement.getSearchFilter(0);
		if (filter == null)
			return null;
		SearchRequest sr = new SearchRequest();
		sr.setSortAttribute(value(filter, "attribute"));
		sr.setContextDN(value(filter, "contextbase"));
		sr.setSearchFilter(value(filter, "filter"));
		sr.setPager(Boolean.valueOf(value(filter, "paginateResults")));
		return sr;
	}

	private static String value(SearchFilter filter, String name) {
		for (int i = 0; i < filter.getInputCount(); i++) {
			Input input = filter.getInput(i);
			if (input.getName() != null && input.getName().startsWith(name + "."))
				return input.getValue();
		}
		return null;
	}

	/** The values a sub-form's page picked become the widget's values. */
	public void setValueObject(String[] values) {
		setValues(values);
	}
}
