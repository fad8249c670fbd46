package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.TodoSearch;
import com.ibm.itim.ui.api.WorkOrderTodo;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the WorkOrderGroupLockListener class. It locks the work orders selected in the datatable
 * for the current person and refreshes the work order group table.
 */
public class WorkOrderGroupLockListener extends ITIMListener
{
    private static Logger LOGGER = Logger.getLogger(WorkOrderGroupLockListener.class.getPackage()
                    .getName());

    /**
     * Process a command event in this listener. The selected work orders are locked and the table
     * model is refreshed.
     * 
     * @param ce the command event
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        // Runs the inherited handling first, ahead of any use of sessionWrapper and locale below.
        super.commandPerformed(ce);

        // Holds the localized names of work orders whose lock threw; a name already present is not
        // added twice.
        List failureList = new ArrayList();
        try
        {
            Person currentPerson = AbstractITIMManagerFactory.getFactory().getSystemInstance(
                            sessionWrapper.getSession()).getCurrentPerson();

            ItimExtendedTableModel model = (ItimExtendedTableModel) sessionWrapper
                            .getAttribute("table.todo.workorder");
            // Only rows toggled through the selection checkbox are locked; an empty selection
            // skips straight to the reload.
            Collection selectedObjects = model.getSelectedObjects();
            for (Iterator it = selectedObjects.iterator(); it.hasNext();)
            {
                WorkOrderTodo wo = (WorkOrderTodo) it.next();
                try
                {
                    wo.lock(currentPerson);
                }
                catch (ITIMUIException e)
                {
                    // A lock error for one work order does not stop the loop, so the remaining
                    // selected work orders are still tried.
                    LOGGER.log(Level.SEVERE, e.getMessage(), e);
                    super.addMessageInfoForException(e, locale);
                    String details = NLSUtils.getText(locale, wo.getName());
                    if (!failureList.contains(details))
                    {
                        failureList.add(details);
                    }
                }
            }

            // The summary is added after the per-exception messages, so it appears once however
            // many locks threw.
            if (!failureList.isEmpty())
            {
                MessageInfo msgInfo = getMessageInfo(failureList);
                super.addMessageInfo(msgInfo);
            }

            // reload the work orders of the group into the table

            TodoSearch ts = AbstractITIMManagerFactory.getFactory().getTodoSearch(
                            sessionWrapper.getSession());
            List todoGroupList = (List) sessionWrapper
                            .getAttribute("todo.group.list");

            // The model is cleared and refilled, so rows and selection from before the lock are
            // replaced by the reloaded work orders.
            model.clear();
            for (Iterator it = todoGroupList.iterator(); it.hasNext();)
            {
                WorkOrderTodo wo = (WorkOrderTodo) it.next();

                // Each entry is looked up again by id so the row shows the work order as the
                // server now holds it, not the copy kept in session.
                WorkOrderTodo reqetsuto = (WorkOrderTodo) ts.getTodoById(wo.getId());

                TodoListenerUtils.addTodoToTable(sessionWrapper, reqetsuto, model, locale);
            }

            // disable action buttons since the list of Todo has changed
            ICustomScope pageScope = (ICustomScope) sessionWrapper
                            .getAttribute("page.todo.workorder.group");
            // lock button
            WButton lock_btn = (WButton) pageScope.getAttribute("button.viewlist.lock");
            lock_btn.setEnabled(false);
            // unlock button
            WButton unlock_btn = (WButton) pageScope.getAttribute("button.viewlist.unlock");
            unlock_btn.setEnabled(false);
            // forward button
            WButton forward_btn = (WButton) pageScope.getAttribute("button.viewlist.fwd");
            forward_btn.setEnabled(false);
            // success button
            WButton success_btn = (WButton) pageScope.getAttribute("button.workorder.success");
            success_btn.setEnabled(false);
            // warning button
            WButton warn_btn = (WButton) pageScope.getAttribute("button.workorder.warning");
            warn_btn.setEnabled(false);
            // failure button
            WButton fail_btn = (WButton) pageScope.getAttribute("button.workorder.failure");
            fail_btn.setEnabled(false);
            // set approve comment as dirty
            WTextArea approval_comment = (WTextArea) pageScope
                            .getAttribute("text.approval.comments");
            // The comment area is marked dirty only here.
            approval_comment.setDirty(true);

        }
        catch (ITIMUIException ex)
        {
            // A failure in getting the current person, the table or the search ends the handling
            // here, so the reload and button changes are skipped.
            super.addMessageInfoForException(ex, locale);
        }
    }

    /**
     * Builds the summary message: up to ten names become an HTML bullet list, e.g. three names
     * give a three-item list, while twelve names give only the bold count "<b>12</b>".
     */
    private MessageInfo getMessageInfo(List failureList)
    {
        String key;
        String[] values = null;
        if (failureList.size() <= 10)
        {
            key = "NOT_AN_OWNER_OF_TODO_ITEMS";
            values = new String[] { JspUtils.createBulletListHTML(failureList) };
        }
        else
        {
            key = "NOT_AN_OWNER_OF_TODO_ITEMS_NUMBER";
            StringBuffer value = new StringBuffer();
            value.append("<b>");
            value.append(String.valueOf(failureList.size()));
            value.append("</b>");
            values = new String[] { value.toString() };
        }
        // The message key and its single value are resolved against UIMessageResources, with the
        // id taken from getTmsId for the same key.
        MessageInfo messageInfo = new MessageInfo(locale, key, UIMessageResources.class.getName(),
                        getTmsId(key), 1, 0, values,
                        false);
        return messageInfo;
    }

}
