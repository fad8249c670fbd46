/*
 * Accepts an empty value or a time of day: either a 24-hour "H:MM" or "H:MM:SS", or a 12-hour form
 * followed by AM or PM. isValid trims the input and hands it to isTimeFullStringValid. That method
 * splits on whitespace and chooses the hour range, then isTimeNumStringValid splits on colons,
 * parses the parts and range-checks them with isInRange. Disabled or hidden components pass, and
 * enabled, visible components that are not input components fail.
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
import java.util.StringTokenizer;

public class TimeValidator extends ITIMValidator {

    private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 
    
    public static final int HOUR12_MIN = 1;
    public static final int HOUR12_MAX = 12;
    public static final int HOUR24_MIN = 0;
    public static final int HOUR24_MAX = 23;
    public static final int MINUTE_MIN = 0;
    public static final int MINUTE_MAX = 59;
    public static final int SECOND_MIN = 0;
    public static final int SECOND_MAX = 59;

    public static final String TIME_OF_DAY_AM = "AM";
    public static final String TIME_OF_DAY_PM = "PM";
    public static final String TIME_DELIMITER = ":";
    
    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
        // Starts false, so an enabled, visible component that is not an AWInputComponent fails.
        boolean isValid = false;
        
        if(component.isEnabled() && component.isVisible()) { 
            if(component instanceof AWInputComponent) {
                AWInputComponent inputComponent = (AWInputComponent)component;
                String value = inputComponent.getCurrentValue().toString().trim();
                // A blank value, including only whitespace, counts as valid here.
                if(value.equals("")) {
                    isValid = true;
                } else {
                    // Arbitrary user input may contain non-numeric parts; such input is treated as invalid.
                    try {
                        // A non-numeric part such as "1a:00" throws NumberFormatException and
                        // leaves isValid false.
                        isValid = isTimeFullStringValid(value);
                    }
                    catch (NumberFormatException e){}
                }
            }   
        } else {
            isValid = true;
        }
        
        return isValid;
    }
    
    private boolean isTimeFullStringValid(String fullString) throws NumberFormatException {
        boolean isValid = false;
        // With no delimiter argument, StringTokenizer splits on whitespace, separating the time
        // from an optional AM/PM marker.
        StringTokenizer tokenizer = new StringTokenizer(fullString);
        // A single token is read as 24-hour time with hours 0 to 23: "23:59" passes and "24:00"
        // fails.
        if(tokenizer.countTokens() == 1) {
            String time = tokenizer.nextToken();
            isValid = isTimeNumStringValid(time, HOUR24_MIN, HOUR24_MAX);
        }
        else if(tokenizer.countTokens() == 2) {
            String time = tokenizer.nextToken();
            String timeOfDay = tokenizer.nextToken();
            // The marker is matched ignoring case, and hours must be 1 to 12: "12:30 pm" passes,
            // "0:30 AM" fails. Three or more tokens always fail.
            if(timeOfDay.equalsIgnoreCase(TIME_OF_DAY_AM) || timeOfDay.equalsIgnoreCase(TIME_OF_DAY_PM)) {
                isValid = isTimeNumStringValid(time, HOUR12_MIN, HOUR12_MAX);
            }
        }
        
        return isValid;
    }
    
    private boolean isTimeNumStringValid(String numString, int hourMin, int hourMax) throws NumberFormatException {
        boolean isValid = false;
        StringTokenizer tokenizer = new StringTokenizer(numString, TIME_DELIMITER);
        int numTimeTokens = tokenizer.countTokens();
        // Only two or three colon-separated parts are accepted, so "12" alone or "1:2:3:4" fails.
        if(numTimeTokens == 2 || numTimeTokens == 3) {
            int hour = Integer.parseInt(tokenizer.nextToken());
            int minute = Integer.parseInt(tokenizer.nextToken());
            String secondStr = null;
            if(numTimeTokens == 3) {
                secondStr = tokenizer.nextToken();
            }
            
            // Seconds are parsed only after hour and minute pass, so "25:00:xx" returns false
            // instead of throwing.
            if(isInRange(hour, hourMin, hourMax) && isInRange(minute, MINUTE_MIN, MINUTE_MAX)) {
                if(secondStr != null) {
                    int second = Integer.parseInt(secondStr);
                    isValid = isInRange(second, SECOND_MIN, SECOND_MAX);
                } else {
                    isValid = true;
                }
            }
        }
        
        return isValid;
    }

    /**
     * Both bounds are inclusive: isInRange(59, 0, 59) is true.
     */
    private boolean isInRange(int num, int startOfRange, int endOfRange) {
        return (num >= startOfRange && num <= endOfRange);
    }
    
    @Override
    public List getMessageInfo(TriggerContext tc, WComponent component, Object newValue) {
        List messageInfos = new ArrayList();
        
        // The invalid-time message takes no parameters.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
        											"INVALID_TIME", 
        											UIMessageResources.class.getName(),
        											super.getTmsId("INVALID_TIME"),
        											1, 
        											0, 
        											null, 
        											false );
        
        messageInfos.add(messageInfo);
        
        WMessageBox messageBox = getMessageBox(component);
        messageInfo.setId(messageBox.getID());
        
        return messageInfos;
    }
}
