/*
 * Checks that an input field holds a whole number greater than zero. isValid parses the trimmed
 * current value. When that check fails, getMessageInfo returns the single POSITIVE_INT_REQUIRED
 * error, bound to the component's message box.
 */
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

public class PositiveIntValidator
    extends ITIMValidator
{

    private static final String copyright = 
        "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Ltd. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private static final Logger logger = Logger.getLogger("com.ibm.itim.ui");

    @Override
	public List getMessageInfo( TriggerContext tc, WComponent comp, Object newValue )
    {
        List messageInfos = new ArrayList();
        // The message has no inserts, so it names neither the field nor the value.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "POSITIVE_INT_REQUIRED",
                                        UIMessageResources.class.getName(),
                                        super.getTmsId("POSITIVE_INT_REQUIRED"),
                                        1,
                                        0,
                                        null, false);

        // The message takes the ID of the box that getMessageBox returns for this component.
        WMessageBox messageBox = super.getMessageBox(comp);
        messageInfo.setId(messageBox.getID());
        messageInfos.add(messageInfo);

        return messageInfos;
    }

    @Override
	public boolean isValid(TriggerContext tc, WComponent component, Object newValue)
    {
        // Stays false for an enabled, visible component that is not an AWInputComponent.
        boolean isValid = false;

        // Only need validation when the component is enabled and visible
        // and when it allows data input (ie. implements AWInputComponent)
        if (component.isEnabled() && component.isVisible() )
        {
            if (component instanceof AWInputComponent )
            {
                AWInputComponent inputComponent = (AWInputComponent) component;

                Object currentValue = inputComponent.getCurrentValue();
                // Null becomes an empty string and the text is trimmed, so " 3 " is read as 3.
                String value = currentValue == null ? "" : currentValue.toString().trim();
 
                if (value.equals(""))  // Empty value
                {
                    //Valid, let required validator deal with it
                    isValid = true;
                }
                else
                {
                    try {
                        // Text that parseInt rejects, such as "2.0", "x" or a number past
                        // 2147483647, goes to the catch and fails.
                        int val = Integer.parseInt(value);
                        // Unlike the non-negative check, zero fails here: 1 passes, but 0 and -4
                        // do not.
                        if (val > 0)
                        {
                            isValid = true;
                        }
                        else
                        {
                            isValid = false;
                        }
                    } catch (NumberFormatException e) {
                        isValid = false;
                    }
                }
            }
        }
        else  // do not need to validate if disabled or not visible
        {
            isValid = true;
        }

      return isValid;
    }
}
