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

/**
 * Implementation of the ComplianceAlertGroupListener for compliance remediation initiated
 * group correct.
 *
 */
public class ComplianceAlertGroupCorrectListener extends ComplianceAlertGroupListener {
    private static final String copyright = "Copyright notice";
    
    /* (non-Javadoc)
     * @see com.ibm.itim.ui.listener.todo.ComplianceAlertGroupListener#handleAlert(com.ibm.itim.ui.api.ComplianceAlertTodo, int, java.lang.String)
     */
    @Override
    protected void handleAlert(ComplianceAlertTodo alert, int deferralDays, String comments) throws ITIMUIException {


        // Stores in the session object
        // "assignment.compliance.issues.map"  A Map object that contains a nested map for each alert.
        // The key for the outer map is the alert id.  Each inner map maps the distinguished name
		// of a compliance issue to its operation object (AttributeChangeOperation).
        Map assignmentComplianceIssues = (Map)sessionWrapper.getAttribute("assignment.compliance.issues.map");
		// The first alert in the session creates the outer map.
		if(assignmentComplianceIssues == null) {
			assignmentComplianceIssues = new HashMap();
			assignmentComplianceIssues.put(alert.getId(), getIssueMap(alert.getComplianceIssues()));
		} else {
			// If the current alert doesn't already have a mapping to a list of issues.
			if(assignmentComplianceIssues.get(alert.getId())==null) {
			    assignmentComplianceIssues.put(alert.getId(), getIssueMap(alert.getComplianceIssues()));
			}
		}

		// Gets the whole outer map, keyed by alert id, not just this alert's entry.
		alert.correct(assignmentComplianceIssues, comments);
        // Stored back so the map created above remains in the session for the next alert.
        sessionWrapper.getSession().setAttribute("assignment.compliance.issues.map",assignmentComplianceIssues);
    }
    
	/**
	 * Maps each issue DN to its operation. If a DN repeats, the later issue wins. A null or empty
	 * list gives an empty map.
	 */
	private Map getIssueMap(List<ComplianceIssue> issueList){
		Map ret = new HashMap();
		if(issueList!=null && issueList.size()>0){
			for(Iterator e = issueList.iterator();e.hasNext();){
				ComplianceIssue issue = (ComplianceIssue)e.next();
				ret.put(issue.getDistinguishedName(),issue.getOperation());
			}
		}
		return ret;
	}
	  
    @Override
    protected String getSuccessMessage(HttpServletRequest request, Collection alerts) {
            StringBuffer buffer = new StringBuffer();
            String requestedFor = null;
            String successMessage = "";
            
            ComplianceAlertTodo alert = null;
            Iterator iter = alerts.iterator();

            // Up to 10 alerts, each subject is listed and the message uses the name of the last
            // alert iterated. Above 10, only the count and the first alert's name are shown.
            if (alerts.size() <= 10) {             
                while (iter.hasNext()) {
                    alert = (ComplianceAlertTodo) iter.next();
                    requestedFor = (alert.getSubject() == null) ? 
                        NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : alert.getSubject() ;
                    buffer.append("<br>");
                    buffer.append(requestedFor);
                }
                successMessage = JspUtils.getSuccess(request, 
                        "TODO_GROUP_CORRECT", alert.getName(), buffer.toString());
            } else {
            	String activityName = ((ComplianceAlertTodo)iter.next()).getName();
                successMessage = JspUtils.getSuccess(request, "TODO_GROUP_CORRECT_BIG", String
                                .valueOf(alerts.size()),
                        activityName);
            }
        return successMessage;
    }
}
