package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.HiddenBuilder;
import com.ibm.itim.ui.customizer.builders.SimpleBuilder;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.Input;
import com.ibm.itim.ui.validator.CatchAllValidator;

import java.awt.Font;
import java.awt.FontMetrics;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.swing.JLabel;

/**
 * A WCL widget that extends WTextEntry to represent a basic text entry field.
 * Should be used for most text entry widget that support a single value as input.
 */

public class CustomTextEntry
		extends com.ibm.psw.wcl.core.form.WTextEntry
		implements CustomWidget {
	
	public static final String COPYRIGHT = 
		"IBM Confidential - OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2004, 2009 The source code for this program is not " +
		"published or otherwise divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private static final long serialVersionUID = -8970081687107663047L;
	
	// Instance variable
	private FormElement formElement;
	protected CustomBuilder builder;

	/**
	 * Constructor.
	 * @param formElement
	 * @param request HttpServletRequest
	 * @param resizeOnOverflow widen the field when the value does not fit
	 */
	public CustomTextEntry(FormElement formElement, HttpServletRequest request, boolean resizeOnOverflow) {

		// Add CatchAllValidator
		this.addValidator(new CatchAllValidator());

		// Set the WTextEntry values
		this.formElement = formElement;
		Input input = (Input) formElement.getWidget();
		this.setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		// The input type must be non-empty. Only its first letter is checked, in either case, so
		// any type starting with H or h makes the field hidden.
		this.setHidden(Character.toUpperCase(input.getType().charAt(0)) == 'H' /*hidden*/ );

		this.setName(formElement.getName());
		
		// The ID is the name plus "_TEXT", so it differs from the name. For example, "mail" gives
		// "mail_TEXT".
		this.setID(formElement.getName() + "_TEXT");
		
		// The element's own value wins. The input's default is used only when it is null.
		String value = formElement.getValue();
		if (value == null)
			value = input.getValue();
		
		this.setText(value);
		
		this.setOnKeyPressed("return disableEnter(this,event);");

		
		// 240 is the fallback given to WidgetHelper.getInt for the input's maxlength.
		this.setMaxLength(WidgetHelper.getInt(input.getMaxlength(), 240));
		
		
		// Width stays 0 for a null or empty value, so such a field always keeps its configured
		// size.
		int width = 0;
		if (value!=null && value.isEmpty() != true){
				Font font = new Font("Arial, Helvetica, sans-serif", Font.PLAIN, 14);
				  width = getStringWidthInPixel(font, value);
		}
		
		int size = WidgetHelper.getInt(input.getSize(), 50);
		// About 7 pixels per character is assumed. Size 50 allows 350 px; a 420 px value widens
		// the field to ceil(420 / 6) = 70 characters.
		if (!resizeOnOverflow || width <= size*7)
			this.setSize(size);
		else {  
		    this.setAttribute("style", "width:" + width);
		    this.setSize((int)Math.ceil(Double.valueOf(width) / 6.0));
		}
		    
		
		this.setAutoComplete(input.getAutocomplete());
		// setEnabled(false) resets this status to 0.
		if (isRequired())
			this.setStatus(1);

		// Only set to readonly when modifying
		if (isReadOnlyOnModify()) {
			// When read-only-on-modify is set, the operation must be non-null. The match is exact
			// and case-sensitive.
			if (formElement.getOperation().equals("modify"))
				this.setReadOnly(true);
		}

		if (isReadOnlyAlways())
			this.setReadOnly(true);

		String permission = formElement.getAttributeValue("permission");
		// Only the exact permission "r" makes the field read-only.
		if(permission!=null && permission.equals("r"))
			this.setReadOnly(true);
		
		// Set the builder
		this.builder = (this.isHidden()) ? new HiddenBuilder(this, request)
				: new SimpleBuilder(this, request);
	}

	/**
	 * @return true if it is required
	 */
	public boolean isRequired() {
		// A null or any text other than "true" (any case) counts as not required.
		return ((formElement.getRequired() != null) && formElement.getRequired()
				.equalsIgnoreCase(String.valueOf(true)));
	}

	/**
	 * @return true if it is readonly for modify
	 */
	public boolean isReadOnlyOnModify() {
		return ((formElement.getIsReadOnlyOnModify() != null) && formElement
				.getIsReadOnlyOnModify().equalsIgnoreCase(String.valueOf(true)));
	}

	/**
	 * @return true if it is readonly always
	 */
	public boolean isReadOnlyAlways() {
		return ((formElement.getIsReadOnlyAlways() != null) && formElement
				.getIsReadOnlyAlways().equalsIgnoreCase(String.valueOf(true)));
	}

	/**
	 * Implements the method getConstraints() in CustomWidget
	 */
	public List getConstraints() {
		return WidgetHelper.createConstraints(formElement);

	}

	/**
	 * Implements the method getValue() in CustomWidget
	 */
	public String getValue() {
		return (String) getCurrentValue();
	}

	/**
	 * Implements the method getValues() in CustomWidget
	 */
	public String[] getValues() {
		// Returns null instead of throwing, unlike setValues.
		return null;
	}

	/**
	 * Implements the method isMultiValued() in CustomWidget
	 */
	public boolean isMultiValued() {
		return false;
	}

	/**
	 * Implements the method setEnabled() in CustomWidget
	 */
	public void setEnabled(boolean enabled) {
		// Disabling clears the status. Enabling again does not restore it.
		if (! enabled)
        	this.setStatus(0);
		super.setReadOnly(!enabled);
	}

	/**
	 * Implements the method isEnabled() in CustomWidget
	 */
	public boolean isEnabled() {
		// Enabled is the inverse of read-only, so the constructor's read-only rules report the
		// field as disabled.
		return (!super.isReadOnly());
	}

	/**
	 * Implements the method getBuilder() in CustomWidget
	 */
	public CustomBuilder getBuilder() {
		return builder;
	}

	/**
	 * Implements the method setValue() in CustomWidget
	 */
	public void setValue(String value) {
		this.setText(value);
	}

	/**
	 * Implements the method setValues() in CustomWidget. This method is not
	 * supported and will throw an UnsupportedOperationException if it is called
	 */
	public void setValues(String[] values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getDisplayValue() {
		return getValue();
	}

	/**
	 * Returns an array with the entry that is currently selected,
	 * or null if there is no entry selected.
	 */
	@Override
	public String[] getDisplayValues() {
		// Null when the value is null, otherwise a one-element array.
		String[] listDisplayValue = null;
		String displayValue = getDisplayValue();
		if (displayValue != null)
			listDisplayValue = new String[] { displayValue };
		return listDisplayValue;
	}
	
	public int getStringWidthInPixel(Font font, String str) {
        // A throwaway JLabel supplies AWT font metrics. The width is in pixels for that font.
        FontMetrics fontMetrics = new JLabel().getFontMetrics(font);
        return fontMetrics.stringWidth(str);
    }
	
	

}
