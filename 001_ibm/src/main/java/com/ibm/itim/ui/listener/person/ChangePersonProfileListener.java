/*
 * Handles the commands of the change-profile form for the person held in the session under
 * "current.person". An immediate submit applies the form fields to that person and then updates
 * it, unless the role set changed and separation-of-duty violations come back; in that case the
 * pending update is parked in the session and a violation confirmation page is shown instead. The
 * schedule and continue commands save the form fields in the session and show a schedule or
 * confirmation page. That page's OK or SUBMIT returns here and replays the same apply-and-update
 * path with the chosen date and justification.
 */
package com.ibm.itim.ui.listener.person;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomSearchControl;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.SoDViolationConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

public class ChangePersonProfileListener
extends ITIMListener 
{    
	private final static String copyright =
		"IBM Confidential - " +
		"OCO Source Materials " +
		"(C) COPYRIGHT IBM Corp. 2005 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Commands are compared with exact equals, so "OK_" (immediate submit) and "OK" (submit from
	 * the schedule page) never match each other; OK and SUBMIT are what the schedule and
	 * confirmation pages send back to this listener.
	 */
	public static final String COMMAND_SUBMIT = "OK_";
	public static final String COMMAND_SCHEDULE_FOR_LATER = "OK_SCHEDULE";
	private static final String COMMAND_SCHEDULE_SUBMIT  = "OK";
	private static final String COMMAND_CONFIRM_SUBMIT  = "SUBMIT";
	public static final String COMMAND_CONTINUE = "CONTINUE";
	public static final String COMMAND_CANCEL = "cancel";
	
	/**
	 * Session key where the schedule and continue commands store the submitted fields; the
	 * schedule-submit and confirm-submit commands read them back from there, so those commands
	 * rely on one of the first two having run.
	 */
	private static final String MAP_CUSTOMFIELD ="MapCustomFields";
	
	/**
	 * Input name of the manager search control that is flagged and brought into view when the
	 * update fails with the special cause message.
	 */
	private static final String ID_MANAGER_SEARCH_CONTROL = "data.manager";
	
	//add these items to the success view, but only if the view
	//is showing for a subordinate.
	private static final String[][] OTHER_TASKS_FOR_SUBORDINATE = {{"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS"},
		{"MANAGE_SUBORDINATES_ACCOUNTS-CHANGE_PERSONAL_PROFILE", "CHANGE_ANOTHER_SUBORDINATE"}};
		
	//Hashmap of permissions.
	private Map permissionMap;
	/**
	 * Title for the success view
	 */
	private String successTitle;

	/** Portfolio resource keys */
	private List portfolioResourceKeys;

	/** Keys of the other tasks */
	private String[] otherTasksResourceKeys;

	/** Resource key for the message to display on the success page */
	private String successResourceKey;

	/** 
	 * URL the cancel command forwards to. If <code>null</code>, the current
	 * task is closed instead.
	 */
	private String backUrl;
    
	/// The mode the task is in
	private int mode;

	/**
	 * Roles attribute the person had before the latest role comparison; isRoleModified records it
	 * and the violation page's cancel listener writes it back, so it reflects the most recent
	 * submit handled by this listener instance.
	 */
	private AttributeValue avOriginalRoles = null;
	/**
	 * Constructor for ChangePersonProfileListener
	 * 
	 * @param permissionMap 
	 * 			the hashmap that contains all the effective permissions on this person
	 * 
	 */ 
	public ChangePersonProfileListener(Map permissionMap,String successTitle, 
									   List portfolioResourceKeys,
									   String[] otherTasksResourceKeys,
									   String successResourceKey,
									   String backUrl, int mode) {
		this.permissionMap = permissionMap; 
		this.successTitle = successTitle;
		this.portfolioResourceKeys = portfolioResourceKeys;
		this.otherTasksResourceKeys = otherTasksResourceKeys;
		this.successResourceKey = successResourceKey;
		this.backUrl = backUrl;
		// Mode 2 selects the subordinate task links on the success page; any other value gets the
		// standard request-status link.
		this.mode = mode;
	}
	
	/**
	 * Handles the commands of the change person profile task
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		Person person;
		boolean personRolesModified = false;
		Map<String,Collection<String>> mpSoDViolations = null;
		HttpServletRequest request = getRequest(ce);
		SessionWrapper session = SessionWrapperUtils.getSessionWrapper(request);
		String command = ce.getCommandName();
		String date = "";
		// Formats with a long date and short time in the server's default zone; setupSuccessPage
		// converts the resulting string to the client's zone.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale);
		
		// Immediate submit: the form fields come from the event source and the update runs now
		// with an empty justification.
		if (command.equals(COMMAND_SUBMIT)) {
			person = (Person)session.getAttribute("current.person");
			try {
				// One timestamp serves both the displayed date and the update date, so the success
				// message matches the recorded time.
				Date now = new Date();
				Map customFields = WidgetFactory.retrieveCustomFields((WComponent)ce.getSource());
				// A required field left empty is taken off the person, whose update then refuses the change as Create's does.
				for (Object widget : WidgetFactory.getCustomWidgets(((WComponent) ce.getSource()).getAWPage())) {
					// Widget names carry an optional "multiple." and a "data." prefix, stripped to
					// match the field map keys: "multiple.data.mail" becomes "mail", "data.cn"
					// becomes "cn".
					String name = ((CustomWidget) widget).getName().replaceFirst("^(multiple\\.)?data\\.", "");
					// Only required, enabled widgets with no submitted value count; optional or
					// disabled ones leave the person's attribute in place.
					if (((CustomWidget) widget).isRequired() && ((CustomWidget) widget).isEnabled() && !customFields.containsKey(name))
						person.removeAttribute(name);
				}
				// Must run before setPersonAttributes, because it compares against the person's
				// current roles and saves them in avOriginalRoles before they are overwritten.
				personRolesModified =  isRoleModified(person,customFields);
				
				//set person attribute
				setPersonAttributes(person, customFields);
				date = df.format(now);
				
				//setup task success page
				String retForward = setupSuccessPage(request, person, date);
				// Only a changed role set triggers the separation-of-duty check; a null or empty
				// violation map lets the update go ahead.
				if(personRolesModified)
				{
					mpSoDViolations = person.evaluateSoDViolations();
					if(mpSoDViolations != null && mpSoDViolations.size() > 0)
					{
						//set the view to modify the person
						setViewDataInSession(mpSoDViolations, person,now, customFields.values(), permissionMap,"");
						
						// Governance POSOD functionality
						String retForwardPlicConfirmPage = setupSoDViolationConfirmationPage(person, mpSoDViolations, retForward);
						// Nothing is updated on this path; the pending update waits in the session
						// for the confirmation page.
						super.setForward(ce,retForwardPlicConfirmPage);
					}
					else
					{
						//modify the person
						updatePerson(person, customFields.values(), now, "");
						super.setForward(ce,retForward);
					}	
				}
				// mpSoDViolations is only assigned inside the role branch, so this test holds
				// exactly when roles were not changed, and each submit updates at most once.
				if(!personRolesModified && mpSoDViolations == null)
				{
					//modify the person
					updatePerson(person, customFields.values(), now, "");
					super.setForward(ce,retForward);
				}
			}
			catch (ITIMUIRecoverableException e)
			{
				// Only a cause message starting with this code gets special handling. The manager
				// search control is flagged, the page holding it is made current, and the cause
				// message is added to the form. One without a cause (a required field left empty) shows its own message there.
				if (e.getCause() == null)
					PSUtils.addMessageToCustomForm(locale, exceptionHelper.getMessageInfo(e), (WComponent) ce.getSource(), 0);
				else if(e.getCause().getMessage().startsWith("CTGIMS006E"))
				{
					WNotebook notebook=(WNotebook)ce.getSource();
					int cnt=0;
					// The control is looked up only on the notebook's current page; if it is not
					// found, textManager is null, no page matches below and only the message is
					// added.
					CustomSearchControl textManager = (CustomSearchControl) PSUtils.findInputComponentByName(notebook.getCurrentPage(),ID_MANAGER_SEARCH_CONTROL);
					if (textManager != null)
					{
						textManager.setStatus(2, true);
					}
					
					// Scans each notebook page's direct children for the manager control and makes
					// the first page holding it current; the labelled break leaves both loops at
					// once.
					boolean found=false;
					outerloop:
					while (cnt<notebook.getPageCount()&&!found)
					{
						int childCount = notebook.getPageAt(cnt).getChildComponentCount();
						for (int i=0;i<childCount;i++)
						{
							WComponent child = notebook.getPageAt(cnt).getChildComponent(i);
							if (child.equals(textManager))
							{
								notebook.setCurrentPageIndex(cnt);
								found=true;
								break outerloop;
							}
						}
						cnt++;
					}
					PSUtils.addMessageToCustomForm(locale,
							exceptionHelper.getCauseMessageInfo(e),
							notebook,
					0);
					
				}
				else
					PSUtils.addMessageToCustomForm(locale, exceptionHelper.getCauseMessageInfo(e), (WComponent) ce.getSource(), 0);
			}
			catch (ITIMUIException e) {
				forwardToErrorPage(ce, e);
			}
		}
	
	// Second submit step, reached from the schedule page (OK) or confirmation page (SUBMIT);
	// fields come from the session copy saved earlier, not from the event source.
	if (command.equals(COMMAND_SCHEDULE_SUBMIT)||command.equals(COMMAND_CONFIRM_SUBMIT)) {		
			person = (Person)session.getAttribute("current.person");
			
			String justification ="";
			try {
				
				Date now = null;		
				AWPage page = ((WButton)ce.getSource()).getAWPage();
				// The schedule page supplies a date and a justification, the confirmation page
				// only a justification.
				if (command.equals(COMMAND_SCHEDULE_SUBMIT)) {
					SchedulePageWithInputView sv= ((SchedulePageWithInputView)sessionWrapper.getAttribute(SchedulePageWithInputView.ID));
					now = sv.getSubmittedDate(page);
					justification = sv.getInput();
				}
				else if  (command.equals(COMMAND_CONFIRM_SUBMIT)) {
					ScheduleConfirmationWithInputView sv= ((ScheduleConfirmationWithInputView)sessionWrapper.getAttribute(ScheduleConfirmationWithInputView.ID));
					justification = sv.getInput();
				}
				// A null date, from the confirmation path or from the schedule view, means the
				// current time.
				if (now == null) {
					now = new Date();
				}
				date = df.format(now);	
				
				//setup task success page
				String retForward = setupSuccessPage(request, person, date);
				
				Map customFields = (Map)sessionWrapper.getAttribute(MAP_CUSTOMFIELD);
				// As in the immediate submit, the comparison precedes setPersonAttributes so the
				// original roles are captured.
				personRolesModified =  isRoleModified(person,customFields);

				//set person attribute
				setPersonAttributes(person, customFields);
				
				if (personRolesModified)
				{
					mpSoDViolations = person.evaluateSoDViolations();
					if(mpSoDViolations != null && mpSoDViolations.size() > 0)
					{
						//set the view to modify the person
						setViewDataInSession(mpSoDViolations, person, now, customFields.values(), permissionMap, justification);
						
						// Governance POSOD functionality
						String retForwardPlicConfirmPage = setupSoDViolationConfirmationPage(person, mpSoDViolations, retForward);
						super.setForward(ce,retForwardPlicConfirmPage);
					}
					else
					{
						//modify the person
						updatePerson(person, customFields.values(), now, justification);
						super.setForward(ce,retForward);
					}
				}
				if(!personRolesModified && mpSoDViolations == null)
				{
					//modify the person
					updatePerson(person, customFields.values(), now, justification);
					super.setForward(ce,retForward);
				}
				

			}
			catch (ITIMUIRecoverableException e)
			{
				if (e.getCause() != null && e.getCause().getMessage().startsWith("CTGIMS006E")) {
					// The event source here is a button on another page, so the form page is taken
					// from the session under "change.person.page3" and each notebook on it gets
					// the message.
					AWPage page = (AWPage)session.getAttribute("change.person.page3");
					for(int cnt=0;cnt < page.getChildComponentCount();cnt++)
					{
						if (page.getChildComponent(cnt) instanceof WNotebook) {
							WNotebook notebook = (WNotebook)page.getChildComponent(cnt);
							CustomSearchControl textManager = (CustomSearchControl) PSUtils.findInputComponentByName(notebook.getCurrentPage(),ID_MANAGER_SEARCH_CONTROL);
							if (textManager != null)
							{
								textManager.setStatus(2, true);
							}
							boolean found=false;
							outerloop:
							for (int cnt1 = 0; cnt1 < notebook.getPageCount()&&!found; cnt1++) {
								int childCount = notebook.getPageAt(cnt1).getChildComponentCount();
								for (int i = 0; i < childCount; i++) {
									WComponent child = notebook.getPageAt(cnt1).getChildComponent(i);
									if (child.equals(textManager)) {
										notebook.setCurrentPageIndex(cnt1);
										found = true;
										break outerloop;
									}
								}
							}
							PSUtils.addMessageToCustomForm(locale,
									exceptionHelper.getCauseMessageInfo(e),
									notebook,
									0);
						}
					}
					// Both failure branches return to the form page so the user can correct the
					// input and submit again.
					setForward(ce,"/jsp/person/change_person_profile.jsp");
				}
				else {
					AWPage page = (AWPage)session.getAttribute("change.person.page3");
					for(int cnt=0;cnt < page.getChildComponentCount();cnt++)
					{
						if (page.getChildComponent(cnt) instanceof WNotebook) {
							PSUtils.addMessageToCustomForm(locale,
									e.getCause() == null ? exceptionHelper.getMessageInfo(e) : exceptionHelper.getCauseMessageInfo(e),
									(WNotebook)page.getChildComponent(cnt),
									0);
						}
					}
					setForward(ce,"/jsp/person/change_person_profile.jsp");
				}
			}
			catch (ITIMUIException e) {
				forwardToErrorPage(ce, e);
			}
			
		}
		

		
		// Schedule for later: saves the fields and shows a schedule page whose OK comes back as
		// COMMAND_SCHEDULE_SUBMIT; nothing is applied to the person yet.
		if (command.equals(COMMAND_SCHEDULE_FOR_LATER)) {
			
			Map customFields = WidgetFactory.retrieveCustomFields((WComponent)ce.getSource()); 
				
            sessionWrapper.setAttribute(MAP_CUSTOMFIELD,customFields);
			SchedulePageWithInputView sp = new SchedulePageWithInputView(this, 
										      "/jsp/person/change_person_profile.jsp",
											  COMMAND_SCHEDULE_SUBMIT,
											  "MANAGE_PEOPLE",
											  "CHANGE_PERSON",
											  "SCHEDULE",														
										      sessionWrapper, locale);
			
			sp.clearPage();
			sp.set();
	    	super.setForward(ce, sp.getUrl()); 

			
		}
		else if (command.equals(COMMAND_CONTINUE))
		{
			Map customFields = WidgetFactory.retrieveCustomFields((WComponent)ce.getSource()); 
			
			sessionWrapper.setAttribute(MAP_CUSTOMFIELD,customFields);
			
			// Ordered map pairing each confirmation button with its listener: SUBMIT comes back
			// here as COMMAND_CONFIRM_SUBMIT, CANCEL returns to the form page.
			LinkedHashMap buttonMap = new LinkedHashMap();			
			buttonMap.put(COMMAND_CONFIRM_SUBMIT, this);
			buttonMap.put("CANCEL",  
						  new BackListener("/jsp/person/change_person_profile.jsp"));
			
			
			ScheduleConfirmationWithInputView sp = new ScheduleConfirmationWithInputView(sessionWrapper,locale,
					"MANAGE_PEOPLE", "CHANGE_PERSON",
					"CONFIRM_PROCEED", (String[]) null,
					COMMAND_CONFIRM_SUBMIT,(ICommandListener)buttonMap.get(COMMAND_CONFIRM_SUBMIT),
					"CANCEL",(ICommandListener)buttonMap.get("CANCEL"));
			
			sp.clearPage();
			// The confirm-submit path never reads a date from this view, so with the schedule
			// section hidden the update runs at the current time.
			sp.setShowSchedulePage(false);
			sp.set();
			super.setForward(ce,sp.getUrl());
		}
		else if(command.equals(COMMAND_CANCEL))
		{
			// With a back URL the saved session state is popped before forwarding; without one the
			// whole task is closed.
			if (backUrl != null) {
				sessionWrapper.popState();
				setForward(ce, backUrl);
			} else {
				PSUtils.closeCurrentTask(ce);
			}
		}
	}
	
	/**
	 * Update Person Object
	 */
	private void updatePerson(Person person, Collection attrValues, Date date, String justification ) throws ITIMUIException
	{
		// When the session holds a role assignment view, its role list is refreshed before its
		// assignment values are read and passed to the update; otherwise only the attribute values
		// go. permissionMap, date and justification are passed unchanged to either call.
		PersonRoleAssignmentAttrView attrView = PersonRoleAssignmentAttrView.get(sessionWrapper);
		if(attrView!=null){
			attrView.updateRoleList();
			Map<DistinguishedName, Set<RoleAssignmentValue>> roleAssignmentValues = attrView.getRoleAssignmentValues();
			person.update(attrValues,roleAssignmentValues,permissionMap,date, justification);
		}else{
			person.update(attrValues,permissionMap,date, justification);
		}
		
	}
	
	/**
	 * Setup and set the success page as appropriate for the task.
	 */
	private String setupSuccessPage(HttpServletRequest request, Person person, String date) {
		
		// The date string was formatted in the server zone and is converted here to the client's
		// zone for the message.
		date = JspUtils.getDateInClientTimeZone(date, sessionWrapper.getSession(), locale);
		
		SuccessView prev = new SuccessView(sessionWrapper, request.getLocale(),
				"MANAGE_PEOPLE",
				"CHANGE_PERSON");
		prev.setTitle(successTitle);
		prev.setSuccessMessageKey(successResourceKey);
		// The person's name is HTML-escaped before becoming the first message argument; the date
		// is the second.
		prev.setSuccessMessageArgs(new String[] {NLSUtils.escapeHtml(person.getName()), date});
		
		// Mode 2 adds the subordinate links (view others' requests, change another subordinate);
		// every other mode gets only the request-status link.
		if (mode == 2) {
			prev.addOtherTasks(OTHER_TASKS_FOR_SUBORDINATE);
		}
		else {
			prev.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);
		}
		// The returned URL is forwarded to directly or used as the proceed target of the violation
		// page.
		prev.set();
		return prev.getUrl();
	}
	
	/**
	 * Setup the policy confirmation page
	 */
	private String setupSoDViolationConfirmationPage(Person person,Map<String,Collection<String>> mpSoDViolations, String retForward)
	{
		SoDViolationConfirmationView pcpv = new SoDViolationConfirmationView(sessionWrapper, locale);
		// The date in the violation message is the current time in the server's default zone, not
		// the submit time.
		String date = NLSUtils.getLocalizedDateString(locale, new Date(), TimeZone.getDefault());
		pcpv.setOperation(SoDViolationConfirmationView.OPERATIONS.MODIFY_PERSON);
		pcpv.setViolationDetailsMessage(NLSUtils.getText(locale, "CHANGE_PERSON_SOD_POLICY_VIOLATION_DETAILS_MSG"));
		//Set the url for proceed button of the confirmation page
		pcpv.setNextPageUrl(retForward);
		pcpv.populateViolationDetailsTable(mpSoDViolations);
		// on cancel, restore the roles the person had before the change
		pcpv.setCancelListener(new BackListener("/jsp/person/change_person_profile.jsp",
				pcpv.getPageName())
		{
			public void commandPerformed(CommandEvent ce) {
				super.commandPerformed(ce);
				// Cancel restores the roles saved by the last isRoleModified call, undoing the
				// erroles value setPersonAttributes put on the session person.
				person.removeAttribute("erroles");
				person.setAttribute("erroles", avOriginalRoles);
			}	
		});
		
		pcpv.populateViolationDetailsTable(mpSoDViolations);
		// Message arguments are the date, then the person's name.
		MessageInfo message = PSUtils.createTMSMessage("CHANGE_PERSON_SOD_POLICY_VIOLATION_MESSAGE", 2, new String[] { date, person.getName() }, locale);
		pcpv.addMessageInfo(message);
		pcpv.set();
		return pcpv.getUrl();
	
	}
	/***
	 * Set the necessary datastructures to process ModifyPerson action against a Person
	 * if user chooses to proceed with ModifyPerson action in the Confirmation page 
	 * */
	private void setViewDataInSession(Map<String,Collection<String>> mpSoDViolations, Person person, Date date, Collection attributeValues, Map permissions, String justification)
	{
		// Plain keys such as "PERSON" and "DATE" hold the pending update; the justification is
		// stored as given, empty for an immediate submit.
		sessionWrapper.setAttribute("PERSON", person);
		sessionWrapper.setAttribute("DATE",date);
		sessionWrapper.setAttribute("COLLECTION", attributeValues);
		sessionWrapper.setAttribute("MAP", permissions);		
		sessionWrapper.setAttribute("JUSTIFICATION", justification);	
	}
	
	/**
	 * Sets the attributes from the custom fields on the person; the password is set separately.
	 */
	private void setPersonAttributes(Person person, Map customFieldsMap)
	{
		String password = null;
		for(Iterator it = customFieldsMap.values().iterator(); it.hasNext();)
		{
			AttributeValue attrValue = (AttributeValue)it.next();
			
			// The password field, matched ignoring case, goes through setPassword instead of being
			// set as an attribute; every other field is set by its name with all its values.
			if("erPersonPassword".equalsIgnoreCase(attrValue.getName())) {
				password = attrValue.getValueString();
				person.setPassword(password);
			}
			else {
				person.setAttribute(attrValue.getName(), attrValue.getValues());
			}
		}
	}
	/**
	 * Returns whether the submitted roles differ from the roles the person has,
	 * and remembers the original roles.
	 */
	private boolean isRoleModified(Person currentPerson,Map customFields)
	{
		// The comparison is by set, so order and duplicates do not count: old {A, B} and submitted
		// {B, A, A} give false, while {A} and {A, C} give true.
		boolean isModified=false;
		Collection<String> oldroles=new HashSet<String>();
		AttributeValue av=(AttributeValue)currentPerson.getAttribute("erroles");
		// Saved before any change so a cancelled violation page can restore it; it is null when
		// the person has no erroles attribute.
		avOriginalRoles = av;
		if(av!=null&&!av.isValueEmpty())
		{
			Collection<String> field=av.getValues();
			oldroles.addAll(field);
		}
		// A missing or empty erroles field returns false even if the person had roles, so clearing
		// all roles never triggers the separation-of-duty check.
		AttributeValue changedRoles=(AttributeValue)customFields.get("erroles");
		if(changedRoles!=null&&!changedRoles.isValueEmpty())
		{
			Collection<String> changedrole=changedRoles.getValues();
			Collection<String> newRoles=new HashSet<String>();
			Iterator iterator=changedrole.iterator();
			while (iterator.hasNext())
			{
				// Submitted values are compared by their toString form.
				String role=iterator.next().toString();
				newRoles.add(role);
			}		
			if (!oldroles.containsAll(newRoles)||!newRoles.containsAll(oldroles))
			{
				isModified =true;
			}
		}
		return isModified;
	}
	
	/**
	 * This method is the subclass extension method for converting a java.util.Date object into a String. 
	 * 
	 * @param    scheduleDate     A java.util.Date object reflecting the user's selected date and time for the schedule
	 *
	 * @return   A String representing the user's selected date and time for the schedule
	 **/
	protected String getScheduledDateString(Date scheduleDate) {
		String dateString = "";
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, locale);
		// Uses the browser time zone kept in the HTTP session under "browserTimeZone" instead of
		// the server default used elsewhere in this listener.
		df.setTimeZone((TimeZone)sessionWrapper.getSession().getAttribute("browserTimeZone"));
		dateString = df.format(scheduleDate);
		return dateString;
	}
	
}
