package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.customizer.widgets.WWizardSubStep;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.person.PersonDetailsLinkListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.layout.WBoxLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adds the selected accounts to the members table, or submits them as new group members
 */
public class GroupUserMembershipAddListener extends FilterCommandListener {

    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials " + //$NON-NLS-1$
            "(C) COPYRIGHT IBM Corp. 2006 The source code for " + //$NON-NLS-1$
            "this program is not published or otherwise divested of its trade secrets, " + //$NON-NLS-1$
            "irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$

    /**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(GroupUserMembershipAddListener.class.getPackage().getName());
	
	/**
	 * substepId
	 */
	public static final String substepId = "wizard_step_members_scheduling"; //$NON-NLS-1$
	/**
	 * Index of the scheduling substep within the membership step
	 */
	public static final int GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP = 0;
	
	/**
	 * Index of the membership step in the create group wizard
	 */
	public static final int GROUP_MEMBERSHIP_STEP = 1;
	
	/**
	 * Index of the step passed when creating the scheduling substep
	 */
	public static final int GROUP_MEMBERSHIP_SCHEDULE_STEP = 2;
	
	/**
	 * Constant String for cancel command
	 */
	public static final String CANCEL_COMMAND = "command.cancel";
	
	/**
	 * Constant String for OK_COMMAND command
	 */
	public static final String OK_COMMAND = "command.ok";
	
	/**
	 * Constant String for submit command
	 */
	public static final String SUBMIT_COMMAND = "button_submit";
	
	 private String   sourceUrl  = null;
	 /**
	  * If true, OK leads to a confirmation page and then to server submission. If false, OK only
	  * adds rows to the local members table.
	  */
	 private boolean  submitToServer = false;
	 private Group    group=null;
	 /**
	  * Re-read from the session's selected results on every command, including the later submit
	  * from the confirmation page.
	  */
	 private List selectedMembers=null;
	 private String cellId="cell.wizard.person.details";
	 /**
	  * Compared with the confirmation view's schedule option to choose between the immediate text
	  * and the date text.
	  */
	 private static final int    IMMEDIATE           = 0;
	 
	 /**
	  * Constrtutor
	  * 
	  * @param sourceUrl    url to return to
	  * @param submitToServer  if true the membership request is submitted to the server
	  * @param group      
	  *        
	  */
	 public GroupUserMembershipAddListener(String sourceUrl,boolean submitToServer,Group group) {
	  
	     this.sourceUrl = sourceUrl;
	     this.submitToServer = submitToServer;
	     this.group=group;

	 }
	 
	 /**
	  * Overiding the Command Performed method
	  */
	 @Override
	 public void commandPerformed(CommandEvent ce) {
	     try {
	         super.commandPerformed(ce);
	         selectedMembers=getSelectedResultsList(sessionWrapper);
	         String commandName=ce.getCommandName();
	         ce.getSource();
	         
	         // A command matching none of these branches does nothing, and no forward is set.
	         if (OK_COMMAND.equals(commandName) && this.submitToServer){
	           submitConfirmation(ce);
	         }else if(OK_COMMAND.equals(commandName) && !this.submitToServer){
	           addToGroupTable(ce);
	         }else if(CANCEL_COMMAND.equals(commandName)){
	           cancel(ce);
	         }else if(SUBMIT_COMMAND.equals(commandName)){
	           submitToServer(ce);
	         }

	     } catch (ITIMUIException e) {
	         logger.log(Level.SEVERE, e.getMessageKey(), e);
	         
	         // Only when the source is the group filter page is the error placed in that page's
	         // box, the state popped and a forward set. In every other case only the message is
	         // added here.
	         if(sourceUrl.equalsIgnoreCase("/jsp/group/group_filter.jsp")){
	         	GroupFilterView view=(GroupFilterView) this.sessionWrapper.getAttribute("view.group_filter");
	         	if(view !=null){
	         		WMessageBox meesageBox= view.getMessageBox();
	 	         	super.addConsumer(meesageBox);
	 	         	meesageBox.removeAllMessages();
	 	         	
	 	         	this.addMessageInfoForException(e,this.locale);
	 	        	sessionWrapper.popState();
	 	        	super.setForward(ce, this.sourceUrl);
	 	         }
	         }else{
	         	this.addMessageInfoForException(e,this.locale);
	         }
	     } 
	 }
	 
	 /**
	  * Adds the accounts selected to the members table model.
	  * 
	  * @param ce
	  * @throws ITIMUIException
	  */
	 private void addToGroupTable(CommandEvent ce) throws ITIMUIException{
	    
	     SystemUserFilterView systemUserView       = (SystemUserFilterView)sessionWrapper.getAttribute("view.sysuser_filter");
	     ItimExtendedTableModel selectedMemberTable = (ItimExtendedTableModel)this.sessionWrapper.getAttribute("modeltable.groupmembers");
	     // With no members table in the session, nothing is added and no forward is set.
	     if(selectedMemberTable != null){
	       	Iterator  ItimAccountIter=this.selectedMembers.iterator();
	          while(ItimAccountIter.hasNext()){	            
	                ITIMAccount itimAccount=(ITIMAccount) ItimAccountIter.next();
	                Person person=itimAccount.getOwner();
	                boolean isSelectable=true;
	                if(this.group != null){
	                    // With persona 3 every row is selectable. Otherwise a row whose owner is
	                    // the default admin is not. Without a group, every row is selectable.
	                    isSelectable= 3 == this.group.getPersona() ? true :person.isDefaultAdmin()?false:true;
	                }
                    // Accounts already in the table are skipped, so repeated adds do not duplicate
                    // rows. Row columns are the selectable flag, the owner name and the user id,
                    // with the account as the row object.
                    if(!selectedMemberTable.contains(itimAccount)){
                        Object row[] = { isSelectable,person.getName(), itimAccount.getUserId() };
                        selectedMemberTable.addRow(row, itimAccount);
                    }
	          }
	          systemUserView.clearPage();
	          
	          //Popout the previous search state
	          sessionWrapper.popState();
	          
	          //create schedule sub step for immediate and schedule later options, for the group membership.
	          this.createMembershipScheduleSubStep(ce, selectedMemberTable);
	          // The person list is rebuilt from every row in the table, not just the new ones, so
	          // the details link listener sees all members in table order.
	          Iterator accountItr=selectedMemberTable.getAllObjects().iterator();
	          List personList=new LinkedList();
	          int counter=0;
	          while(accountItr.hasNext()){
	        	  personList.add(((ITIMAccount)accountItr.next()).getOwner());
	          }
	          HyperlinkTableCell cell=(HyperlinkTableCell)sessionWrapper.getAttribute(cellId);
	          if(cell !=null){
	        	  ((PersonDetailsLinkListener)cell.getListener()).setPersonList(personList);
	          }
	      	  super.setForward(ce, this.sourceUrl);
	     }
	 }	 
	 /**
	  * Display submit confirmation page
	  * 
	  * @param ce CommandEvent
	  */
	 private void submitConfirmation(CommandEvent ce){
	     // collect the user ids of the selected accounts
	     List resultList = new ArrayList();
	     // User ids are listed in selection order for the confirmation message.
	     for (int index = 0; index < this.selectedMembers.size(); index++) {
	         resultList.add(((ITIMAccount)this.selectedMembers.get(index)).getUserId());
	     }
	     
	     // This listener is passed in with the Submit label, so submitting the confirmation page
	     // comes back through the SUBMIT_COMMAND branch.
	     ScheduleConfirmationView confirmationView=null;
	       
        /*
        * create the confirmation view then add the account user ids as a list
        */
       confirmationView = new ScheduleConfirmationView(this.sessionWrapper,
               this.locale,
               null,
               "MANAGE_GROUPS",
               null,
               null,
               "Submit",
               this,
               "CANCEL",
               new BackListener(("/jsp/sysuser/sysuser_simple_filter.jsp")));		
       // set the list of accounts
       confirmationView.setListAsMessageArg(resultList,
               "MODIFY_GROUP_MEMBERSHIP_INFO_ADD",
               "MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_ADD",
               new String[] { group.getName() },
               null);	

        confirmationView.clearPage();
        confirmationView.set();
        
        super.setForward(ce, confirmationView.getUrl());
	 }
	 
	 private void cancel(CommandEvent ce){
	     //Popout the previous search state
		 sessionWrapper.popState();
	     super.setForward(ce, this.sourceUrl);
	 }
	 
	 /**
	  * Called when the confirmation page was submitted
	  */
	 private void submitToServer(CommandEvent ce) throws ITIMUIException{
		 // Defaults to the current time when no confirmation view is in the session.
		 Date scheduledate = new Date(); // by default we have the current date and time
		 ScheduleConfirmationView scheduleConfirmationView = (ScheduleConfirmationView) sessionWrapper.getAttribute(ScheduleConfirmationView.ID);
		 
		 // get selected date by user from provided widgets
		 if (scheduleConfirmationView != null)
		 {
		     scheduledate = scheduleConfirmationView.getSelectedDate();
		 }
			 // Members are added before any result text is built. If addMembers throws, no success
			 // page is shown and commandPerformed handles the error.
			 group.addMembers(selectedMembers, scheduledate);
			 List resultList = new ArrayList();
			 for (int index = 0; index < this.selectedMembers.size(); index++) {
			 resultList.add(((ITIMAccount)this.selectedMembers.get(index)).getUserId());
			 }
			 
			 // Scheduled date
			 String dateString = JspUtils.getDateInClientTimeZone(scheduledate, this.sessionWrapper.getSession(), this.locale);
			 String requestSubmitedOn = null;
			 // When there is no confirmation view, or the option is immediate, the success text
			 // shows the localized "IMMEDIATE" text instead of the formatted date.
			 if (scheduleConfirmationView == null || scheduleConfirmationView.getScheduleOption() == IMMEDIATE)
			 {
			     requestSubmitedOn = NLSUtils.getLocalizedString(
			                                     locale,
			                                     UISuccessResources.class.getName(),
			                                     "SUCCESS_REQUEST_SUBMITTED",
			                                     new String(NLSUtils.getText(locale, "IMMEDIATE"))); //$NON-NLS-1$
			 }
			 else // send a date string
			 {
			     requestSubmitedOn = NLSUtils.getLocalizedString(
			                                     locale,
			                                     UISuccessResources.class.getName(),
			                                     "SUCCESS_REQUEST_SUBMITTED",
			                                     dateString);
			 }
			        
			  // Request submitted
			 SuccessView successView = new SuccessView(this.sessionWrapper,
			         this.locale,
			         null,
			         "MANAGE_GROUPS");
			 
			 successView.setListAsMessageArg(resultList,
			         "SUCCESS_GROUP_CHANGE_INFO_ADD",
			         "SUCCESS_GROUP_CHANGE_INFO_NUMBER_ADD",
			         new String[] { group.getName() },
			         new String[] { requestSubmitedOn });
			 String[][] other_tasks =
			         { {"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "GROUP_CONTINUE_DIFFERENT_SERVICE"},
			           {"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH"},
			           {"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS"} };
			 
			 // add the list of other tasks
			 successView.addOtherTasks(other_tasks,
			         new GroupRelatedTaskListener());
			 
			 successView.clearPage();
			 
			 successView.set();
			 super.setForward(ce, successView.getUrl());
		 
	 }
	
	 /**
	  * Creates the sub step for create group wizard
	  */
	 private void createMembershipScheduleSubStep(CommandEvent ce, ItimExtendedTableModel selectedMemberTable){
	     AWPage page = (AWPage)sessionWrapper.getAttribute("id_group_create_group_form_page_name");
	     WWizard createGroupWizard     = (WWizard)page.findComponentById("id_create_group_wizard");
	     // Three cases apply. Rows without a substep create and add the substep. Rows with an
	     // existing substep only rename and show it. An empty table leaves the wizard untouched.
	     if ((selectedMemberTable.getRowCount()>0) && (!createGroupWizard.getStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_STEP).hasSubSteps())) {
			 // add substep
	         // enable next step and disable finish steps
	         createGroupWizard.getInputComponent("nextStep").setEnabled(true);
	         // Finish stays disabled while the scheduling substep is in the wizard.
	         // removeMembersAddedPreviously in GroupSearchBusinessUnitSelectListener re-enables it
	         // when it removes the substep.
	         createGroupWizard.getInputComponent("finish").setEnabled(false);
	
	         WWizardSubStep substep = createSubStep(ce, createGroupWizard.getStepAt(GROUP_MEMBERSHIP_SCHEDULE_STEP));
	
	         WWizardStep step = createGroupWizard.getStepAt(GROUP_MEMBERSHIP_STEP);
	         // add the scheduling substep to the membership step
	         step.addSubStep(substep);
	     }
	     // table has rows, it has the substep added, but it's not visible
	     // so just change tab text and make it visible
	     else if ((selectedMemberTable.getRowCount()>0) && (createGroupWizard.getStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_STEP).hasSubSteps())) {
	         // A substep hidden earlier has empty tab text, so both the text and the visibility
	         // are restored here.
	         WWizardStep substep = createGroupWizard.getStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_STEP).getSubStepAt(GroupSearchBusinessUnitSelectListener.GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP);
	
	         substep.setTabText(NLSUtils.getText(ce.getTriggerContext().getLocale(), "GROUP_MEMBERS_SCHEDULE")); //$NON-NLS-1$
	         // enable next step and disable finish steps
	         createGroupWizard.getInputComponent("nextStep").setEnabled(true);
	         createGroupWizard.getInputComponent("finish").setEnabled(false);
	
	         // show the substep
	         substep.setVisible(true);
	     }
	 }   
	/**
	  * Creates the scheduling substep holding the schedule and date widgets
	  * 
	  * @param ce CommandEvent
	  */
	 private WWizardSubStep createSubStep(CommandEvent ce, WWizardStep stepToBeCopied)
	 {
	
	     String layoutBoxSchedule = "layout_box_schedule";
	     String layoutBoxDate     = "layout_box_date";
	     Locale locale = ce.getTriggerContext().getLocale();
	     
	     // create the substep object, and then add the schedule widgets found on the page
	     AWPage page = (AWPage)sessionWrapper.getAttribute("id_group_create_group_form_page_name");
	     WWizardSubStep substep = new WWizardSubStep();
	     substep.setID(substepId);
	
	     // set tabtext & description
	     substep.setTabText(NLSUtils.getText(ce.getTriggerContext().getLocale(), "GROUP_MEMBERS_SCHEDULE")); //$NON-NLS-1$
	     substep.setDescription(NLSUtils.getInstruction(locale, "SCHEDULE")); //$NON-NLS-1$
	     substep.setTitle(NLSUtils.getArrowed(locale,
	             NLSUtils.getPortfolio(locale,"MANAGE_GROUPS"),
	             NLSUtils.getPortfolio(locale,"CREATE_GROUP"),
	             NLSUtils.getText(locale,"GROUP_MEMBERS_SCHEDULE")));
	
	     // add box layout containing schedule widgets        
	     WBoxLayout boxLayoutSchedule = (WBoxLayout) page.findComponentById(layoutBoxSchedule);
	     // The schedule and date layout boxes are taken from the existing page by id and placed in
	     // the new substep.
	     substep.add(boxLayoutSchedule);
	
	     // add box layout containing date widgets        
	     WBoxLayout boxLayoutDate = (WBoxLayout) page.findComponentById(layoutBoxDate);
	     substep.add(boxLayoutDate);
	
	     return substep;
	 }
	 
	 
}
