/*
 * Corrects the single compliance alert that is open in the details view. handleAlert takes a
 * session map of issues keyed by alert id, adds this alert's entry from its own issues when that
 * entry is missing, passes the map to the correct call and then removes the map from the session.
 * getSuccessMessage reports on the first alert only.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.api.ComplianceIssue;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class ComplianceAlertDetailsCorrectListener extends ComplianceAlertDetailsListener {

    @Override
    protected void handleAlert(ComplianceAlertTodo alert, int deferralDays, String comments) throws ITIMUIException {

        // An entry already stored for this alert id is kept as it is; only a missing map or a
        // missing entry is built from the alert's issue list.
        Map assignmentComplianceIssues = (Map) sessionWrapper.getAttribute("assignment.compliance.issues.map");
        if (assignmentComplianceIssues == null) {
            assignmentComplianceIssues = new HashMap();
            assignmentComplianceIssues.put(alert.getId(), getIssueMap(alert.getComplianceIssues()));
        } else {
            if (assignmentComplianceIssues.get(alert.getId()) == null) {
                assignmentComplianceIssues.put(alert.getId(), getIssueMap(alert.getComplianceIssues()));
            }
        }
        alert.correct(assignmentComplianceIssues, comments);
        // Once the map is removed, a later call finds no map and builds a fresh one.
        sessionWrapper.removeAttribute("assignment.compliance.issues.map");

    }

    /**
     * Maps each issue's distinguished name to its operation. A null or empty list gives an empty
     * map, and a later issue with the same name replaces the earlier one's operation.
     */
    private Map getIssueMap(List<ComplianceIssue> issueList) {
        Map ret = new HashMap();

        if (issueList != null && issueList.size() > 0) {

            Iterator iter = issueList.iterator();

            while (iter.hasNext()) {
                ComplianceIssue issue = (ComplianceIssue) iter.next();
                ret.put((issue.getDistinguishedName()), issue.getOperation());
            }
        }
        return ret;
    }

    @Override
    protected String getSuccessMessage(HttpServletRequest request, Collection alerts) {
        Iterator iter = alerts.iterator();
        // Only the first alert is reported, and an empty collection yields an empty string.
        if (iter.hasNext()) {
            ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();

            // get the requested for
            String requestedFor = alert.requestedFor();
            if (requestedFor == null) {
                requestedFor = NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS");
            }
            return JspUtils.getSuccess(request, "TODO_CORRECT", alert.getSubject(), requestedFor);
        }
        return "";
    }
}
