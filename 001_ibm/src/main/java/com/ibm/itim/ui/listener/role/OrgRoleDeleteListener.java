package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrgRoleDeleteListener extends ITIMListener {

	public static final String COPYRIGHT =
			"IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007" +
			" The source code for this program is not published or otherwise divested of its " +
			"trade secrets, irrespective of what has been deposited with the U.S. Copyright " +
			"Office."; 

	/**
     * Logger for this class.
     */
    private static Logger logger = Logger.getLogger(OrgRoleDeleteListener.class.getPackage().getName());

	List		orgRoleList	= null;
	public OrgRoleDeleteListener(List roleList){
		orgRoleList = roleList;
	}
	/* 
     * Deletes the selected roles once the deletion is confirmed; dynamic roles use the
     * date selected on the confirmation page.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		// Get our confirm view from the session
		ConfirmationView confirmationView = (ConfirmationView)sessionWrapper.getAttribute(ConfirmationView.ID); 
		// Defaults to now, which is the date used for dynamic roles when the first role is static.
		Date scheduleDate = new Date();
		// If the confirm view is present.
		if (confirmationView != null){ 
			// The role type comes from the first role only. When it is dynamic, the confirmation
			// view must be a ScheduleConfirmationView or the cast throws.
			if(getRoleType()){
				// Get schedule date from the confirm view
				scheduleDate = ((ScheduleConfirmationView) confirmationView).getSelectedDate();
			}
			// Delete the roles
			super.setForward(ce, deletecRole(ce,scheduleDate));
		}
	}
	/*
	 * Deletes the roles and returns the page to forward to
	 */
	public String deletecRole(CommandEvent ce,Date scheduleDate){
		String URL ="";
		List failedDeletes = new LinkedList();
		List successfulDeletes = new LinkedList();
		String errorRoleList = "";
		boolean dynamicRoleFlag =false;
		OrgRoleFilterView view = (OrgRoleFilterView) sessionWrapper
        .getAttribute("view.orgrole_filter");
		// removing all the messages from the filter view message box
		if(view!=null){
			WMessageBox meesageBox = view.getMessageBox();
			if (meesageBox != null){
				super.addConsumer(meesageBox);
				meesageBox.removeAllMessages();
			}
		}
		for (Iterator roleIterator =orgRoleList.iterator(); roleIterator.hasNext();){
			OrgRole orgRole = (OrgRole) roleIterator.next();
			// Delete role to backend.
			try {
				if (orgRole.isDynamicRole()) {
					//schedule the delete request
					orgRole.delete(scheduleDate);
					// Any scheduled delete adds a request-status link on the success page.
					dynamicRoleFlag = true;
				} else {
					//perform ad hoc delete
					orgRole.delete();
				}
				successfulDeletes.add(orgRole.getName());
			} catch (ITIMUIException e) {
				logger.log(Level.SEVERE, e.getMessageKey(), e);
				failedDeletes.add(e);
				// The comma-separated name list is used only to test whether anything failed.
				if (errorRoleList.trim().length() == 0) {
					errorRoleList = orgRole.getName();
				} else {
					errorRoleList = errorRoleList + "," + orgRole.getName();
				}
			}
		}
		// An empty role list also meets this test (0 == 0) and returns to the filter page with no
		// message. Example: 3 roles with 3 failures goes to the filter page, while 3 roles with 2
		// failures goes to the success page.
		if (failedDeletes.size() == orgRoleList.size()) {
			// All deletes failed
			// Adding the error messages to the return URL filter view
			for (Iterator failedIterator = failedDeletes.iterator();failedIterator.hasNext();) {
				addMessageInfoForException((ITIMUIException)failedIterator.next(),locale);
			}
			URL = "/jsp/role/orgrole_filter.jsp";
		} else {
			// At least one delete succeeded
			SuccessView successView = new SuccessView(sessionWrapper, locale,NLSUtils.getPortfolio(locale, "MANAGE_ROLES"),
					NLSUtils.getPortfolio(locale, "DELETE_ROLE"));
			// Registering this listener as message producer lets the success view show the error
			// messages added after set.
			successView.setMessageProducer(this);
			// Setting the messages in the success view
			successView.setListAsMessageArg(successfulDeletes, NLSUtils
					.getSuccess(locale, "SUCCESS_ROLE_INFO_DELETE"), NLSUtils.getSuccess(locale,
						"SUCCESS_ROLE_INFO_NUMBER_DELETE"));

			//Providing the links to the otherTasks
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_ROLES"), NLSUtils.getText(
					locale, "ROLE_CONTINUE"));
			
			if (dynamicRoleFlag)
			{
				otherTaskMap.put(NLSUtils.getText(locale, "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST"), NLSUtils
					.getText(locale, "VIEW_REQUEST_STATUS"));
			}
			
			successView.addOtherTasks(otherTaskMap);
			// Success page should clear the pages( The existing page should be forgotten )
			successView.clearPage();
			successView.set();

			if (errorRoleList.trim().length() != 0) {
				// Displaying all the failed roles messages in the success page 
				for (Iterator failedIterator = failedDeletes.iterator(); failedIterator.hasNext();) {
					addMessageInfoForException((ITIMUIException)failedIterator.next(),locale);
				}
			}
			URL = "/jsp/common/success.jsp";
		}
		return URL;
	}
	/*
	 *This method determines if the selected role is of Dynamic type or a normal Static role type. 
	 */
	public boolean getRoleType() {
		boolean flag = false;
		if (orgRoleList != null) {
			// An empty list makes get(0) throw IndexOutOfBoundsException. A null list gives false.
			if (((OrgRole) orgRoleList.get(0)).isDynamicRole()) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;

	}
}
