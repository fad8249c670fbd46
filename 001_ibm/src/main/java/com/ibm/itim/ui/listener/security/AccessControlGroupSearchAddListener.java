package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.security.AbstractAccessControlView;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Add Accept Listener for the search results page after ACI Group Search.
 * 
 */
public class AccessControlGroupSearchAddListener extends FilterCommandListener {
	/**
	 * IBM copyright tag
	 */
	public static final String COPYRIGHT = "IBM Confidential - " + //$NON-NLS-1$
			"OCO Source Materials " + //$NON-NLS-1$
			"(C) COPYRIGHT IBM Corp. 2005 " + //$NON-NLS-1$
			"The source code for this program is not published or otherwise " + //$NON-NLS-1$
			"divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
			"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Logger instance
	 */
	private static final Logger LOGGER = Logger
			.getLogger(AccessControlGroupSearchAddListener.class.getPackage()
					.getName());

	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		// 1. Get selected items in the group search results
		List selectedGroups = getSelectedResultsList(sessionWrapper);

		// 2. Pop out of the group search view
		sessionWrapper.popState();

		// 3. Get the ACI view and its table model
		AbstractAccessControlView acView = AbstractAccessControlView
				.get(sessionWrapper);
		DefaultExtendedTableModel destinationTableModel = acView
				.getMembershipTableModel();

		// 4. Build rows for the selected groups not yet in the destination
		// table model
		Set groupsToAdd = new HashSet(10);
		for (Iterator groupRowIterator = selectedGroups.iterator(); groupRowIterator
				.hasNext();) {
			Group group = (Group) groupRowIterator.next();
			String groupName = group.getName();
			String description = group.getDescription();
			// there is one more element in the row for element 0 to be the
			// actual Group object
			Vector groupRowVector = new Vector(3);
			// Row layout is Group, name, description; getGroups in the ACI listeners reads the
			// Group from index 0, so this order must not change.
			groupRowVector.add(group);
			groupRowVector.add(groupName);
			groupRowVector.add(description);
			// Check if this group is already in the destination table model
			Vector dataVector = destinationTableModel.getDataVector();
			// Vector.contains compares element by element, so a group already listed with a
			// different name or description would be added a second time.
			if (!dataVector.contains(groupRowVector)) {
				groupsToAdd.add(groupRowVector);
			}

		} // end for iteration

		// 5. add those groups
		if (groupsToAdd.size() > 0) {
			for (Iterator iter = groupsToAdd.iterator(); iter.hasNext();) {
				Vector groupRow = (Vector) iter.next();
				destinationTableModel.addRow(groupRow);
			}
		}

		// 6. forward
		String forwardPath = acView.getUrl();

		super.setForward(ce, forwardPath);

	} // end of commandPerformed method

} // end of AccessControlGroupSearchAddListener class
