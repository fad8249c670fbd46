/*
 * Copies the access control (ACI) form on an AWPage into the view's AccessControl and checks that
 * a principal is chosen. Both methods read the shared view field, which holds the AccessControl
 * and the permission, operation and membership table models. The notebook subclass calls
 * validatePrincipals before populateAccessControl and only then commits with update.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.itim.ui.viewmodel.security.ACIMembershipTableModel;
import com.ibm.itim.ui.viewmodel.security.DetailedPermissionsTableModel;
import com.ibm.itim.ui.viewmodel.security.OperationsTableModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener for Access Control.
 * 
 */
public abstract class AccessControlListener extends ITIMListener {

	/**
	 * Copyright
	 */
	public static final String COPYRIGHT = "IBM Confidential - "
			+ "OCO Source Materials " + "(C) COPYRIGHT IBM Corp. 2007 "
			+ "The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office.";

	// /////////////////////////////////////////
	// Static variable declarations
	// /////////////////////////////////////////

	private static final Logger LOGGER = Logger
			.getLogger(AccessControlListener.class.getPackage().getName());

	/**
	 * Held for the listener's lifetime and read by subclasses for the AccessControl, its table
	 * models and its step and message box ids.
	 */
	protected AbstractAccessControlView _view;

	/**
	 * AbstractAccessControlListener Constructor
	 */
	public AccessControlListener(AbstractAccessControlView view) {
		_view = view;
	}

	/**
	 * Reads every form value and table first, then writes name, scope, filter, permissions and
	 * principals onto the view's AccessControl. Permissions are cleared before the operation and
	 * attribute sets are added again.
	 */
	public void populateAccessControl(AWPage page) throws ITIMUIException {
		AccessControl accessControl = _view.getAccessControl();

		WTextArea nameTextArea = (WTextArea) page
				.findComponentById("name.text.name");
		String aciName = nameTextArea.getText();
		// check the new line characters in the ACI name and convert \r\n to \n
		if (aciName.indexOf("\r\n") != -1) {
			aciName = aciName.replaceAll("\r\n", "\n");
		}
		aciName = aciName.trim();

		int scope;

		// An org-level-only protection category forces scope 1 whatever the checkbox says;
		// otherwise checked gives 1 and unchecked gives 0.
		if (accessControl.getObjectClass().getProtectionCategory()
				.isOrgLevelOnly()) {
			scope = 1;
		} else {
			WCheckBox scopeCheckBox = (WCheckBox) page
					.findComponentById("checkbox.scope");
			scope = scopeCheckBox.isChecked() ? 1 : 0;
		}

		// The filter stays null for a report ACI or when the filter is disabled, so setFilter then
		// receives null rather than leftover text area contents.
		String filter = null;

		if (!_view.isReportACI() && _view.isFilterEnabled()) {
			WTextArea filterTextArea = (WTextArea) page
					.findComponentById("textarea.scope");
			filter = filterTextArea.getText().trim();
		}

		DetailedPermissionsTableModel permissionsTableModel = _view
				.getPermissionsTableModel();
		Collection detailedPermissions = permissionsTableModel.getPermissions();

		OperationsTableModel operationsTableModel = _view
				.getOperationsTableModel();
		Collection operationPermissions = operationsTableModel.getOperations();

		List principalList = new ArrayList();

		WCheckBox allCheckBox = getCheckbox(page, "all");

		// A checked "all" box makes the list exactly ["all"] and ignores the other boxes.
		// Otherwise only principal boxes that are found, visible and checked are added.
		if (allCheckBox.isChecked()) {
			principalList.add("all");
		} else {
			String[] nonGroupPrincipals = _view.getNonStaticPrincipals();
			for (int i = 0; i < nonGroupPrincipals.length; i++) {
				WCheckBox principalCheckBox = getCheckbox(page,
						nonGroupPrincipals[i]);
				if (principalCheckBox != null && principalCheckBox.isVisible()
						&& principalCheckBox.isChecked()) {
					principalList.add(nonGroupPrincipals[i]);
				}
			}
		}

		// Stays an empty list unless the groups box is checked, in which case it holds the
		// membership table's groups.
		List groupList = new LinkedList();
		WCheckBox groupsCheckBox = getCheckbox(page, "name.checkbox.groups");
		if (groupsCheckBox.isChecked()) {
			groupList = getGroups();

		}

		// finally update the object
		accessControl.setName(aciName);
		accessControl.setScope(scope);
		accessControl.setFilter(filter);

		accessControl.clearPermissions();

		accessControl.addOperationPermissions(operationPermissions);
		accessControl.addAttributePermissions(detailedPermissions);

		accessControl.setPrincipalsAndMembers(principalList, groupList);
	}

	/**
	 * Element 0 of each membership row holds the Group object, with name and description after it,
	 * so only that element is taken. An empty table yields an empty list.
	 */
	protected List getGroups() {
		List groupList = new ArrayList();

		// get the membership group list
		ACIMembershipTableModel membershipTableModel = _view
				.getMembershipTableModel();
		Vector groupRows = membershipTableModel.getDataVector();
		for (Iterator it = groupRows.iterator(); it.hasNext();) {
			Vector membershipRowEntries = (Vector) it.next();
			LOGGER.logp(Level.FINEST, this.getClass().getName(),
					"commandPerformed", "Membership:", membershipRowEntries);
			Group group = (Group) membershipRowEntries.get(0);

			groupList.add(group);
		}
		return groupList;
	}

	/**
	 * The groups box counts as a selection only when it is enabled or the ACI is a report ACI.
	 * With nothing selected, ERROR_NO_SELECTION is thrown with the localized principal text as
	 * both inserts. The notebook listener handles that key by moving to the membership tab.
	 */
	protected void validatePrincipals(AWPage page)
			throws ITIMUIRecoverableException {
		WCheckBox allCheckbox = getCheckbox(page, "all");
		WCheckBox groupsCheckbox = getCheckbox(page, "name.checkbox.groups");
		boolean principalSelected = allCheckbox.isChecked()
				|| (groupsCheckbox.isChecked() && (_view.isReportACI() || groupsCheckbox
						.isEnabled()));

		if (!principalSelected) {
			// check if another checkbox is checked
			String[] nonGroupPrincipals = _view.getNonStaticPrincipals();
			for (int i = 0; i < nonGroupPrincipals.length; i++) {
				WCheckBox principalCheckBox = getCheckbox(page,
						nonGroupPrincipals[i]);
				if (principalCheckBox != null && principalCheckBox.isChecked()) {
					principalSelected = true;
					break;
				}
			}
			// if not, show an error
			if (!principalSelected) {
				String insert = NLSUtils.getText(locale,
						"PRINCIPAL_SELECTION");
				throw new ITIMUIRecoverableException(
						"ERROR_NO_SELECTION",
						new Object[] { insert, insert });
			}
		}

		// a group ACI needs at least one static member
		AbstractAccessControlView view = AbstractAccessControlView
				.get(sessionWrapper);
		// A counted groups selection also needs at least one membership row. If there is none, the
		// checkbox gets status 2 and ERROR_ACI_MEMBERSHIP is thrown.
		if (groupsCheckbox.isChecked()
				&& (view.isReportACI() || groupsCheckbox.isEnabled())) {
			DefaultExtendedTableModel tableModel = view
					.getMembershipTableModel();
			if (tableModel.getRowCount() == 0) {
				groupsCheckbox.setStatus(2, true);
				throw new ITIMUIRecoverableException(
						"ERROR_ACI_MEMBERSHIP");
			}
		}
	}

	/**
	 * The loops over the other principals test the result for null before using it.
	 */
	protected WCheckBox getCheckbox(AWPage page, String name) {
		return (WCheckBox) page.findComponentById(name);
	}

} // end of AccessControlListener class declaration
