/*
 * Rejects text input whose trimmed value contains any of a fixed set of substrings given at
 * construction. isValid passes components that are disabled or hidden. It fails enabled, visible
 * components that are not AWInputComponent, and scans the trimmed value of input components for
 * each prohibited string. getMessageInfo puts all prohibited strings into the message as one
 * comma-separated string built by getProhibited.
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
import java.util.logging.Level;
import java.util.logging.Logger;

public class TextInputProhibitedValueValidator extends ITIMValidator {


	private static final long serialVersionUID = 7624124280783974542L;
	private static final String copyright =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2013 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
    private static final Logger logger = Logger.getLogger (TextInputProhibitedValueValidator.class.getPackage().getName());
    /**
     * Holds the caller's array itself, so later changes to that array change what is checked.
     */
    private String[] _prohibited = null;

    
    public TextInputProhibitedValueValidator(String[] prohibited)
    {
        // A null or empty array is refused at once with IllegalArgumentException, so _prohibited
        // always holds at least one entry.
        if (prohibited == null || prohibited.length == 0)
        {
            throw new IllegalArgumentException( "The value of argument, prohibited, is null or empty array.");
        }
        _prohibited = prohibited;
    }

    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue)
    {
        logger.log(Level.FINEST,
                   ">> TextInputProhibitedValueValidator.isValid(): Comp.ID:" + component.getID());

        // Starts false, so an enabled, visible component that is not an AWInputComponent fails
        // validation.
        boolean isValid = false;
        if (component.isEnabled() &&
                component.isVisible())
        {
            if (component instanceof AWInputComponent)
            {
                AWInputComponent inputComponent = (AWInputComponent)component;
                // A null value is treated as empty. Trimming means a prohibited " " only matches
                // interior spaces: " ab" passes, but "a b" fails.
                String value = inputComponent.getCurrentValue() == null?"":inputComponent.getCurrentValue().toString().trim();

                logger.log(Level.FINEST,
                           ">> TextInputProhibitedValueValidator.isValid(): Value:" + value +
                           " Status:" + inputComponent.getStatus() +
                           " (NORMAL=" + 0 +
                           ",REQ=" + 1 +
                           ",ERR=" + 2 + ")");
                
                isValid = true;
                // Matching is by substring, not whole value, and the first hit ends the loop.
                // Example: prohibited {";", " "} and value "a;b" give false at the first entry.
                for (int i = 0; i < _prohibited.length; i++)
                {
                    String notAllowedStr = _prohibited[i];
                    if (value.indexOf(notAllowedStr) != -1)
                    {
                        isValid = false;
                        
                        break;
                    }
                }
                
            }
        }
        else
        {
            logger.log(Level.FINEST,
                       ">> TextInputProhibitedValueValidator.isValid(): Enabled:" + component.isEnabled() +
                       " Visible:" + component.isVisible());
            // Disabled or hidden components are not checked and always pass.
            isValid = true;
        }
        logger.log(Level.FINEST, "<< TextInputProhibitedValueValidator.isValid:" + isValid);
        return isValid;
    }

    @Override
    public List getMessageInfo (TriggerContext tc, WComponent comp, Object newVal)
    {
        List messageInfos = new ArrayList();
        // The message gets a single parameter: the joined list of prohibited strings.
        Object[] params = { getProhibited() };
    
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(),
        											"FIELD_HAS_PROHIBITED_VALUE",
        											UIMessageResources.class.getName(),
        											super.getTmsId("FIELD_HAS_PROHIBITED_VALUE"),
        											1,
        											0,
        											params, 
        											false );
        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());
        
        messageInfos.add(messageInfo);
        
        return messageInfos;
    }
    
    /**
     * Example: {";", " "} gives `;, " "`. A lone space is wrapped in quotes so the message shows
     * it visibly.
     */
    private String getProhibited()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < _prohibited.length; i ++)
        {
            String prohibited = _prohibited[i];
            if (prohibited.equals(" "))
            {
                prohibited = "\" \"";
            }
            sb.append(prohibited);
            if (i + 1 < _prohibited.length)
            {
                sb.append(", ");
            }
        }
        return sb.toString();
    }
}
