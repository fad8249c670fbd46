package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.UIProperties;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SoDViolationConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.itim.ui.view.role.RoleAssignmentValueView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * State is carried across requests. setupConfirmationView fills usersToBeAdded, and submit reads
 * it later. So submit depends on this instance having gone through that step first.
 */
public class OrgRoleMembershipSubmitListener extends ITIMListener
{

	private static final String copyright =
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private final static Logger logger =
		Logger.getLogger(OrgRoleMembershipSubmitListener.class.getPackage().getName());
	private final static String ADD = "ADD";

	/**
	 * role for which user members will be added.
	 */
	private OrgRole selectedRole = null;

	/**
	 * collection containing users that will be added to the role
	 */
	private Collection usersToBeAdded = null;

	/**
	 * collection containing names of users who may not be added to the role
	 */
	private Collection usersNotAuthorized = null;

	/**
	 * url to navigate on cancel
	 */
	private String m_url = "";
	private OrgRoleMembershipView view = null;
	private static final String SUBMIT_COMMAND = "button_submit";
	private static final int IMMEDIATE = 0;

	public final static String ID_COMMAND_BACK = "button_back";

	private static final String COMMAND_CONFIRM_SUBMIT = "SUBMIT";

	/**
	 *
	 * Constructs this object with the given
	 * <code>selectedRole</code> and <code>sourceURL</code>.
	 *
	 * @param sourceURL The source URL
	 */
	public OrgRoleMembershipSubmitListener(
		final OrgRole selectedRole,
		final String sourceURL)
	{
		this.selectedRole = selectedRole;
		m_url = sourceURL;
	}

	/**
	 *
	 * Constructs this object with the given role and membership view
	 *
	 * @param view
	 *            for which this listener is used
	 */
	public OrgRoleMembershipSubmitListener(
		final OrgRole selectedRole,
		final OrgRoleMembershipView view)
	{
		this.selectedRole = selectedRole;
		this.view = view;
		m_url = view.getUrl();
		// This constructor takes the session wrapper from the view, so it is set before any
		// command arrives.
		sessionWrapper = view.getSessionWrapper();
	}

	/**
	 * Handles <code>CommandEvent</code> thrown from client.
	 *
	 * @param ce The CommandEvent thrown
	 */
	@Override
	public void commandPerformed(final CommandEvent ce)
	{
		super.commandPerformed(ce);
		final String commandName = ce.getCommandName();
		processCommand(ce, commandName);
	}

	/**
	 * @param ce
	 * @param commandName
	 */

	protected void processCommand(final CommandEvent ce, final String commandName)
	{
		try
		{
			if ("command.ok".equals(commandName))
				// user clicked on the ok button.
				actionClickOKButton(ce);

			else if (ADD.equals(commandName))
				// users will be added to the role.
				submit(ce);

			else if ("command.cancel".equals(commandName))
				// cancel
				cancel(ce);

			else if (COMMAND_CONFIRM_SUBMIT.equals(commandName))
				// user has confirmed that he/she wants to add users to the
				// role.
				submit(ce);
		}
		catch (final ITIMUIException e)
		{
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			// Where errors are shown depends on where the flow started. If the matching view is
			// not in the session, the error is only logged and no forward is set.
			if(m_url.equalsIgnoreCase("/jsp/role/orgrole_filter.jsp")){
				OrgRoleFilterView roleFilterView = (OrgRoleFilterView) sessionWrapper.getAttribute(
					"view.orgrole_filter");
				if(roleFilterView != null){
					final WMessageBox meesageBox = roleFilterView.getMessageBox();
					super.addConsumer(meesageBox);
					meesageBox.removeAllMessages();
					addMessageInfoForException(e, locale);
					sessionWrapper.popState();
					super.setForward(ce, m_url);
				}
			}else{
				OrgRoleMembershipView view =(OrgRoleMembershipView) sessionWrapper.getAttribute(OrgRoleMembershipView.ID);
				if(view != null){
					final WMessageBox messageBox = view.getUserMemberMessageBox();
					super.addConsumer(messageBox);
					messageBox.removeAllMessages();
					addMessageInfoForException(e, locale);
					sessionWrapper.popState();
					super.setForward(ce, m_url);
				}
			}
		}
	}

	/**
	 * this method will be called when the user clicks on okay button on
	 * the member selection page.
	 *
	 * if the selected role has assignment attributes visible in the UI,
	 * the next page shows them so the user can enter values for the add operation;
	 * otherwise the next page is the add confirmation page.
	 * if the selected users violate a SoD policy, the violation
	 * confirmation page is shown before the next page.
	 *
	 *
	 * @param ce CommandEvent
	 *
	 * @throws ITIMUIException in case of failure
	 */
	protected void actionClickOKButton(final CommandEvent ce) throws ITIMUIException
	{
		String forwardUrl = null;
		String nextPageUrl = null;

		//determine if we need to show any extra attributes
		//for users whom we are going to add to be members of role
		if (selectedRole.getAllAssignmentAttributes().size() > 0)
		{
			final ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.results");
			final Collection selectedUsers = resultsTableModel.getSelectedObjects();

			final String prefixTitle =
				NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(locale, "ADD_USER_MEMBERS"));
			//create view to show values for person specific attributes
			final RoleAssignmentValueView view =
				new RoleAssignmentValueView(sessionWrapper, locale, selectedRole, selectedUsers, prefixTitle, "/jsp/person/person_filter.jsp");
			view.clearPage();
			view.init();
			view.setViewSubmitMode(1);

			// Assignment attributes that exist but are all hidden in the UI are skipped, and the
			// flow goes straight to confirmation.
			if (view.isPersonAssignmentAttributeVisible())
			{
				view.set();
				nextPageUrl = view.getUrl();
			}
			else
			{
				//we don't have attributes visible in UI
				nextPageUrl = setupConfirmationView(ce);

			}
		}
		else
		{
			//we dont have any dynamic role association attributes
			//we can move on directly to confirmation page
			nextPageUrl = setupConfirmationView(ce);
		}

		//check SOD for selected users
		//evaluate that there is no violation to existing sod policy
		//before proceeding
		final Map<Person, Map<String, Collection<String>>> violations = checkSodViolations();
		// The SoD check runs after the next page is prepared. The violation page can then continue
		// to that page. A null or empty map counts as no violation.
		if (violations != null && violations.size() > 0)
		{
			forwardUrl = setupSoDViolationConfirmationPage(sessionWrapper, violations, nextPageUrl);
		}
		else
		{
			forwardUrl = nextPageUrl;
		}
		setForward(ce, forwardUrl);

	}

	/**
	 *
	 * retrieve the best title for current page view
	 *
	 * @return the title of this page
	 */
	protected String getTitle()
	{
		return NLSUtils.getArrowed(
			locale,
			NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
			NLSUtils.getPortfolio(locale, "ADD_USER_MEMBERS"),
			NLSUtils.getTitle(locale, "ASSOCIATE_ROLE_ASSIGNMENT_ATTRIBUTES"));

	}

	/**
	 * Sets up the confirmation page for adding the authorized selected users.
	 *
	 * @param ce the CommandEvent for this invocation
	 * @return the url of the confirmation page
	 * @throws ITIMUIException if none of the selected users may be added
	 */
	protected String setupConfirmationView(final CommandEvent ce) throws ITIMUIException
	{
		final ItimExtendedTableModel resultsTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.results");
		final Collection selectedUsers = resultsTableModel.getSelectedObjects();

		ScheduleConfirmationWithInputView view = null;
		// The role returns the subset of the selection it may update. If that is null or empty,
		// nothing can proceed and the error lists everyone refused. usersNotAuthorized is computed
		// first so the message can name them.
		this.usersToBeAdded = selectedRole.isPersonRoleUpdateAllowed(selectedUsers);
		// getUnauthorizedUsers removes the authorized people from selectedUsers itself. After this
		// call, selectedUsers no longer holds the full selection.
		this.usersNotAuthorized = getUnauthorizedUsers(selectedUsers);
		if (usersToBeAdded == null || usersToBeAdded.isEmpty())
			throw new ITIMUIException(
				"ADD_MEMBER_TO_ROLE_ERROR",
				new String[] { selectedRole.getName(), usersNotAuthorized.toString()});

		final List authorizedPersonNameList = new LinkedList();

		for (final Iterator it = usersToBeAdded.iterator(); it.hasNext();)
		{
			final Person person = (Person) it.next();
			authorizedPersonNameList.add(person.getName());
		}

		final LinkedHashMap buttonMap = new LinkedHashMap();
		// SUBMIT is wired back to this listener, so confirming returns through processCommand to
		// submit. Cancel goes back to the person filter page.
		buttonMap.put(COMMAND_CONFIRM_SUBMIT, this);
		buttonMap.put("CANCEL", new BackListener("/jsp/person/person_filter.jsp"));

		view =
			new ScheduleConfirmationWithInputView(
				sessionWrapper,
				locale,
				"MANAGE_ROLES",
				"ADD_USER_MEMBERS",
				"CONFIRM_PROCEED",
				(String[]) null,
				COMMAND_CONFIRM_SUBMIT,
				(ICommandListener) buttonMap.get(COMMAND_CONFIRM_SUBMIT),
				"CANCEL",
				(ICommandListener) buttonMap.get("CANCEL"));

		view.setListAsMessageArg(
			authorizedPersonNameList,
			NLSUtils.getText(locale, "MODIFY_ROLE_MEMBERSHIP_INFO_ADD"),
			NLSUtils.getText(locale, "MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_ADD"),
			new String[] { selectedRole.getName()},
			null);

		view.clearPage();
		view.set();

		// On a partial result, the confirmation continues with the authorized people. The refused
		// names are shown as a message on the confirmation view.
		if (usersNotAuthorized != null && !usersNotAuthorized.isEmpty())
		{
			//at least one or more users were not authorized to be added
			view.setMessageProducer(this);
			addMessageInfoForException(
				new ITIMUIException("ADD_MEMBER_TO_ROLE_ERROR", new String[] { selectedRole.getName(), this.usersNotAuthorized.toString()}),
				locale);
		}

		return view.getUrl();
	}

	/**
	 * This method submits the request for adding users to the role.
	 *
	 * @param ce the CommandEvent for this invocation
	 * @throws ITIMUIException
	 */
	private void submit(final CommandEvent ce) throws ITIMUIException
	{
		Date scheduledate = null;
		// Without a schedule view, the request goes out with a null date and an empty
		// justification.
		String justification = "";

		final ScheduleConfirmationWithInputView scheduleView =
			(ScheduleConfirmationWithInputView) sessionWrapper.getAttribute(ScheduleConfirmationWithInputView.ID);
		if (scheduleView != null)
		{
			scheduledate = scheduleView.getSelectedDate();
			justification = scheduleView.getInput();
		}

		selectedRole.addMembers(usersToBeAdded, new HashSet(0), scheduledate,justification);
		
		final List resultList = new LinkedList();
		for (final Iterator it = usersToBeAdded.iterator(); it.hasNext();)
		{
			final Person person = (Person) it.next();
			resultList.add(person.getName());
		}

		final String dateString =
			JspUtils.getDateInClientTimeZone(scheduledate, sessionWrapper.getSession(), locale);

		String requestSubmitedOn = null;
		// IMMEDIATE is 0. With no schedule view, or the immediate option, the message says
		// immediate instead of showing the date.
		if (scheduleView == null || scheduleView.getScheduleOption() == IMMEDIATE)
		{
			requestSubmitedOn =
				NLSUtils.getLocalizedString(
					locale,
					UISuccessResources.class.getName(),
					"SUCCESS_REQUEST_SUBMITTED",
					new String(NLSUtils.getText(locale, "IMMEDIATE")));
		}
		else
		{
			requestSubmitedOn = NLSUtils.getLocalizedString(
				locale,
				UISuccessResources.class.getName(),
				"SUCCESS_REQUEST_SUBMITTED",
				dateString);
		}

		final SuccessView successView =
			new SuccessView(sessionWrapper, locale, "MANAGE_ROLES", "ADD_USER_MEMBERS");

		successView.setListAsMessageArg(
			resultList,
			"SUCCESS_ROLE_CHANGE_INFO_ADD",
			"SUCCESS_ROLE_CHANGE_INFO_NUMBER_ADD",
			new String[] { selectedRole.getName()},
			new String[] { requestSubmitedOn });

		// Follow-on tasks depend on the origin. Only the membership-view flow offers viewing the
		// role's members again.
		if(m_url.equalsIgnoreCase("/jsp/role/orgrole_filter.jsp")){
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put(NLSUtils.getText(locale,"MANAGE_ROLES"), NLSUtils.getText(locale,"ROLE_CONTINUE"));
			otherTaskMap.put(NLSUtils.getText(locale,"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST"), NLSUtils.getText(locale,"VIEW_REQUEST_STATUS"));
			successView.addOtherTasks(otherTaskMap);
		}
		else{
		final String [][] otherTasks =
			{ { "MANAGE_ROLES","ROLE_CONTINUE"},
			  { "VIEW_MEMBERSHIP_OF_SELECTED_ROLE","VIEW_MEMBERSHIP_OF_SELECTED_ROLE" },
			  {"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST",
			   "VIEW_REQUEST_STATUS"}};
		successView.addOtherTasksWithOutViewableCheck(otherTasks,new RoleRelatedTaskListener());
		}
		successView.clearPage();
		successView.set();
		super.setForward(ce, successView.getUrl());
	}

	/**
	 * Removes the users to be added from the selected users and returns the
	 * names of the remaining ones.
	 *
	 * @param selectedUsers the selected users
	 * @return names of the users who may not be added
	 */
	private Collection getUnauthorizedUsers(final Collection selectedUsers)
	{

		final Collection result = new LinkedList();
		// removeAll matches people by Person equality, so the result depends on how Person defines
		// equals.
		if (usersToBeAdded != null)
			selectedUsers.removeAll(usersToBeAdded);

		for (final Iterator it = selectedUsers.iterator(); it.hasNext();)
			result.add(((Person) it.next()).getName());

		return result;
	}

	/**
	 * @param ce
	 */
	private void cancel(final CommandEvent ce)
	{
		// remove current role member view state
		sessionWrapper.popState();
		super.setForward(ce, m_url);
	}

	/**
	 * Sets up <code>SoDViolationConfirmationView</code> for displaying SoD policy violation details.
	 * @param sessionWrapper - sessionWrapper
	 * @param sodPolicyViolations - sodPolicyViolations
	 * @param successPageUrl - successPageUrl
	 * @return String - url.
	 */
	private String setupSoDViolationConfirmationPage(final SessionWrapper sessionWrapper,
													 final Map<Person, Map<String, Collection<String>>> sodPolicyViolations,
													 final String successPageUrl)
	{
		final SoDViolationConfirmationView view =
			new SoDViolationConfirmationView(sessionWrapper, locale);

		// The violation timestamp is the current time in the server's default time zone. The
		// message arguments are the date, then the role name.
		final String date = NLSUtils.getLocalizedDateString(locale, new Date(), TimeZone.getDefault());
		view.setViolationDetailsMessage(NLSUtils.getText(locale, "ADD_PERSONS_TO_ROLE_SOD_POLICY_VIOLATION_DETAILS_MSG"));
		view.setNextPageUrl(successPageUrl);

		view.setCancelListener(
			new BackListener("/jsp/person/person_filter.jsp", view.getPageName()));
		view.setBackPageView(this.view);
		view.populatePersonViolationDetailsTable(sodPolicyViolations);
		final MessageInfo messageInfo =
			PSUtils.createTMSMessage(
				"ADD_PERSONS_TO_ROLE_SOD_POLICY_VIOLATION_MESSAGE",
				2,
				new String[] { date, selectedRole.getName()},
				locale);

		view.addMessageInfo(messageInfo);

		sessionWrapper.setAttribute("consoleTask", "manageRoles");
		view.set();

		return view.getUrl();
	}

	/**
	 * Checks the selected persons for SoD policy violations
	 * and returns the violation details.
	 * @return Map - result containing violation details
	 * @throws ITIMUIException - ITIMUIException
	 */
	private Map<Person, Map<String, Collection<String>>> checkSodViolations()
	throws ITIMUIException
	{
		final ItimExtendedTableModel resultsTableModel =
			(ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.results");
		// The selection is read again from the results table in the session, not taken from the
		// confirmation step.
		final Collection<Person> selectedUsers = resultsTableModel.getSelectedObjects();

		final Map<Person, Map<String, Collection<String>>> sodPolicyViolations =
			selectedRole.evaluateSoDViolations(selectedUsers);

		return sodPolicyViolations;
	}

	/**
	 * <code>readPageSizeFromUIProp </code> this method will retrieve the value for
	 * the role assignment display size from the ui properties
	 *
	 **/

	public int readPageSizeFromUIProp() throws ITIMUIException
	{
		final AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		final UIProperties uiprops = factory.getUIProperties();
		// The page size comes from the global UI properties, not from this role or session.
		return uiprops.getRoleAssignDisplaySize();

	}

}
