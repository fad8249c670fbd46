package com.ibm.itim.ui.listener.bulk;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.navigation.WebForward;
import com.ibm.itim.ui.navigation.WebForwardFactory;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.psw.wcl.core.CommandEvent;

/**
 * Export or Import Access Data started from the menu has no source: its page offers the entity types the views
 * switch on, each opening the search of its task (the source of the export and import commands).
 */
public class AccessDataSourceListener extends ITIMListener {

    /** The portfolio key of each entity type (its button's text) and the task launcher of its search. */
    public static final String[][] SOURCES = {
        { "MANAGE_ROLES", "com.ibm.itim.ui.tasklauncher.role.ManageOrgRoleTaskLauncher" },
        { "MANAGE_SERVICES", "com.ibm.itim.ui.tasklauncher.service.ManageServicesTaskLauncher" },
        { "MANAGE_GROUPS", "com.ibm.itim.ui.tasklauncher.security.ManageGroupsTaskLauncher" } };

    private final String launcher;

    public AccessDataSourceListener(String launcher) {
        this.launcher = launcher;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        try {
            ITIMTaskLauncher task = (ITIMTaskLauncher) Class.forName(launcher).getDeclaredConstructor().newInstance();
            WebForward forward = WebForwardFactory.getInstance().getCurrentWebForward(getRequest(ce));
            setForward(ce, task.launchTask(getRequest(ce), getResponse(ce), modelFactory, forward).getTaskUrlPath());
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
