package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.OrgRoleMembershipView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the schedule confirmation event when deleting one or more child roles from a role.
 * 
 */
public class OrgRoleDeleteRoleMemberConfirmListener extends ITIMListener {

	public final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007"
			+ " The source code for this program is not published or otherwise "
			+ "divested of its trade secrets, irrespective of what has been "
			+ "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Value of getScheduleOption() that means the request runs now rather than at a chosen date.
	 */
	private static final int IMMEDIATE = 0;

	private static Logger logger = Logger.getLogger(OrgRoleDeleteRoleMemberConfirmListener.class.getPackage().getName());

	/** Selected role member. */
	Collection orgRoleList = null;

	/** The parent role. */
	private OrgRole parentRole;

	/**
	 * Constructor for handling delete role membership.
	 * 
	 * @param parentRole
	 *            the role whose members are to be remvoed.
	 * 
	 * @param roleList
	 *            the list of role members to be removed from the parent role.
	 * 
	 */
	public OrgRoleDeleteRoleMemberConfirmListener(OrgRole parentRole, Collection roleList) {

		this.orgRoleList = roleList;
		this.parentRole = parentRole;
	}
	
	/**
	 * When the command event for the role confirm delete button is fired, perform these actions:
	 * <ul>
	 * <li>Remove the selected roles from the parent role's members.
	 * </ul>
	 */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		try {
			removeRoleMembers(ce);
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			// Errors are shown in the membership view's message box. If that view is not in the
			// session, the error is only logged and no forward is set.
			OrgRoleMembershipView view = (OrgRoleMembershipView) sessionWrapper.getAttribute(OrgRoleMembershipView.ID);

			if (view != null) {
				// Add the error message to the message box in the detail
				// list.
				WMessageBox meesageBox = view.getRoleMemberMessageBox();
				// Register the box as a message consumer, then clear it, so that only this
				// failure's message is shown.
				super.addConsumer(meesageBox);
				meesageBox.removeAllMessages();
				addMessageInfoForException(e, locale);

				super.setForward(ce, view.getUrl());
			}
		}
	}

	/**
	 * Remove role members at the scheduled date. If the request is
	 * submitted succesfully, a success view wil be displayed. Errors will be caught and handled by the calling method.
	 * 
	 * @param ce
	 *            the get CommandEvent
	 * 
	 * @throws ITIMUIException
	 *             if en error is encountered.
	 */
	private void removeRoleMembers(CommandEvent ce) throws ITIMUIException {

		// Stays null when there is no schedule view, and the null is passed on to
		// removeMemberRoles.
		Date scheduledate = null;

		ScheduleConfirmationView scheduleView = (ScheduleConfirmationView) sessionWrapper
				.getAttribute(ScheduleConfirmationView.ID);

		if (scheduleView != null) {

			scheduledate = scheduleView.getSelectedDate();

		}

		// The removal request is made before any success output is built, so a failure here means
		// no success view is shown.
		parentRole.removeMemberRoles(orgRoleList, scheduledate);

		// sorted role names to display to the user.
		List memberRoleNames = getSortedNameList(orgRoleList);

		String dateString = "";
		// without a schedule view the request is treated as immediate
		if (scheduleView == null || scheduleView.getScheduleOption() == IMMEDIATE) {
			dateString = new String(NLSUtils.getText(locale, "IMMEDIATE"));
		} else {
			// A scheduled date is shown in the client's time zone, not the server's.
			dateString = JspUtils.getDateInClientTimeZone(scheduledate, sessionWrapper.getSession(), locale);
		}

		String requestSubmitedOn = NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
				"SUCCESS_REQUEST_SUBMITTED", dateString);
		
		SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_ROLES", "REMOVE_ROLE_MEMBERS"); //$NON-NLS-2$

		successView.setListAsMessageArg(memberRoleNames, "SUCCESS_ROLE_CHILD_ROLE_REMOVE",
				"SUCCESS_ROLE_CHILD_ROLE_NUMBER_REMOVE", new String[] { parentRole.getName() }, new String[] { requestSubmitedOn });
		// success view other tasks
		String[][] otherTasks = { { "MANAGE_ROLES", "ROLE_CONTINUE" },
				{ "VIEW_MEMBERSHIP_OF_SELECTED_ROLE", "VIEW_MEMBERSHIP_OF_SELECTED_ROLE" },
				{ "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" } };
		successView.addOtherTasksWithOutViewableCheck(otherTasks, new RoleRelatedTaskListener());

		// Clear the page before set() so that nothing from an earlier page is carried over.
		successView.clearPage();
		successView.set();

		super.setForward(ce, successView.getUrl());
	}
	
	/**
	 * Returns the role names in locale-aware order. Every element must be an OrgRole, or the cast
	 * throws ClassCastException. An empty collection gives an empty list.
	 */
	private List<String> getSortedNameList(Collection selectedRoles) {

		ArrayList<String> nameList = new ArrayList<>(selectedRoles.size());

		Iterator i = selectedRoles.iterator();

		while (i.hasNext()) {

			OrgRole orgRole = (OrgRole) i.next();
			nameList.add(orgRole.getName());
		}

		if (nameList != null && nameList.size() != 0) {
			// The Collator orders names by the user's locale. For example, "Émile" sorts next to
			// "Emily" rather than after "Zoe", as plain String ordering would place it.
			Collator collator = Collator.getInstance(locale);
			Collections.sort(nameList, collator);
		}
		return nameList;
	}
}
