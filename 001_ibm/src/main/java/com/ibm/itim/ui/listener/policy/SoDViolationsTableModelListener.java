package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ExclusionRuleStats;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.policy.SoDViolationsHubView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.IExtendedListSelectionListener;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.Iterator;
import java.util.List;

/**
 * Listener associated with the SoD policy violations table model that
 * enables/disables the remedial action buttons of SoD Policy Violations
 * 
 */
public class SoDViolationsTableModelListener implements
		IExtendedListSelectionListener {

	private static final long serialVersionUID = -2198694075740743068L;

	private SoDViolationsHubView view = null;

	private String pageName = null;

	private String buttonPrefix = null;

	/**
	 * Constructor
	 * 
	 * @param view -
	 *            SoDViolationsHubView to/from which operations need to be
	 *            performed
	 * @param buttonPrefix -
	 *            button prefix for the button Id
	 */
	public SoDViolationsTableModelListener(SoDViolationsHubView view,
			String buttonPrefix) {
		super();

		this.view = view;
		this.pageName = "PAGE_SOD_POLICY_VIOLATIONS_HUB";
		this.buttonPrefix = buttonPrefix;
	}

	/**
	 * Enables the rule buttons when at least one row is selected and
	 * disables them otherwise.
	 */
	public void valueChanged(ExtendedListSelectionEvent e) {

		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) e
				.getSource();

		int selectedRows = tableModel.getSelectedRowCount();

		SessionWrapper wrapper = view.getSessionWrapper();
		// The page is read from the session under the fixed hub page name.
		AWPage page = (AWPage) wrapper.getAttribute(pageName);

		List<ExclusionRuleStats> stats = view.getRuleStatsList();

		Iterator<ExclusionRuleStats> iter = stats.iterator();

		while (iter.hasNext()) {

			ExclusionRuleStats stat = iter.next();
			String ruleName = stat.getRuleName();

			// Each rule's button id is the prefix plus the view's id for that rule name. A button
			// with that id is expected on the page for every rule in the list.
			String buttonId = buttonPrefix + view.createRuleId(ruleName);
			WButton button = (WButton) page.findComponentById(buttonId);

			// All rule buttons share one state: they are disabled when no row is selected and
			// enabled as soon as one or more rows are selected.
			if (selectedRows == 0) {
				button.setEnabled(false);

			} else {
				button.setEnabled(true);
			}
		}

	}
}
