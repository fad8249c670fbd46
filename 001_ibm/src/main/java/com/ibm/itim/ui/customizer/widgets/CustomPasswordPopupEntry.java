/*
 * Combines two masked text entries into one password input, where the second entry is a
 * confirmation that must match the first. The constructor builds both entries from the same
 * FormElement settings and then gives the second its own label and name. The widget's value,
 * read-only state and status come from the first entry. Status changes, form update callbacks and
 * setValue are passed on to both entries, and isValid compares their current values.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.CustomConstraint;
import com.ibm.itim.ui.customizer.CustomValidator;
import com.ibm.itim.ui.customizer.builders.CustomBuilder;
import com.ibm.itim.ui.customizer.builders.SimpleBuilder;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;
import com.ibm.itim.ui.customizer.xmlschema.beans.PasswordPopup;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.validator.CatchAllValidator;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.IFormUpdateCallback;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class CustomPasswordPopupEntry 
	extends AWInputComponent 
	implements CustomWidget, CustomValidator, IFormUpdateCallback 
{
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2004, 2009 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private static final long serialVersionUID = -2337162050359246778L;

    /**
     * Used both as the resource key for the confirmation entry's localized label and as the type
     * name of the match constraint built in getConstraints.
     */
    private static final String CONFIRM_PASSWORD = "CONFIRM_PASSWORD";
    
	/**
	 * Primary entry: its current value is the widget's value, and its read-only flag and status
	 * stand for the whole widget.
	 */
	private com.ibm.psw.wcl.core.form.WTextEntry pass1;
	/**
	 * Confirmation entry: its value is only ever compared with pass1 and is never returned as the
	 * widget value.
	 */
	private com.ibm.psw.wcl.core.form.WTextEntry pass2;
	private FormElement formElement;
	private CustomBuilder builder;

	public CustomPasswordPopupEntry(FormElement formElement, HttpServletRequest request) {
		// Must be assigned before createPasswordField runs, because that helper calls isRequired
		// and the read-only checks, which read this field.
		this.formElement = formElement;
		
		pass1 = createPasswordField(formElement, request);
		// Gives each entry a distinct ID built from the element name, so an element named "pwd"
		// yields "pwd_PASS1" and "pwd_PASS2".
		pass1.setID(formElement.getName() + "_PASS1");
		pass2 = createPasswordField(formElement, request);
		pass2.setID(formElement.getName() + "_PASS2");
		
		// Overrides the shared label and name that createPasswordField set, so the confirmation
		// submits as "confirmation.pwd" while pass1 keeps the element's own name.
		pass2.setLabel(NLSUtils.getLocalizedString(request, UITextResources.class.getName(), CONFIRM_PASSWORD));
		pass2.setName("confirmation." + formElement.getName());

		this.add(pass1);
		this.add(pass2);
        this.setComponentOrientation(NLSUtils.getComponentOrientation(request));
        this.builder = new SimpleBuilder(this, request);
        this.setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
        this.setName(formElement.getName());
	}
	
	/**
	 * Builds one masked entry configured from the element. The initial text is the PasswordPopup
	 * widget's value, or the form element's value when that is null. The entry becomes read-only
	 * when any of three conditions holds: read-only-on-modify is set and the operation is
	 * "modify", read-only-always is set, or the "permission" attribute is exactly "r". The cast
	 * assumes the element's widget is a PasswordPopup.
	 */
	private com.ibm.psw.wcl.core.form.WTextEntry createPasswordField(FormElement formElement, HttpServletRequest request) {
		com.ibm.psw.wcl.core.form.WTextEntry passField = new com.ibm.psw.wcl.core.form.WTextEntry();		
		
		// if nothing else works, this is a catch-all
		passField.addValidator(new CatchAllValidator());
        passField.setComponentOrientation(NLSUtils.getComponentOrientation(request));
        PasswordPopup passPopup = (PasswordPopup) formElement.getWidget();
		passField.setLabel(WidgetHelper.getLabel(formElement.getLabel(), request));
		passField.setName(formElement.getName());
		
		String value = passPopup.getValue();
        if (value == null) {
            value = formElement.getValue();
        }
		passField.setText(value);
		// Limits input to 240 characters and sets the display width to 50.
		passField.setMaxLength(240);
		passField.setSize(50);
		passField.setPassword( true );
		passField.setAutoComplete(passPopup.getAutocomplete());
		// Status 1 is applied only to entries of required elements.
		if (isRequired())
            passField.setStatus(1);
		if(isReadOnlyOnModify() && formElement.getOperation().equals("modify"))
			passField.setReadOnly(true);
		if(isReadOnlyAlways())
			passField.setReadOnly( true );
		
		String permission = formElement.getAttributeValue( "permission" );
		if( permission != null && permission.equals( "r" ) )
			passField.setReadOnly( true );
		
		return passField;
	}
	
    public boolean isReadOnlyOnModify() {
    	// Only a value equal to "true", ignoring case, counts as set; a null or any other string
    	// gives false.
    	return (formElement.getIsReadOnlyOnModify() != null) && formElement.getIsReadOnlyOnModify().equalsIgnoreCase(String.valueOf(true));
    }
    
	public boolean isReadOnlyAlways() {
		return (formElement.getIsReadOnlyAlways() != null) && formElement.getIsReadOnlyAlways().equalsIgnoreCase(String.valueOf(true));
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.CustomValidator#getConstraints()
	 */
	public List getConstraints() {
		// Takes the element's standard constraints and appends one more that refers back to this
		// widget, with the match message code and the CONFIRM_PASSWORD type.
		List constraints = WidgetHelper.createConstraints(formElement);
		CustomConstraint cc = new CustomConstraint(this);
		cc.setMessageCode("PASSWORD_MATCH_KEY");
		cc.setTypeName(CONFIRM_PASSWORD);
		constraints.add(cc);
		return constraints;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#getValue()
	 */
	public String getValue() {
	    // Reads only pass1, so a confirmation that does not match is not visible here; isValid
	    // reports that case.
	    return (String) pass1.getCurrentValue();
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#isRequired()
	 */
	public boolean isRequired() {
	    return (formElement.getRequired() != null) && formElement.getRequired().equalsIgnoreCase(String.valueOf(true));
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#isEnabled()
	 */
	public boolean isEnabled() {
	    return !pass1.isReadOnly();
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.customizer.CustomValidator#isValid()
	 */
	public boolean isValid() {
        // Null-safe comparison: the entries match when both values are null, do not match when
        // only one is null, and otherwise match when equals holds.
        boolean isValid = pass1.getCurrentValue() == null ? pass2.getCurrentValue() == null :
            pass1.getCurrentValue().equals(pass2.getCurrentValue());
        return isValid;
	}
    
    public Object getCurrentValue() {
        return getValue();
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#getValues()
     */
    public String[] getValues() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#isMultiValued()
     */
    public boolean isMultiValued() {
        // The widget is single-valued, so getValues returns null and setValues is unsupported.
        return false;
    }

    public IFormUpdateCallback getFormUpdateCallback() { return this; }
    /**
     * Applies the status to both entries so they stay in step, because getStatus reads pass1
     * alone.
     */
    public void setStatus(int status, boolean on) {
        pass1.setStatus(status, on);
        pass2.setStatus(status, on);
    }
    public void setStatus(int status) { this.setStatus(status, true); }
    public int getStatus() {
        return pass1.getStatus();
    }
    /**
     * Passes the update to each entry's own callback, pass1 first.
     */
    public void formUpdated(TriggerContext tc) {
        pass1.getFormUpdateCallback().formUpdated(tc);
        pass2.getFormUpdateCallback().formUpdated(tc);
    }
    public void setCurrentValue(TriggerContext tc) {
        pass1.getFormUpdateCallback().setCurrentValue(tc);
        pass2.getFormUpdateCallback().setCurrentValue(tc);
    }
    public boolean validate(TriggerContext tc, AWInputComponent comp) {
        boolean valid = pass1.getFormUpdateCallback().validate(tc, comp);
        // The &= operator does not short-circuit, so pass2 is validated even when pass1 has
        // already failed.
        valid &= pass2.getFormUpdateCallback().validate(tc, comp);
        return valid;
    }
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#getBuilder()
     */
    public CustomBuilder getBuilder() {
        return builder;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#setValue(java.lang.String)
     */
    public void setValue(String value) {
        // Writes the same text to both entries so they start out matching.
        pass1.setText(value);
        pass2.setText(value);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.ui.customizer.widgets.CustomWidget#setValues(java.lang.String[])
     */
    public void setValues(String[] values) {
        throw new UnsupportedOperationException();
    }
    
	public String getDisplayValue() {
	    String value = this.getValue();
		// Builds one asterisk per character of pass1's value; "abc" gives "***", and a null value
		// gives an empty string.
		int passwordLen = (value!=null) ? value.length() : 0;
		StringBuffer valueBuf = new StringBuffer();
		for (int i=0; i  <passwordLen; i++){
			valueBuf.append("*");
		}
		return valueBuf.toString();
	}

	public String[] getDisplayValues() {
        // getDisplayValue returns a StringBuffer's text, so in practice this gives a one-element
        // array holding the masked text.
        String[] displayValues = null;
	    String displayValue = getDisplayValue();
        if (displayValue != null) {
            displayValues = new String[] { displayValue };
        }
        return displayValues;
	}
	
}
