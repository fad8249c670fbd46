package com.ibm.itim.ui.validator;

import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Validator class for the Access Control item Membership property.
 */
public class ACIMembershipValidator extends ITIMValidator {
	/**
	 * Default constructor
	 */
	public ACIMembershipValidator() {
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
		// The check fails only when three things hold: the groups box is checked, it applies (a
		// report ACI or an enabled box), and the membership table has no rows. For example, a
		// disabled box on a non-report ACI passes even with zero rows.
		boolean isValid = true;
		// get view
		AbstractAccessControlView view = AbstractAccessControlView.get(sessionWrapper);
		// if group check box is checked
		WCheckBox groupsCheckbox = (WCheckBox) comp;
		if (groupsCheckbox.isChecked()) {
			// if the ACI is a report ACI or the check box is enabled
			if ((view.isReportACI()) || (groupsCheckbox.isEnabled())) {
				// if there is no groups
				DefaultExtendedTableModel tableModel = view.getMembershipTableModel();
				if (tableModel.getRowCount() == 0) {
					// it is not valid
					isValid = false;
				}
			}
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
		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), // user locale
				"ERROR_ACI_MEMBERSHIP", // the key of this message, used only by server while processing the callbacks.
				UIMessageResources.class.getName(), // the bundle name for this message
				super.getTmsId("ERROR_ACI_MEMBERSHIP"), // the tms id of the message
				1, 0, // the message type (it effects the message icon) and the number of insertion texts.
				null, // The text inserts and their key, type pairs.
				false); // If it is false, then don't shrink the associated labels.

		// Add the id of the message box to the message, to show the messages in the message box.
		WMessageBox messageBox = getMessageBox(comp);
		// This ties the message to the form's message box, so the error is shown there and not
		// next to the field.
		messageInfo.setId(messageBox.getID());

		// Add the message info to the message list.
		messageInfos.add(messageInfo);

		// Return the message list
		return messageInfos;
	}
}
