package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.ServiceGroupFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * This is listener for disabling Access as a Service for group(s).
 */
public class GroupBulkDisableAccessListener extends ITIMListener {

	private static final long serialVersionUID = -322094738143582187L;

	private static final Logger logger = Logger.getLogger(GroupBulkDisableAccessListener.class.getPackage().getName());
	
	private static final String ACCESS_ATTR_OPTION = "eraccessoption";
	private static final String ERROLENAME_ATTRIBUTE = "errolename";

    private final static String[][] OTHER_TASKS = {
        {"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "GROUP_CONTINUE_DIFFERENT_SERVICE"},
        {"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH"}
    };

    /**
     * List of group objects selected from the table.
     */
    List groupList = null;
	
	/**
	 * Mapping between group unique ID and table row #.
	 */
	HashMap groupRowMap = null;
	
	/**
	 * Constructs an instance of this class with HashMap and List.
	 */
	public GroupBulkDisableAccessListener(final HashMap groupRowMap, final List authorizedGroupList) {
		
		// Only groups in this list are processed. The map gives each group ID's row in the results
		// table.
		this.groupList= authorizedGroupList;
		this.groupRowMap = groupRowMap;
	}

	/**
	 * Disables Access as a Service for one or multiple group(s).
	 * @param ce CommandEvent information.
	 */
	@Override
	public void commandPerformed(CommandEvent ce) {
		
		super.commandPerformed(ce);
		
		String commandName = ce.getCommandName();
		
		logger.finest("Command event: " + commandName);		
		
        // Collect all the role names for user messages
        List<String> disabledNameList = new ArrayList<String>();
		
		// Collect exceptions encountered during role update for user messages
		List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();
		
		disableAccess(ce, disabledNameList, exceptionList);
		
		logger.finest("Disabled " + disabledNameList.size() + " role accesses; encountered " + exceptionList.size() + " errors.");
		
		// The success page is shown when at least one group was disabled, with any errors added as
		// messages. Only when none was disabled does the error page show.
		if (!disabledNameList.isEmpty()) {
			// Set up confirmation page to display to the user
			setupSuccessPage(disabledNameList, exceptionList, locale);
			// This page will always be a success page.
            String url = "/jsp/common/success.jsp";		
			setForward(ce, url);
			logger.finest("Forwarding to success page.");			
		} else {
			forwardToErrorPage (ce, exceptionList);
		}
	} // end of commandPerformed()

	/**
	 * Iterates over all the selected roles and disables access for each one.
	 * This method populates the two lists that are passed in with informational
	 * messages about the operations performed as well as exceptions for display
	 * back to the user.
	 */
	private void disableAccess(CommandEvent ce, List<String> disabledNameList, List<ITIMUIException> exceptionList) {

		for (Iterator groupIterator = this.groupList.iterator();
				groupIterator.hasNext();) {
			
			Group group = (Group)groupIterator.next();
			String groupName = group.getName();

			try {
				// Groups without an access definition are skipped and count as neither success nor
				// error.
				if (group.isAccessExisted()) {
					//toggle the new fields
					group.getAccessDefinition().setAccessEnabled(false);
					// Both flags are cleared on the definition before a single update call saves
					// them.
					group.getAccessDefinition().setCommonAccess(false);
					//Now update the group
					group.updateAccessDefinition(group.getAccessDefinition());
					// The name is recorded and the table row refreshed only after the update
					// returns. An exception leaves both untouched.
					disabledNameList.add(groupName);
		            
		            // Update changed group(s) in local table
		            updateSelectedGroupInTable(ce, group);
					
					logger.finest("Disable access defined by role: " + groupName);
				}
				
			} catch (ITIMUIException e) {
				exceptionList.add(e);
				logger.finest("Error disabling access defined by role: " + groupName);
			}

		} // end roles iterator
	} // end disableAccess()
	
	/**
	 * Sets up a success view with information about the disable operation.
	 *
	 * @param groupNameList list of group names.
	 * @param exceptionList list of ITIMUIException.  
	 * @param locale
	 */
	private void setupSuccessPage(List<String> groupNameList, List<ITIMUIException> exceptionList, Locale locale) {

        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_GROUPS", "BULK_DISABLE_ACCESS");

        view.setListAsMessageArg(groupNameList, "BULK_DISABLE_ACCESS_ITEMS", "BULK_DISABLE_ACCESS_NUMBER");

        new LinkedHashMap<>();
        // Set up links to other tasks
        view.addOtherTasks(OTHER_TASKS, new GroupRelatedTaskListener());
        if (!exceptionList.isEmpty()) {
            // Making this listener the message producer lets the success page show the errors
            // collected during the batch.
            view.setMessageProducer(this);
            for (final Iterator it = exceptionList.iterator(); it.hasNext();) {
                final ITIMUIException e = (ITIMUIException) it.next();
                addMessageInfoForException(e, locale);
            }
        }

    	if (view != null) {
    		view.clearPage();
    	}
        view.set();

	} // end setupSuccessPage()
	
	/**
	 * Updates changed group(s) in ITIM table view with latest data
	 * @param ce
	 * @param group
	 */
	private void updateSelectedGroupInTable(CommandEvent ce, Group group) {
		 // Set Access status and Access type cell values
        String enableAccessStatus = NLSUtils.getText(locale, "ACCESS_ENABLED");
        String enableCommonAccessStatus = NLSUtils.getText(locale, "COMMON_ACCESS_ENABLED");
        String disableAccess = NLSUtils.getText(locale, "ACCESS_DISABLED");
        boolean linkable = true;
        
        String name = group.getName();
        DisplayableValue<String> dv = new DisplayableValue<String>(name, name, linkable);
        
        String accessStatus = disableAccess;        	
        // "Common access" is shown only when access is also enabled. A disabled definition always
        // shows the disabled text.
        if (group.getAccessDefinition().isAccessEnabled()) {
    	    accessStatus = enableAccessStatus;
    	    if (group.getAccessDefinition().isCommonAccess()) {
    	    	accessStatus = enableCommonAccessStatus;
    	    }
        }
        String accessTypeName = "";
        if (group.getAccessDefinition().getType() != null) {
        	accessTypeName = group.getAccessDefinition().getType().getFullName(locale);
        }        
         
        // Set rolename, access, type cell values        
        Object[] rowData = { 
            		linkable,
                    dv, 
                    group.getDescription(),
                    group.getProfileName(locale),
                    group.getAccessDefinition().getName(),
                    accessStatus,
                    accessTypeName };
        
        // Get default service group filter view to update the group table row changes
        ServiceGroupFilterView srvGroupFilterView  = (ServiceGroupFilterView)sessionWrapper.getAttribute("view.group_filter"); 
		ItimExtendedTableModel resultsTableModel = srvGroupFilterView.getResultsTableModel(); 				
		int selectedGrpRowIndex = -1;
		if (groupRowMap.containsKey(group.getId())) {
			selectedGrpRowIndex = (Integer)groupRowMap.get(group.getId());
		}		
		// Remove and insert role in table row with the latest data
		resultsTableModel.removeRow(selectedGrpRowIndex);  
		resultsTableModel.insertRow(selectedGrpRowIndex, rowData, group);
		// The selection is cleared and the multi-selection listeners are notified, so controls
		// that depend on the selection see it empty.
		resultsTableModel.clearSelection(ce.getTriggerContext());
		resultsTableModel.invokeMultiSelectionListeners(ce.getTriggerContext());
	}

}
