/*
 * Reacts to the "everyone" checkbox on an access control page. When it is checked, every
 * non-static principal checkbox found on the page and the groups checkbox are ticked and locked,
 * and the membership table and its add and remove buttons are disabled. When it is unchecked, the
 * same checkboxes are unlocked and cleared. All components are found on the page that owns the
 * clicked checkbox.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.psw.wcl.components.table.WTable;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;

public class EveryonePrincipalListener extends ITIMListener {
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		AbstractAccessControlView view = AbstractAccessControlView
				.get(sessionWrapper);
		String[] nonGroupPrincipals = view.getNonStaticPrincipals();

		// The event source must be a WCheckBox, because its page is used to find every other
		// component.
		WCheckBox allCheckBox = (WCheckBox) ce.getSource();
		AWPage page = allCheckBox.getAWPage();
		WCheckBox groupsCheckBox = (WCheckBox) page
				.findComponentById("name.checkbox.groups");
		WTable table = (WTable) page
				.findChildComponent("table_membership");
		WButton addButton = (WButton) page
				.findChildComponent("button.add.member");
		WButton removeButton = (WButton) page
				.findChildComponent("button.remove.member");

		if (allCheckBox.isChecked()) {
			for (int i = 0; i < nonGroupPrincipals.length; i++) {
				WCheckBox checkBox = (WCheckBox) page
						.findComponentById(nonGroupPrincipals[i]);
				// Principal ids with no matching checkbox on the page are skipped.
				if (checkBox != null) {
					checkBox.setChecked(true);
					checkBox.setEnabled(false);
				}
			}
			groupsCheckBox.setChecked(true);
			groupsCheckBox.setEnabled(false);
			// just in case they had added any members before choosing everyone.
			table.setEnabled(false);
			addButton.setEnabled(false);
			removeButton.setEnabled(false);
		} else {
			for (int i = 0; i < nonGroupPrincipals.length; i++) {
				WCheckBox checkBox = (WCheckBox) page
						.findComponentById(nonGroupPrincipals[i]);
				if (checkBox != null) {
					checkBox.setEnabled(true);
					checkBox.setChecked(false);
				}
			}
			groupsCheckBox.setEnabled(true);
			groupsCheckBox.setChecked(false);
			// the membership table and its buttons are left disabled.
		}
	}
}
