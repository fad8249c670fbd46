/*
 * Supplies localized unit choices and duration conversions for credential settings screens. The
 * vault setting list holds hours, days and weeks at positions 0, 1 and 2. The static duration
 * methods map an hour count onto that same numbering: getDurationUnitComboBoxIndex picks the
 * largest whole unit, getDurationValue gives the count in it, and getDurationUnitString or
 * getDurationUnitLabelKey name it. The expiration notification list holds minutes, hours and days,
 * and getLeaseExpTimeSetting reports its unit as a position in that list.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CredentialViewHelper{
    /**
     * Hours in one week (7 × 24), used both as a divisor and as the lower bound for choosing
     * weeks.
     */
    private static final int WEEK_HOUR = 168;
    private static final int DAY_HOUR = 24;
    
    private Locale _locale;
    
    public CredentialViewHelper(Locale locale){
        _locale = locale;
    }

    public DefaultExtendedListModel createVaultSettingUnitListModel() {
        DefaultExtendedListModel listModel = new DefaultExtendedListModel();

        DisplayableValue[] units = new DisplayableValue[3];

        units[0] = new DisplayableValue(NLSUtils.getText(_locale, "HOURS"), "hour");
        listModel.addElement(units[0]);

        units[1] = new DisplayableValue(NLSUtils.getText(_locale, "DAYS"), "day");
        listModel.addElement(units[1]);

        units[2] = new DisplayableValue(NLSUtils.getText(_locale, "WEEKS"), "week");
        listModel.addElement(units[2]);

        return listModel;
    }
    
    /**
     * Maps a position in the vault setting list to its localized unit name; any index other than 1
     * or 2, negatives included, yields hours.
     */
    public String getDurationUnitString ( int comboBoxIndex )
    {
        String unit = 
            NLSUtils.getText(_locale, "HOURS");
            
        if(comboBoxIndex == 2){
            unit = NLSUtils.getText(_locale, "WEEKS");
        }else if (comboBoxIndex == 1){
            unit = NLSUtils.getText(_locale, "DAYS");
        }
            
        return unit;
    }
    
    /**
     * Chooses the largest unit that divides the hours exactly, testing weeks before days: 336
     * gives 2 (weeks), 48 gives 1 (days), 30 gives 0 (hours), and zero or negative input stays at
     * 0.
     */
    public static int getDurationUnitComboBoxIndex ( int durationInHours )
    {
        int index = 0;
        if ( durationInHours > 0 )
        {
            if ( durationInHours >= WEEK_HOUR && durationInHours % WEEK_HOUR == 0 )
            {
                index = 2;
            }
            else if ( durationInHours >= DAY_HOUR && durationInHours % DAY_HOUR == 0 )
            {
                index = 1;
            }
        }
        
        return index;
    }
    
    public static String getDurationUnitLabelKey ( int durationInHours )
    {
        final int i = getDurationUnitComboBoxIndex ( durationInHours );
        
        if ( i == 0 ) return "UNIT_HOURS";
        if ( i == 1 ) return "UNIT_DAYS";
        if ( i == 2 ) return "UNIT_WEEKS";
        return "UNIT_HOURS";
    }
    
    
    /**
     * Expresses the hours in the unit that getDurationUnitComboBoxIndex chooses, using the same
     * weeks-then-days tests: 336 becomes 2, 48 becomes 2, 30 stays 30, and zero or negatives come
     * back unchanged.
     */
    public static int getDurationValue ( int durationInHours )
    {
        int num = durationInHours;
        
        if ( durationInHours >= WEEK_HOUR && durationInHours % WEEK_HOUR == 0 )
        {
            // eval in weeks
            num = durationInHours / WEEK_HOUR;
        }
        else if ( durationInHours >= DAY_HOUR && durationInHours % DAY_HOUR == 0 )
        {
            // eval in days
            num = durationInHours / DAY_HOUR;
        }
        
        return num;
    }

    public DefaultExtendedListModel createExpirationNotificationUnitListModel() {
        DefaultExtendedListModel listModel = new DefaultExtendedListModel();

        DisplayableValue[] units = new DisplayableValue[3];
        
        units[0] = new DisplayableValue(NLSUtils.getText(_locale, "MINUTES"), "minute");
        listModel.addElement(units[0]);

        units[1] = new DisplayableValue(NLSUtils.getText(_locale, "HOURS"), "hour");
        listModel.addElement(units[1]);

        units[2] = new DisplayableValue(NLSUtils.getText(_locale, "DAYS"), "day");
        listModel.addElement(units[2]);

        return listModel;
    }
    
    /**
     * Derive the lease expiration time and time unit based on the given time in minute. 
     * The returned list will have two elements. The first one is the lease 
     * expiration time with type Long, and the second one is the unit with type Integer.  
     * 
     * @return List
     */
    public List<Object> getLeaseExpTimeSetting(long minutes){
        // Unit codes 0, 1 and 2 match the minute, hour and day positions of
        // createExpirationNotificationUnitListModel. A partial hour keeps minutes, so 90 gives
        // (90, 0); otherwise whole days win, so 2880 gives (2, 2); otherwise hours apply, so 120
        // gives (2, 1). Zero minutes reaches the last branch and gives (0, 1).
        List<Object> returnVals = new ArrayList<Object>(2);
        
        if(minutes%60 > 0){
          returnVals.add(0, new Long(minutes));
          returnVals.add(1, new Integer(0));
        }else if(minutes/(DAY_HOUR*60) > 0 && minutes%(DAY_HOUR*60) == 0){
         returnVals.add(0, new Long(minutes/(DAY_HOUR*60)));
         returnVals.add(1, new Integer(2));   
        }else{
          returnVals.add(0, new Long(minutes/60));
          returnVals.add(1, new Integer(1));  
        }
        
        return returnVals;
    }
}
