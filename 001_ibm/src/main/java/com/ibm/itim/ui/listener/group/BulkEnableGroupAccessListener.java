/*
 * Enables access for every group selected in the bulk enable view, using the options set on that
 * view. Each group's access definition is filled in and saved, then its row in the group filter
 * table held in the session is rebuilt to show the new state. Names of updated groups and caught
 * exceptions are collected in two lists. If at least one group succeeded the user sees a success
 * page that lists the names and shows the failures as warnings; otherwise an error page shows all
 * the exceptions. The view is released in both cases.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.BulkEnableGroupAccessView;
import com.ibm.itim.ui.view.group.ServiceGroupFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class BulkEnableGroupAccessListener extends ITIMListener {

	private static final long serialVersionUID = -7869004078207361318L;

	private static final String copyright = "Acme Confidential - OCO Source Materials (C) "
		+ "COPYRIGHT Acme Inc. 2013 "
		+ "The source code for this program is not published or "
		+ "otherwise divested of its trade secrets, irrespective of what has been "
		+ "deposited with the U.S. Copyright Office.";


	private static final Logger logger = Logger.getLogger(BulkEnableGroupAccessListener.class.getPackage().getName());

	private BulkEnableGroupAccessView view = null;
	/**
	 * Maps a group's ID to its row index in the group filter results table, so an updated group's
	 * row can be replaced at the same position.
	 */
	private HashMap groupRowMap = null;

	/**
	 * Each pair holds a meta task key and a task label key for the follow-up links on the success
	 * page.
	 */
	private static final String[][] OTHER_TASKS = {
		{"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "GROUP_CONTINUE_DIFFERENT_SERVICE"},
		{"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH"}};

	public BulkEnableGroupAccessListener(HashMap groupRowMap, BulkEnableGroupAccessView view) {
		this.groupRowMap = groupRowMap;
		this.view = view;
	}


	/**
	 *  entry point for the Enable Access
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		String commandName = ce.getCommandName();
		logger.finest("Command event: " + commandName);

		List<String> enabledNameList = new ArrayList<String>();
		List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();

		// A failure on one group is recorded and the loop carries on with the rest, so both lists
		// can end up non-empty.
		enableAccess(enabledNameList, exceptionList);

		logger.finest("Enabled " + enabledNameList.size() + " group accesses; encountered " + exceptionList.size() + " errors.");

		// forward to success page if any access was enabled, otherwise to error page
		if (!enabledNameList.isEmpty()) {
			setupSuccessPage(enabledNameList, exceptionList, locale);
			setForward(ce, "/jsp/common/" + "success.jsp");
			logger.finest("Forwarding to success page.");
		} else {
			forwardToErrorPage(ce, exceptionList);
		}

		// unset view
		view.unSet();
		return;
	}


	/**
	 *  main function for enabling access
	 */
	private void enableAccess(List<String> enabledNameList, List<ITIMUIException> exceptionList) {

		List groupList = view.getSelectedTargets();
		// The options are read once and applied to every group in the selection.
		boolean isEnabledAsCommon = view.isEnabledAsCommon();
		boolean isCopyDescription = view.isCopyDescription();
		AccessType at = view.getAccessType();

		Iterator groupIterator = groupList.iterator();
		while (groupIterator.hasNext()) {

			Group group = (Group)(groupIterator.next());
			String groupName = group.getName();			
			AccessDefinition ad = group.getAccessDefinition();

			try {
				ad.getName();

				// reset the access name if it is empty
				if (ad.getName() == null || (ad.getName()).isEmpty()) {
					ad.setName(groupName);
				}

				// copy the parent group description?
				if (isCopyDescription) {
					ad.setDescription(group.getDescription());
				}

				// enable access as common?
				if (isEnabledAsCommon) {
					ad.setCommonAccess(true);
				}
				else {
					ad.setAccessEnabled(true);
				}

				ad.setType(at);

				// update access definition for this group
				group.updateAccessDefinition(ad);			
				enabledNameList.add(groupName);

				// reflect the change to group table
				updateSelectedGroupInTable(group);

				logger.finest("Enable access defined by group: " + groupName);

			} catch (ITIMUIException e) {
				exceptionList.add(e);
				logger.finest("Error enabling access defined by group: " + groupName);
			}

		} // while

	}


	/**
	 *  set up success page upon success of enabling access
	 */
	private void setupSuccessPage(List<String> groupNameList, List<ITIMUIException> exceptionList, Locale locale) {

		String metaTask = "MANAGE_GROUPS";
		String successMsgKey = "BULK_ENABLE_ACCESS";

		SuccessView successView = new SuccessView(sessionWrapper, locale, metaTask, successMsgKey);
		// The group names are passed as a list argument, with keys for the item text and for the
		// count.
		successView.setListAsMessageArg(groupNameList, "BULK_ENABLE_ACCESS_ITEMS", "BULK_ENABLE_ACCESS_NUMBER");
		successView.addOtherTasks(OTHER_TASKS, new GroupRelatedTaskListener());

		// add exceptions as warnings
		if (!exceptionList.isEmpty()) {
			// Making this listener the message producer lets the warnings added below appear on
			// the success page.
			successView.setMessageProducer(this);
			Iterator it = exceptionList.iterator();
	        while (it.hasNext()) {
	            ITIMUIException e = (ITIMUIException) it.next();
	            addMessageInfoForException(e, locale);
	        }
        }

		if (successView != null)
			successView.clearPage();
		successView.set();
		return;
	}


	/**
	 *  update the selected group in the group table to reflect the enabled access
	 */
	private void updateSelectedGroupInTable(Group group) {
		
		// update access status
		String enableAccessStatus = NLSUtils.getText(locale, "ACCESS_ENABLED");
		String enableCommonAccessStatus = NLSUtils.getText(locale, "COMMON_ACCESS_ENABLED");
		String disableAccess = NLSUtils.getText(locale, "ACCESS_DISABLED");
		
		// update group name as display value				
		boolean linkable = true;
		String name = group.getName();
		DisplayableValue<String> dv = new DisplayableValue<String> (name, name, linkable);
		
		
		// The status is built up in steps: disabled by default, enabled when the enabled flag is
		// true, and common only when both flags are true. A common flag alone, with the enabled
		// flag false, still shows as disabled.
		String accessStatus = disableAccess;		
		if (group.getAccessDefinition().isAccessEnabled()) {
			accessStatus = enableAccessStatus;
			if (group.getAccessDefinition().isCommonAccess()) {
				accessStatus = enableCommonAccessStatus;
			}
		}

		// update new access type name
		String accessTypeName = "";
		if (group.getAccessDefinition().getType() != null) {
			accessTypeName = group.getAccessDefinition().getType().getFullName(locale);
		}

		// Column order: link flag, linked name, description, profile name, access name, status,
		// access type name; it must match the columns of the results table.
		Object rowData[] = {
			linkable,
			dv,
			group.getDescription(),
			group.getProfileName(locale),
			group.getAccessDefinition().getName(),
			accessStatus,
			accessTypeName
		};
        
		ServiceGroupFilterView srvGroupFilterView =
			(ServiceGroupFilterView)sessionWrapper.getAttribute(
				"view.group_filter"
				);
		
		ItimExtendedTableModel resultsTableModel = srvGroupFilterView.getResultsTableModel();
		
		// find the selected group row
		int selectedGrpRowIndex = -1;
		// The index stays -1 when the group's ID is not in the map.
		if (groupRowMap.containsKey(group.getId())) { 
			selectedGrpRowIndex = (Integer)groupRowMap.get(group.getId());
		}
		
		// Removing and inserting at the same index replaces the row in place and keeps its
		// position in the table.
		resultsTableModel.removeRow(selectedGrpRowIndex);
		resultsTableModel.insertRow(selectedGrpRowIndex, rowData, group);
		return;
	}	
	
}
