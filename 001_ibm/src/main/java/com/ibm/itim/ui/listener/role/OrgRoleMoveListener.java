/*
 * Moves organizational roles into another business unit across several page commands. On
 * "command.continue" it takes the first business unit selected in the session's business unit
 * filter view and checks each role in orgRoleList for move permission. It then builds a
 * confirmation page whose TRANSFER button is a new listener holding only the permitted roles. That
 * second listener does the moves, at once on "TRANSFER" or with a date on "button_submit", and
 * createSuccessView picks the result page from the move outcomes. Every branch ends by forwarding
 * to the URL it chose.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrgRoleMoveListener extends ITIMListener {


    public static final String COPYRIGHT =
        "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 " +
        "The source code for this program is not published or otherwise divested of its trade secrets, " +
        "irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Compared case-insensitively with "STATIC_ROLES_ONLY" on "command.continue" to choose the
     * plain or the scheduling confirmation page, so setRoleType must be called before that command
     * arrives.
     */
    private String roleType;

    /**
     * When not null, this box is removed as a message consumer before the warnings for
     * unauthorized roles are added.
     */
    public WMessageBox messageBox;

    private String MOVE = "MOVE";

    public void setRoleType(String roleType) {
    	this.roleType = roleType;
	}

	
	
	public List getOrgRoleList() {
		return orgRoleList;
	}



	public void setOrgRoleList(List orgRoleList) {
		this.orgRoleList = orgRoleList;
	}


    private static Logger logger = Logger.getLogger(OrgRoleMoveListener.class.getPackage().getName());

    /**
     * The roles this listener acts on. "command.continue" narrows it to the permitted roles, and
     * the move loops, createSuccessView and getRoleType all read it.
     */
    List orgRoleList = null;

	public OrgRoleMoveListener(List roleList) {
       orgRoleList = roleList;
    }

    /**
     * Each event takes one branch by command name. An unknown name leaves URL empty, and the
     * forward at the end runs in every case.
     */
    public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String name = ce.getCommandName();
		String URL = "";
		List failedMoves = new LinkedList();
		List successfulMoves = new LinkedList();
		String errorRoleList = "";
		if  ("command.close".equals(name)) {
	    	sessionWrapper.popState();
	    	URL = "/jsp/role/orgrole_filter.jsp";
        } else if ("command.continue".equals(name)) {
		    //get the selected business unit from the
		    //BusinessUnitFilterView for a orgrole to be moved into a new business unit.
		    BusinessUnitFilterView view = (BusinessUnitFilterView)sessionWrapper.getAttribute("policy_business_unit");
		    FilterResultsView resultsView = view.getResultsView();
		    ItimExtendedTableModel tableModel = resultsView.getTableModel();
	   	    // Only the first selected business unit becomes the target. The selection comes from
	   	    // the results table of the view stored under "policy_business_unit".
	   	    Collection selectedBusinessUnits = tableModel.getSelectedObjects();
		    //Businessunit selected to move to
			BusinessUnit newSelectedOrg = (BusinessUnit)selectedBusinessUnits.iterator().next();
            List unauthorizedRoleList = new LinkedList();
            List unauthorizedRoleNameList = new LinkedList();
            List authorizedRoleList = new LinkedList();
            List authorizedRoleNameList = new LinkedList();
            OrgRole orgRole = null;
			// Sorts each role into permitted or not. A role whose check throws joins the
			// unauthorized ones, so one failure does not stop the loop.
			for (Iterator it = orgRoleList.iterator(); it.hasNext(); ) {
				orgRole = (OrgRole) it.next();
				try {
					//data level authorization
					if (orgRole.isMoveAllowed()){
					    // Only records the target unit's DN on the role object. Nothing is moved
					    // until a later TRANSFER or button_submit calls move.
					    orgRole.setBusinessUnit(newSelectedOrg.getDN().toString());
					    authorizedRoleList.add(orgRole);
					    authorizedRoleNameList.add(orgRole.getName());
                    } else {
                        unauthorizedRoleList.add(orgRole);
                        unauthorizedRoleNameList.add(orgRole.getName());
					}
				}
				catch (ITIMUIException e) {
					// A role whose check throws is not moved and is reported with the unauthorized roles.
					e.printStackTrace();
					unauthorizedRoleList.add(orgRole);
					unauthorizedRoleNameList.add(orgRole.getName());
				}
			}
			// With no permitted role, the error page lists every rejected name in List.toString
			// form, e.g. "[Role A, Role B]".
			if (authorizedRoleList.size() == 0){
                forwardToErrorPage(ce, new ITIMUIException("ROLE_MOVE_INFO", new String[] {unauthorizedRoleNameList.toString()}));
			} else {
			    // From here on this listener sees only the permitted roles, the same list handed
			    // to the confirmation buttons' listener.
			    orgRoleList = authorizedRoleList;
			    ConfirmationView confirmView = null;
                // Any other value, null excepted, gets the scheduling confirmation page built for
                // dynamic roles.
                if (roleType.equalsIgnoreCase("STATIC_ROLES_ONLY")){
                    confirmView = moveStaticRoles(authorizedRoleList, authorizedRoleNameList);
                }
                else{
                    confirmView = moveDynamicRoles(authorizedRoleList, authorizedRoleNameList);
                }
                //show the confirmation page for move.
			    if (confirmView != null){
			        confirmView.clearPage();
                    confirmView.set();
			        //show warning dialogs
	                if (unauthorizedRoleNameList.size() != 0){
                        // This is the mixed case: the confirmation page is still shown, and the
                        // rejected names are added as a warning that this listener produces for
                        // the view.
                        if (messageBox != null) super.removeConsumer(messageBox);
                        confirmView.setMessageProducer(this);
                        addMessageInfoForException(new ITIMUIException("ROLE_MOVE_INFO", new String[] {unauthorizedRoleNameList.toString()}), locale);
	                }
	                URL = confirmView.getUrl();
			    }
			}
		}else if ("TRANSFER".equals(name)){
            // Registers the role filter view's message box as a consumer and empties it, so it
            // shows only this move's messages.
            OrgRoleFilterView view = (OrgRoleFilterView) sessionWrapper.getAttribute("view.orgrole_filter");
            if (view != null){
                WMessageBox meesageBox = view.getMessageBox();
                if (meesageBox != null){
                    super.addConsumer(meesageBox);
                    meesageBox.removeAllMessages();
                }
            }
            // the orgRoleMoveListener has a copy of the roles that are going to be moved
            Iterator roleIterator = orgRoleList.iterator();
            // Each failure is logged and its exception kept for display. The role's name is
            // appended to a comma-separated list, e.g. "A" and then "A,B".
            while (roleIterator.hasNext()) {
            	OrgRole orgRole = (OrgRole) roleIterator.next();
            	try {
            		orgRole.move();
            		successfulMoves.add(orgRole.getName());
            	} catch (ITIMUIException e) {
            	    logger.log(Level.SEVERE,e.getMessageKey(), e);
            		failedMoves.add(e);
           		    if (errorRoleList.trim().length() == 0) errorRoleList = orgRole.getName();
           		    else errorRoleList += "," + orgRole.getName();
            	}
            }
            URL = createSuccessView(failedMoves, successfulMoves, errorRoleList);
        } else if ("button_submit".equals(name)) {
            OrgRoleFilterView view = (OrgRoleFilterView) sessionWrapper.getAttribute("view.orgrole_filter");
            if (view != null){
                WMessageBox meesageBox = view.getMessageBox();
                if (meesageBox != null){
                    super.addConsumer(meesageBox);
                    meesageBox.removeAllMessages();
                }
            }
        	ConfirmationView confirmationView = (ConfirmationView)sessionWrapper.getAttribute(ConfirmationView.ID);
        	//retrieve selected date
        	Date scheduleDate = new Date();
        	boolean dynamicRoleFlag = false;
        	if ( confirmationView != null ){
        		if ( getRoleType() ){
        			scheduleDate = ((ScheduleConfirmationView)confirmationView).getSelectedDate();
        		}
        		dynamicRoleFlag = true;
        	}
        	Iterator roleIterator = orgRoleList.iterator();
        	while (roleIterator.hasNext()) {
        		OrgRole orgRole = (OrgRole) roleIterator.next();
        		try {
        			orgRole.move(scheduleDate);
        			successfulMoves.add(orgRole.getName());
        		} catch (ITIMUIException e) {
        		    logger.log(Level.SEVERE,e.getMessageKey(), e);
        			failedMoves.add(e);
       			    if (errorRoleList.trim().length() == 0) errorRoleList = orgRole.getName();
       			    else errorRoleList += "," + orgRole.getName();
        		}
        	}
        	URL = createSuccessView(failedMoves, successfulMoves, errorRoleList);
        }
        super.setForward(ce, URL);
    }

    /**
     * When every role in orgRoleList failed, which includes an empty list, all failure messages go
     * back to the role filter page. Otherwise a success page lists the moved names and the
     * failures are added as warnings. Example: three roles with one failure give a success page
     * naming two plus one warning, while three failures return to the filter page with three
     * messages.
     */
    private String createSuccessView(List failedMoves, List successfulMoves, String errorRoleList)  {
    	String URL = null;
		// if all moves failed
    	if (failedMoves.size() == orgRoleList.size()){
        	Iterator roleIterator = failedMoves.iterator();
    		while (roleIterator.hasNext()) {
    		    addMessageInfoForException((ITIMUIException) roleIterator.next(), locale);
    		}
            sessionWrapper.popState();
    		URL = "/jsp/role/orgrole_filter.jsp";
    	} else {
    		// go to the success view where the total number of successful and failed moves are displayed
    		SuccessView successView = new SuccessView(sessionWrapper, locale, NLSUtils.getPortfolio( locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(locale, "MOVE_ROLE"));
    		successView.setMessageProducer(this);
    		successView.setListAsMessageArg(successfulMoves, NLSUtils.getSuccess(locale, "SUCCESS_ROLE_INFO_MOVE"), NLSUtils.getSuccess(locale, "SUCCESS_ROLE_INFO_NUMBER_MOVE"));
    		LinkedHashMap otherTaskMap = new LinkedHashMap();
    		otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_ROLES"), NLSUtils.getText(locale, "ROLE_CONTINUE"));
    		// The request-status link is offered only when the first role is dynamic.
    		if ( getRoleType() )
    			otherTaskMap.put(NLSUtils.getText(locale, "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST"), NLSUtils.getText(locale, "VIEW_REQUEST_STATUS"));
    		successView.addOtherTasks(otherTaskMap);
    		successView.clearPage();
    		successView.set();
       		//show warning dialogs
            if (errorRoleList.trim().length() != 0){
    		    // errorRoleList is only tested for being non-blank; the warning text comes from
    		    // the stored exceptions.
    		    Iterator roleIterator = failedMoves.iterator();
        		while (roleIterator.hasNext()) {
        		    addMessageInfoForException((ITIMUIException) roleIterator.next(), locale);
        		}
            }
    		URL = "/jsp/common/success.jsp";
    	}
    	return URL;
    }
    
    /**
     * Builds the plain confirmation page. TRANSFER is bound to a fresh listener over the permitted
     * roles, and CANCEL returns to the business unit filter page. The message keys are passed
     * unresolved.
     */
    private ConfirmationView  moveStaticRoles(List authorizedRoleList, List authorizedRoleNameList){
        LinkedHashMap  buttons  = new LinkedHashMap(2);
        buttons.put("TRANSFER", new OrgRoleMoveListener(authorizedRoleList));
        buttons.put("CANCEL",new BackListener("/jsp/container/business_unit_filter.jsp"));
        ConfirmationView view = new ConfirmationView(sessionWrapper, 
                locale, NLSUtils.getPortfolio(locale, "MANAGE_ROLES"), NLSUtils.getPortfolio(locale, "MOVE_ROLE"), buttons);
        view.setListAsMessageArg(authorizedRoleNameList, "MOVE_ROLE_ITEMS", "MOVE_ROLE_NUMBER");
        return view;
    }
    
    private ConfirmationView  moveDynamicRoles(List authorizedRoleList, List authorizedRoleNameList){
        LinkedHashMap buttonMap = new LinkedHashMap();
        buttonMap.put("TRANSFER", new OrgRoleMoveListener(authorizedRoleList));
        buttonMap.put("CANCEL",new BackListener("/jsp/container/business_unit_filter.jsp"));
        // Reuses the same two listeners from the map and passes the message keys already resolved
        // to text, with a confirm key specific to dynamic roles.
        ScheduleConfirmationView view = new ScheduleConfirmationView(
                sessionWrapper,
                locale,
                "MANAGE_ROLES",
                "MOVE_ROLE",
                null,
                null,
                "TRANSFER",
                (ICommandListener)buttonMap.get("TRANSFER"),
                "CANCEL",
                (ICommandListener)buttonMap.get("CANCEL"));
        view.setListAsMessageArg(authorizedRoleNameList, NLSUtils.getText(locale, "MOVE_ROLE_ITEMS"), NLSUtils.getText(locale, "MOVE_ROLE_NUMBER"));
        view.setConfirmKey("CONFIRM_PROCEED_DYNAMIC_ROLES");
        return view;
    }    
    
    
 
    /**
     * True when the first role in orgRoleList is dynamic, false when the list is null; later roles
     * are not checked.
     */
    public boolean getRoleType() {
    	boolean flag = false;
    	if (orgRoleList != null) {
    		// Assume homogeneous types
    		if ( ( (OrgRole) orgRoleList.get(0)).isDynamicRole() ){
    			flag = true;
    		} else {
    			flag = false;
    		}
    	}
    	return flag;
    }
}
