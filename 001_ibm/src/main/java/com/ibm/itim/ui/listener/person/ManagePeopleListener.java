/*
 * Routes command events from the Manage People search page to one handler per task id. init builds
 * the handlers once into a map. handleEvent rewrites hyperlink clicks into change-person, sends
 * refresh to the view's find listener, and passes every other command to the base class's
 * handleEvent. Around that delegation it keeps the "mode.restore" session attribute, which the
 * include-accounts checkbox listener sets to 1 or 0. findMessageBox and getFilterResultsView give
 * the base class the page components it reports to and reads from.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.access.ManageAccessSelectPersonListener;
import com.ibm.itim.ui.listener.access.RequestAccessSelectPersonListener;
import com.ibm.itim.ui.listener.account.ChangePasswordPersonSelectedListener;
import com.ibm.itim.ui.listener.account.ManageAccountsSelectPersonListener;
import com.ibm.itim.ui.listener.account.RequestAccountForOtherSelectPersonListener;
import com.ibm.itim.ui.listener.todo.DelegateActivitiesSelectSystemUserListener;
import com.ibm.itim.ui.tasklauncher.person.CreatePersonTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener for the Manage People page.
 */
public class ManagePeopleListener extends AbstractManageResourceListener
{

    private final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005"
        + " The source code for this program is not published or otherwise "
        + "divested of its trade secrets, irrespective of what has been "
        + "deposited with the U.S. Copyright Office.";

    /**
     * Built once per listener, so each handler instance is reused across all events; ids not in
     * the map have no handler.
     */
    private Map<String, ITIMUIBase> taskIdToHandlerMap;

    private PersonFilterView _view;

    /**
     * Constructor
     *
     * @param view view to handle component interaction for this view.
     */
    public ManagePeopleListener(PersonFilterView view)
    {
        super();

        // init does not touch _view, so calling it before _view is assigned is harmless.
        init();

        _view = view;
    }

    private void init()
    {
        taskIdToHandlerMap = new HashMap<String, ITIMUIBase>();
        taskIdToHandlerMap.put("MANAGE_PEOPLE-CREATE_PERSON", new CreatePersonTaskLauncher());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-CHANGE_PERSON", new PersonFilterChangeListener());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-DELETE_PERSON", new PersonFilterDeleteListener());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-SUSPEND_PERSON", new SuspendPersonSelectedListener());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-RESTORE_PERSON", new RestorePersonSelectedListener());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-REQUEST_ACCOUNT",
                new RequestAccountForOtherSelectPersonListener());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-ACCOUNTS", new ManageAccountsSelectPersonListener());
        taskIdToHandlerMap.put("MANAGE_USERS-CHANGE_PASSWORDS", new ChangePasswordPersonSelectedListener());
        taskIdToHandlerMap.put("MANAGE_PEOPLE-DELEGATE_ACTIVITIES_SYSTEMUSER",
                new DelegateActivitiesSelectSystemUserListener());
        taskIdToHandlerMap.put("MANAGE_USERS-TRANSFER_USER", new TransferPersonListener());
        taskIdToHandlerMap.put("MANAGE_USERS-REQUEST_ACCESS",
                new RequestAccessSelectPersonListener());
        taskIdToHandlerMap.put("MANAGE_USERS-MANAGE_ACCESS", new ManageAccessSelectPersonListener());
        taskIdToHandlerMap.put("RECERTIFY_USER", new RecertifyUserSelectPolicyListener());
    }

    /**
     * Handle the event...
     *
     * @param ce the received event.
     */
    protected void handleEvent(CommandEvent ce)
    {
        clearMessageBox();

        // The rewrite happens before the refresh check, so a hyperlink event is never treated as a
        // refresh.
        if (ce.getSource() instanceof WHyperlink)
        {
            //For drill-down context in the multi-select page, we must manually route to the 'modify' task handler.
            ce = new CommandEvent(ce.getSource(), ce.getTriggerContext(),
                    getCommandName("MANAGE_PEOPLE-CHANGE_PERSON"));
        }

        String commandName = ce.getCommandName();
        if (commandName.equals("refresh"))
        {
            // Refresh reruns the search through the view's find listener instead of a task
            // handler.
            _view.getFindListener().commandPerformed(ce);
        }
        else
        {
            // Preserve the restore mode across the task handling
            Object mode = sessionWrapper.getAttribute("mode.restore");
            super.handleEvent(ce);
            // Writes back the saved value, even a null one, so any change a handler made to
            // "mode.restore" during the task is undone. The value is written through the wrapper
            // taken from the event's context.
            SessionWrapperUtils.getSessionWrapper(ce.getTriggerContext()).setAttribute("mode.restore",
                    mode);
        }
    }

    /**
     * Finds a message box for displaying exception information.
     * In this implementation, we identify it as the message box outside of the table.
     *
     * @param eventSource the object to search for the messagebox.
     */
    protected WMessageBox findMessageBox(Object eventSource)
    {
        // The source must be a WComponent, otherwise the cast throws ClassCastException.
        AWPage page = ((WComponent) eventSource).getAWPage();
        // The box is found by a fixed id on the source's page, not inside the table, whatever
        // component raised the event.
        return (WMessageBox) page.findComponentById("messagebox.filter");
    }

    protected ITIMUIBase getTaskHandler(CommandEvent ce)
    {
        String taskId = getTaskId(ce.getCommandName());
        // Returns null when the task id has no entry in the map.
        return taskIdToHandlerMap.get(taskId);
    }

    protected FilterResultsView getFilterResultsView()
    {
        return _view.getResultsView();
    }

}
