/*
 * Handles clicks on the other available tasks links shown at the end of the group flows, such as
 * the pairs set up by GroupMembershipSubmitListener. The link's position picks a task id from
 * _taskIdList. Returning to the group list, creating a group and viewing a selected group's
 * membership are built here from views kept in the session. Any other id goes to launchTask and
 * ends on the loading page. Errors in the create and membership branches go to the error page.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.SecuritySearch;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceGroupSearch;
import com.ibm.itim.ui.api.ServiceProfile;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.view.group.GroupCreateSelectTypeView;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.ui.view.group.GroupMembershipView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.Collection;
import java.util.HashMap;

public class GroupRelatedTaskListener extends RelatedTasksListener {

    /**
     * Handles the "Other Available Tasks" for all of the group related tasks. This listener is invoked from
     * any of the group flows that include the list of available tasks. The order of related task links must
     * match the _taskIdList included in the submit listener that handles the submission of work for the
     * selected flow.
     */
    @Override
    public void handleEvent(CommandEvent ce) {
        
        WHyperlink hyperlink = (WHyperlink) ce.getSource();
        // The index is the link's position, so link order must match the order of _taskIdList.
        int index = getRelatedTaskLinkIndex(hyperlink);
        String taskId = _taskIdList.get(index);
        boolean taskLaunched = true;
        
                
        // This id can appear at more than one position (otherTasksRemove lists it twice). Only
        // position 1 returns to the group list here; the same id at any other position falls
        // through to launchTask.
        if("SET_SYSTEM_SECURITY-MANAGE_GROUPS".equals(taskId) && index == 1){
            GroupFilterView view = (GroupFilterView) sessionWrapper.getAttribute("view.group_filter");
            if(null != view){
                ItimExtendedTableModel tableModel = view.getResultsView().getTableModel();
                // The old selection is cleared and the multi-selection listeners are told before
                // the list is shown again. If the view is no longer in the session, no forward is
                // set.
                tableModel.clearSelection(null);
                tableModel.invokeMultiSelectionListeners(ce.getTriggerContext());
                super.setForward(ce, view.getUrl());
            }

        } else if("RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH".equals(taskId)){
            GroupFilterView view = (GroupFilterView) sessionWrapper.getAttribute("view.group_filter");
            if(null != view){
                ItimExtendedTableModel tableModel = view.getResultsView().getTableModel();
                tableModel.clearSelection(null);
                tableModel.invokeMultiSelectionListeners(ce.getTriggerContext());
                super.setForward(ce, view.getUrl());
            }

        } else if("SET_SYSTEM_SECURITY-CREATE_GROUP".equals(taskId)){
            try{
                // The service from the previous create view is read before that view is reset, so
                // the new group is built for the same service; the result of getBusinessUnit is
                // not used.
                GroupCreateView view = (GroupCreateView) sessionWrapper.getAttribute(GroupCreateView.ID);
                Service selectedService = null != view ? view.getSelectedService() : null;
                
                if(null != view){
                    view.getBusinessUnit();
                    view.clearPage();
                    view.unSet();
                }
                
                String forwardUrl = "/jsp/group/group_create_wizard.jsp";
                // A non-enrole service whose profile lists more than one managed group type goes
                // to a type selection page first. With one type, the create view is built at once
                // with that type's form XML, and the wizard page is used. Example: two listed
                // types forward to the select-type view's URL; one type forwards to
                // group_create_wizard.jsp.
                if(null != selectedService && !selectedService.isEnrole()){
                    ServiceProfile serviceProfile = selectedService.getServiceProfile();
                    Collection<String>  grpTypes = serviceProfile.getManagedGroupProfiles();
                    if(grpTypes.size() > 1){
                        GroupCreateSelectTypeView selectTypeView = new GroupCreateSelectTypeView(sessionWrapper, locale, selectedService, grpTypes);
                        selectTypeView.clearPage();
                        selectTypeView.set();
                        forwardUrl = selectTypeView.getUrl();
                    } else {
                        String groupType = grpTypes.iterator().next();
                        Group group = modelFactory.createServiceGroup(sessionWrapper.getSession(), selectedService, groupType );
                        SecuritySearch securitySearch = modelFactory.getSecuritySearch(sessionWrapper.getSession());
                        view = new GroupCreateView(sessionWrapper, locale, group, selectedService, securitySearch);
                        ServiceGroupSearch search = modelFactory.getServiceGroupSearch(sessionWrapper.getSession());
                        String xml = search.getServiceGroupXML(locale, selectedService, groupType, new HashMap());
                        view.setServiceGroupFormXML(xml);
                        view.setSelectedGroupType(groupType);
                        view.clearPage();
                        view.set();
                    }
                } else {
                    // enrole group
                    Group group = modelFactory.createGroup(sessionWrapper.getSession());
                    SecuritySearch securitySearch = modelFactory.getSecuritySearch(sessionWrapper.getSession());
                    view = new GroupCreateView(sessionWrapper, locale, group, selectedService, securitySearch);
                    // The business unit is cleared when the group may not be created or its name
                    // field is read-only or hidden.
                    if( ! group.isCreateAllowed() || view.isNameReadOnly() || ! view.isNameVisible() ){
                        view.setBusinessUnit(null);
                    }
                    view.clearPage();
                    view.set();
                }
                 
                super.setForward(ce, forwardUrl);
                
            } catch (ITIMUIException e){
                // Any ITIMUIException in the create branch sends the user to the error page
                // instead of the chosen URL.
                forwardToErrorPage(ce, e);               
            }

        } else if ("VIEW_MEMBERSHIP_OF_SELECTED_GROUP".equals(taskId)){
            // Saved page state is restored before the membership view is read from the session. A
            // fresh view is then built for the same selected group.
            sessionWrapper.popState();
            GroupMembershipView view = (GroupMembershipView) sessionWrapper.getAttribute(GroupMembershipView.ID);
            if(null != view){
                Group selectedGroup = view.getSelectedGroup();
                view = new GroupMembershipView(sessionWrapper, locale, selectedGroup);
                view.clearPage();
                try{
                    view.doFinalSetup();
                } catch (ITIMUIException e){
                    forwardToErrorPage(ce, e);
                    // Returning here skips set and forward once the error page has been chosen.
                    return;
                }
                view.set();
                super.setForward(ce, view.getUrl());
            }
        } else {
            // Every other task id is launched generically, and the loading page is told whether
            // the launch succeeded.
            taskLaunched = launchTask(taskId, ce.getTriggerContext());
            // Forward to the loading page
            forwardToLoadingPage(ce, taskLaunched);
        }
    }
}
