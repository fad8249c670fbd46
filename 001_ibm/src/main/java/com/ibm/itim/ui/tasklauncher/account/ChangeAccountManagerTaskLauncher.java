package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Manager;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.ChangeAccountManagerSelectPersonListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.account.ManagerNoSubordinatesView;
import com.ibm.itim.ui.view.person.PersonTableView;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher specific to change an account by a manager.
 */
public class ChangeAccountManagerTaskLauncher extends ITIMTaskLauncher {
    
    /**
     * Starts the change account manager task, allowing the user to select an owner.
     * 
     * @param request the http request
     * @param response the http response
     * 
     * @throws Exception if there is a problem getting the subordinates
     *          or problem launching change account.
     */
    @Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Locale locale = request.getLocale();
        
        // The current person is cast to Manager, so a person of any other type makes this throw
        // ClassCastException before any view is built.
        Manager currentUserMgr = (Manager)modelFactory.getSystemInstance(request.getSession()).getCurrentPerson();
        List subordinateList = currentUserMgr.getSubordinates();

        String url = null;
        
        // A null list and an empty list both lead to the no-subordinates message page, never to an
        // empty person table.
        if (( subordinateList == null ) || subordinateList.isEmpty()) {
            ManagerNoSubordinatesView msgView = new ManagerNoSubordinatesView(sessionWrapper, locale, "CHANGE_ACCOUNT");
            msgView.set();
            url = msgView.getUrl();
        } else {
            PersonTableView view = new PersonTableView(sessionWrapper, locale);
            view.setTitleFromTaskKeys("MANAGE_SUBORDINATES_ACCOUNTS", "CHANGE_ACCOUNT");
            view.setInstructionKey("CHANGE_ACCOUNT_MANAGER_SELECT_PERSON");
            view.setPersonList(subordinateList);
            view.setContinueCommandInfos(new ChangeAccountManagerSelectPersonListener(view),
                                         new TaskCloseListener());
            // The first page command gets enabled mode 0 before the multi-selection listener is
            // attached. The listener is built from the same command infos.
            view.getPageCommandInfos()[0].setEnabledMode(0);
            view.getResultsView().addTableModelListener(new TableModelMultiSelectionListener(view.getPageName(), view.getPageCommandInfos()));
            // Final setup runs only after the title, instruction, people, commands and listener
            // are all in place.
            view.doFinalSetup();
            view.set(); // Store this frame/popup in session
            url = view.getUrl();
        }
        
        return url;     
    }
}
