/*
 * Drives the role assignment value page through its cancel, continue and confirm-submit commands.
 * Continue either hands the edited assignment values back to the person form's attribute view, or
 * builds a schedule confirmation view that registers this same listener for its SUBMIT button.
 * Submit reads the date and justification from that confirmation view in the session, then adds
 * members or updates their assignment values, and builds a success view. The selected persons and
 * role are captured during continue and reused at submit, so a submit on this instance relies on
 * an earlier continue. Any ITIMUIException is logged and shown in the view's message box while the
 * current page is redisplayed.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RoleAssignmentValue;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.person.PersonRoleAssignmentAttrView;
import com.ibm.itim.ui.view.role.RoleAssignmentValueView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * @see ITIMListener
 */

public class RoleAsignmentValueAtionListener extends ITIMListener {

	/**
	 * Logger named after the package, not the class, so it shares its level with the other
	 * listeners in this package.
	 */
	private static Logger logger = Logger
			.getLogger(RoleAsignmentValueAtionListener.class.getPackage()
					.getName());
	
	/**
	 * Passed as the last command id to the confirmation view built in
	 * setupScheduleConfirmationView.
	 */
	public static final String ID_COMMAND_BACK = "button_back"; //$NON-NLS-1$

	/**
	 * Compared with the confirmation view's schedule option: 0 reports the request as submitted
	 * immediately, and any other option reports the selected date.
	 */
	private static final int IMMEDIATE = 0;

	private RoleAssignmentValueView _view;

	/**
	 * Null until processContinueRequest runs; setupScheduleConfirmationView and submit read it
	 * afterwards.
	 */
	private Collection<Person> selectedUsers = null;

	/**
	 * Set together with selectedUsers during continue and used at submit for the member change and
	 * the role name shown.
	 */
	private OrgRole assignRole;

	/**
	 * Used as the button key in the confirmation view and matched in processCommand, so the
	 * confirm click comes back to this listener.
	 */
	private static final String COMMAND_CONFIRM_SUBMIT = "SUBMIT";

	/**
	 * class constructor. Stores the view this listener works on
	 * 
	 * @param view
	 *            is the view containing this listener
	 */
	public RoleAsignmentValueAtionListener(RoleAssignmentValueView view) {
		// commandPerformed does nothing while this is null.
		this._view = view;
	}

	/**
	 * the corresponding action performed for each listener
	 * 
	 * @param ce
	 *            is the command event for this listener
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		if (_view == null) // nothing to do without a view
			return;
		else
			processCommand(ce);
	}

	protected void processCommand(CommandEvent ce) {
		String forwardUrl = null;
		try {
			String commandName = ce.getCommandName();
			// Cancel is checked first, then continue, then the confirm-submit command.
			if (commandName.equals(_view.getCancelId())) {
				// clear this object's attributes
				_view.unSet();
				// Submit mode 0 is the mode in which submit updates existing values instead of
				// adding members; only in that mode is the saved session state popped on cancel.
				if(_view.getViewSubmitMode()==0){
					//pop state
	    			sessionWrapper.popState();
				}
				// cancel button pressed
				forwardUrl = _view.getCancelUrl();
			} else if (commandName.equals(_view.getContinueId())) {
				// continue button pressed
				forwardUrl = processContinueRequest(ce);
			} else if (COMMAND_CONFIRM_SUBMIT.equals(commandName)) {
				forwardUrl = submit(ce);
			}
			// A null url, for example from continue with no selected persons or from an unknown
			// command, leaves the forward unset.
			if (forwardUrl != null)
				super.setForward(ce, forwardUrl);
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			// clear all message first
			if (_view != null) {
				WMessageBox meesageBox = _view.getMessageBox();
				super.addConsumer(meesageBox);
				// Earlier messages are removed so that only this exception's message is shown on
				// the redisplayed page.
				meesageBox.removeAllMessages();
				addMessageInfoForException(e, locale);
				// redisplay the current page
				super.setForward(ce, _view.getUrl());
			}
		}
	}
	
	/**
	 * Process the roles assigned to users
	 * 
	 * @param ce
	 *            the command event
	 * @return String forward url
	 * 
	 * @throws ITIMUIException
	 *             if the confirmation view cannot be set up
	 */
	@SuppressWarnings("unchecked")
	protected String processContinueRequest(CommandEvent ce)
			throws ITIMUIException {
		// Captured here so that the later SUBMIT command, arriving on this same listener, acts on
		// the same persons and role.
		selectedUsers = _view.getSelectedPersons();
		assignRole = _view.getAssignRole();

		String nexturl = "";
		// coming from a person form: hand the values back to that form
		if (_view.isFromCreatePersonForm()
				|| _view.isFromModifyPersonForm()) {
			// From a person form the values are only stored for that form; no confirmation or
			// submit happens here.
			nexturl = this.setAssingmentValuesAndGetCreatePersonUrl();
		} else {		
			nexturl = setupScheduleConfirmationView();
		}
		return nexturl;
	}

	private String setAssingmentValuesAndGetCreatePersonUrl() {
		Set<RoleAssignmentValue> assignmentValues = _view.getUpdateRAValues();

		PersonRoleAssignmentAttrView attrView = PersonRoleAssignmentAttrView
				.get(sessionWrapper);
		if (attrView != null) {
			// Values are stored under the role's distinguished name; if no attribute view is in
			// the session they are dropped, but the cancel url is still returned.
			attrView.setRoleAssignmentValues(_view.getAssignRole()
					.getDistinguishedName(), assignmentValues);
		}
		return _view.getCancelUrl();
	}

	/**
	 * Returns null when no persons are selected, so processCommand sets no forward.
	 */
	@SuppressWarnings("unchecked")
	protected String setupScheduleConfirmationView() throws ITIMUIException {
		if (selectedUsers != null && !selectedUsers.isEmpty()) {
			List<String> authorizedPersonNameList = new LinkedList<String>();
			
			for (Iterator it = selectedUsers.iterator(); it.hasNext();) {
				Person person = (Person) it.next();
				
				// Names are HTML-escaped because they are placed into page markup.
				authorizedPersonNameList.add(NLSUtils.escapeHtml(person.getName()));
			}

			// only set the submit, cancel, and back commands
			LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
			// Submit maps to this listener; cancel and back map to BackListener instances that
			// return to the cancel url and to this page's url.
			buttonMap.put(COMMAND_CONFIRM_SUBMIT, this);
			buttonMap.put("CANCEL", new BackListener(
					_view.getCancelUrl()));
			buttonMap.put("BACK", new BackListener(
					_view.getUrl()));
			
			String title = _view.getTitle();
			String roleName = NLSUtils.escapeHtml(assignRole.getName());
			
			ScheduleConfirmationWithInputView view = new ScheduleConfirmationWithInputView(sessionWrapper, locale,
				 (String) null,
				 title,
				 (String)null,
				 (String[])null,
				 COMMAND_CONFIRM_SUBMIT,
				 buttonMap.get(COMMAND_CONFIRM_SUBMIT),
				 "CANCEL",
				 buttonMap.get("CANCEL"),
				 "BACK",
				 buttonMap.get("BACK"),
				 ID_COMMAND_BACK, true);

			// show role name
			view.setListAsMessageArg(authorizedPersonNameList,
					NLSUtils.getText(locale,"MODIFY_ROLE_MEMBERSHIP_INFO_UPDATE"),
					NLSUtils.getText(locale,"MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_UPDATE"),
					new String[] {roleName},
					null);

			// get update RoleAssignmentValues set
			_view.getUpdateRAValues();

			// show list of attribute name being assigned and updated
			List<String> assignedattributes = _view.getDisplayRAValues();
			// only show this info if they exist!
			if (assignedattributes.size() > 0 && assignedattributes.size() <= 10) { // only show up to 10 names!
				// The attribute list is shown only for 1 to 10 names: with 0 or 11 attributes no
				// list is added.
				view.AddListAsMessageArg(assignedattributes,
						NLSUtils.getText(locale,"MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_INFO_ADD"),
						NLSUtils.getText(locale,"MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_NUMBER_INFO_ADD"),
						null,
						null);
			}

			// The page is cleared and then the view is set before its url is returned for
			// forwarding.
			view.clearPage();
			view.set();
			return view.getUrl();
		}
		// no persons selected
		return null;
	}

	@SuppressWarnings("unchecked")
	private String submit(CommandEvent ce) throws ITIMUIException {
		
		// The schedule information
		Date scheduledate = null;
		// If no confirmation view is in the session, the date stays null and the justification
		// stays empty.
		String justification = "";

		// Looked up under ScheduleConfirmationView.ID but cast to the subclass built by
		// setupScheduleConfirmationView.
		ScheduleConfirmationWithInputView scheduleView = (ScheduleConfirmationWithInputView) sessionWrapper
				.getAttribute(ScheduleConfirmationView.ID);

		if (scheduleView != null) {
			scheduledate = scheduleView.getSelectedDate();
			justification = scheduleView.getInput();
		}
		
		Set<RoleAssignmentValue> roleAssignmentData = _view.getUpdateRAValues();
		
		// Add the members to the orgrole or update their assignment values
		if(_view.getViewSubmitMode()==1){
			// Mode 1 adds the persons as members with the justification; any other mode updates
			// their values and passes no justification.
			assignRole.addMembers(selectedUsers, roleAssignmentData,
					scheduledate,justification);
		}else{
			assignRole.updatePersonRoleAssignmentValues(selectedUsers, roleAssignmentData,
					scheduledate);
		}
		

		List resultList = new LinkedList();
		Iterator it = selectedUsers.iterator();
		while (it.hasNext()) {
			Person person = (Person) it.next();
			
			resultList.add(NLSUtils.escapeHtml(person.getName()));
		}

		String roleName = NLSUtils.escapeHtml(assignRole.getName());
		String requestSubmitedOn = null;
		// With no confirmation view or the immediate option the message says immediate; otherwise
		// the date is formatted in the client's time zone from the session.
		if (scheduleView == null || scheduleView.getScheduleOption() == IMMEDIATE) {
			requestSubmitedOn = NLSUtils.getLocalizedString(locale,
					UISuccessResources.class.getName(),
					"SUCCESS_REQUEST_SUBMITTED", new String(NLSUtils.getText(locale, "IMMEDIATE")));
		} else {
			// Formatted in the client's time zone.
			String dateString = JspUtils.getDateInClientTimeZone(scheduledate, sessionWrapper.getSession(), locale);
			requestSubmitedOn = NLSUtils.getLocalizedString(locale,
					UISuccessResources.class.getName(),
					"SUCCESS_REQUEST_SUBMITTED", dateString);

		}

		String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_MEMBERS"), 
		NLSUtils.getTitle(locale, "ASSOCIATE_ROLE_ASSIGNMENT_ATTRIBUTES"));
		SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_ROLES", title);

		successView.setListAsMessageArg(resultList,
				"SUCCESS_ROLE_CHANGE_ASSIGNMENT_ATTRIBUTES_INFO_UPDATE",
				"SUCCESS_ROLE_CHANGE_ASSIGNMENT_ATTRIBUTES_INFO_NUMBER_UPDATE",
				new String[] { roleName }, new String[] { requestSubmitedOn });

		String cancelUrl= _view.getCancelUrl();
		// Compared case-insensitively; from the role filter page the other tasks are given as
		// localized texts, otherwise as task ids handled by RoleRelatedTaskListener.
		if(cancelUrl.equalsIgnoreCase("/jsp/role/orgrole_filter.jsp")){
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_ROLES"), NLSUtils.getText(locale,"ROLE_CONTINUE"));
			otherTaskMap.put(NLSUtils.getText(locale, "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST"), NLSUtils.getText(locale,"VIEW_REQUEST_STATUS"));
			successView.addOtherTasks(otherTaskMap);
		}else{
			String[][] otherTasks = {
	                {"MANAGE_ROLES", "ROLE_CONTINUE"},
	                {"VIEW_MEMBERSHIP_OF_SELECTED_ROLE", "VIEW_MEMBERSHIP_OF_SELECTED_ROLE"},
	                {"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS"}
	                };
			successView.addOtherTasksWithOutViewableCheck(otherTasks, new RoleRelatedTaskListener());
		}
		
		successView.clearPage();
		successView.set();

		return successView.getUrl();
	}

}
