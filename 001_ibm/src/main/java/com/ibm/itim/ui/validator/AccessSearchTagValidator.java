package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomEditableTextList;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WSelectionBox;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a Validator class for the ACI Search Tags.
 */
public class AccessSearchTagValidator extends ITIMValidator
{
    /**
     * Validator for ACI search tags entered in an editable text list.
     */
    private final static String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private final static Logger logger = Logger.getLogger( AccessSearchTagValidator.class.getPackage().getName() );

    /**
     * ";" separates tags, so it must be escaped with a backslash inside a tag.
     */
    private static final String[] delimiters={";"};
    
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
                "ERROR_ACCESS_TAGS_CONTAINS_INVALID_CHARACTERS",                //	the key of this message, used only by server while processing the callbacks.
                UIMessageResources.class.getName(),     //	the bundle name for this message
                super.getTmsId("ERROR_ACCESS_TAGS_CONTAINS_INVALID_CHARACTERS"), //	the tms id of the message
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
     * Tests the search tags of the component for unescaped delimiters.
     * 
     * @param tc Context information
     * @param component the component holding the search tags
     * @param newValue unused
     * @return true, if all tags are valid or the component is disabled or hidden, false otherwise
     */
    public boolean isValid( TriggerContext tc,
                            WComponent component,
                            Object newValue )
    {
        logger.log( Level.FINEST, ">> AccessSearchTagValidator.isValid(): Comp.ID:" + component.getID() );

        boolean isValid = false;

        /* If the component is enabled and visible. */
        if ( component.isEnabled() && component.isVisible() )
        {
            if ( ( component instanceof AWInputComponent ) )
            {
            	// Selection boxes only offer predefined choices, so there is no free text to
            	// check.
            	if (component instanceof com.ibm.itim.ui.customizer.widgets.WSelectionBox)
            	{
            		isValid = true; // checkbox based implementation - no need to validate
            	}
            	else if(component instanceof com.ibm.itim.ui.customizer.widgets.CustomEditableTextList)
            	{
					String[] values;
					CustomEditableTextList fc = null;
					fc = (CustomEditableTextList) component;

					// Retrieve all entered tags
					values = fc.getValues();

					// An empty list is accepted.
					if (values == null || values.length == 0)
						isValid = true;
					else 
					{
						// check each value
						for (int i = 0; i < values.length; i++) 
						{
							// The loop stops at the first invalid tag.
							isValid = isValid(values[i]);
							if (!isValid) 
							{
								break;
							}
						}
					}

					logger.log(Level.FINEST, ">> AccessSearchTagValidator.isValid(): Values:" + Arrays.toString(values)
							+ " Status:" + fc.getStatus() + " (NORMAL=" + 0 + ",REQ="
							+ 1 + ",ERR=" + 2 + ")");
            	}
            	
            }
        }
        else
        {
            logger.log( Level.FINEST, ">> AccessSearchTagValidator.isValid(): Enabled:" + component.isEnabled()
                                      + " Visible:" + component.isVisible() );
            // if not visible or disabled
            isValid = true;
        }

        logger.log( Level.FINEST, "<< AccessSearchTagValidator.isValid: " + isValid );

        return isValid;
    }

    /**
     * 
     * @param value
     * @return true if the block is valid, false otherwise
     */
    private boolean isValid( String value )
    {
        // Blank tags pass. Otherwise a tag fails if it contains ";" that is not escaped.
        return ( ( value == null ) || ( value.trim().length() == 0 ) || !containInvalidCharsWithoutEscaping( value ) );
    }

    /**
     * Tests if the specified key contains not allowed characters.
     * 
     * @param key the key to test
     * @return true if the key contains a not allowed character (";") that is leading or not escaped,
     *  false otherwise
     */
    private boolean containInvalidCharsWithoutEscaping( String key )
    {
    	// For example, "a\;b" is valid, while "a;b" and ";a" are invalid.
    	for(int i=0;i<delimiters.length;i++)
    	{
    	    for ( int index = key.indexOf( delimiters[i] ); index != -1; index = key.indexOf( delimiters[i], index + 1 ) )
    	    // if there is a leading delimiter
    	    if ( index == 0 )
    	    {
    	        // invalid
    	        return true;
    	    }
            // If any of the delimiters are found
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
        return false;
    }
   
}
