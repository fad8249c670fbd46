/*
 * Lets the user defer compliance alerts. commandPerformed prepares the defer page: it fills a list
 * model with the allowed day counts for the current alert, stores that model and the page's OK and
 * close listeners in the session, then forwards to the defer page. The remaining methods defer,
 * report on and tidy up after the alerts selected in the compliance alert table that is kept in
 * the session. cleanup removes the selected rows and then either shows the common success page,
 * once the table is empty, or returns to the group page with messages and with its action buttons
 * disabled.
 */
package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.ComplianceAlertTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * This listener handles the situation when the user chooses to defer a compliance alert from the
 * compliance alert details view.
 */
public class ComplianceAlertDetailsDeferListener extends ITIMListener {

    /**
     * There is one model per listener instance. It is cleared and refilled on each command, and
     * that same object is stored in the session under the deferral list key.
     */
    protected DefaultExtendedListModel deferralComboModel;

    public ComplianceAlertDetailsDeferListener() {
        deferralComboModel = new DefaultExtendedListModel();
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        HttpServletRequest request = getRequest(ce);
        sessionWrapper.setAttribute("title.compliance.alert.attribute.defer", JspUtils
            .getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils
                .getPortfolio(request, "MANAGE_COMPLIANCE_ALERTS"), JspUtils.getText(request,
                "DEFER")));

        ComplianceAlertTodo todo = (ComplianceAlertTodo) sessionWrapper
            .getAttribute("current.todo");
        try {
            int deferralLimit = todo.getDeferralDaysLimit();
            deferralComboModel.clear();
            // Options run from 1 up to the limit; for a limit of 3 the model holds 1, 2 and 3 at
            // indexes 0 to 2.
            for (int i = 0; i < deferralLimit; i++) {
                deferralComboModel.add(i, new Integer(i + 1));
            }
            // Just in case it's empty, let's add a 0 to it
            if (deferralComboModel.isEmpty()) {
                deferralComboModel.add(0, new Integer(0));
            }
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
            return;
        }
        sessionWrapper.setAttribute("modellist.compliance.deferral", deferralComboModel);

        // Registers the OK listener for the defer page; the close listener returns to the details
        // page and its page scope.
        sessionWrapper.setAttribute("listener.ca.defer.ok",
            new ComplianceAlertSingleDeferOkListener());
        sessionWrapper.setAttribute("listener.todo.ca.details.close",
            new BackListener("/jsp/todo/compliance_alert_details.jsp",
                "page.todo.compliance.alert.details"));
        super.setForward(ce, "/jsp/todo/compliance_alert_attribute_defer.jsp");
    }

    /**
     * Defer a compliance alert.
     * 
     * @param alert
     *            The compliance alert todo object which will be worked on
     * @param deferralDays
     *            The number of days to defer the compliance alert
     * @param comments
     *            Any comments to attach to the compliance alert
     * @throws ITIMUIException
     */
    protected void handleAlert(ComplianceAlertTodo alert, int deferralDays, String comments)
        throws ITIMUIException {
        alert.defer(deferralDays, comments);
    }

    protected String getSuccessMessage(HttpServletRequest request, Collection alerts) {
        StringBuffer buffer = new StringBuffer();
        // Up to ten alerts get a header plus one line each with the subject and the requested-for
        // name, where a missing name is shown as the no-owner text. Above ten, for example 12,
        // only the count 12 goes into a single message.
        if (alerts.size() <= 10) {
            buffer.append(JspUtils.getSuccess(request, "TODO_GROUP_DEFER"));
            for (Iterator iter = alerts.iterator(); iter.hasNext();) {
                ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();

                // get the requested for
                String requestedFor = alert.requestedFor();
                if (requestedFor == null) {
                    requestedFor = NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS");
                }
                buffer.append("<br>"); //$NON-NLS-1$
                buffer.append(JspUtils
                    .getSuccess(request, "TODO_ACCOUNT_USER_INFO", alert.getSubject(),
                        requestedFor));
            }
        } else {
            buffer.append(JspUtils.getSuccess(request, "TODO_GROUP_DEFER_BIG", String
                .valueOf(alerts.size())));
        }
        return buffer.toString();
    }

    protected String cleanup(HttpServletRequest request, Collection successList,
        Collection warningList, Collection failureList) {
        // Reads the compliance alert table from the session and drops its selected rows, which are
        // the same rows getAlerts returns.
        ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper
            .getAttribute("table.todo.compliance.alert");
        table.removeSelectedModelRows();

        String fwd;
        if (table.isEmpty()) {
            TodoListenerUtils.updateTodoTable(request);
            setupSuccessPage(request, successList, warningList, failureList);
            fwd = "/jsp/common/success.jsp";
        } else {
            String message = getSuccessMessage(request, successList);
            StringBuffer warningBuffer = new StringBuffer();
            // Warned alerts are listed after a not-found heading, with one subject and
            // requested-for line each and breaks before and after.
            if (!warningList.isEmpty()) {
                Iterator iter = warningList.iterator();
                warningBuffer.append("<br>");
                warningBuffer.append(JspUtils.getText(request, "ERROR_ACTIVITIES_NOT_FOUND"));
                while (iter.hasNext()) {
                    ComplianceAlertTodo alert = (ComplianceAlertTodo) iter.next();
                    warningBuffer.append("<br>");
                    warningBuffer.append(JspUtils.getSuccess(request,
                        "TODO_ACCOUNT_USER_INFO", alert.getSubject(), alert.requestedFor()));
                }
                warningBuffer.append("<br>");
            }

            // The group page's message box is cleared first, so the success and warning text go in
            // as a single information message without messages from an earlier action.
            WMessageBox msgBox = getMessageBox("messagebox.todo.success");
            msgBox.setVisible(true);
            msgBox.removeAllMessages();
            addInformationMessageInfo(locale, "TODO_MSG", new Object[] { message,
                warningBuffer.toString() });

            // Each failure entry is cast to ITIMUIException and gets its own message.
            if (!failureList.isEmpty()) {
                for (Iterator it = failureList.iterator(); it.hasNext();) {
                    ITIMUIException e = (ITIMUIException) it.next();
                    addMessageInfoForException(e, locale);
                }
            }

            // When the group page scope is in the session, its correct and defer buttons are
            // disabled before returning to that page; a missing scope skips this step.
            ICustomScope pageScope = (ICustomScope) sessionWrapper
                .getAttribute("page.todo.compliance.alert");
            if (pageScope != null) {
                WButton correct = (WButton) pageScope.getAttribute("button.ca.correct");
                correct.setEnabled(false);
                WButton defer = (WButton) pageScope.getAttribute("button.ca.defer");
                defer.setEnabled(false);
            }

            fwd = "/jsp/todo/compliance_alert_group.jsp";
        }
        return fwd;
    }

    /**
     * @return A collection of ComplianceAlertTodo objects that the user has selected in the table
     */
    protected Collection getAlerts() {
        ItimExtendedTableModel table = (ItimExtendedTableModel) sessionWrapper
            .getAttribute("table.todo.compliance.alert");
        // Returns the alerts selected in the shared table, which are the rows that cleanup
        // removes.
        return table.getSelectedObjects();
    }

    /**
     * Create the success page.
     * 
     * @param request
     * @param successList
     * @param warningList
     * @param failureList
     */
    protected void setupSuccessPage(HttpServletRequest request, Collection successList,
        Collection warningList, Collection failureList) {
        // Builds the common success page. It uses the success text when any alert succeeded;
        // otherwise it uses a blank-warning key with a not-found warning that names the first
        // warned alert's subject, so warningList must then hold at least one alert.
        String message = getSuccessMessage(request, successList);
        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_TODO_LIST",
            "MANAGE_COMPLIANCE_ALERTS");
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
        // A non-empty warning list sets a further warning message that lists every warned alert,
        // each with the no-owner text standing in for a null name.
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
            view.setWarningMessageInfo(new MessageInfo(locale,
                "ERROR_ACTIVITIES_NOT_FOUND", UIMessageResources.class.getName(), PSUtils
                    .getTmsId("ERROR_ACTIVITIES_NOT_FOUND", locale), 2,
                0, new Object[] { buffer }, false));
        }

        // When there are failures, this listener becomes the view's message producer and adds one
        // message per exception.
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
