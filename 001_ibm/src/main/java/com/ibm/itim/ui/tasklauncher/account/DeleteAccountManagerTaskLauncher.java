package com.ibm.itim.ui.tasklauncher.account;

import com.ibm.itim.ui.api.Manager;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.account.DeleteAccountManagerSelectPersonListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.account.ManagerNoSubordinatesView;
import com.ibm.itim.ui.view.person.PersonTableView;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Task launcher specific to delete an account by a manager.
 */
public class DeleteAccountManagerTaskLauncher extends ITIMTaskLauncher {
    
    /**
     * Starts the delete account manager task, allowing the user to select an owner.
     * 
     * @param request the http request
     * @param response the http response
     * 
     * @throws Exception if there is a problem getting the subordinates
     *          or problem launching delete account.
     */
    @Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Locale locale = request.getLocale();
        
        // The current person is cast to Manager, so a person of any other type makes this throw
        // ClassCastException.
        Manager currentUserMgr = (Manager)modelFactory.getSystemInstance(request.getSession()).getCurrentPerson();
        List subordinateList = currentUserMgr.getSubordinates();

        String url = null;
        
        // A null list and an empty list both lead to the no-subordinates message page, never to an
        // empty person table.
        if (( subordinateList == null ) || subordinateList.isEmpty()) {
            ManagerNoSubordinatesView msgView = new ManagerNoSubordinatesView(sessionWrapper, locale, "DELETE_ACCOUNT");
            msgView.set();
            url = msgView.getUrl();
        } else {
            PersonTableView view = new PersonTableView(sessionWrapper, locale);
            view.setTitleFromTaskKeys("MANAGE_SUBORDINATES_ACCOUNTS", "DELETE_ACCOUNT");
            view.setInstructionKey("DELETE_ACCOUNT_MANAGER_SELECT_PERSON");
            view.setPersonList(subordinateList);
            view.setContinueCommandInfos(new DeleteAccountManagerSelectPersonListener(view),
                                         new TaskCloseListener());
            // Here the multi-selection listener is attached before the first page command is given
            // enabled mode 0.
            view.getResultsView().addTableModelListener(new TableModelMultiSelectionListener(view.getPageName(), view.getPageCommandInfos()));
            view.getPageCommandInfos()[0].setEnabledMode(0);
            // Final setup runs only after the commands and listener are in place, and set() comes
            // after it.
            view.doFinalSetup();
            view.set(); // Store this frame/popup in session
            url = view.getUrl();
        }
        
        return url;     
    }

	// ITIM internal logger
	private static final Logger logger =
			Logger.getLogger(
					DeleteAccountTaskLauncher.class.getPackage()
							.getName());
	
	private static final String copyright =
			"Example Confidential - OCO Source Materials"
					+ " (C) COPYRIGHT Example Corp. 2005"
					+ " The source code for this program is not published or"
					+ " otherwise divested of its trade secrets, irrespective"
					+ " of what has been deposited with the U.S. Copyright"
					+ " Office.";
}
