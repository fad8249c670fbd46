/*
 * Checks a form's revoke checkbox and its revoke and resume date choosers against the current
 * time. When revoke is checked, the resume date must lie in the future. When it is not checked,
 * either both dates must be never, or the revoke date must be in the future and the resume date
 * after it. Dates that are never, disabled or hidden read as Long.MAX_VALUE, and unparseable ones
 * as Long.MIN_VALUE, so plain comparisons handle them. isValid stores the message key that
 * getMessageInfo later reports.
 */
package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WDateChooser;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RACFValidator extends ITIMValidator {
	private static final String	copyright	= "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// initialize logger
	private static final Logger	logger		= Logger.getLogger("com.ibm.itim.ui");

	/**
	 * Value for a date with none set. As the largest long, it compares as later than any real
	 * time.
	 */
	private static final long NEVER = Long.MAX_VALUE;
	
	/**
	 * Input IDs used to look up the date choosers and the checkbox in the form.
	 */
	private String resumeDateId;
	private String revokeDateId; 
	private String revokeId; 

	/**
	 * Key that getMessageInfo reports, replaced by whichever rule failed last.
	 */
	private String messageId = "RACF_NOT_REVOKED_VALIDATION";
	
	public RACFValidator(String resumeDateId, String revokeDateId, String revokeId) {
		this.resumeDateId = resumeDateId;
		this.revokeDateId = revokeDateId;
		this.revokeId = revokeId;
	}
	
	@Override
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		// Starts false, so the method also returns false when shouldValidate declines the form.
		boolean isValid = false;
		WForm form = null;
		if (comp instanceof WForm) {
			form = (WForm)comp;
		} else {
			form = AWInputComponent.findWForm(comp);
		}
		if (super.shouldValidate(tc, form) ) {
			WDateChooser resumeDateEntry = (WDateChooser)form.getInputComponent(resumeDateId);
			WDateChooser revokeDateEntry = (WDateChooser)form.getInputComponent(revokeDateId);
			
			long resumeTime = getTime(resumeDateEntry);
			long revokeTime = getTime(revokeDateEntry);
			long currentTime = System.currentTimeMillis();

			WCheckBox revokeCheckBox = (WCheckBox)form.getInputComponent(revokeId);
			
			if (revokeCheckBox.isChecked()) {
				// A resume date that is never or hidden reads as MAX_VALUE and therefore passes
				// here.
				if (resumeTime > currentTime) {
					isValid = true;
				} else {
					messageId = "RACF_REVOKED_VALIDATION";
					setError(resumeDateEntry);
				}
			} else {
	            if (revokeTime == NEVER && resumeTime == NEVER) {
				isValid = true;
			} else {
				// Worked case: revoke date never and resume date tomorrow. revokeTime is
				// MAX_VALUE, which is greater than now, but resumeTime is not greater than
				// MAX_VALUE, so the check fails. Revoke date tomorrow with resume date never
				// passes.
				if (revokeTime > currentTime && resumeTime > revokeTime) {
					isValid = true;
				} else {
					messageId = "RACF_NOT_REVOKED_VALIDATION";
					setError(revokeDateEntry);
					setError(resumeDateEntry);
				}
			}
			}
		} 
		return isValid;	
	}
	
	private void setError(WDateChooser dateEntry)
	{
		// Sets status 2 only when it is not already set.
		if (dateEntry.getStatus() != 2) {
			dateEntry.setStatus(2);
		}
	}
	
	private long getTime(WDateChooser dateChooser)
	{
		// The never checkbox's current value is compared as text with "true", ignoring case.
		if (dateChooser.isEnabled() && dateChooser.isVisible() && !("true".equalsIgnoreCase(dateChooser.getNeverCheckBox().getCurrentValue().toString()))) {
	        String dateString = (String)dateChooser.getCurrentValue();
	        DateFormat dateFormat = dateChooser.getDateFormat(locale);
	        try {
				return dateFormat.parse(dateString).getTime();
			} catch (ParseException e) {
				logger.logp(Level.SEVERE, this.getClass().getName(), "getTime", "ERROR_INTERNAL", e);
				return Long.MIN_VALUE; // return invalid value to trigger validation failure on the fields
			} 
		} else {
	    	  return NEVER;
		}
	}
	
    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp,Object newValue) 
    {
        List messageInfos = new ArrayList();
        
        // Reads messageId as the preceding isValid call left it.
        CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), messageId, UIMessageResources.class.getName(), super.getTmsId(messageId), 1, 0, null, false);
        messageInfos.add(messageInfo);
        
        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());

        return messageInfos;
    }

}
