package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Checks a request ID field, which must be blank or a positive whole number.
 */
public class RequestIdValidator extends ITIMValidator {
    
    private static final String copyright =
    		"Example Confidential - OCO Source Materials " +
    		"(C) COPYRIGHT Example Corp. 2005 The source code for this program is " +
    		"not published or otherwise divested of its trade secrets, " +
    		"irrespective of what has been deposited with the U.S. Copyright Office.";
    
    private static final Logger logger = Logger.getLogger("com.ibm.itim.ui");
    
    /**
     * Lists errors which arise from calling {@link #isValid(TriggerContext, WComponent, Object)}.
     * 
     * @param tc the trigger context
     * @param comp the component that is being validated
     * @param newValue the value the component will take on if the validator returns true
     * @return a list holding a single CustomMessageInfo
     */
    public List getMessageInfo(TriggerContext tc, WComponent comp,
            Object newValue) {
    	List messageInfos = new ArrayList();
        CustomMessageInfo messageInfo;
        WMessageBox messageBox;

        // One message covers every failure, including zero and negative numbers that do parse.
        messageInfo = new CustomMessageInfo(tc.getLocale(), "FIELD_NOT_NUMERIC",
                UIMessageResources.class.getName(),
                super.getTmsId("FIELD_NOT_NUMERIC"),
                1, 0, null,
                false);
        messageBox = this.getMessageBox(comp);
        messageInfo.setId(messageBox.getID());
        messageInfos.add(messageInfo);

    	return (messageInfos);
    }
    
    /**
     * Accepts an empty value or a positive whole number; disabled or hidden
     * components always pass.
     */
    public boolean isValid(TriggerContext tc, WComponent component,
            Object newValue) {
    	// Starts false, so an enabled, visible component that is not an AWInputComponent fails.
    	boolean isValid = false;
    	if(component.isEnabled() && component.isVisible()){
    	    if (component instanceof AWInputComponent) {
                AWInputComponent inputComponent = (AWInputComponent) component;
                // Trimming lets surrounding spaces pass, so " 42 " is read as 42.
                String value = inputComponent.getCurrentValue().toString().trim();
                
                if(value.equals("")) {
                	return true;
                } else {
	                try {
	                	// A value beyond Long.MAX_VALUE, or one with a decimal point such as
	                	// "12.0", throws and fails.
	                	long val = Long.parseLong(value);
	                	// Zero is rejected: "0" and "-5" both fail.
	                	if(val > 0) {
	                		isValid = true;
	                	} else{
	                		isValid = false;
	                	}
	                } catch (NumberFormatException e) {
	                	isValid = false;
	                }
                }
            }
    	}
    	else {
            isValid = true;
        }
    	
    	return isValid;
    }
}
