package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.group.GroupContainerInfoListener;
import com.ibm.itim.ui.listener.group.GroupDetailsLinkListener;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.itim.ui.viewmodel.security.ACIMembershipTableModel;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the buttons defined in the ACI membership tab.
 * 
 */
public class AccessControlMembershipListener extends ITIMListener {

	/**
	 * Copyright
	 */
	public static final String COPYRIGHT = "IBM Confidential - " + //$NON-NLS-1$
			"OCO Source Materials " + //$NON-NLS-1$
			"(C) COPYRIGHT IBM Corp. 2005 " + //$NON-NLS-1$
			"The source code for this program is not published or otherwise " + //$NON-NLS-1$
			"divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
			"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	// /////////////////////////////////////////
	// Static variable declarations
	// /////////////////////////////////////////

	private static final Logger LOGGER = Logger
			.getLogger(AccessControlMembershipListener.class.getPackage()
					.getName());

	// current ACI view, forwarded to after removing groups
	private AbstractAccessControlView _aciView = null;

	/**
	 * AccessControlMembershipListener Constructor
	 */
	public AccessControlMembershipListener(AbstractAccessControlView view) {
		// The view supplies the membership table model and the URL to return to.
		_aciView = view;
	} // end of AccessControlMembershipListener constructor

	/**
	 * Add group button: Calls {@link com.ibm.itim.ui.view.group.GroupFilterView}
	 * to select the groups.
	 * 
	 * Remove group button: Removes selected rows from the table and clears
	 * selection.
	 * 
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		try {

			// get the forward URL
			String forwardUrl = null;

			// Get the button
			WButton button = (WButton) ce.getSource();

			// Handle the button
			if ("button.add.member".equals(button.getID())) {

				forwardUrl = setupGroupFilter();

			} else {

				// Get the ACI membership table model
				DefaultExtendedTableModel tableModel = _aciView
						.getMembershipTableModel();

				// Remove selected rows
				while (tableModel.getSelectedRowCount() > 0) {
					int[] selectedRows = tableModel.getSelectedModelRows();
					int selectedRow = selectedRows[0];
					tableModel.removeRow(selectedRow);
				}

				// Clear table model selection
				tableModel.clearSelection(null);

				// Set the removeButton disabled
				button.setEnabled(false);

				forwardUrl = _aciView.getUrl();
			}

			// Set the forward
			super.setForward(ce, forwardUrl);

		} catch (ITIMUIException e) {
			// On failure no forward is set, and the error is shown as a message on the current
			// page.
			super.addMessageInfoForException(e, locale);
		}

	} // end of commandPerformed method

	/**
	 * Called when the 'Add group' command button is clicked. Sets up the
	 * <code>GroupFilterView</code>.
	 * 
	 * @exception ITIMUIException
	 */
	private String setupGroupFilter() throws ITIMUIException {

		// Set of groups to filter out
		Set groupSet = new HashSet();
		// The exclusion set holds Group objects, so excluding current members relies on Group
		// equality and hashing.
		groupSet.addAll(getGroups());

		// This pushed state is popped by AccessControlGroupSearchAddListener once the user accepts
		// a selection.
		sessionWrapper.pushState();

		// Get the base title in case we need an up anchor
		String title = _aciView.getTitle(_aciView.getMembershipTabText());

		// Instantiate the GroupFilterView
		GroupFilterView groupFilterView = new GroupFilterView(sessionWrapper,
				locale);

		// Set up the view
		groupFilterView.setTitle(NLSUtils.getArrowed(locale, title, NLSUtils
				.getTitle(locale, "GROUP_FILTER")));
		groupFilterView.setInstructionKey("ACI_GROUPSEARCHFORM");
		groupFilterView.setInstructionArgs(new String[] { NLSUtils
				.getInstruction(locale, "SEARCH_BEHAVIOR") });
		GroupFilterFindListener findListener = new GroupFilterFindListener(
				groupFilterView, groupSet);
		// The search is scoped to the parent organization of the ACI's business unit.
		findListener.setBusinessUnit(_aciView.getBusinessUnit()
				.getParentOrganization());
		groupFilterView.setFindListener(findListener);
		// OK adds the selected groups to this ACI's membership table; back returns to the ACI
		// page.
		groupFilterView.setOkCommandInfos(
				new AccessControlGroupSearchAddListener(), new BackListener(
						_aciView.getUrl(), 1));

		// Multiple selection enable
		FilterResultsView resultsView = groupFilterView.getResultsView();
		resultsView.setSelectionMode("multiple");

		// Add the details hyperlink on column 0
		String detailsTitle = NLSUtils.getArrowed(locale, title, NLSUtils
				.getTitle(locale, "GROUP_DETAILS"));
		// The array needs one slot per results column up to index 3; columns without links stay
		// null.
		HyperlinkTableCell[] linkCells = new HyperlinkTableCell[4];

		linkCells[0] = new HyperlinkTableCell(new GroupDetailsLinkListener(
				detailsTitle, groupFilterView.getUrl(),
				resultsView.getTableModel()));

		// Add the container info hyperlink on column 3
		linkCells[3] = new HyperlinkTableCell(new GroupContainerInfoListener(
				resultsView.getTableModel(), groupFilterView.getUrl()));

		// Set the hyperlink cells
		resultsView.setHyperlinkCells(linkCells);
		resultsView.setHyperlinkCellRenderer(1,
				HyperlinkTableCellRenderer.class.getName());

		// Set up the content
		groupFilterView.set();
		groupFilterView.clearPage();

		// Do the final setup
		groupFilterView.doFinalSetup();

		// forward
		return groupFilterView.getUrl();

	}

	/**
	 * Each row is expected to hold its Group at index 0, matching the rows built by
	 * AccessControlGroupSearchAddListener.
	 */
	protected List getGroups() {
		List groupList = new ArrayList();

		// get the membership group list
		ACIMembershipTableModel membershipTableModel = _aciView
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

} // end of AccessControlMembershipListener class declaration
