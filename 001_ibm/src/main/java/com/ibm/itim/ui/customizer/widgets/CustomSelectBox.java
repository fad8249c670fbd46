package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** A select box of a custom form: the option chosen. It holds the form element's value as text, with the element's constraints. */
public class CustomSelectBox extends DefaultTextWidget {

	private final FormElement formElement;

	public CustomSelectBox(FormElement formElement, HttpServletRequest request, boolean resizeOnOverflow) {
		super(formElement.getName(), formElement.getValue(), request.getLocale());
		setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		this.formElement = formElement;
	}

	/**
	 * The drop-down list of the select box: its options (each label with its value), the one the
	 * box's value names chosen (else the first, as a browser's select shows it).
	 */
	public com.ibm.psw.wcl.core.form.WComboBox getComboBox() {
		com.ibm.psw.wcl.core.form.WComboBox box = new com.ibm.psw.wcl.core.form.WComboBox(com.ibm.psw.wcl.core.Id.NONE,
				new com.ibm.psw.wcl.core.form.DefaultExtendedListModel());
		Object chosen = null;
		for (int i = 0; i < formElement.getSelectCount(); i++) {
			com.ibm.itim.ui.customizer.xmlschema.beans.Select select = formElement.getSelect(i);
			for (int j = 0; j < select.getOptionCount(); j++) {
				com.ibm.itim.ui.customizer.xmlschema.beans.Option option = select.getOption(j);
				String label = option.getElementValue() == null || option.getElementValue().trim().length() == 0
						? option.getValue() : option.getElementValue().trim();
				com.ibm.itim.ui.customizer.DisplayableValue item = new com.ibm.itim.ui.customizer.DisplayableValue(label,
						option.getValue());
				box.addElement(item);
				if (chosen == null && option.getValue() != null && option.getValue().equals(getValue())) {
					chosen = item;
				}
			}
		}
		if (chosen == null && box.getModel().getSize() > 0) {
			chosen = box.getModel().getElementAt(0);
		}
		if (chosen != null) {
			box.setSelectedObject(chosen);
		}
		return box;
	}

	public List getConstraints() {
		return WidgetHelper.createConstraints(formElement);
	}

	public boolean isRequired() {
		return "true".equalsIgnoreCase(formElement.getRequired());
	}
}
