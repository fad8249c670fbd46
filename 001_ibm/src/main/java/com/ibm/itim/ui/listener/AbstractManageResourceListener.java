package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.ResourceListenerLauncherView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.cct.config.ICctTaskInfo;
import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.cct.context.CctTaskContext;
import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.taskbar.WccTaskButtonRow;
import com.ibm.psw.wcc.taskbar.WccTaskbar;
import com.ibm.psw.wcc.taskbar.WccTaskbarButton;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Launches the console task named by the command, which has the form "command." followed by the
 * task ID. If the task is already active, it either shows a warning or, when the UI property
 * allows, closes the task and launches it again.
 */
public abstract class AbstractManageResourceListener extends ITIMListener {
    static final private String COPYRIGHT =
                                            "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The "
                                                    + "source code for this program is not published or otherwise "
                                                    + "divested of its trade secrets, irrespective of what has been deposited "
                                                    + "with the U.S. Copyright Office.";

    /**
     * getTaskId strips this prefix by length without checking it, so every command name must start
     * with it. For example, "command.abc" gives "abc".
     */
    private static final String PREFIX_COMMAND = "command.";
    
    private WMessageBox _messageBox;

    /**
     * Static, so it is read once when the class loads. When true, an active task is relaunched
     * instead of producing a warning.
     */
    private static final boolean UI_ALLOW_LAUNCHING_NEW_TASK_WITHOUT_WARNING_FOR_ACTIVE_TASK = AbstractITIMManagerFactory
                    .getFactory().getUIProperties().isAllowLaunchingNewTaskWithoutWarningForActiveTask();

    @Override
    public final void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        // Looked up on the first event only and reused for the lifetime of the listener.
        if (_messageBox == null) {
            _messageBox = this.findMessageBox(ce.getSource());
        }

        handleEvent(ce);

    }

    /**
     * Finds and returns the WMessage box for the current page and tab
     * 
     * @param source
     * @return the WMessageBox found in the page or <code>null</code> of the WMessageBox cannot be found.
     */
    protected abstract WMessageBox findMessageBox(Object source);

    protected void handleEvent(CommandEvent ce) {
        TriggerContext tc = ce.getTriggerContext();
        Locale locale = tc.getLocale();
        String commandName = ce.getCommandName();

        try {
            // A false result with the property set to true shows nothing, which happens when no
            // taskbar button matched.
            if (launchTask(ce)) {
                setForward(ce, "/jsp/common/loading_no_refresh.jsp");
            } else { // is the same task already active?
                if (!UI_ALLOW_LAUNCHING_NEW_TASK_WITHOUT_WARNING_FOR_ACTIVE_TASK) {
                    displayAlreadyActiveMessage(locale, getTaskId(commandName));
                }
            }
        } catch (ITIMUIException e) {
            // Any ITIMUIException from launching is sent to the error page.
            forwardToErrorPage(ce, e);
        }
    }

    /**
     * Finds and returns an ITIMUIBase implementation to handle the specified task. Returns <code>null</code> if no task
     * handler is used (e.g. user interface-only tasks)
     * 
     * @param ce the command event
     * @return the task handler, null if no task handler is required
     */
    protected abstract ITIMUIBase getTaskHandler(CommandEvent ce);

    /**
     * @return the FilterResultsView associated with the parent view/portlet
     */
    protected abstract FilterResultsView getFilterResultsView();

    /**
     * Clear the message box before forwarding. Prevents messages from the previous task from appearing
     */
    protected void clearMessageBox() {
        // clear any previous successful messages from this task
        _messageBox.removeAllMessages();
    }

    /**
     * Launches the task associated with this command if possible.
     * 
     * @param ce the command event
     * @return <code>true</code> if the task associated with this command has been launched
     */
    protected boolean launchTask(CommandEvent ce) throws ITIMUIException {
        boolean taskLaunched = false;
        String taskId = getTaskId(ce.getCommandName()); // strip prefix
        // The console is read from the HTTP session attribute "console.page".
        CctConsole console = (CctConsole) sessionWrapper.getSession().getAttribute("console.page");

        if (!PSUtils.isTaskLaunched(console, taskId)) {
            launchNewTask(ce, console, taskId);
            taskLaunched = true;
        } else {
            taskLaunched = false;
            // With the property false, the taskbar is never touched and the caller shows the
            // warning.
            if (!UI_ALLOW_LAUNCHING_NEW_TASK_WITHOUT_WARNING_FOR_ACTIVE_TASK) {
                return taskLaunched;
            }
            ICctTaskInfo selectedTaskInfo = PSUtils.findTaskInfoForId(console, taskId);
            WccTaskbar taskbar = console.getConsoleTaskbar();
            if (taskbar != null) {
                WccTaskButtonRow buttonRow = taskbar.getTaskButtonRow();
                int buttonCount = buttonRow.getButtonCount();
                // Order matters here. The session wrapper is destroyed and the task closed before
                // launchNewTask creates a fresh wrapper, so the relaunched task does not reuse the
                // old one.
                for (int i = 0; i < buttonCount; i++) {
                    WccTaskbarButton button = buttonRow.getButton(i);
                    IWccContext context = button.getContext();
                    CctTaskContext buttonTaskContext =
                            (CctTaskContext) context.get("IWccContextKeys.PORTFOLIO_TASK_CONTEXT");
                    ICctTaskInfo taskInfo = buttonTaskContext.getTaskInfo();
                    if (selectedTaskInfo.getID().equals(taskInfo.getID())) {
                        button.setSelected(true);
                        buttonRow.setDirty(true);
                        SessionWrapperUtils.destroySessionWrapper(ce.getTriggerContext());
                        closeTask(ce);
                        launchNewTask(ce, console, taskId);
                        taskLaunched = true;
                        return taskLaunched;
                    }
                }
            }
        }
        return taskLaunched;
    }

    /**
     * Launches a new task and associates an ITIMUIBase implementation with the CctTaskContext for that task.
     * 
     * @param ce the command event that started this task
     * @param console for the task
     * @param taskId the unique id of the task
     * @throws ITIMUIException
     */
    protected void launchNewTask(CommandEvent ce, CctConsole console, String taskId) throws ITIMUIException {
        // An existing task context is reused. Otherwise a new one is built from the task info with
        // the user's locale.
        CctTaskContext context = PSUtils.findTaskContextForId(console, taskId);

        if (context == null) {
            // need to create a new context
            ICctTaskInfo taskInfo = PSUtils.findTaskInfoForId(console, taskId);
            TriggerContext triggerCtx = ce.getTriggerContext();
            Locale locale = triggerCtx.getLocale();
            context = new CctTaskContext(taskInfo, locale);
        }

        console.launchTask(context);

        SessionWrapper taskSessionWrapper = SessionWrapperUtils.createSessionWrapper(ce.getTriggerContext());
        ITIMUIBase taskHandler = getTaskHandler(ce);

        // only ITIM task handlers launched in the console need a session wrapper
        if (taskHandler instanceof IResourceListener) {
            // resource listeners are started through a launcher view that receives the selected resources
            taskHandler.setSessionWrapper(taskSessionWrapper);
            ResourceListenerLauncherView launcherView =
                    new ResourceListenerLauncherView(taskSessionWrapper, context, (IResourceListener) taskHandler, ce,
                            getSelectedResourceList(ce.getSource()));
            launcherView.prepareTaskContext();
            launcherView.set();
        } else if (taskHandler instanceof ITIMUIBase) {
            taskHandler.setSessionWrapper(taskSessionWrapper);
        }
    }

    protected void displayAlreadyActiveMessage(Locale locale, String taskId) {
        CctConsole console = (CctConsole) sessionWrapper.getSession().getAttribute("console.page");
        // determine portfolio where task is displayed
        String portfolioKey = PSUtils.getTaskPortfolioKey(console, taskId);

        _messageBox.addMessage(new MessageInfo(locale, "RESOURCE_TASK_ALREADY_LAUNCHED",
                UIMessageResources.class.getName(), super.getTmsId("RESOURCE_TASK_ALREADY_LAUNCHED"),
                2, 0, new String[] { NLSUtils.getPortfolio(locale, portfolioKey) }, false));
    }

    /**
     * Obtains a selected resource list.
     * 
     * @param eventSource the widget that triggered the command
     */
    protected List getSelectedResourceList(Object eventSource) throws ITIMUIException {
        List resourceList = null;
        // A button takes the current selection from the filter results. Any other component
        // selects one row whose index is stored in its description, which must parse as an
        // integer. Any other source returns null.
        if (eventSource instanceof WButton) {
            FilterCommandListener filterListener = new FilterCommandListener();
            resourceList = filterListener.getSelectedResultsList(sessionWrapper);
        } else if (eventSource instanceof WComponent) {
            WComponent component = (WComponent) eventSource;
            int index = Integer.parseInt(component.getDescription());

            // pick out the correct element from the data list
            ItimExtendedTableModel filterTableModel = getFilterResultsView().getTableModel();
            resourceList = new LinkedList();
            resourceList.add(filterTableModel.get(index));
        }
        return resourceList;
    }

    /**
     * @param taskId the unique id of a task
     * @return the command name for the task
     */
    public String getCommandName(String taskId) {
        return PREFIX_COMMAND + taskId;
    }

    /**
     * Gets a task id from a command name. simple operation of stripping prefix.
     * 
     * @param commandName the command name
     * @return the id of a task based on the command name
     */
    public String getTaskId(String commandName) {
        return commandName.substring(PREFIX_COMMAND.length());
    }

    /**
     * Null or empty gives "". One to ten entries give a bullet list in HTML. More than ten give
     * only the count, so 12 entries give "12".
     */
    public String getInset(List<String> accList) {

        String inset = "";

        if (accList != null && accList.size() > 10) {

            inset = String.valueOf(accList.size());
        }

        else if (accList != null && accList.size() > 0) {

            inset = JspUtils.createBulletListHTML(accList);
        }

        return inset;
    }
}
