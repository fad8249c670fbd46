/*
 * Drives the membership page of one organizational role, dispatching its add, remove, cancel,
 * confirm-submit and assignment-attribute commands. Removal takes two requests: removeMembers
 * keeps only the selected persons the role allows to be updated, stores them in
 * personsAuthorizedToBeRemoved, and opens a confirmation page with this listener as its submit
 * handler. The later SUBMIT command makes submit remove exactly those stored persons, so it
 * depends on removeMembers having run on the same instance. Adding members hands off to a person
 * search page served by another listener. Any ITIMUIException is logged and its message shown back
 * on the membership page.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.view.role.RoleAssignmentValueView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrgRoleViewMembershipSubmitListener extends ITIMListener {
    public static final String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Ltd. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger logger = Logger.getLogger(OrgRoleViewMembershipSubmitListener.class.getPackage().getName());

    /**
     * The membership page whose results table supplies the selected persons and whose URL is the
     * error and back destination.
     */
    private OrgRoleMembershipView view = null;
    private OrgRole orgRole = null;

    /**
     * Set by removeMembers and used by getUnauthorizedUsers; together with the fields below it
     * carries the removal across from the confirmation request to submit.
     */
    private Collection personsToBeRemoved = null;
    private Collection selectedUsers = null;
    /**
     * Starts empty in the constructor and is cleared at the start of each removal, so persons from
     * an earlier attempt are never submitted.
     */
    private Collection personsAuthorizedToBeRemoved = null;
    private List usersNotAuthorized = null;

    /**
     * A schedule option of 0 from the confirmation view means immediate.
     */
    private static final int IMMEDIATE = 0;
    public static final String ID_COMMAND_BACK = "button_back";
    private static final String SUBMIT_COMMAND = "button_submit";
    /**
     * Passed to the confirmation view as its submit command name and matched in commandPerformed,
     * which is how the confirm click reaches submit.
     */
    private static final String COMMAND_CONFIRM_SUBMIT = "SUBMIT";
 

    /**
     * It is the listener for view membership page.
     * 
     * @param view
     * @param orgRole
     */
    public OrgRoleViewMembershipSubmitListener(OrgRoleMembershipView view, OrgRole orgRole) {
        this.view = view;
        this.orgRole = orgRole;
        usersNotAuthorized = new ArrayList();
        personsAuthorizedToBeRemoved = new ArrayList();
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
       
        try {
            // Inside the try block, so anything it throws as ITIMUIException is also shown on the
            // membership page.
            super.commandPerformed(ce);
            String commandName = ce.getCommandName();

            if ("name_add".equals(commandName)) {
                this.addMembers(ce);
            } else if ("name_remove".equals(commandName)) {
                this.removeMembers(ce);
            } else if ("name_cancel".equals(commandName)) {
                this.cancel(ce);
            } else if (COMMAND_CONFIRM_SUBMIT.equals(commandName)) {                 
                this.submit(ce);
            } else if ("name_attributes".equals(commandName)) {
                this.setAssignmentAttributes(ce);
            }    
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
            super.setForward(ce, view.getUrl());

        } 
    }

    private void addMembers(CommandEvent ce) throws ITIMUIException{
        // A state is pushed for the search page that follows; if building it fails, the state is
        // popped before rethrowing so the stack is left as it was.
        sessionWrapper.pushState();
        try{
            
            BusinessUnit bu = this.orgRole.getBusinessUnit();

            // If the org role is the system admin role, then we don't need to pass 
            // the parent organization into the person filter view. 
            BusinessUnit parentOrganization = null;
            // A role with no business unit also leaves parentOrganization null.
            if((null != bu) && !this.orgRole.isSystemAdminRole()){
                parentOrganization = bu.getParentOrganization();                
            }
            
            // create a person search view
            PersonFilterView personView = new PersonFilterView(sessionWrapper,
                    locale, "ROLE_MEMBER_ADD", parentOrganization);
            
            personView.setTitle("MANAGE_ROLES", "ADD_MEMBERSHIP",
                    "ROLE_ADD_USER_MEMBERS");
            personView.setInstructionKey("ROLE_MEMBERS_SEARCH");            

            personView.setInstructionArgs(new String[] {
                    NLSUtils.escapeHtml(orgRole.getName()),
                    NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
            
            personView.setHelpKey("roleMemberUserSelectAdd");

            RoleMembersPersonFilterFindListener findListener = new RoleMembersPersonFilterFindListener(
                    new HashSet(), personView, orgRole);
            personView.setFindListener(findListener);

            // set the same session wrapper into View
            view.setSessionWrapper(sessionWrapper);

            // setup the required command listeners
            OrgRoleMembershipSubmitListener listener = new OrgRoleMembershipSubmitListener(
                    orgRole, view);
            personView.setSelectCommandInfos(listener, listener);
            personView.getResultsView().setSelectionMode("multiple");

            // complete the view setup
            personView.doFinalSetup();
            personView.clearPage();
            personView.set();

            super.setForward(ce, personView.getUrl());
        }catch(ITIMUIException e){
            sessionWrapper.popState();
            throw e;
        }
    }

   
    
    /**
     * Pushes a state for the confirmation page. When the membership table has no rows, the method
     * returns without a forward and the pushed state is kept.
     */
    private void removeMembers(CommandEvent ce) throws ITIMUIException{
        sessionWrapper.pushState();
        ItimExtendedTableModel tableModel = view.getResultsView().getTableModel();

        personsAuthorizedToBeRemoved.clear();
        if (tableModel.getRowCount() > 0) {

            personsToBeRemoved = tableModel.getSelectedObjects();

            // get person authorized to be removed
            Collection usersAuthorized = orgRole.isPersonRoleUpdateAllowed(personsToBeRemoved);

            // find selected persons not authorized to be removed
            usersNotAuthorized = getUnauthorizedUsers(usersAuthorized);

            List authorizedPersonNameList = new LinkedList();
            Iterator it = usersAuthorized.iterator();
            while (it.hasNext()) {
                Person person = (Person) it.next();
                personsAuthorizedToBeRemoved.add(person);
                authorizedPersonNameList.add(person.getName());
            }

            // give an exception if no user can be removed
            if (authorizedPersonNameList.size() == 0) {
                sessionWrapper.popState();
                throw new ITIMUIException("REMOVE_MEMBER_FROM_ROLE_ERROR",
                        new String[] { orgRole.getName(), usersNotAuthorized.toString() });
            } else {

                ScheduleConfirmationWithInputView confirmationView = null;
           
                    // The back button returns to the membership page, and cancel uses localized
                    // text rather than a key.
                    confirmationView = new ScheduleConfirmationWithInputView(
                            sessionWrapper,
                            locale,
                            NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
                            NLSUtils.getPortfolio(locale, "REMOVE_USER_MEMBERS"),
                            "CONFIRM_PROCEED", null,
                            COMMAND_CONFIRM_SUBMIT, this,
                            NLSUtils.getText(locale, "CANCEL"),
                            new BackListener(view.getUrl(),
                                    1));
               
            

                confirmationView.setListAsMessageArg(
                    authorizedPersonNameList,
                    NLSUtils.getText(locale, "MODIFY_ROLE_MEMBERSHIP_INFO_REMOVE"),
                    NLSUtils.getText(locale,"MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_REMOVE"),
                    new String[] { orgRole.getName() }, null);
            
                confirmationView.clearPage();
                confirmationView.set();
                // Partial case: with three selected and two authorized, the confirmation lists the
                // two, and setMessageProducer lets this listener place a warning on that page
                // naming the one refused person.
                if (usersNotAuthorized.size() != 0) {
                	
                    confirmationView.setMessageProducer(this);
                    addMessageInfoForException(
                        new ITIMUIException("REMOVE_MEMBER_FROM_ROLE_ERROR",
                            new String[] { orgRole.getName(), usersNotAuthorized.toString() }),
                            locale);
                }

                super.setForward(ce, confirmationView.getUrl());
            }

        }
      
    }
    /**
     * Pushes a state and opens the assignment-value page for the selected persons (null when the
     * table is empty), with the membership page as its return URL. Attributes whose values differ
     * among the selected persons are joined as comma-separated labels into one message shown when
     * the page opens; for attributes x and y the argument reads "label(x),label(y)".
     */
    private void setAssignmentAttributes(CommandEvent ce) throws ITIMUIException{
        
        String forwardUrl = null;
        
        String nextPageUrl = null;
        
        // Push a new state for this operation.
        this.sessionWrapper.pushState();
        
            String title = NLSUtils.getArrowed(locale,NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),NLSUtils.getPortfolio(locale, "MANAGE_MEMBERS"));
            ItimExtendedTableModel tableModel = view.getResultsView().getTableModel();

            Collection<Person> selectedPersons = null;
            if (tableModel.getRowCount() > 0) {

                selectedPersons = tableModel.getSelectedObjects();
            }  
    
            RoleAssignmentValueView raView = new RoleAssignmentValueView(this.sessionWrapper,this.locale,this.orgRole,selectedPersons,title,this.view.getUrl());
            raView.clearPage();
            raView.init();
            
            
            Collection<String> attrs = raView.getConflicAttributes();
            
            if(attrs != null && !attrs.isEmpty())
            {
                StringBuffer sb = new StringBuffer();
                
                Iterator<String> it = attrs.iterator();
                while(it.hasNext())
                {
                    String attrName = it.next();
                    
                    sb.append(OrgRoleListenerUtils.getLabelForAssignmentAttribute(attrName,locale));
                    
                    if(it.hasNext())
                        sb.append(",");
                }

                MessageInfo messageInfo = PSUtils.createTMSMessage(
                    "ASSIGNMENT_ATTRIBUTE_VALUE_DIFFERS_IN_SELECTED_PERSONS",
                    2,
                    new String[]{sb.toString()},
                    this.locale);

                raView.setInitialMessageInfo(messageInfo);
            }
                        
            
            raView.set();
            
            nextPageUrl = raView.getUrl();
            
            super.setForward(ce, nextPageUrl);

    }
    

    /**
     * Reads the schedule date and justification text from the confirmation view in the session,
     * then asks the role to remove the persons stored by removeMembers. Their names are listed on
     * the success page in the order they were stored.
     */
    private void submit(CommandEvent ce) throws ITIMUIException {
        Date scheduledate = null;
        String justification ="";
        ScheduleConfirmationWithInputView scheduleView = (ScheduleConfirmationWithInputView) sessionWrapper
                .getAttribute(ScheduleConfirmationWithInputView.ID);
        if (scheduleView != null) {
            scheduledate = scheduleView.getSelectedDate();
        }
        justification = scheduleView.getInput();    
        orgRole.removeMembers(personsAuthorizedToBeRemoved, scheduledate, justification);

        List resultList = new LinkedList();
        Iterator it = personsAuthorizedToBeRemoved.iterator();
        while (it.hasNext()) {
            Person person = (Person) it.next();
            resultList.add(person.getName());
        }
        // Formatted in the client's time zone; it is only used when a date was chosen, since
        // option 0 shows the localized word for immediate instead.
        String dateString = JspUtils.getDateInClientTimeZone(scheduledate, sessionWrapper.getSession(), locale);
        String requestSubmitedOn = null;                
        if (scheduleView.getScheduleOption() == IMMEDIATE) { 
            requestSubmitedOn = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                    "SUCCESS_REQUEST_SUBMITTED", new String(NLSUtils.getText(locale, "IMMEDIATE")));           
        }else{
            requestSubmitedOn = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                    "SUCCESS_REQUEST_SUBMITTED", dateString);
        }
        SuccessView successView = new SuccessView(sessionWrapper,
                locale,
                NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
                NLSUtils.getTitle(locale, "REMOVE_USER_MEMBERS"));
        successView.setListAsMessageArg(resultList, "SUCCESS_ROLE_CHANGE_INFO_REMOVE",
                "SUCCESS_ROLE_CHANGE_INFO_NUMBER_REMOVE", new String[] { orgRole.getName() },
                new String[] { requestSubmitedOn });
        // Follow-up task links, as key pairs handled by RoleRelatedTaskListener.
        String[][] otherTasks = {
                { "MANAGE_ROLES", "ROLE_CONTINUE" },
                { "VIEW_MEMBERSHIP_OF_SELECTED_ROLE", "VIEW_MEMBERSHIP_OF_SELECTED_ROLE" },
                { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" } };
        successView.addOtherTasksWithOutViewableCheck(otherTasks, new RoleRelatedTaskListener());
        successView.clearPage();
        successView.set();
        super.setForward(ce, successView.getUrl());
        
    }

    /**
     * Find the selected persons who are not authorized to be removed from
     * the role.
     * 
     * @param authorizedUsers
     * @return names of the unauthorized persons
     */
    private List getUnauthorizedUsers(Collection authorizedUsers) {
        List result = new LinkedList();
        Iterator itSelected = personsToBeRemoved.iterator();
        while (itSelected.hasNext()) {
           
            boolean found = false;
            Person selectedPerson = (Person) itSelected.next();
            Iterator itToBeAdded = authorizedUsers.iterator();
            while (itToBeAdded.hasNext()) {
                Person authPerson = (Person) itToBeAdded.next();
               if (selectedPerson.getId().equalsIgnoreCase(authPerson.getId())){
                   found = true;
                   break;
               }
            }
            if (!found)
                result.add(selectedPerson.getName());
        }
        return result;
    }

    /**
     * Unsets the membership view, pops the state and always returns to the organizational-role
     * filter page.
     */
    private void cancel(CommandEvent ce) {
        view.unSet();
        sessionWrapper.popState();
        super.setForward(ce, "/jsp/role/orgrole_filter.jsp");
    }  
    
    /**
     * Reads the configured role assignment display size from the UI properties supplied by the
     * manager factory.
     */
    public int readPageSizeFromUIProp() throws ITIMUIException {
        
        AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
       
        UIProperties uiprops = factory.getUIProperties(); 
        
        return uiprops.getRoleAssignDisplaySize();
    } 

    

}
