package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.policy.IPDetailsView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;

/**
 * The listener of the identity policy details page (session attribute
 * "id_identity_policy_detail_listener"): takes what the page holds into the policy.
 */
public class IPDetailsActionsListener extends ITIMListener {

	/** OK saves the policy the page holds and shows the success page; Cancel goes back to the search. */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		IPDetailsView view = (IPDetailsView) sessionWrapper.getAttribute(IPDetailsView.ID);
		if (!"id_identity_policy_detail_ok".equals(ce.getCommandName())) {
			setForward(ce, "/jsp/policy/identity_policy_filter.jsp");
			return;
		}
		try {
			IdentityPolicy policy = processIdentityPolicyChanges(ce, view, true, true);
			com.ibm.psw.wcl.core.form.WComboBox type = (com.ibm.psw.wcl.core.form.WComboBox) view.getThisViewAWPage()
					.findComponentById("combobox.person_type"); // the type of the people the policy is for
			if (type != null && type.getSelectedIndex() >= 0) {
				policy.setAttribute("erobjectprofilename", type.getModel().getElementAt(type.getSelectedIndex()));
			}
			policy.save();
			com.ibm.itim.ui.view.SuccessView success = new com.ibm.itim.ui.view.SuccessView(sessionWrapper, locale,
					"MANAGE_POLICIES", "MANAGE_IDENTITY_POLICIES");
			success.setSuccessMessageKey(view.isCreateOperation() ? "CREATE_IDENTITY_POLICY" : "CHANGE_IDENTITY_POLICY");
			success.setSuccessMessageArgs(new String[] { policy.getName() });
			success.set();
			setForward(ce, "/jsp/common/success.jsp");
		} catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * The view's policy with the page's name, description, rule (erjavascript), scope and status,
	 * as last sent; with checkRequired a missing name is an error; with readTargets the services
	 * table becomes the policy's targets.
	 */
	public IdentityPolicy processIdentityPolicyChanges(CommandEvent ce, IPDetailsView view, boolean checkRequired,
			boolean readTargets) throws ITIMUIException {
		IdentityPolicy policy = view.getIdentityPolicy();
		AWPage page = view.getThisViewAWPage();
		if (page != null && !view.isReadOnly()) {
			WTextEntry name = (WTextEntry) page.findComponentById(view.getNameId());
			if (name != null) {
				policy.setName(name.getText());
			}
			WTextArea description = (WTextArea) page.findComponentById(view.getDescriptionId());
			if (description != null) {
				policy.setDescription(description.getText());
			}
			WTextArea script = (WTextArea) page.findComponentById(view.getScriptId());
			if (script != null) {
				policy.setAttribute("erjavascript", script.getText());
			}
		}
		DefaultExtendedListModel scope = view.getScopeListModel();
		policy.setScope(((Integer) ((DisplayableValue) scope.get(scope.getMinSelectionIndex())).getValue()).intValue());
		policy.setIsEnabled(view.getStatusListModel().getMinSelectionIndex() != 1);
		if (checkRequired && (policy.getName() == null || policy.getName().trim().length() == 0)) {
			throw new ITIMUIException(view.isCreateOperation() ? "ERROR_CREATE_IDENTITY_POLICY" : "ERROR_CHANGE_IDENTITY_POLICY", 1);
		}
		if (readTargets) {
			policy.setTargets(new ArrayList(view.getNotebookServicesTableModel().getAllObjects()));
		}
		return policy;
	}
}
