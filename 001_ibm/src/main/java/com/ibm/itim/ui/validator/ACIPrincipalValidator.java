package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Validator class for the Access Control item Principal Name
 */
public class ACIPrincipalValidator extends ITIMValidator {
	/**
	 * Default constructor
	 */
	public ACIPrincipalValidator() {
		super();
	}

	/**
	 * Implementation for validation
	 * 
	 * 
	 * @param tc
	 * @param comp
	 * @param newValue
	 * @return
	 */
	public boolean isValid(TriggerContext tc, WComponent comp, Object newValue) {
		// At least one principal type must be selected for the form to be valid.
		boolean isValid = true;
		WForm form = null;
		// This accepts either the form itself or any component inside it. For a component, the
		// enclosing form is looked up.
		if (comp instanceof WForm) {
			form = (WForm) comp;
		} else {
			form = AWInputComponent.findWForm(comp);
		}
		// Retrieve all the components from the form
		WCheckBox allCheckBox = (WCheckBox) form.getInputComponent("all");
		WCheckBox selfCheckBox = (WCheckBox) form.getInputComponent("self");
		WCheckBox subordinateCheckBox = (WCheckBox) form.getInputComponent("supervisor");
		WCheckBox serviceownerCheckBox = (WCheckBox) form.getInputComponent("serviceowner");
		WCheckBox roleownerCheckBox = (WCheckBox) form.getInputComponent("roleowner");
		WCheckBox serviceaccessownerCheckBox = (WCheckBox) form.getInputComponent("accessowner");
		WCheckBox domainAdmin = (WCheckBox) form.getInputComponent("administrator");
		WCheckBox sponsor = (WCheckBox) form.getInputComponent("sponsor");
		WCheckBox groupsCheckBox = (WCheckBox) form.getInputComponent("name.checkbox.groups");
		WCheckBox ownerCheckBox = (WCheckBox) form.getInputComponent("owner");
		WCheckBox lesseeCheckBox = (WCheckBox) form.getInputComponent("lessee");
		WCheckBox lesseeSupervisorCheckBox = (WCheckBox) form.getInputComponent("lesseesupervisor");

		// if any are checked it is valid
		if (!(allCheckBox.isChecked() || selfCheckBox.isChecked() || subordinateCheckBox.isChecked()
				|| serviceownerCheckBox.isChecked() || roleownerCheckBox.isChecked()
				|| serviceaccessownerCheckBox.isChecked() || domainAdmin.isChecked() || sponsor.isChecked() || ownerCheckBox
				.isChecked() || groupsCheckBox.isChecked() || lesseeCheckBox.isChecked() || lesseeSupervisorCheckBox.isChecked())) {
			// not valid
			isValid = false;
			// No single checkbox is at fault, so the error is marked on a hidden entry. Status 2
			// is the error state, which the other validators log as ERR=2.
			WTextEntry hiddenEntry = (WTextEntry) form.findComponentById("textentry.hidden");
			// mark the hidden entry as erroneous
			hiddenEntry.setStatus(2, true);
		}
		return isValid;
	}

	/**
	 * List of error messages.
	 * 
	 * 
	 * @param tc
	 * @param comp
	 * @param newValue
	 * @return
	 */
	public List getMessageInfo(TriggerContext tc, WComponent comp, Object newValue) {
		// Create a list, containing the message to be displayed
		List messageInfos = new ArrayList();
		// format insertion
		String insert = NLSUtils.getText(tc.getLocale(), "PRINCIPAL_SELECTION");
		// The localized PRINCIPAL_SELECTION text is supplied as the insert for this message.
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), // user locale
				"ERROR_NO_SELECTION", // the key of this message, used only by server while processing the callbacks.
				UIMessageResources.class.getName(), // the bundle name for this message
				super.getTmsId("ERROR_NO_SELECTION"), // the tms id of the message
				1, 0, // the message type and the number of insertion texts.
				new Object[] { insert, insert }, // The text inserts and their key, type pairs.
				// Or null if there is no text inserts.
				false); // If it is false, then don't shrink the associated labels.

		// Add the id of the message box to the message, to show the messages in the message box.
		WMessageBox messageBox = getMessageBox(comp);
		messageInfo.setId(messageBox.getID());

		// Add the message info to the message list.
		messageInfos.add(messageInfo);

		// Return the message list
		return messageInfos;
	}
}
