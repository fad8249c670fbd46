package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class listens to the view components for selecting organizational roles
 * of a Provisioning Policy.
 */
public class ProvisioningPolicyOrgRoleSelectListener extends ITIMListener {
	private static Logger log = Logger.getLogger(ProvisioningPolicyOrgRoleSelectListener.class
			.getPackage().getName());

	private OrgRoleFilterView view;

	/**
	* This is the constructor.
	*/
	public ProvisioningPolicyOrgRoleSelectListener(OrgRoleFilterView view) {
		super();
		this.view = view;
	}

	/**
	 * This method handles user events such as button and menu clicks on a view.
	 *
	 * @param ce the command event to be handled.
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = null;

		String action = ce.getCommandName();

		SessionWrapper wrapper = super.getSessionWrapper(ce.getTriggerContext());
		if ("command.ok".equals(action)) {

			// retrieve the selected roles from the role table
			ItimExtendedTableModel roleModel = view.getResultsView().getTableModel();
			// An empty default turns the loop into a no-op when there is no results table.
			Collection resultList = new ArrayList(0);
			if (roleModel != null) {
				resultList = roleModel.getSelectedObjects();
			}

			// pop up the current state
			sessionWrapper.popState();

			// add them to the table in the Detail view
			// the state of the details view is saved in session
			// get the detail view from session and update it
			ProvisioningPolicy provisioningPolicy = null;

			// The details view is read from session after this page's state is popped. It is
			// looked up through the trigger context's session wrapper.
			ProvisioningPolicyDetailsView ppView = (ProvisioningPolicyDetailsView) wrapper
					.getAttribute("policy_provisioning_policy_details");
			if (ppView != null) {
				ItimExtendedTableModel roleTableModel = (ItimExtendedTableModel) ppView
						.getTableModelRoles();

				Collection existRoles = roleTableModel.getAllObjects();

				for (Iterator it = resultList.iterator(); it.hasNext();) {
					OrgRole role = (OrgRole) it.next();
					BusinessUnit bu = role.getBusinessUnit();
					// A role with no business unit shows an empty business unit name.
					String buName = "";
					if (bu != null) {
						buName = bu.getName();
					}
					// only add if this is not selected before
					if (isDuplicateRole(existRoles, role)) {
						continue;
					}
					Object[] row = { role.getName(), role.getDescription(), buName };
					roleTableModel.addRow(row, role);
				}
			}
			forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
		} else if ("command.cancel".equals(action)) {
			sessionWrapper.popState();
			forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
		}

		// The filter page is cleared for every action, including unrecognised ones that do not
		// forward anywhere.
		view.clearPage();
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}

	private boolean isDuplicateRole(Collection existRoles, OrgRole newRole) {
		boolean exist = false;
		// A null collection of existing roles treats every selected role as new.
		if (existRoles == null) {
			return exist;
		}

		// Roles are compared as DistinguishedName objects built from their ids, not as raw id
		// strings.
		DistinguishedName newRoleDN = new DistinguishedName(newRole.getId());
		for (Iterator it = existRoles.iterator(); it.hasNext();) {
			OrgRole role = (OrgRole) it.next();
			DistinguishedName dn = new DistinguishedName(role.getId());
			if (dn.equals(newRoleDN)) {
				exist = true;
				break;
			}
		}
		return exist;
	}
}
