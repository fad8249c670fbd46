package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks whether an WTextArea contains a value of certain maximum length.
 * For example, if the user can enter at most 200 characters into the text area,
 * this validator checks whether an input value is greater than 200 characters or not.
 * 
 */
public class TextAreaLimitValidator extends ITIMValidator {
	
	/**
	 * The default length that text area value can have.  This default length
	 * is used when the invoker of constructor does not specify the maximum length
	 * of the text area value.
	 */
    public final static int DEFAULT_LENGTH = 1000;
    
	/**
	 * The text area character count this validator will check against.
	 */
	private int charLimit = DEFAULT_LENGTH;
    
    /**
     * The limit is not checked. With a limit of 0, any non-empty value fails.
     */
    public TextAreaLimitValidator(int charLimit) {
        this.charLimit = charLimit;
    }
    
    /**
     * Uses DEFAULT_LENGTH, so values up to 1000 characters pass.
     */
    public TextAreaLimitValidator() {
    }

	@Override
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
        boolean isValid = true;
        
        // Components that are not a WTextArea, and null values, always pass.
        if (comp instanceof WTextArea)
        {
            WTextArea textArea = (WTextArea)comp;
            String value = (String)textArea.getCurrentValue();
            if (value != null)
            {
                int length = value.length();
                // Counts UTF-16 chars, so a character outside the BMP counts as two toward the
                // limit.
                if (length > charLimit)
                {
                    isValid = false;
                }
            }
        }
        return isValid;
	}

	@Override
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
        List messageInfos = new ArrayList();
        
        // The limit is the message's only parameter.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "LENGTH_SHOULD_NOT_EXCEED", UIMessageResources.class.getName(), super.getTmsId("LENGTH_SHOULD_NOT_EXCEED"), 1, 0, new Object[] {new Integer(charLimit) }, false);
        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());
        
        messageInfos.add(messageInfo);
        
        return messageInfos;
	}
}
