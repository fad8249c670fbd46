/*
 * Reuses the text-entry widget in password mode, building it with a password-aware builder and
 * masking its displayed value.
 */
package com.ibm.itim.ui.customizer.widgets;

import com.ibm.itim.ui.customizer.builders.PasswordBuilder;
import com.ibm.itim.ui.customizer.xmlschema.beans.FormElement;

import javax.servlet.http.HttpServletRequest;

/**
 * Override some methods so that a builder that understands password widgets is used...
 */
public class CustomPasswordEntry extends CustomTextEntry
    {
    private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Ltd. 2005 " +
			"The source code for this program is not published or otherwise divested of its trade secrets, " +
			"irrespective of what has been deposited with the U.S. Copyright Office.";

    public CustomPasswordEntry(FormElement formElement, HttpServletRequest request)
        {
        super(formElement, request, false);
        setPassword(true);
        
        //build the widget now (if not hidden)
        if (!isHidden())
            {
            // The builder set up by the superclass is replaced only when the widget is shown.
            super.builder = new PasswordBuilder(this, request);
            }
        }
    
    /**
     * Returns one asterisk per character, so "abc" shows as "***" and a null value shows as an
     * empty string.
     */
    public String getDisplayValue()
    	{
    		String value = getValue();
    		int passwordLen = value != null ? value.length() : 0;
    		
    		StringBuffer valueBuf = new StringBuffer();
    		for (int i = 0; i < passwordLen; i++)
    		{
    			valueBuf.append("*");
    		}
    		return valueBuf.toString();
    	}

    }
