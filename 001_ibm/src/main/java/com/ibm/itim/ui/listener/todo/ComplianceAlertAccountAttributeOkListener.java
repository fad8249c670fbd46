/*
 * Saves which compliance issues the user selected for the current compliance alert, then returns
 * to a page given by the caller. The selection is read from the attributes table in the session.
 * Each selected issue adds its distinguished name, mapped to its attribute change operation. That
 * map is stored under the alert's id in a session map shared across alerts. The table and the
 * indexed issue lists are then removed from the session, and the listener forwards to the URL
 * given at construction.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.api.ComplianceIssue;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class ComplianceAlertAccountAttributeOkListener extends ITIMListener {
	private static final String copyright = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published "
			+ "or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(ComplianceAlertAccountAttributeOkListener.class.getPackage()
			.getName());
	
	 /**
	  * Target of the forward once the selection is saved. It is set once by the constructor.
	  */
	 protected String _backUrl;
	
	public ComplianceAlertAccountAttributeOkListener(String backUrl)
    {
        _backUrl = backUrl;
    }


	/**
	 * @see com.ibm.itim.ui.listener.ITIMListener#commandPerformed(com.ibm.psw.wcl.core.CommandEvent)
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		ComplianceAlertTodo todo = (ComplianceAlertTodo) sessionWrapper.getAttribute("current.compliance.alert");
		long assignmentId = todo.getId();

		// get the map with compliance issues per assignment
		Map assignmentComplianceIssues = (Map) sessionWrapper.getAttribute("assignment.compliance.issues.map");
		// The first save creates the map. It is written back to the session below, so later alerts
		// add their entries to it.
		if (assignmentComplianceIssues == null) {
			assignmentComplianceIssues = new HashMap();
		}

		// get the selected compliance issues
		Collection selectedIssuesList = getSelectedIssues();

		// An empty selection still writes an entry: an empty map for this id replaces whatever an
		// earlier visit saved.
		if (selectedIssuesList.isEmpty()) {
			// no selection
			// check the map with compliance issues per assignment and clear it
			// if it ever contained entries for this id
			assignmentComplianceIssues.put(new Long(assignmentId), new HashMap());
		}

		else {
			// get the list of all compliance issues
			List complianceIssues = (List) sessionWrapper.getAttribute("indexed.compliance.issues");

			// DNs
			List complianceIssueDNs = (List) sessionWrapper.getAttribute("indexed.compliance.issue.dns");

			// DN->attrChangeOperation
			Map selectedIssues = new HashMap();

			// add the selected compliance issues to the map
			Iterator it = selectedIssuesList.iterator();

			while (it.hasNext()) {
				ComplianceIssue issue = (ComplianceIssue) it.next();

				DistinguishedName issueDN = issue.getDistinguishedName();
				AttributeChangeOperation attrChangeOperation = issue.getOperation();

				// Keyed by DN, so when two selected issues share a DN, only the later issue's
				// operation is kept.
				selectedIssues.put(issueDN, attrChangeOperation);
			}

			assignmentComplianceIssues.put(new Long(assignmentId), selectedIssues);
		}

		sessionWrapper.setAttribute("assignment.compliance.issues.map", assignmentComplianceIssues);

		// These removals must come after getSelectedIssues, because that method reads this same
		// table attribute.
		sessionWrapper.removeAttribute("table.todo.compliance.alert.attributes");
		sessionWrapper.removeAttribute("indexed.compliance.issues");
		sessionWrapper.removeAttribute("indexed.compliance.issue.dns");

		super.setForward(ce, _backUrl);
	}

	/**
	 * Returns the selected rows of the attributes table, which the caller casts to
	 * ComplianceIssue. The table attribute must still be in the session when this is called.
	 */
	protected final Collection getSelectedIssues() {
		ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper
				.getAttribute("table.todo.compliance.alert.attributes");
		return table.getSelectedObjects();

	}
	
}
