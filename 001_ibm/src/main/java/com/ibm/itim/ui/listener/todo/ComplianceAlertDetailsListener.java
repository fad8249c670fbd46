package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener handles the situation where the user is working on a compliance alert from the
 * details view. It take the current alert from the scope and will work on that alert.
 */
public abstract class ComplianceAlertDetailsListener extends ComplianceAlertListener {

    /**
     * Refresh the todo table, decrement the todo count and show the success page.
     */
    @Override
    protected String cleanup(HttpServletRequest request, Collection successList,
        Collection warningList, Collection failureList) {
        TodoListenerUtils.updateTodoTable(request);
        sessionWrapper.setAttribute("num.todos", new Integer((
            (Integer) sessionWrapper.getAttribute("num.todos")).intValue() - 1));

        setupSuccessPage(request, successList, warningList, failureList);
        return "/jsp/common/success.jsp";
    }

    @Override
    protected Collection getAlerts() {
        Vector v = new Vector(1);
        v.add(sessionWrapper.getAttribute("current.todo"));
        return v;
    }

    protected void setupSuccessPage(HttpServletRequest request, Collection successList,
        Collection warningList, Collection failureList) {
        String message = getSuccessMessage(request, successList);
        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST",
            "MANAGE_COMPLIANCE_ALERTS");
        // When nothing succeeded, the blank-warning key is used and the first warned alert's
        // subject fills the not-found warning, so warningList must then hold an alert.
        if (!successList.isEmpty()) {
            view.setSuccessMessageKey(message);
        } else {
            view.setSuccessMessageKey("TODO_BLANK_WARNING");
            view.setWarningMessageInfo(new MessageInfo(locale, "TODO_NOT_FOUND",
                UIMessageResources.class.getName(), PSUtils.getTmsId(
                    "TODO_NOT_FOUND", locale), 3, 0,
                new Object[] { ((ComplianceAlertTodo) warningList.iterator().next()).getSubject() }, false));

        }

        StringBuffer buffer = new StringBuffer();
        // Each warned alert becomes a line with its subject and requested-for name, where a null
        // name is shown as the no-owner text. The lines are joined with breaks and passed as one
        // argument to the not-found message.
        if (!warningList.isEmpty()) {
            for (Iterator iter = warningList.iterator(); iter.hasNext();) {
                ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();
                // get the requested for
                String requestedFor = alert.requestedFor();
                if (requestedFor == null) {
                    requestedFor = NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS");
                }
                buffer.append("<br>");
                buffer.append(JspUtils
                    .getSuccess(request, "TODO_ACCOUNT_USER_INFO", alert.getSubject(),
                        requestedFor));
            }
            view.setWarningMessageInfo(new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND",
                UIMessageResources.class.getName(), PSUtils.getTmsId(
                    "ERROR_ACTIVITIES_NOT_FOUND", locale), 2,
                0, new Object[] { buffer }, false));
        }

        // When there are failures, this listener becomes the view's message source and each
        // exception adds its own message.
        if (!failureList.isEmpty()) {
            view.setMessageProducer(this);
            for (Iterator it = failureList.iterator(); it.hasNext();) {
                ITIMUIException e = (ITIMUIException) it.next();
                addMessageInfoForException(e, locale);
            }
        }

        view.addOtherTasks(new String[][] { { "ADMIN_CONSOLE_VIEW_TODO_LIST",
            "TODO_VIEW_LIST" } });
        view.set();
    }
}
