package com.ibm.itim.ui.validator;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Validates challenge/response count fields against the range from MINIMUM_NUMBER to the
 * configured maximum.
 */
public class ChallengeResponseNumberValidator 
				extends ITIMValidator {
	
	private static final String COPYRIGHT = "Examplesoft Confidential - OCO Source Materials (C) COPYRIGHT Examplesoft Inc. 2005 " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has been " +
	"deposited with the U.S. Copyright Office.";

	/**
	 * The logger for this class
	 */
	private static final Logger logger = Logger.getLogger("com.ibm.itim.ui");
	
	/**
	 * This is the minimum value allowed the user can enter
	 */
	private static final int MINIMUM_NUMBER = 1;

	/**
	 * The name of the properties file that holds the challenge response settings
	 */
	private static final String ENROLE_PROPS = "enrole";
	
	/**
	 * The key to the property that indicates the maximum numbers of challenge question users set up
	 */
	private static final String MAXIMUM_NUMBER_OF_CHALLENGE_QUES_USER_SETS_UP = "enrole.challengeResponse.maxNumberOfChallengeQuestionsUserSetsUp";

	private int numberOfChallenges = 0;
	
	/**
	 * Returns a one-element list whose message is tied to the component's message box.
	 */
	@SuppressWarnings("rawtypes")
	private List addCustomMessageInfo(Locale locale, 
			String msgKey, String rbName, String messageID, int messageType, int displayType, 
			Object [] inserts, boolean preFormatted, WComponent comp){
		List messageInfos = new ArrayList();
		CustomMessageInfo messageInfo = new CustomMessageInfo(locale, 
				msgKey, rbName,
				messageID, messageType, displayType,
				inserts, preFormatted);
		WMessageBox messageBox = getMessageBox(comp);
		messageInfo.setId(messageBox.getID());
		messageInfos.add(messageInfo);
		return messageInfos;
	}

	/**
	 * Generate the error message
	 */
	@SuppressWarnings("rawtypes")
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {

		String msgKey = "";
		String msgId = "";
		
		// The maximum is reread on every call. The inserts are the bounds, "1" and "10" by
		// default.
		int maximumNumber = getMaxNumberOfChallengeQuestionsUserSetsUp();
		
		if ( comp.getID().equals("textentry.num_challenges")) {
			msgKey = "INVALID_NUMBER_OF_CHALLENGES";
			msgId = super.getTmsId("INVALID_NUMBER_OF_CHALLENGES");
		}else if ( comp.getID().equals("textentry.num.responsechallenges") ) {
			msgKey = "CHALLENGE_RESPONSE_INVALID_NUMBER_OF_RESPONSES";
			msgId = super.getTmsId("CHALLENGE_RESPONSE_INVALID_NUMBER_OF_RESPONSES");
		} else if (comp.getID().equals("textbox.numberOfChallenges")){
			msgKey = "CHALLENGE_RESPONSE_INVALID_NUMBER_OF_CHALLENGES_CONFIGURE";
			msgId = super.getTmsId("CHALLENGE_RESPONSE_INVALID_NUMBER_OF_CHALLENGES_CONFIGURE");
		} else if (comp.getID().equals("textbox.randomNumberOfChallenges")) {
			msgKey = "CHALLENGE_RESPONSE_INVALID_NUMBER_OF_CHALLENGES_GAIN_ACCESS ";
			msgId = super.getTmsId("CHALLENGE_RESPONSE_INVALID_NUMBER_OF_CHALLENGES_GAIN_ACCESS ");
		}
		return addCustomMessageInfo(tc.getLocale(), msgKey,
				UIMessageResources.class.getName(), msgId,
				1, 0, new String[]{String.valueOf(MINIMUM_NUMBER), String.valueOf(maximumNumber)},
						false, comp);
	}

	/**
	 * Return true if the component is disabled or hidden, if its value is empty,
	 * or if the entered number lies between the minimum and the configured maximum
	 * (checked only when required by the selected setup mode).
	 * Otherwise, return false
	 */
	public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
		
		// This starts false, so an enabled, visible component that is not an AWInputComponent is
		// invalid.
		boolean isValid = false;

		int maximumNumber = getMaxNumberOfChallengeQuestionsUserSetsUp();
		
		if ( !component.isEnabled() || !component.isVisible() )
			isValid = true;
		else {

			if (component instanceof AWInputComponent) {
				
				AWInputComponent inputComponent = (AWInputComponent) component;
				String value = inputComponent.getCurrentValue().toString();
				value = value.trim();
				WForm form = AWInputComponent.findParentWForm(inputComponent);
				// The form must contain "radiogroup.mode". Its selection is read only for IDs
				// other than the two checked unconditionally below.
				WRadioButtonGroup behaviourButton = (WRadioButtonGroup)form.findComponentById("radiogroup.mode");
				
				if(value.equals(""))
					isValid = true;
				else {

					try {
						
						// Non-integers and values outside int range, such as "3.5" or
						// "99999999999", throw here and are invalid.
						int val = Integer.parseInt(value);
						
						// These two fields are range-checked whatever mode is selected.
						if( component.getID().equals("textentry.num_challenges") || component.getID().equals("textentry.num.responsechallenges")){
							if(val >= MINIMUM_NUMBER && val <= maximumNumber)
								isValid = true;
							else
								isValid = false;							
						}
						else if(behaviourButton.getSelectedIndex() != 0 ){
							if(val >= MINIMUM_NUMBER && val <= maximumNumber)
								isValid = true;
							else
								isValid = false;
						}
						else
							isValid = true;

					} catch (NumberFormatException ne) {
						isValid = false;
					}				
				}
			}

			
		}
		
		return isValid;
	}
	
	/**
	 * This method will retrieve the maximum numbers of challenge question users set up.
	 * @return the configured maximum, or 10 if it is missing or not positive
	 */
	public static int getMaxNumberOfChallengeQuestionsUserSetsUp(){
		// Parse failures are caught and logged at FINE, and the default 10 is kept.
		String value;
		int maximumNumber = 10;
		try {
			value = PropertiesManager.gInstance().getProperty(ENROLE_PROPS,
					MAXIMUM_NUMBER_OF_CHALLENGE_QUES_USER_SETS_UP);
			if (value != null && value.length() > 0) {
				// The value is trimmed first, so " 5 " yields 5. Zero or negative results are
				// replaced by 10 below.
				maximumNumber = new Integer(value.trim());
			}
		} catch (Exception e) {
			logger.log(Level.FINE, 
					"Error occurred fetching the property "
							+ MAXIMUM_NUMBER_OF_CHALLENGE_QUES_USER_SETS_UP
							+ " from " + ENROLE_PROPS + ".properties", e);
		}
		if(maximumNumber <= 0)
			maximumNumber = 10;
		return maximumNumber; 
	}

	
}
