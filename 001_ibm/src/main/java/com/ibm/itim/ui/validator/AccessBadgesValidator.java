package com.ibm.itim.ui.validator;

import com.ibm.commons.util.io.json.JsonException;
import com.ibm.commons.util.io.json.JsonJavaFactory;
import com.ibm.commons.util.io.json.JsonParser;
import com.ibm.itim.common.Badge;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AccessBadges input fields validator.
 */
public class AccessBadgesValidator extends ITIMValidator
{
    /**
     * Validator for the access badges text area, which holds the badges as JSON keyed by index.
     */
    private final static String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private final static Logger logger = Logger.getLogger( AccessBadgesValidator.class.getPackage().getName() );

    /**
     * These are the characters a plain badge designation must not contain unless they are escaped
     * with a backslash.
     */
    private static final String[] delimiters={"~",";"};
    
    /**
     * This is the wider set used for designations that start with "$", which also excludes ".",
     * ":", "=" and space.
     */
    private static final String[] key_delimiters={"~",";",".",":","="," "};
    
    /**
     * This field is shared between isValid and getMessageInfo. isValid sets it on failure, so
     * getMessageInfo reports the key chosen by the most recent failing check.
     */
    private String _validationMessageKey="ERROR_ACCESS_BADGES_CONTAINS_INVALID_TEXT";
    
    public List getMessageInfo( TriggerContext tc, WComponent component, Object newValue )
    {
        // Create a list, containing the message to be displayed
        List messageInfos = new ArrayList();
        
        // Create a message LabeledText object. This object will hold all the information required to display the message.
        CustomMessageInfo messageInfo = new CustomMessageInfo(
                tc.getLocale(),                //	user locale 
                _validationMessageKey,                //	the key of this message, used only by server while processing the callbacks.
                UIMessageResources.class.getName(),     //	the bundle name for this message
                super.getTmsId(_validationMessageKey), //	the tms id of the message
                1, 0,                                   // the message type and the number of insertion texts.
                null,                                   //	The text inserts and their key, type pairs.  Or null if there is no text inserts.
                false );                                // If it is false, then don't shrink the associated labels.
    
        // Add the id of the message box to the message, to show the messages in the message box.
        WMessageBox messageBox = getMessageBox(component);
        messageInfo.setId(messageBox.getID());
        
        // Add the message info to the message list.
        messageInfos.add(messageInfo);
        
        // Return the message list
        return messageInfos;
    }

    /**
     * Tests the access badges in the text area for unescaped delimiters.
     * 
     * @param tc Context information
     * @param component the text area holding the badges as JSON text
     * @param newValue unused
     * @return true, if all badges are valid or the component is disabled or hidden, false otherwise
     */
    public boolean isValid( TriggerContext tc,
                            WComponent component,
                            Object newValue )
    {
        logger.log( Level.FINEST, ">> AccessBadgesValidator.isValid(): Comp.ID:" + component.getID() );
        
        boolean isValid = false;

        /* If the component is enabled and visible. */
        if ( component.isEnabled() && component.isVisible() )
        {
            // Only text areas are parsed. Any other enabled, visible component leaves the result
            // false.
            if ( ( component instanceof AWInputComponent ) && ( component instanceof WTextArea ) )
            {
                String[] values;
                AWInputComponent fc = null;
                fc = ( AWInputComponent ) component;
                 
                // Retrieve the badges as JSON text
                String jsonValue=((WTextArea)fc).getText();
             
                values = getAccessBadgesTexts(jsonValue);
             
                // If there is no text, or the text parses but holds no usable badge, the field is accepted.
                if(values==null || values.length==0)
                {
                    isValid=values==null || isParsable(jsonValue.trim());
                    if(!isValid)
                        _validationMessageKey="ERROR_ACCESS_BADGES_CONTAINS_INVALID_TEXT";
                }
                else
                {
                   
                    String value=null;
                    for(int i=0;i<values.length;i++)
                    {
                        value=values[i];
                        // The loop stops at the first invalid designation, so only that one
                        // decides the message key.
                        isValid=isValid(values[i]);
                        if(!isValid)
                        {
                            // A leading "$" after trimming selects the key-specific message,
                            // matching the delimiter set chosen in isValid(String).
                            _validationMessageKey=value.trim().startsWith("$")?"ERROR_ACCESS_BADGES_CONTAINS_INVALID_KEY":"ERROR_ACCESS_BADGES_CONTAINS_INVALID_TEXT";
                            break;
                        }
                    }
   
                 }
                logger.log( Level.FINEST, ">> AccessBadgesValidator.isValid(): Values:" + Arrays.toString( values )
                                          + " Status:" + fc.getStatus() + " (NORMAL=" + 0 + ",REQ="
                                          + 1 + ",ERR=" + 2 + ")" );
            }
        }
        else
        {
            logger.log( Level.FINEST, ">> AccessBadgesValidator.isValid(): Enabled:" + component.isEnabled()
                                      + " Visible:" + component.isVisible() );
            // if not visible or disabled
            isValid = true;
        }

        logger.log( Level.FINEST, "<< AccessBadgesValidator.isValid: " + isValid );
        
        return isValid;
    }
    
    /**
     * 
     * @param value
     * @return true if the block is valid, false otherwise
     */
    private boolean isValid(String value)
    {
        // Blank designations pass. For example, "$a.b" fails because it is checked against
        // key_delimiters, while "a.b" passes because "." is not in delimiters.
        return ((value==null)||(value.trim().length()==0))||!containInvalidCharsWithoutEscaping(value,value.trim().startsWith("$")?key_delimiters:delimiters);
    }

    private boolean isParsable(String text)
    {
        try {
            JsonParser.fromJson(JsonJavaFactory.instance, text);
            return true;
        } catch (JsonException e) {
            return false;
        }
    }
    
    /**
     * Tests if the specified key contains not allowed characters.
     * 
     * @param key the key to test
     * @param delimiters the characters that have to be escaped
     * @return true if the key contains a not allowed character that is leading or not escaped,
     *  false otherwise
     */
    private boolean containInvalidCharsWithoutEscaping( String key, String[] delimiters )
    {
    	// The result is true when a delimiter is at position 0 or is not preceded by "\". For
    	// example, ";x" and "a;b" are invalid, and "a\;b" is valid.
    	for(int i=0;i<delimiters.length;i++)
    	{
    	    for ( int index = key.indexOf( delimiters[i] ); index != -1; index = key.indexOf( delimiters[i], index + 1 ) )
    	    {
    	    // if there is a leading delimiter
    	    if ( index == 0 )
    	    {
    	        // invalid
    	        return true;
    	    }
            // If any of the delimiters are found
    	    else if ( index != -1 )
    	    {
    	        // index is at least 1 here, so index - 1 is a valid position for the preceding
    	        // character.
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
    /**
     * Returns the designations of the access badges in the specified JSON text.
     * @return designations of the badges, or null if there is no text
     */
    protected String[] getAccessBadgesTexts(String badgesText)
    {
        Set<Badge> badges = getAccessBadges( badgesText );
        String[] values = null;
        if ( badges != null )
        {
        	int i = 0;
        	values = new String[badges.size()];
        	for(Badge b : badges)
        	{
        		// The designations come out in the set's order, which is the sorted order of the
        		// index keys.
        		values[i] = b.getDesignation();
	            i++;
        	}
        }
        return values;
    }

    /**
     * Parses the access badges from the specified JSON text.
     * 
     * @param badgesText JSON text with the access badges
     * @return set of badges, or null if the text is null or empty
     */
    protected Set<Badge> getAccessBadges(String badgesText)
    {
        Set<Badge> badges = null;
        if(badgesText != null) {
            badgesText = badgesText.trim();
            if(badgesText.length() > 0) {
            	// The set is created before parsing, so a JSON error returns the badges collected
            	// so far, possibly none, and not null.
            	badges = new LinkedHashSet<Badge>();
                try {
                	Map jsonBadges = (Map)JsonParser.fromJson(JsonJavaFactory.instance, badgesText);
                	// The top-level JSON object maps index strings to badge objects.
                	List<String> badgesIndexes = new ArrayList(jsonBadges.keySet());
                	// The keys are sorted as strings, not numbers, so "10" comes before "2".
                	Collections.sort(badgesIndexes);
                	for(String badgeIndex : badgesIndexes) {
                		Map jsonBadge = (Map)jsonBadges.get(badgeIndex);
                		String designation = (String)jsonBadge.get("name");
                		String style = (String)jsonBadge.get("style");
                		// Entries lacking either "name" or "style" are skipped without error.
                		if(designation != null && style != null) {
                			badges.add(new Badge(designation, style));
                		}
                	}
    			} catch (JsonException e) {
    				// A parse failure is only logged here. isValid refuses such text by parsing
    				// it again.
    				logger.log(Level.SEVERE, "ERROR_INTERNAL", e); //$NON-NLS-1$
    			}     
	        }
        }
        return badges;
    }
}
