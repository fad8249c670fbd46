package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This is the WorkOrderGroupListener class, abstract parent of all activity listeners that deal
 * with a selection of work order activities. It selects the work orders from the model and deals
 * with the success/failure response from the implementing class submitting the activity. Note that
 * this is an abstract class; subclasses must implement the submission of the activity and the
 * retrieval of the success message.
 */
public abstract class WorkOrderGroupListener extends WorkOrderListener
{

    /**
     * Retrieve the activities to complete. This is done by locating the datatable index toggled via
     * the selection checkbox and their surrounding table model.
     * 
     * @return the activities to perform.
     */
    @Override
    protected Collection getWorkOrders()
    {
        ItimExtendedTableModel workOrderModel = (ItimExtendedTableModel) sessionWrapper
                        .getAttribute("table.todo.workorder");
        return workOrderModel.getSelectedObjects();
    }

    /**
     * End the submission to the account activities. The to-do group is updated, depending on the
     * status returned for each activity submission, and the next page is returned.
     * 
     * @param request the http request.
     * @param success the success collection.
     * @param warning the warning collection.
     * @param failure the failure collection.
     * @return the next page.
     */
    @Override
    protected String cleanup(HttpServletRequest request, Collection success, Collection warning,
                    Collection failure)
    {
        String nextPage = null;

        // update todo table
        ItimExtendedTableModel workOrderModel = (ItimExtendedTableModel) sessionWrapper
                        .getAttribute("table.todo.workorder");
        // Processed rows are removed first. The remaining rows then define both the new group list
        // and whether any work is left.
        workOrderModel.removeSelectedModelRows();

        List todoUpdatedGroupList = workOrderModel.getAllObjects();
        // create a new list, do not modify the one currently in session before resetting to session
        ArrayList actualUpdatedGroupList = new ArrayList();
        for (Iterator it = todoUpdatedGroupList.iterator(); it.hasNext();)
        {
            WorkOrderTodo retain = (WorkOrderTodo) it.next();
            actualUpdatedGroupList.add(retain);
        }
        sessionWrapper.setAttribute("todo.group.list", actualUpdatedGroupList);

        if (workOrderModel.isEmpty())
        {

            // update the Todo table model in session
            TodoListenerUtils.updateTodoTable(request);

            // no more todo items to perform
            setupSuccessPage(request, success, warning, failure);
            nextPage = "/jsp/common/success.jsp";
        }
        else
        {

            // Work orders remain, so the user stays on the group page and the message box
            // summarises the outcome.
            String s = getSuccessMessage(request, success);

            StringBuffer warningMessages = new StringBuffer();
            // Warning entries are cast to WorkOrderTodo and failure entries to ITIMUIException.
            // Callers must fill the collections with those types.
            if (!(warning.isEmpty()))
            {
                // show error messages
                Iterator iter = warning.iterator();
                warningMessages.append("<br>");
                warningMessages
                                .append(JspUtils.getText(request, "ERROR_ACTIVITIES_NOT_FOUND"));
                while (iter.hasNext())
                {
                    WorkOrderTodo workorder = (WorkOrderTodo) iter.next();
                    warningMessages.append("<br>");
                    warningMessages.append(JspUtils.getSuccess(request,
                                    "TODO_ACCOUNT_USER_INFO", workorder
                                                    .getSubject(),
                                    (workorder.requestedFor() == null) ? NLSUtils.getText(
                                                    request.getLocale(), "NO_OWNER_BRACKETS")
                                                    : workorder.requestedFor()));
                }
                warningMessages.append("<br>");
            }

            // More todo items left to perform.
            WMessageBox exceptionMessages = getMessageBox("messagebox.todo.success");
            exceptionMessages.setVisible(true);
            // Messages from an earlier submission are cleared so only this round's results are
            // shown.
            exceptionMessages.removeAllMessages();

            addInformationMessageInfo(locale, "TODO_MSG", new Object[] { s,
                            warningMessages.toString() });

            if (!failure.isEmpty())
            {
                Iterator iter = failure.iterator();
                while (iter.hasNext())
                {
                    ITIMUIException exception = (ITIMUIException) iter.next();
                    addMessageInfoForException(exception, locale);
                }
            }

            // disable action buttons since the list of Todo has changed
            ICustomScope pageScope = (ICustomScope) sessionWrapper
                            .getAttribute("page.todo.workorder.group");
            // The page scope can be absent from the session; buttons are touched only when it
            // exists.
            if (pageScope != null)
            {
                // success button
                WButton success_btn = (WButton) pageScope.getAttribute("button.workorder.success");
                success_btn.setEnabled(false);
                // warning button
                WButton warn_btn = (WButton) pageScope.getAttribute("button.workorder.warning");
                warn_btn.setEnabled(false);
                // failure button
                WButton fail_btn = (WButton) pageScope.getAttribute("button.workorder.failure");
                fail_btn.setEnabled(false);
                // lock button
                WButton lock_btn = (WButton) pageScope.getAttribute("button.viewlist.lock");
                lock_btn.setEnabled(false);
                // unlock button
                WButton unlock_btn = (WButton) pageScope.getAttribute("button.viewlist.unlock");
                unlock_btn.setEnabled(false);
                // forward button
                WButton forward_btn = (WButton) pageScope.getAttribute("button.viewlist.fwd");
                forward_btn.setEnabled(false);
            }

            nextPage = "/jsp/todo/workorder_group.jsp";
        }
        return nextPage;
    }

    /**
     * Set up the success view with the status completion of 'success collection' size. The warning
     * and failure per-activity submissions are added on bullet status messages. Finally, the
     * success view is configured.
     * 
     * @param request the http request.
     * @param success the success collection.
     * @param warning the warning collection.
     * @param failure the failure collection.
     */
    @Override
    protected void setupSuccessPage(HttpServletRequest request, Collection success,
                    Collection warning, Collection failure)
    {

        String s = "";
        if (!(success.isEmpty()))
        {
            s = getSuccessMessage(request, success);
        }

        SuccessView sv = new SuccessView(sessionWrapper, locale,
                        "MANAGE_TODO_LIST",
                        "MANAGE_WORKORDERS");
        if (!(success.isEmpty()))
        {
            sv.setSuccessMessageKey(s);
        }
        else
        {
            sv.setSuccessMessageKey("TODO_BLANK_WARNING");
            sv.setWarningMessageInfo(new MessageInfo(locale, "TODO_NOT_FOUND",
                            UIMessageResources.class.getName(), PSUtils.getTmsId("TODO_NOT_FOUND",
                                            locale), 3, 0, new Object[] { ((WorkOrderTodo) warning.iterator().next()).getSubject() }, false));
        }

        StringBuffer warningMessages = new StringBuffer();
        if (!(warning.isEmpty()))
        {
            // show error messages
            Iterator iter = warning.iterator();
            while (iter.hasNext())
            {
                WorkOrderTodo workorder = (WorkOrderTodo) iter.next();
                // A null requested-for shows the NO_OWNER_BRACKETS text, as in the fail listener's
                // message.
                String requestedFor = (workorder.requestedFor() == null) ? 
                        NLSUtils.getText(request.getLocale(), "NO_OWNER_BRACKETS") : 
                            workorder.requestedFor();
                warningMessages.append("<br>");
                warningMessages.append(JspUtils.getSuccess(request,
                                "TODO_ACCOUNT_USER_INFO", workorder.getSubject(),
                                requestedFor));
            }
            // The collected per-item lines are passed as the single argument of the
            // ERROR_ACTIVITIES_NOT_FOUND message.
            sv.setWarningMessageInfo(new MessageInfo(locale, "ERROR_ACTIVITIES_NOT_FOUND",
                            UIMessageResources.class.getName(), PSUtils.getTmsId(
                                            "ERROR_ACTIVITIES_NOT_FOUND", locale),
                            2, 0, new Object[] {warningMessages}, false));
        }
        if (!failure.isEmpty())
        {
            // This listener is set as the message producer of the success view, so the exception
            // messages added below go with that view.
            sv.setMessageProducer(this);
            Iterator iter = failure.iterator();
            while (iter.hasNext())
            {
                ITIMUIException exception = (ITIMUIException) iter.next();
                addMessageInfoForException(exception, locale);
            }
        }

        // set up other tasks
        String[][] otherTasks = {
            {"ADMIN_CONSOLE_VIEW_TODO_LIST", "TODO_VIEW_LIST"}
            };

        sv.addOtherTasks(otherTasks);

        // set in session
        sv.set();
    }
}
