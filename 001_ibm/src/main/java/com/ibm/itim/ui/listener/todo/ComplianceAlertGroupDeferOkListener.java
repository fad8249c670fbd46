package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * @see ComplianceAlertDeferOkListener
 */
public class ComplianceAlertGroupDeferOkListener extends
        ComplianceAlertDeferOkListener {
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.ui.listener.todo.ComplianceAlertDeferOkListener#getAlerts()
     */
    @Override
    protected Collection getAlerts() {
        // The group variant acts on all rows selected in the group table, not on a single alert.
        ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper
                .getAttribute("table.todo.compliance.alert");
        return table.getSelectedObjects();
    }

    /**
     * The success message for the group compliance alert is a little different from the single alert one.
     * 
     * @param request the current HttpServletRequest
     * @param alerts The Set of alerts acted upon
     * @param defferDays The number of days of deferral granted.
     * @return String - the page success message
     */
    @Override
    protected String getSuccessMessage(HttpServletRequest request,
            Collection alerts, int defferDays) {
        StringBuffer buffer = new StringBuffer();
        String requestedFor = null;
        String successMessage = "";

        ComplianceAlertTodo alert = null;
        Iterator iter = alerts.iterator();

        // Up to 10 alerts, each subject is listed with the number of days. Above 10, the count,
        // the first alert's name and the days are shown instead.
        if (alerts.size() <= 10) {
            while (iter.hasNext()) {
                alert = (ComplianceAlertTodo) iter.next();
                // A null subject is replaced by a localized placeholder.
                requestedFor = (alert.getSubject() == null) ? NLSUtils.getText(
                        request.getLocale(), "NO_OWNER_BRACKETS") : alert
                        .getSubject();
                buffer.append("<br>");
                buffer.append(requestedFor);
            }
            successMessage = JspUtils.getSuccess(request, "TODO_GROUP_DEFER",
            									String.valueOf(defferDays), buffer.toString());
        } else {
            String activityName = ((ComplianceAlertTodo) iter.next())
                    .getName();
            successMessage = JspUtils.getSuccess(request,
                    "TODO_GROUP_DEFER_BIG",
                    String.valueOf(alerts.size()), activityName, String.valueOf(defferDays));
        }
        return successMessage;
    }
}
