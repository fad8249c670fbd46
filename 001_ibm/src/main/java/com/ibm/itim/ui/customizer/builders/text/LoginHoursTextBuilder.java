package com.ibm.itim.ui.customizer.builders.text;

import com.ibm.itim.common.formModel.LoginHours;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.CustomLoginHours;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * TextBuilder that translates digits into pretty print time ranges
 */
public class LoginHoursTextBuilder extends UMaskTextBuilder {

    /**
     * Indicates day by day, hour by hour
     * Mon 1:00
     *     2:00
     */
    public static final int PORTRAIT = 0;

    /**
     * Indicates hour by hour day by day
     * Mon Tue Wed
     * 1:00
     * 2:00
     */
    public static final int LANDSCAPE = 1;

    /**
     * Indicate 1hour
     */
    public static final int ONEHOUR = CustomLoginHours.hourLabels.length;
    
    /**
     * Indicate Midhour
     */
    public static final int MIDHOUR = CustomLoginHours.midhourLabels.length;
    
    /**
     * Indicates how many days exist
     */
    private static final int DAYS = CustomLoginHours.days.length;
    
    /**
     * UMask's Orientation
     * Portrait, Landscape
     */
    private int orientation;
    
    /**
     * Indicates if the interval is by 1 hr or 1/2 hr
     * One Hour, Half Hour
     */
    private int interval;
    
    /**
     * A convienient cached String of all ON's for 1 hr
     */
    private static final String HOUR_ON;
    
    /**
     * A convienient cached String of all ON's for mid hr
     */
    private static final String MIDHOUR_ON;
    
    private Locale locale;
    
    static {
    	// HOUR_ON is DAYS * ONEHOUR '1' characters and MIDHOUR_ON is DAYS * MIDHOUR. isValid
    	// compares against them, so their lengths set the only accepted input sizes.
    	StringBuffer buff = new StringBuffer(DAYS * ONEHOUR);
    	for (int i = 0; i < DAYS * ONEHOUR; i++) {
    		buff.append("1");
    	}
    	HOUR_ON = buff.toString();
    	
    	buff = new StringBuffer(DAYS * MIDHOUR);
    	for (int i = 0; i < DAYS * MIDHOUR; i++) {
    		buff.append("1");
    	}
    	MIDHOUR_ON = buff.toString();
    }
    

    /**
     * Construct a LoginHoursTextBuilder.
     * @param orientation The orientation of the UMask - Protrait, Landscape
     * @param interval The interval of the UMask - 1 Hr, 1/2 Hr
     * @param locale A Locale is needed to much more effeciently lookup the resources 
     */
    public LoginHoursTextBuilder(int orientation, int interval, Locale locale) {
        // interval must equal ONEHOUR or MIDHOUR. It is both the mode compared in getIntervalLabel
        // and isValid and the number of slots per day in parseDay.
        this.orientation = orientation;
        this.interval = interval;
        this.locale = locale;

    }

    /**
     * Builds login hours - if parsable pretty prints "Day: an Hour Range - Hour Range"
     * else returns the original text representation.
     *
     * @see com.ibm.itim.ui.customizer.builders.text.SimpleTextBuilder#build(java.util.List)
     */
    public String build(List rawValue) {
        // build the raw value
        String preBuilt = super.build(rawValue);
        String parsedBitString = LoginHours.parseBinaryDigitsOnly(preBuilt);
        
        // return the original text if it isn't a valid login hours bit string
        if(!isValid(parsedBitString)){
        	// Anything that is not a valid bit string for this interval is shown as the parent
        	// built it.
        	return preBuilt;
        }
        
        StringBuffer buff = new StringBuffer();
        buff.append("<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" class=\"lyt1\">");
        
        for (int i = 0; i < DAYS; i++) {
        	buff.append("<TR><TD class=\"tb12\">");
            String dayLabel = JspUtils.getText(this.locale, CustomLoginHours.days[i]);
            // Each day is cut from the bit string, then turned into comma-separated ranges.
            String dayRanges = this.convertDay(this.parseDay(parsedBitString, i, orientation, interval), interval);
            buff.append(purgeXMLSpecialChars(dayLabel + ":"));
            buff.append("</TD>");
            buff.append("<TD class=\"tb12\">");
            buff.append(purgeXMLSpecialChars(dayRanges));
            buff.append("</TD></TR>");
        }
        buff.append("</TABLE>");
        return buff.toString();
    }
    

    /**
     * Builds a mutli-line HashMap with original value as key and appended resolved value as value.
     *
     * @param rawValue raw values obtained form form data: Object ClassCastExceptions may occur
     *					   if the value type is not a String .
     * @param purge true indicates purge XML special characters
     */
    public HashMap<String,String> buildRaw(List rawValue, boolean purge) {
        // build the raw value
        HashMap<String,String> preBuilt = super.buildRaw(rawValue,false);
        // The parent is asked for unpurged text. Escaping, if requested, is applied once to the
        // formatted day lines below.
        HashMap<String,String> valMap = new HashMap<String,String>();
        Iterator mapIterator = preBuilt.keySet().iterator();
        String key=null;

        while(mapIterator.hasNext()){
            key=mapIterator.next().toString();
            String parsedBitString = 
                    LoginHours.parseBinaryDigitsOnly(preBuilt.get(key));
            
            // keep the original text if it isn't a valid login hours bit string
            if(!isValid(parsedBitString)){
                valMap.put(key, preBuilt.get(key));
                continue;
            }
            
            StringBuffer buff = new StringBuffer();
            
            for (int i = 0; i < DAYS; i++) {
                String dayLabel = JspUtils.getText(this.locale, CustomLoginHours.days[i]);
                String dayRanges = this.convertDay(this.parseDay(parsedBitString, i, orientation, interval), interval);
                if (purge) {
                    buff.append(purgeXMLSpecialChars(dayLabel + ":"));
                    buff.append(purgeXMLSpecialChars(dayRanges));                    
                }else {
                    buff.append(dayLabel + ":");
                    buff.append(dayRanges);
                }
                // Each day becomes one line, label, colon, then ranges, ending in a newline, so a
                // valid value yields DAYS lines.
                buff.append("\n");
            }
            valMap.put(key, buff.toString());
        } //end of while loop 
        return valMap;
    }
    
    /**
     * Break the bit string into daily bit string - does it based off of the orientation and interval 
     * @param parsedBitString the incoming bit string to break
     * @param day the day to look for in the bit string
     * @param orientation - the way we look into the bitstring
     * @param interval - how many time slots each day has
     * @return a parsed day in bit string format.
     */
    private String parseDay(String parsedBitString, int day, int orientation, int interval) {
        // PORTRAIT reads slot i of a day at index day + i * DAYS; with 7 days, day 2 slot 3 is
        // index 23. Any other orientation reads a contiguous block, so day 2 with 24 slots is
        // indices 48 to 71.
        switch(orientation) {
            case PORTRAIT:
                StringBuffer buff = new StringBuffer(interval);
                for (int i = 0; i < interval; i++) {
                    buff.append(parsedBitString.charAt(day + i * DAYS));
                }
                return buff.toString();
            default : 
                return parsedBitString.substring(day * interval, (day + 1) * interval);
        }
    }
 
    /**
     * Breaks a day into contignous pretty print time ranges, separated by commas.
     */
    private String convertDay(String dayBitString, int interval) {
        // Each run of '1' becomes one range from its first slot's label to its last slot's label.
        // "0111001" gives slots 1 to 3 and slot 6, and all zeros give an empty string.
        StringBuffer prettyPrint = new StringBuffer();
        List intervals = new ArrayList();
        char[] chars = dayBitString.toCharArray();
        String[] range = new String[2];
        for (int i = 0; i < chars.length; i++) {
            switch(chars[i]) {
                case '0' : if (range[0] != null) { // range has been started but Off hour hit - end built range
                    range[1] = this.getIntervalLabel(i - 1, interval);
                    intervals.add(range);
                    range = new String[2];
                }
                    break;
                case '1' : if (range[0] == null) { // On hour hit with no range started - start a range
                    range[0] = this.getIntervalLabel(i, interval);
                }
            }
        }

        // catch hanging time range
        if (range[0] != null) {
            // A run that reaches the last slot is closed here with that slot's label.
            range[1] = this.getIntervalLabel(chars.length - 1, interval);
            intervals.add(range);
        }
        
        if ( intervals.size() > 0 )
            prettyPrint.append(this.parseRange((String[])intervals.get(0)));
        
        for (int i = 1; i < intervals.size(); i ++) { // commas for more than one range
            prettyPrint.append(", " + this.parseRange((String[])intervals.get(i)));
        }
        
        return prettyPrint.toString();
        
    }
    
    /**
     * Get a label from CustomLoginHours accounting for goofy time zones that
     * have 30 minute intervals
     * @param index - index of label
     * @param interval - one hr or mid hr
     * @return a fully qualified time label
     */
    private String getIntervalLabel(int index, int interval) {
    	// Any interval other than ONEHOUR uses the half-hour labels. index must be within the
    	// chosen label array.
    	return interval == ONEHOUR 
    				? (String) CustomLoginHours.hourLabels[index]
					: (String) CustomLoginHours.midhourLabels[index];
    }
    
    /**
     * takes a fully qualifed time ranges and converts it to 
     * TimeStart:Min - TimeEnd:Min
     */
    private String parseRange(String[] labels) {
    	// Labels must be at least 13 characters, with the start time in characters 0 to 4 and the
    	// end time in 8 to 12. The range runs from the first slot's start to the last slot's end,
    	// for example "01:00-04:00".
    	return labels[0].substring(0,5) + '-' + labels[1].substring(8,13);
    }
    
    
	/**
	 * Informs the caller whether or not the bit string (without delimiters) could be from a login hours string.
	 * @param parsedBitString bit string, no delimiters (See parseBinaryDigitsOnly)
	 * @return boolean to inform the caller whether or not the input could be a login hours string
	 */
	public boolean isValid(String parsedBitString) {
		// Turning every '0' into '1' and matching an all-'1' string proves the input holds only 0s
		// and 1s and has exactly DAYS * ONEHOUR or DAYS * MIDHOUR characters.
		if (parsedBitString.replace('0', '1').equals(HOUR_ON) || parsedBitString.replace('0', '1').equals(MIDHOUR_ON)) {
			switch(parsedBitString.length()) {
				// Lengths 168 (7 x 24) and 336 (7 x 24 x 2) are accepted only for the matching
				// interval. A mismatch breaks out and returns false.
				case 7 * 24 : if (this.interval == ONEHOUR) return true;
					          break;
				case 7 * 24 * 2 : if (this.interval == MIDHOUR) return true;
						          break;
                default : return false;
			}
		}
		return false;
	}

}
