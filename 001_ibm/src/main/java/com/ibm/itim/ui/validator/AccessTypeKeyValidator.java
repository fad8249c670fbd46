package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a Validator class for the Access Type Key field.
 */
public class AccessTypeKeyValidator extends ITIMValidator
{
    /**
     * Validator for the access type key, which must not contain unescaped separator characters.
     */
    private final static String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private final static Logger logger = Logger.getLogger( AccessTypeKeyValidator.class.getPackage().getName() );

    /**
     * A key must not contain ":", "=", space or "." unless each is escaped with a backslash.
     */
    private static final String[] delimiters={":","=", " ", "."};
    /**
     * List of error messages.
     * 
     * 
     * @param tc
     * @param comp
     * @param newValue
     * @return
     */
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue)
    {
        // Create a list, containing the message to be displayed
        List messageInfos = new ArrayList();
        
        // Create a message LabeledText object. This object will hold all the information required to display the message.
        CustomMessageInfo messageInfo = new CustomMessageInfo(
                tc.getLocale(),                 //	user locale 
                "ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS",                //	the key of this message, used only by server while processing the callbacks.
                UIMessageResources.class.getName(),     //	the bundle name for this message
                super.getTmsId("ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS"), //	the tms id of the message
                1, 0,                                   //	the message type and the number of insertion texts.
                null,                                   //	The text inserts and their key, type pairs.  Or null if there is no text inserts.
                false );                                // If it is false, then don't shrink the associated labels.
        
        // Add the id of the message box to the message, to show the messages in the message box.
        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());
        
        // Add the message info to the message list.
        messageInfos.add(messageInfo);
        
        // Return the message list
        return messageInfos;
    }
    

    /**
     * Tests the access type key in the text entry for unescaped special characters.
     * 
     * @param tc Context information
     * @param component the text entry holding the key
     * @param newValue unused
     * @return true, if the key is valid or the component is disabled or hidden, false otherwise
     */
    public boolean isValid( TriggerContext tc,
                            WComponent component,
                            Object newValue )
    {
        logger.log( Level.FINEST, ">> AccessTypeKeyValidator.isValid(): Comp.ID:" + component.getID() );

        boolean isValid =false;

        /* If the component is enabled and visible. */
        if ( component.isEnabled() && component.isVisible() )
        {
            // The component is then handled as a WTextEntry.
            if ( ( component instanceof AWInputComponent ) )
            {
                WTextEntry fc = null;
                fc = ( WTextEntry ) component;  
             
                // Retrieve the entered key
                String value =  fc.getCurrentValue().toString();  
                
                // A blank key is accepted. A required-value check, if any, is left to other
                // validators.
                if ((value==null)||(value.trim().length()==0))
                    isValid=true;
                else
                    isValid=!containInvalidCharsWithoutEscaping(value);
                   
                logger.log( Level.FINEST, ">> AccessTypeKeyValidator.isValid(): Value:" + value
                                          + " Status:" + fc.getStatus() + " (NORMAL=" + 0 + ",REQ="
                                          + 1 + ",ERR=" + 2 + ")" );
            }
        }
        else
        {
            logger.log( Level.FINEST, ">> AccessTypeKeyValidator.isValid(): Enabled:" + component.isEnabled()
                                      + " Visible:" + component.isVisible() );
            // if not visible or disabled
            isValid = true;
        }

        logger.log( Level.FINEST, "<< AccessTypeKeyValidator.isValid: " + isValid );

        return isValid;
    }

    /**
     * Tests if the specified key contains not allowed characters.
     * 
     * @param key the key to test
     * @return true if the key contains a not allowed character (like ":" or "=") that is leading or not escaped,
     *  false otherwise
     */
    private boolean containInvalidCharsWithoutEscaping( String key )
    {
    	// For example, "a\:b" is valid, while "a:b", "a b" and ".a" are invalid.
    	for(int i=0;i<delimiters.length;i++)
    	{
    	    for ( int index = key.indexOf( delimiters[i] ); index != -1; index = key.indexOf( delimiters[i], index + 1 ) )
    	    {
    	    // if there is a leading special character
    	    if ( index == 0 )
    	    {
    	        // invalid
    	        return true;
    	    }
            // If any of the special characters are found  (=,:,.,space)
    	    else if ( index != -1 )
    	    {
    	        // index is at least 1 here, so the preceding character always exists.
    	        String s = key.substring( index - 1, index );
    	        // if they are not preceeded by a "\"
    	        if ( !s.equals( "\\" ) )
    	        {
    	            // it is invalid
    	            return true;
    	        }
    	    }
    	    }
    	}
        return false;
    }
}
