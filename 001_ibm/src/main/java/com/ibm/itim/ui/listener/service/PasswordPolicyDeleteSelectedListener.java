/*
 * Handles the delete command on the password policy results. It takes the selected policies from
 * the session and sorts them by whether the user may delete each one. If none may be deleted, it
 * adds an error to the filter page's message box; otherwise it forwards to a confirmation page
 * that names the deletable ones. Any ITIMUIException that setupConfirmPage throws is logged and
 * sent to the error page.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Display confirmation page for deleting selected password policy
 *
 */
public class PasswordPolicyDeleteSelectedListener extends FilterCommandListener
{
	
	private static final String copyright = "Example Confidential - OCO Source Materials "
		+ "(C) COPYRIGHT Example Corp. 2005 "
		+ "The source code for this program is not published or otherwise "
		+ "divested of its trade secrets, irrespective of what has been "
		+ "deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(PasswordPolicyDeleteSelectedListener.class.getPackage().getName());
	
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		// The selection comes from the session through the inherited helper; its order sets the
		// order of names on the confirmation page.
		List selectedPolicyList = getSelectedResultsList(sessionWrapper);
		
		try {
			// See if user has authority to delete this policy or not
			setupConfirmPage(selectedPolicyList, ce);
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			forwardToErrorPage(ce, e);
		}
	}
	
	private void setupConfirmPage(List policyList, CommandEvent ce) throws ITIMUIException
	{
		List allowedList = new ArrayList();
		List disallowedList = new ArrayList();
		// The event source must be a WButton; any other source fails this cast with a
		// ClassCastException, which the catch in commandPerformed does not handle.
		WButton button = (WButton)(ce.getSource());
		AWPage page = button.getAWPage();
		WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.filter");
		// This is skipped when the page has no component with this id.
		if (messageBox != null) {
			messageBox.removeAllMessages();
			super.addConsumer(messageBox);
		}
		for(Iterator iter = policyList.iterator(); iter.hasNext(); )
		{
			PasswordPolicy passwordPolicy = (PasswordPolicy)iter.next();
			// A policy whose permission lookup throws goes into neither list, so it is neither
			// offered for deletion nor named in the refusal; only the exception's message is
			// added.
			try {
				if (passwordPolicy.isDeleteAllowed()) {
					allowedList.add(passwordPolicy);
				} else {
					disallowedList.add(passwordPolicy);
				}
			} catch (ITIMUIException e) {
				// Failed to get isDeleteAllowed, so we can't tell.
				// Add message to the page
				addMessageInfoForException(e, locale);
			} 
		}
		
		// The user may not delete any of the selected policies
		if(allowedList.isEmpty()) {
			// This branch also runs for an empty selection, and when some lookups failed while
			// no policy was allowed.
			MessageInfo messageInfo = PSUtils.createTMSErrorMessage
				("ERROR_AUTHORIZATION_FOR_DELETING_POLICY_ALL", locale);
			// This branch sets no forward of its own.
			addMessageInfo(messageInfo);
		} else {
			List allowedNameList = new ArrayList();
			List disallowedNameList = new ArrayList();
			for(Iterator it = allowedList.iterator(); it.hasNext(); )
				allowedNameList.add(((PasswordPolicy)it.next()).getName());
			String disallowedPolicies = "";
			// This builds a comma-terminated list: policies A and B give "A,B,".
			for(Iterator it = disallowedList.iterator(); it.hasNext(); ) {
				disallowedPolicies += ((PasswordPolicy)it.next()).getName() + ",";
			}
			
			// Buttons of the confirmation page
		    LinkedHashMap buttonMap = new LinkedHashMap();
	        // LinkedHashMap keeps insertion order, so DELETE stays ahead of CANCEL in the map
	        // handed to the view.
	        buttonMap.put("DELETE", new DeletePasswordPolicyConfirmListener());
	        buttonMap.put("CANCEL", new BackListener("/jsp/service/password_policy_filter.jsp"));

	        ConfirmationView view = new ConfirmationView(sessionWrapper, locale, "MANAGE_POLICIES", "DELETE_PASSWORD_POLICY", buttonMap);

			view.setListAsMessageArg(allowedNameList, "DELETE_PASSWORD_POLICY_ITEMS",
					"DELETE_PASSWORD_POLICY_NUMBER");
			view.clearPage();
			view.set();
			// Show an error message for the policies the user may not delete
			if(disallowedList.size() > 0) {
				// When some policies are refused, the filter message box is emptied and dropped as
				// a consumer, and this listener becomes the confirmation view's message producer,
				// so the refusal message is tied to that view.
				if (messageBox != null) {
					messageBox.removeAllMessages();
					super.removeConsumer(messageBox);
				}
			    view.setMessageProducer(this);
			    // The string always ends in a comma here because disallowedList is non-empty, so
			    // dropping the last character turns "A,B," into "A,B".
			    addMessageInfoForException(new ITIMUIException("ERROR_AUTHORIZATION_FOR_DELETING_POLICY", 
			    		new String[] {disallowedPolicies.substring(0, disallowedPolicies.length()-1)}), locale);
			}
			// Only the deletable policies are stored in the session under this key; refused ones
			// are left out.
			sessionWrapper.setAttribute("passwordpolicy", allowedList);
			
			super.setForward(ce, view.getUrl());
		}
	}
}
