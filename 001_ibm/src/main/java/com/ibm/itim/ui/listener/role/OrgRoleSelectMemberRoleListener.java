/*
 * Handles adding child (member) roles to a parent organizational role: an OK command checks the
 * roles selected on the member-role filter page against separation-of-duty policies, then opens a
 * schedule confirmation page, and that page's submit comes back here to request the addition and
 * show a success page. The selected roles are read again from the session-held filter view on
 * every command instead of being stored in the listener. The fields parentRole and url come from
 * the constructor and are shared by all handlers; url is both the cancel destination and the key
 * that decides where errors are shown and which follow-up tasks the success page offers. Errors
 * from any handler are logged and then shown on whichever of two known pages url names.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.policy.sod.IPolicyResult;
import com.ibm.itim.policy.sod.IRuleResult;
import com.ibm.itim.policy.sod.PolicyResult;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMemberRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrgRoleSelectMemberRoleListener extends ITIMListener {

	static final long serialVersionUID = -5877300171048129265L;

	private static final Logger logger = Logger.getLogger(OrgRoleSelectMemberRoleListener.class.getPackage().getName());
	
	private OrgRole parentRole = null;
	/**
	 * Compared case-insensitively against two fixed JSP paths in commandPerformed and
	 * submitAddRequest, so its value also selects the error page and the success page's task
	 * links.
	 */
	private String url = "";// used as cancel url and error page url

	/**
	 * Command name routed to submitAddRequest; it arrives because setupConfirmationViewForAdd
	 * registers this listener as the confirmation view's submit handler.
	 */
	private static final String SUBMIT_COMMAND = "button_submit";

	/**
	 * A schedule option of 0 from the confirmation view means the request runs immediately rather
	 * than at a chosen date.
	 */
	private static final int IMMEDIATE = 0;

	private static final String ADD = "ADD";	

	/**
	 * Leaves parentRole and url null, so both must be supplied before a command is handled, since
	 * every dispatch path reads at least one of them.
	 */
	public OrgRoleSelectMemberRoleListener() {
		this(null, null);
	}

	public OrgRoleSelectMemberRoleListener(OrgRole parentRole, String sourceURL) {
		this.parentRole = parentRole;
		this.url = sourceURL;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		// Runs before dispatch because the handlers below use the inherited sessionWrapper and
		// locale.
		super.commandPerformed(ce);
		String commandName = ce.getCommandName();
		try {
			if ("command.ok".equals(commandName)) {
				// When a violation is found, resultInSoDViolation has already put the error
				// message on the filter page and set the forward, so nothing more is done here.
				boolean sodViolated = resultInSoDViolation(ce);
				if(!sodViolated){
					setupConfirmationViewForAdd(ce);
				}
			}			
			else if ("command.cancel".equals(commandName)) {
				cancel(ce);
			} else if (SUBMIT_COMMAND.equals(commandName)) {				
				submitAddRequest(ce);
			}
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			if (url.equalsIgnoreCase("/jsp/role/orgrole_filter.jsp")) {
				sessionWrapper.popState();
				OrgRoleFilterView view = (OrgRoleFilterView) sessionWrapper.getAttribute("view.orgrole_filter");
				if (view != null) {
					WMessageBox meesageBox = view.getMessageBox();
					super.addConsumer(meesageBox);
					meesageBox.removeAllMessages();
					super.addMessageInfoForException(e, locale);
					super.setForward(ce, url);
				}
			} else if (url.equalsIgnoreCase("/jsp/role/orgrole_membership.jsp")) {
				OrgRoleMembershipView view = (OrgRoleMembershipView) sessionWrapper
								.getAttribute(OrgRoleMembershipView.ID);
				if (view != null) {
					WMessageBox messageBox = view.getRoleMemberMessageBox();
					super.addConsumer(messageBox);
					messageBox.removeAllMessages();
					super.addMessageInfoForException(e, locale);
					sessionWrapper.popState();
					super.setForward(ce, url);
				}
			}
		}
	}

	/**
	 * Takes the rows the user checked in the member-role filter view's results table, and returns
	 * an empty list when that table has no model.
	 */
	protected Collection getSelectedRoleMemberCandidates() {
		OrgRoleMemberRoleFilterView orgRoleFilterView = (OrgRoleMemberRoleFilterView) sessionWrapper
				.getAttribute("view.orgrole_member_role_filter");
		FilterResultsView resultsView = orgRoleFilterView.getResultsView();
		ItimExtendedTableModel roleModel = resultsView
				.getTableModel();
		Collection resultList = new ArrayList(0);// if user did not select any
													// role, pass this empty
													// list to back end
		if (roleModel != null) {
			resultList = roleModel.getSelectedObjects();
		}
		return resultList;
	}

	/**
	 * The names are sorted, and the parent role name is passed as a message argument. This
	 * listener handles the submit, and the back button returns to the member-role filter page.
	 */
	private void setupConfirmationViewForAdd(CommandEvent ce) throws ITIMUIException {
		Collection memberRoles = getSelectedRoleMemberCandidates();
		List roleNameList = getSortedNameList(memberRoles);
		ScheduleConfirmationView view = new ScheduleConfirmationView(sessionWrapper, locale, 
						"MANAGE_ROLES", 
						"ADD_ROLE_MEMBERS", (String)null, (String[])null, 
						"SUBMIT", this, "CANCEL",
						new BackListener("/jsp/role/orgrole_member_role_filter.jsp"));
		String membersInfo = NLSUtils.getText(locale, "MODIFY_ROLE_CHILD_ROLE_ADD");
		String numMembersInfo = NLSUtils.getText(locale, "MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_ADD");
		view.setListAsMessageArg(roleNameList, membersInfo, numMembersInfo, new String[] { parentRole.getName() }, null);
		view.clearPage();
		view.set();
		super.setForward(ce, view.getUrl());
	}
	
	/**
	 * The schedule date stays null when no confirmation view is in the session. The success text
	 * shows the localized word for immediate when option 0 was chosen, and otherwise the date in
	 * the client's time zone.
	 */
	private void submitAddRequest(CommandEvent ce) throws ITIMUIException {
		Date scheduledate = null;
		ScheduleConfirmationView scheduleView = (ScheduleConfirmationView) sessionWrapper
				.getAttribute(ScheduleConfirmationView.ID);
		if (scheduleView != null) {
			scheduledate = scheduleView.getSelectedDate();
		}
		Collection memberRoles = getSelectedRoleMemberCandidates();
		// The roles are read from the session again rather than kept from the confirmation step,
		// so the submitted set matches what was confirmed only if the filter view's selection is
		// unchanged.
		parentRole.addMemberRoles(memberRoles, scheduledate);		
		List memberRoleNames = getSortedNameList(memberRoles);
		String dateString = "";
		if (scheduleView.getScheduleOption() == IMMEDIATE) {
			dateString = new String(NLSUtils.getText(locale, "IMMEDIATE"));
		} else {
			dateString = JspUtils.getDateInClientTimeZone(scheduledate, sessionWrapper.getSession(), locale);
		}
		String requestSubmitedOn = NLSUtils.getLocalizedString(locale,
				UISuccessResources.class.getName(), "SUCCESS_REQUEST_SUBMITTED", dateString);
		SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_ROLES", "ADD_ROLE_MEMBERS");
		successView.setListAsMessageArg(memberRoleNames,
				"SUCCESS_ROLE_CHILD_ROLE_INFO_ADD", "SUCCESS_ROLE_CHANGE_INFO_NUMBER_ADD", 
				new String[] { parentRole.getName() }, new String[] { requestSubmitedOn});
		// Coming from the role filter page, the follow-up tasks are given as already localized
		// text pairs. Any other source gets three key pairs that RoleRelatedTaskListener handles,
		// including one that views the selected role's membership.
		if (url.equalsIgnoreCase("/jsp/role/orgrole_filter.jsp")) {
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_ROLES"), NLSUtils.getText(locale, "ROLE_CONTINUE"));
			otherTaskMap.put(NLSUtils.getText(locale, "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST"), NLSUtils.getText(locale, "VIEW_REQUEST_STATUS"));
			successView.addOtherTasks(otherTaskMap);
		} else {
			String[][] otherTasks = { 				
						{"MANAGE_ROLES", "ROLE_CONTINUE"}, 
						{"VIEW_MEMBERSHIP_OF_SELECTED_ROLE", "VIEW_MEMBERSHIP_OF_SELECTED_ROLE"},
						{"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS"}};
			successView.addOtherTasksWithOutViewableCheck(otherTasks, new RoleRelatedTaskListener());
		}
        successView.clearPage();
        successView.set();
        super.setForward(ce, successView.getUrl());
	}
	
	/**
	 * check if result in SoD violation
	 * @param ce
	 * @throws ITIMUIException
	 */
	boolean resultInSoDViolation(CommandEvent ce) throws ITIMUIException{
		Collection memberRoles = getSelectedRoleMemberCandidates();
		String violatedMemberRoleName = null;
		Collection<IPolicyResult> sodViolated = new ArrayList<IPolicyResult>();
		Iterator memberRoleIt = memberRoles.iterator();
		while(memberRoleIt.hasNext()){
			OrgRole orgRole = (OrgRole)memberRoleIt.next();
			// Overwritten on each pass, so after the loop it holds the results of the first
			// violating role or an empty collection; an empty selection also leaves it empty and
			// gives false.
			sodViolated = parentRole.resultInSoDViolation(orgRole);
			if(sodViolated.size() > 0){
				violatedMemberRoleName = orgRole.getName();
				break;
			}
		}
		
		if(sodViolated.size() > 0){ 	
			StringBuffer policy_rule_name = new StringBuffer(); 
			policy_rule_name.append("<b><ul>");
			Iterator resultIt = sodViolated.iterator();
            while(resultIt.hasNext()){
            	// Only rules reported as violated are listed; each entry is HTML-escaped as
            	// "policy: rule", while the surrounding list markup is not.
            	PolicyResult pResult = (PolicyResult)resultIt.next();
            	Collection<IRuleResult> ruleResults = pResult.getRuleResults();
            	Iterator ruleIt = ruleResults.iterator();
            	while(ruleIt.hasNext()){
            		IRuleResult ruleResult = (IRuleResult)ruleIt.next();
            		if(ruleResult.isViolated()){
            			policy_rule_name.append("<li>");
            			policy_rule_name.append(NLSUtils.escapeHtml(pResult.getPolicyName() + ": " + ruleResult.getRuleName()));
            			policy_rule_name.append("</li>");
            		}
            	}
            }
            policy_rule_name.append("</ul></b>");
           	// Message arguments are, in order, the violating member role, the parent role and the
           	// HTML list of violated rules.
           	String[] args = {violatedMemberRoleName, parentRole.getName(), policy_rule_name.toString()};
			ITIMUIException messageException = new ITIMUIException("ADDING_MEMBER_ROLE_VIOLATES_SOD_POLICY", args);
			showErrorMsgOnMemberRoleSearchPage(ce, messageException);			
		}
		if(sodViolated.size() > 0){
			return true;
		}
		return false;		
	}
	
	
	/**
	 * If the filter view is not in the session, the message is dropped and no forward is set.
	 */
	protected void showErrorMsgOnMemberRoleSearchPage(CommandEvent ce, ITIMUIException messageException){
		//if there is any SoD policy violations, we should be on the page where user makes selections for further operations on the selected roles
		OrgRoleMemberRoleFilterView view = (OrgRoleMemberRoleFilterView) sessionWrapper
				.getAttribute("view.orgrole_member_role_filter");
		if (view != null) {
			WMessageBox meesageBox = view.getMessageBox();
			super.addConsumer(meesageBox);
			meesageBox.removeAllMessages();
			super.addMessageInfoForException(messageException, locale); 
			super.setForward(ce, view.getUrl());
		}		
	}
	
	/**
	 * Discards the current session state before returning to url.
	 */
	private void cancel(CommandEvent ce) {
		sessionWrapper.popState();
		super.setForward(ce, url);
	}

	/**
	 * Names are sorted with a Collator for the current locale, so the order follows the locale's
	 * rules instead of plain character codes. An empty selection returns an empty list.
	 */
	private List<String> getSortedNameList(Collection selectedRoles) {
		List<String> nameList = new ArrayList(selectedRoles.size());
		Iterator roleIt = selectedRoles.iterator();
		while (roleIt.hasNext()) {
			OrgRole orgRole = (OrgRole) roleIt.next();
			nameList.add(orgRole.getName());
		}		
		if(nameList != null && nameList.size() != 0){
			Collator collator = Collator.getInstance(locale);
			Collections.sort(nameList, collator);
		}
		return nameList;
		
	}
}
