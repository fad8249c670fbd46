package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.SimpleBuilder;
import com.ibm.psw.wcl.core.Id;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * A WTextEntry implementation for holding attribute fields.
 */
public class DefaultTextWidget
		extends com.ibm.psw.wcl.core.form.WTextEntry
		implements CustomWidget {

	private static final long serialVersionUID = 7812734315346291657L;

	/**
	 * The label key is this prefix plus the name. For example, "cn" is looked up as "$cn".
	 */
	private static final String LABEL_PREFIX = "$"; //$NON-NLS-1$

	private Locale _locale;

	public DefaultTextWidget(String name, String value, Locale locale) {
		this(Id.NONE, name, value, locale);
	}

	public DefaultTextWidget(Id id, String name, String value, Locale locale) {
		super(id);

		setName(name);

		setValue(value);

		setLabel(WidgetHelper.getLabel(LABEL_PREFIX + name, locale));

		// Kept for getBuilder, which builds a new SimpleBuilder on each call.
		_locale = locale;
	}

	public List getConstraints() {

		// No constraints. A new empty list is returned on each call.
		return new LinkedList();
	}

	public String getValue() {
		return this.getText();
	}

	/**
	 * Throws, unlike CustomTextEntry, which returns null here.
	 */
	public String[] getValues() {
		throw new UnsupportedOperationException();
	}
	
	public void setValue(String value) {
		this.setText(value);
	}

	public void setValues(String[] values) {
		throw new UnsupportedOperationException();
	}

	public String getDisplayValue() throws UnsupportedOperationException {
		return this.getText();
	}
	
	/**
	 * Returns an array with the entry that is currently selected,
	 * or null if there is no entry selected.
	 */
	public String[] getDisplayValues() throws UnsupportedOperationException {
		String[] listDisplayValue = null;
		String displayValue = getDisplayValue();
		if (displayValue != null)
			listDisplayValue = new String[] { displayValue };
		return listDisplayValue;
	}

	
	public boolean isMultiValued() {
		return false;
	}
	
	/**
	* always return false for this method.
	*/
	public boolean isRequired() {
		return false;
	}
	
	public boolean isEnabled(){
		return true;
	}
	
	/**
	 * Returns a simple builder for this widget.
	 */
	public CustomBuilder getBuilder() {
		return new SimpleBuilder(this, _locale);
	}
}
