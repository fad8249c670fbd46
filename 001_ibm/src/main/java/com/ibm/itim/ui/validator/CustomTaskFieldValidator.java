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

/**
 *	Validates a custom task field: the field is required and must not contain
 *	any of the characters in FIELD_INVALID_CHARS.
 */
public class CustomTaskFieldValidator extends ITIMRequiredValidator {
	
	/**
	 * A long type of ID for serialization
	 */
	private static final long serialVersionUID = 8536363634885775049L;

	// The copyright statement
	private static final String copyright = "Examplesoft Confidential - OCO Source Materials (C) COPYRIGHT Examplesoft Inc. 2013 " +
           "The source code for this program is not published or otherwise " +
           "divested of its trade secrets, irrespective of what has been " +
           "deposited with the U.S. Copyright Office.";

	// The logger for this class
	private static final Logger logger = Logger.getLogger(CustomTaskFieldValidator.class.getPackage().getName());

	/**
	 * Forbidden characters are double quote, equals sign, pound sign and space. The same string is
	 * shown in the error message, so the listed set always matches the check.
	 */
	private String FIELD_INVALID_CHARS = "\"=# ";
	/**
	 * Both flags are set by isValid and read by getMessageInfo, which reports on the most recent
	 * isValid call.
	 */
	private boolean isRequiredSatisfied;
	private boolean isFieldSatisfied;

	/**
	 * Generate the message
	 */
	@SuppressWarnings("rawtypes")
	public List getMessageInfo(TriggerContext tc, WComponent comp,
			Object newValue) {

		/**
		 * Field Naming & Valid Characters:
		 *      - Field names cannot contain any of the following characters:
		 *          • Double quote (")
		 *          • Equal signs (=)
		 *          • Octothorpe/pound sign (#)
		 *          • Spaces
		 */
		List messageInfos = new ArrayList();

		// A failed required check is reported only through the superclass message. The character
		// message appears only once the field is present.
		if (!isRequiredSatisfied)
			messageInfos = super.getMessageInfo(tc, comp, newValue);

		if (isRequiredSatisfied && !isFieldSatisfied) {
			CustomMessageInfo messageInfo = new CustomMessageInfo(
					tc.getLocale(), "INVALID_CUSTOM_TASK_FIELD",
					UIMessageResources.class.getName(), super
							.getTmsId("INVALID_CUSTOM_TASK_FIELD"),
					1, 0, new Object[] { FIELD_INVALID_CHARS },
					false);
			WMessageBox messageBox = getMessageBox(comp);
			messageInfo.setId(messageBox.getID());
			messageInfos.add(messageInfo);
		}
		return messageInfos;

	}
	
	/**
	 * Return true if the component is valid or not.
	 */
	public boolean isValid(TriggerContext tc, WComponent component,
			Object newValue) {

		logger.log(Level.FINEST, ">> CustomTaskFieldValidator.isValid(): Comp.ID:"+component.getID());

		isRequiredSatisfied = super.isValid(tc, component, newValue);
		// This is reset on each call so an earlier failure does not carry over.
		isFieldSatisfied = true;
		if(isRequiredSatisfied){
			if (component instanceof AWInputComponent) {
				AWInputComponent inputComponent = (AWInputComponent) component;
				// The value is not trimmed, so a leading or trailing space fails. Components other
				// than AWInputComponent skip the character check.
				String value = inputComponent.getCurrentValue().toString();
				for(int index=0; index<FIELD_INVALID_CHARS.length(); index++)
					isFieldSatisfied = isFieldSatisfied && (value.indexOf(FIELD_INVALID_CHARS.charAt(index)) == -1);
			}
		}
		boolean isValid = isRequiredSatisfied && isFieldSatisfied;

		logger.log(Level.FINEST, "<< CustomTaskFieldValidator.isValid:" + isValid);
		return isValid;

	}

}
