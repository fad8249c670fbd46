package com.ibm.itim.ui.tasklauncher.person;

import com.ibm.itim.ui.api.Manager;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.person.PersonFilterChangeListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.account.ManagerNoSubordinatesView;
import com.ibm.itim.ui.view.person.PersonTableView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launcher class to support change managers for persons using the common UI
 */
public class ChangePersonManagerTaskLauncher extends ITIMTaskLauncher {
	/** constants */
	private static final String copyright = "Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/** Logger */
	private static Logger logger = Logger.getLogger(ChangePersonManagerTaskLauncher.class.getPackage().getName());

	/**
	 * A null or empty subordinate list leads to the "no subordinates" page. Otherwise it leads to
	 * the person selection table of those subordinates.
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
		final Locale locale = request.getLocale();
		// The cast throws ClassCastException if the current person is not a Manager.
		Manager subject = (Manager) this.modelFactory.getSystemInstance(request.getSession()).getCurrentPerson();
		
		List subordinateList = subject.getSubordinates();
		String forwardUrl = null;
		if (subordinateList != null && !subordinateList.isEmpty()) {
			//either a subject has subordinates, then show the person list page
			forwardUrl = setupPersonTableView(subordinateList);
		}
		else {
			//if there is no subordinate, display the "no subordinates" page
			ManagerNoSubordinatesView noSubsView = new ManagerNoSubordinatesView(this.sessionWrapper, locale, "CHANGE_EMPLOYEE_PROFILE");
			noSubsView.set();
			forwardUrl = noSubsView.getUrl();
		}
				
		return forwardUrl;
	}

	/**
	 * Sets up the person selection table view
	 * @param subordinateList - A <code> List</code> of <code>Person</code> objects
	 * @return The forward url
	 */
	private String setupPersonTableView(List subordinateList) {
		// This uses the inherited locale field, while processLaunchTask builds the no-subordinates
		// view with the request locale. The two views can differ if those locales differ.
		PersonTableView personSelectionView = new PersonTableView(this.sessionWrapper, locale);
		personSelectionView.setTitleFromTaskKeys("MANAGE_SUBORDINATES_ACCOUNTS", "CHANGE_EMPLOYEE_PROFILE");
		personSelectionView.setInstructionKey("CHANGE_PERSON_MANAGER");//instruction key
		personSelectionView.setPersonList(subordinateList);
		ICommandListener changeListener =
			new PersonFilterChangeListener(personSelectionView.getUrl(), 2);
		personSelectionView.setContinueCommandInfos(changeListener, TaskCloseListener.getInstance());
		// Only the first page command is set to enabled mode 0. The table model listener then
		// updates the page commands as rows are selected.
		personSelectionView.getPageCommandInfos()[0].setEnabledMode(0);
		
		//setup the table model listener
		personSelectionView.getResultsView().addTableModelListener(new TableModelMultiSelectionListener(
				personSelectionView.getPageName(),
				personSelectionView.getPageCommandInfos()));
			//after setting commands
			personSelectionView.doFinalSetup();
		//after final setup
		personSelectionView.getResultsView().getHyperlinkCells()[0].setListener(changeListener);       			
		// set() runs after doFinalSetup and after the hyperlink listener is assigned, because the
		// hyperlink cells are only available once final setup has run.
		personSelectionView.set();
		
		return personSelectionView.getUrl();
	}
}
