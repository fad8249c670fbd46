/*
 * Validates the lease-expiration schedule and notify frequency fields of a form, in one of three
 * modes fixed at construction. In SCHEDULE or NOTIFY mode, isValid runs one value field through an
 * integer validator and then caps it by the unit chosen in its combo box. In INTERVAL mode it
 * converts both fields to minutes and requires the notify value not to be shorter than the
 * schedule value. Failing fields get status 2, which the interval check reads to skip fields
 * rejected earlier, so that skip only works if the per-field check has already set the status.
 * getMessageInfo picks the message key for the mode.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMIntValidator;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;

public class LeaseExpFrequencyValidator extends ITIMValidator {

	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2011 "
		+ "The source code for this program is not published or otherwise divested of its trade " //$NON-NLS-1$
		+ "secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
	
    /**
     * Component ids looked up on the form; the schedule pair is read in SCHEDULE and INTERVAL
     * modes, and the notify pair in every mode except SCHEDULE.
     */
    private static final String ID_SCHEDULE_FREQUENCY_VALUE = "schedule.frequency.time.value";
    private static final String ID_SCHEDULE_FREQUENCY_UNIT = "schedule.frequency.time.unit";
    private static final String ID_NOTIFY_FREQUENCY_VALUE = "notify.frequency.time.value";
    private static final String ID_NOTIFY_FREQUENCY_UNIT = "notify.frequency.time.unit";
    /**
     * Built with 1 and 60 and run on the raw text before the unit cap; a rejection here ends
     * isValid at once with status 2.
     */
    private ITIMIntValidator intValidator = new ITIMIntValidator(1, 60);
    /**
     * Replaced by the constructor argument; a null argument makes getMessageInfo use the interval
     * key and makes isValid read the notify fields.
     */
    private ValidatorType validatorType = ValidatorType.NOTIFY;
    
    public static enum ValidatorType {
    	NOTIFY, SCHEDULE, INTERVAL;
    }
    
    /**
	 * LeaseExpFrequencyValidator
	 * This class validates time values entered for schedule/notify frequency and time intervals.
	 */
    public LeaseExpFrequencyValidator(ValidatorType type) {
    	this.validatorType = type;
 }

    /* (non-Javadoc)
	 * @see com.ibm.psw.wcl.core.IValidator#getMessageInfo(com.ibm.psw.wcl.core.TriggerContext, com.ibm.psw.wcl.core.WComponent, java.lang.Object)
	 */
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {

	       //page is calling for message information.  create a collection of message infos that will be put on the page if
        //the page is not valid.
		List messageInfos = new ArrayList();
		// Exactly one message is returned, keyed by mode; INTERVAL falls to the last branch, and
		// so would a null mode.
		if(validatorType == ValidatorType.SCHEDULE) {
	        MessageInfo messageInfo = new MessageInfo(tc.getLocale(),
	                    "LEASE_EXP_SCHEDULE_FREQUENCY_ERROR", //$NON-NLS-1$
	                    UIMessageResources.class.getName(),
	                    super.getTmsId("LEASE_EXP_SCHEDULE_FREQUENCY_ERROR"), //$NON-NLS-1$
	                    1, 0, null, false);
	        
		    messageInfos.add(messageInfo);
		} else if (validatorType == ValidatorType.NOTIFY) {
	    	MessageInfo messageInfo = new MessageInfo(tc.getLocale(),
	                "LEASE_EXP_NOTIFY_FREQUENCY_ERROR", //$NON-NLS-1$
	                UIMessageResources.class.getName(),
	                super.getTmsId("LEASE_EXP_NOTIFY_FREQUENCY_ERROR"), //$NON-NLS-1$
	                1, 0, null, false);
	    
		    messageInfos.add(messageInfo);
		} else {
        	MessageInfo messageInfo = new MessageInfo(tc.getLocale(),
                    "INVALID_LEASE_EXP_NOTIFY_FREQUENCY", //$NON-NLS-1$
                    UIMessageResources.class.getName(),
                    super.getTmsId("INVALID_LEASE_EXP_NOTIFY_FREQUENCY"), //$NON-NLS-1$
                    1, 0, null, false);
        
    	    messageInfos.add(messageInfo);
		}

		return messageInfos;
	}

	
    /**
     * Validates the frequency or interval values on the form.
     *
     * @param comp - is the WForm
     */
    public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
        // Stays true when validation is skipped, when the field is hidden, disabled, read-only or
        // blank, or when the unit has no cap.
        boolean isValid = true;

        WForm form = null;

        if (comp instanceof WForm) {
            form = (WForm) comp;
        } else {
            // the validator may be attached to a component inside the form
            form = AWInputComponent.findWForm(comp);
        }

        // When the base class declines to validate, the result is true and no field is touched.
        if (super.shouldValidate(tc, form)) {
        	// INTERVAL mode returns the cross-field result and never runs the per-field range
        	// check.
        	if( validatorType == ValidatorType.INTERVAL) {
                return checkIntervals(form);
        	}

        	WTextEntry duration;
            WComboBox timeUnit;
        	// Any mode other than SCHEDULE reads the notify pair here.
        	if(validatorType == ValidatorType.SCHEDULE) {
    			duration = (WTextEntry) form
                       .getInputComponent(ID_SCHEDULE_FREQUENCY_VALUE);
        		timeUnit = (WComboBox) form
            			.getInputComponent(ID_SCHEDULE_FREQUENCY_UNIT);
        	} else {
    			duration = (WTextEntry) form
                       .getInputComponent(ID_NOTIFY_FREQUENCY_VALUE);
        		timeUnit = (WComboBox) form
            			.getInputComponent(ID_NOTIFY_FREQUENCY_UNIT);
        	}

            if (duration.isEnabled() && duration.isVisible() && !duration.isReadOnly()) {
                String durationValue = duration.getCurrentValue().toString().trim();
                if (durationValue.length() > 0) {
                    // Status is reset to 1 before checking, so a value corrected after an earlier
                    // failure loses its status 2.
                    duration.setStatus(1);
                    if (!intValidator.isValid(tc, duration, duration.getCurrentValue())) {
                        duration.setStatus(2);
                        return false;
                    }
                    // Parsed only after the integer validator has accepted the same value.
                    int frequencyDuration = Integer.valueOf(durationValue).intValue();

                    // Validate that the duration is acceptable
                    String unit = String.valueOf(timeUnit.getSelectedIndex());
                    // The index of the item chosen in the combo (its current value is the item). The element's
                    // value is the unit name compared below.
                    DisplayableValue dValue = (DisplayableValue)timeUnit.getModel().getElementAt(Integer.valueOf(unit));
                    // The unit name comes from the selected model element's value, not from its
                    // displayed label.
                    unit =  (String) dValue.getValue();
                    // Caps are 60 minutes, 24 hours and 30 days; for example, 30 with hour gives
                    // 30 > 24, so the field fails, while 30 with day passes. Unit names other than
                    // these three get no cap.
                    if ( unit.equals("minute")) {      // minutes
                        if ( frequencyDuration > 60 ) {
                            isValid = false;
                        }
                        
                    } else if (unit.equals("hour")) { // hours
                        if ( frequencyDuration > 24 ) {
                            isValid = false;
                        }
                    } else if (unit.equals("day")) {  // days
                        if ( frequencyDuration > 30 ) {
                            isValid = false;
                        }
                    }

                    if ( !isValid ) {
                        duration.setStatus(2);
                    }
                }
            }

        }
        return isValid;
    }


    /**
     * method to validate that the NOTIFY_FREQUENCY is not less than SCHEDULE_FREQUENCY
     */
    private boolean checkIntervals(WForm form) {
    	// True unless both fields qualify and notify is shorter; only the notify field is marked
    	// when the two conflict.
    	boolean isValid = true;
        
		WTextEntry schedDuration = (WTextEntry) form
        .getInputComponent(ID_SCHEDULE_FREQUENCY_VALUE);
		WTextEntry notifyDuration = (WTextEntry) form
        .getInputComponent(ID_NOTIFY_FREQUENCY_VALUE);

		// Both fields must be enabled, visible, editable, non-blank and not at status 2; otherwise
		// the comparison is skipped and the form passes.
		if (shouldCheckInterval(schedDuration) && shouldCheckInterval(notifyDuration)) {
			
        	// get the schedule duration in minutes
       		WComboBox schedTimeUnit = (WComboBox) form
        			.getInputComponent(ID_SCHEDULE_FREQUENCY_UNIT);
           String unit = String.valueOf(schedTimeUnit.getSelectedIndex());
           DisplayableValue dValue = (DisplayableValue)schedTimeUnit.getModel().getElementAt(Integer.valueOf(unit));
           unit =  (String) dValue.getValue();
           String schedDurationValue = schedDuration.getCurrentValue().toString().trim();
           // Example: 2 with day gives 2 * 60 * 24 = 2880 minutes.
           int schedMins = getDurationInMinutes(schedDurationValue, unit);
           
	  		// get the notify duration in minutes
       		WComboBox notifyTimeUnit = (WComboBox) form
        			.getInputComponent(ID_NOTIFY_FREQUENCY_UNIT);
           unit = String.valueOf(notifyTimeUnit.getSelectedIndex());
           dValue = (DisplayableValue)notifyTimeUnit.getModel().getElementAt(Integer.valueOf(unit));
           unit =  (String) dValue.getValue();
           String notifyDurationValue = notifyDuration.getCurrentValue().toString().trim();
           int notifyMins = getDurationInMinutes(notifyDurationValue, unit);
           
           // does the notify interval = or > schedule interval?
           if (notifyMins < schedMins) {
               isValid = false;
               notifyDuration.setStatus(2);
           }
        	
        } 

		return isValid;
	}

	/**
	 * Any unit other than day or hour, including minute, leaves the number unchanged as minutes.
	 */
	private int getDurationInMinutes(String duration, String timeUnit) {
       int minutes = Integer.valueOf(duration).intValue();
    	
       // convert to minutes
       if (timeUnit.equals("day")) {
           minutes = minutes * 60 * 24;

       } else if (timeUnit.equals("hour")) {
           minutes = minutes * 60;
       }
       
       return minutes;
	}
	
	private boolean shouldCheckInterval(WTextEntry entry) {
	
		if( entry.isEnabled() && entry.isVisible() && ! entry.isReadOnly()
				    && (entry.getStatus() != 2)
				    && !((String)entry.getCurrentValue()).trim().equals("")) {
			
			return true;
		}
		
		return false;
		
	}
	
}
