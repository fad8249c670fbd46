/*
 * Validates that the trimmed text of an enabled, visible input component parses as a java.net.URI.
 * A null or blank value is accepted. Disabled or hidden components are skipped as valid, while
 * enabled, visible components that are not AWInputComponent fail. getMessageInfo returns one
 * fixed, parameterless message bound to the component's message box.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Validates whether the value specified in a WComponent is a valid URI.
 * This validator makes use of the <code>java.net.URI</code> class to determine
 * whether the URI is valid.
 */
public class URISyntaxValidator extends ITIMValidator {

    private static final String copyright =
    "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 
    private static final Logger logger = Logger.getLogger (URISyntaxValidator.class.getPackage().getName());

    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
        List messageInfos = new ArrayList();
        
        // The invalid-URI message takes no parameters.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
        											"INVALID_URI_FORMAT",
        											UIMessageResources.class.getName(), 
        											super.getTmsId("INVALID_URI_FORMAT"), 
        											1, 
        											0, 
        											null, 
        											false 
        											);
        WMessageBox messageBox = getMessageBox(comp);
        // The message is tied to the component's message box ID so it appears in that box.
        messageInfo.setId(messageBox.getID());
        
        messageInfos.add(messageInfo);
        
        return messageInfos;
	}

    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue)
    {
        logger.log (Level.FINEST,
        ">> URISyntaxValidator.isValid(): Comp.ID:" + component.getID());

        // Starts false, so an enabled, visible component that is not an AWInputComponent fails
        // validation.
        boolean isValid = false;
        if (component.isEnabled() &&
            component.isVisible())
        {
            if (component instanceof AWInputComponent)
            {
                AWInputComponent inputComponent = (AWInputComponent)component;
                // A null current value is kept as null rather than turned into text, so the parse
                // below is skipped for it.
                String value = inputComponent.getCurrentValue() == null? null :inputComponent.getCurrentValue().toString();
                logger.log (Level.FINEST,
                            ">> URISyntaxValidator.isValid(): Value:" + value +
                                " Status:" + inputComponent.getStatus() +
                                " (NORMAL=" + 0 +
                                ",REQ=" + 1 +
                                ",ERR=" + 2 + ")");
                try
                {
                    if (value != null)
                    {
                        value = value.trim();
                        if (value.length() > 0)
                        {
                            // The URI object is built only for its parse check. Relative
                            // references such as "abc" pass, but "a b" throws URISyntaxException
                            // because of the space.
                            new URI(value);
                        }
                    }
                    // This is reached only when no exception was thrown, which also covers null
                    // and blank values.
                    isValid = true;
                } 
                catch (URISyntaxException e){
                    isValid = false;
                }
            }
        } else
        {
            logger.log (Level.FINEST,
            ">> URISyntaxValidator.isValid(): Enabled:" + component.isEnabled() +
            " Visible:" + component.isVisible());
            // component is disabled or not visible
            isValid = true;
        }
        logger.log (Level.FINEST, "<< URISyntaxValidator.isValid:" + isValid);
        return isValid;
    }
}
