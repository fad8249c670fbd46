package com.ibm.itim.ui.customizer;

import com.ibm.itim.common.formModel.constraints.ConstraintType;
import com.ibm.itim.common.formModel.constraints.IntegerOnly;
import com.ibm.itim.common.formModel.constraints.MaxValue;
import com.ibm.itim.common.formModel.constraints.MinValue;
import com.ibm.itim.common.formModel.constraints.NumericOnly;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.constants.CustomizerConstants;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.validator.ITIMValidator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.AWInputComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class CustomWidgetsValidator extends ITIMValidator {

	private static final String copyright = "IBM Confidential - " +
			"OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2005 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(CustomWidgetsValidator.class.getPackage().getName());
	
	private static Map constraintCodesMap = new HashMap();
	
    /*
     * List of message infos collected by the last call to isValid(),
     * returned by getMessageInfo().
     */
    private List _messageList;

    /**
     * Static initializer maps each constraint message code to the id
     * of the error message to display.
     */
	static {	
		// Each row is a code and message id pair; a repeated code keeps the id from its last row.
		for (int i=0; i < CustomizerConstants.CONSTRAINT_CODES.length; i++) {
			String key = CustomizerConstants.CONSTRAINT_CODES[i][0];
			String value = CustomizerConstants.CONSTRAINT_CODES[i][1];
			constraintCodesMap.put(key, value);
		}
	}
	
	/**
	 * Rebuilds the message list on every call, so getMessageInfo reflects only the most recent
	 * validation. Any component that is not a WContainer is rejected with
	 * IllegalArgumentException.
	 */
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		
		// Default value
		boolean isValid = true;

        // Get User's locale for error message
        Locale locale = tc.getLocale();

        // Initialize for activity validation
        _messageList = new ArrayList();

        // Only process the validation on WContainers
        if (comp instanceof WContainer) {
        	Set childrenSet = PSUtils.getAllChildComponents((WContainer) comp);
        	
        	for(Iterator it = childrenSet.iterator(); it.hasNext();) {
        		WComponent component = (WComponent)it.next();
        		if (component instanceof CustomWidget) {
        			if(!isWidgetValid((CustomWidget)component, locale)) {
        				// If the widget is not valid then immediately we
        				// can jump out of the loop
        				isValid = false;
        				// Widgets after the first failing one are neither evaluated nor marked, so
        				// the message list holds only that widget's messages.
        				break;
        			}
        		}
        	}
        	
        } else {
        	throw new IllegalArgumentException();
        }
        
        return isValid;

}

	private boolean isWidgetValid(CustomWidget widget, Locale locale) {
		String[] values;
		List messageList = null;
		List constraintList = widget.getConstraints();
		
		boolean isValid = true;

		
    	// Hidden or disabled widgets are never evaluated and always count as valid.
    	if (((WComponent) widget).isVisible() && ((WComponent) widget).isEnabled()) {
    		// Validate this wigdet
    		if (widget.isMultiValued()) {
    			// Loop through all the values and evaluate the
    			// constraints for each value.
    			values = widget.getValues();
    			messageList = new ArrayList();
    			for (int i=0; i < values.length; i++ ) {
    				// Messages from every value are concatenated, so one constraint can report
    				// once per failing value. An empty values array adds nothing and the widget
    				// passes.
    				messageList.addAll(evaluateConstraints(constraintList, values[i], locale));
    			}
    			
    		} else {
    			// Evaluate the constraints
	    		messageList = evaluateConstraints(constraintList, widget.getValue(), locale);
    		}
			if (!messageList.isEmpty()) {
				// One or more constraints were violated.
				_messageList.addAll(messageList);
				isValid = false;
				
                /*
                 * Set error status here if it applies to AWInputComonent.
                 * We need to set it here because status is not set like other components.
                 */
                if (widget instanceof AWInputComponent)
                    ((AWInputComponent) widget).setStatus(2, true);
			}
    	}
    	
    	return isValid;
	}

	/**
	 * This method evaluates a list of constraints and returns a list
	 * of the constraints that where violated.
	 * @param constraintList List of constraints to evaluate
	 * @param data Data to be tested.
	 * @param locale User's locale for error message presenation.
	 * @return List of error message or an empty list if validation passes.
	 */
	public List evaluateConstraints(List constraintList, String data, Locale locale) {
		List messageList = new ArrayList();
		
    	boolean notNumericViolation = false;
		
		for (Iterator it=constraintList.iterator(); it.hasNext(); ) {
			ConstraintType constraint = (ConstraintType)it.next();
			// Skipping relies on list order. A MinValue or MaxValue listed before the failing
			// IntegerOnly or NumericOnly constraint has already been evaluated, so only range
			// checks after it are suppressed.
			if (notNumericViolation &&
				((Object) constraint instanceof MinValue || (Object) constraint instanceof MaxValue)) {
				// Need to skip evaluation of MinValue and MaxValue constraints when
				// a notNumeric violation has occurred.
				continue;
			}
			// The constraint parameter is cast to String, so a parameter of another type throws
			// ClassCastException.
			boolean isDataValid = constraint.isValid(data, (String) constraint.getParameter());
			if (!isDataValid) {
				
				if ((Object) constraint instanceof IntegerOnly || (Object) constraint instanceof NumericOnly) {
					notNumericViolation = true;
				}
				// One or more constraints were violated.
	        	String msgId = (String)constraintCodesMap.get(constraint.getMessageCode());
	        	MessageInfo messageInfo = new MessageInfo(
	                     locale, // locale
	                     msgId, // id of the error message
	                     UIMessageResources.class.getName(), // name of the resource class
	                     super.getTmsId(msgId), // tmsId
	                     1,
	                     0,
	                     constraint.getValues(),
	                     false);

	        	// Add message to the list.
	        	messageList.add(messageInfo);

			}
    	}		
		
		return messageList;
	}
	
	/**
	 * Ignores its arguments and returns null until isValid has run once.
	 */
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		return _messageList;
	}


}
