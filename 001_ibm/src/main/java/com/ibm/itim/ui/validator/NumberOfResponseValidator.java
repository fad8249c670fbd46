package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Validates that the number of responses does not exceed the
 * number of challenges.
 */
public class NumberOfResponseValidator
        extends ITIMValidator {

    private static final String COPYRIGHT =
            "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Ltd. 2005 The source code for this program is not published "
            + "or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Builds a new message list holding a single message bound to the
     * message box of the given component.
     */
    private List addCustomMessageInfo(Locale locale, String msgKey, String rbName,
            String messageID, int messageType, int displayType, Object[] inserts,
            boolean preFormatted, WComponent comp) {
        List messageInfos = new ArrayList();

        CustomMessageInfo messageInfo =
                new CustomMessageInfo(locale, msgKey, rbName, messageID,
                        messageType, displayType, inserts, preFormatted);

        WMessageBox messageBox = getMessageBox(comp);
        messageInfo.setId(messageBox.getID());
        messageInfos.add(messageInfo);

        return messageInfos;
    }

    @Override
    public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
        List messageInfos = new ArrayList();

        String msgKey = "";
        String msgId = "";
        // The same validator serves two fields. The component ID picks the message and must match
        // the ID tested in isValid.
        if (comp.getID().equals("textentry.num.responsechallenges")) {
            msgKey = "CHALLENGE_RESPONSE_INVALID_VALUE_NUMBER_OF_RESPONSES";
            msgId =
                    super.getTmsId("CHALLENGE_RESPONSE_INVALID_VALUE_NUMBER_OF_RESPONSES");
        } else {
            msgKey = "CHALLENGE_RESPONSE_INVALID_VALUE_TO_GAIN_ACCESS";
            msgId = super.getTmsId("CHALLENGE_RESPONSE_INVALID_VALUE_TO_GAIN_ACCESS");
        }

        return addCustomMessageInfo(tc.getLocale(), msgKey,
                UIMessageResources.class.getName(), msgId, 1,
                0, null, false, comp);
    }

    @Override
    public boolean isValid(TriggerContext tc, WComponent component, Object newValue) {
        boolean isValid = false;

        // Only need validation when the component is enabled and visible
        // and when it allows data input (ie. implements AWInputComponent)
        if (component.isEnabled() && component.isVisible()) {
            if (component instanceof AWInputComponent) {
                try {
                    AWInputComponent inputComponent = (AWInputComponent) component;

                    Object currentValue = inputComponent.getCurrentValue();
                    if (currentValue == null) {
                        // A blank field passes, as does blank input below.
                        return true;
                    }

                    int value =
                            Integer.parseInt(currentValue.toString().trim());

                    // Card 2 checks that responses do not exceed the challenge count from the same
                    // form. For example, 3 responses against 2 challenges fails, and 2 against 2
                    // passes.
                    if (component.getID().equals("textentry.num.responsechallenges")) {
                        // If we are card 2 on challenge and response settings
                        WForm form = AWInputComponent.findParentWForm(inputComponent);

                        // Assumes the form holds a WTextEntry with this ID, otherwise the cast
                        // fails.
                        WTextEntry textEntry =
                                (WTextEntry) form.
                                        findComponentById("textentry.num_challenges");

                        textEntry.getText();
                        int valueOfChallenges = Integer.parseInt(textEntry.getText().toString().trim());

                        if (value > valueOfChallenges) {
                            isValid = false;
                        } else {
                            isValid = true;
                        }

                    } else {
                        // If we are card 3 on challenge and response settings
                        WForm form = AWInputComponent.findParentWForm(inputComponent);

                        WTextEntry textEntry =
                                (WTextEntry) form.
                                        findComponentById("textbox.numberOfChallenges");

                        int valueOfChallenges = Integer.parseInt(textEntry.getCurrentValue().
                                toString().trim());

                        // Assumes the form holds a WRadioButtonGroup with this ID, otherwise the
                        // cast fails.
                        WRadioButtonGroup behaviourButton = (WRadioButtonGroup) form.
                                findComponentById("radiogroup.mode");

                        // Only a mode other than the first one (index 0) enforces the limit on
                        // card 3.
                        if (behaviourButton.getSelectedIndex() != 0) {
                            if (value > valueOfChallenges) {
                                isValid = false;
                            } else {
                                isValid = true;
                            }
                        } else {
                            // Even if user has provided number of responses as greater
                            // than number of Questions, we don't want to validate it
                            isValid = true;
                        }
                    }
                } // try
                catch (NumberFormatException e) {
                    // Blank or non-numeric input, in this field or in the challenge count field,
                    // passes here. This validator only compares two numbers that both parse.
                    isValid = true;

                }
            } else {
                // An enabled, visible component that takes no input fails.
                isValid = false;
            }
        } else // do not need to validate if disabled or not visible
        {
            isValid = true;
        }

        return isValid;
    }
}
