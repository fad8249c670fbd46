/*
 * Starts the deletion of credential pools by splitting the chosen pools into those that allow the
 * "remove" operation and those that don't, then asking for confirmation for the allowed ones.
 * commandPerformed takes the pool from a popup menu row or from the current selection and hands
 * the list to handleEvent. If no pool may be removed, the error messages go to the filter view's
 * message box and the filter page is shown again. Otherwise a ScheduleConfirmationView lists the
 * allowed pools, wires DELETE to a CredentialPoolDeleteConfirmListener that holds them and CANCEL
 * to a return to the filter page, and stores any error messages in the session as "messagebox".
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class CredentialPoolFilterDeleteListener extends FilterCommandListener implements IResourceListener {

    private static final long serialVersionUID = 1L;

    private static final String COPYRIGHT = "Example Confidential - OCO Source Materials "
        + "(C) COPYRIGHT Example Corp. 2010 The source code for this program is not "
        + "published or otherwise divested of its trade secrets, irrespective of "
        + "what has been deposited with the U.S. Copyright Office.";

    public CredentialPoolFilterDeleteListener() {
        super();
    }

    public CredentialPoolFilterDeleteListener(AbstractITIMManagerFactory factory) {
        super(factory);
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        Object source = ce.getSource();
        List<CredentialPool> credentialPoolsToDelete = new LinkedList<CredentialPool>();
        if (source instanceof WPopupMenu){
        	// this request comes from the menu
        	WPopupMenu menu = (WPopupMenu)ce.getSource();
            // the row of the requestee is stored here
            int requestIndex = Integer.parseInt(menu.getDescription());
            // The menu description is the row index as text, e.g. "0" picks the first entry of the
            // results table model.
            CredentialPool selectedPool = (CredentialPool)super.getResultsTableModel().get(requestIndex);
            credentialPoolsToDelete.add(selectedPool);
        } else {
        	// Without a menu source, the pools checked in the results table are used.
        	credentialPoolsToDelete = super.getSelectedResultsList(sessionWrapper);
        }
        handleEvent(ce, credentialPoolsToDelete);
    }

	@Override
	public void handleEvent(CommandEvent ce, List resourceList) {

        try {

            // Determine if the administrator selected any invalid credentials to delete 
            List<String> policyRefErrorList = new LinkedList<String>();
            List<String> notAllowedErrorList = new LinkedList<String>();
            
            // Collect the pools the administrator is allowed to delete
            List<String> authorizedPoolNameList = new LinkedList<String>();
            List<CredentialPool> authorizedPoolList = new LinkedList<CredentialPool>();
            Iterator<CredentialPool> it = resourceList.iterator();
            while (it.hasNext()) {
                CredentialPool credentialPool = it.next();

                // Each pool is sorted by its own isOperationAllowed("remove"); e.g. for pools A, B
                // and C with only B forbidden, A and C go on to confirmation and B is named in an
                // error message.
                if (!credentialPool.isOperationAllowed("remove")) {
                    notAllowedErrorList.add(credentialPool.getName());
                } else {
                    authorizedPoolNameList.add(credentialPool.getName());
                    authorizedPoolList.add(credentialPool);
                }
            }

            // With no pool authorized, the confirmation page is skipped entirely.
            if (authorizedPoolList.isEmpty()) {
                CredentialPoolFilterView view = (CredentialPoolFilterView) sessionWrapper.getAttribute("view.cred_pool_filter");
                WMessageBox msgBox = view.getMessageBox();
                String msgBoxId = view.getMessageBoxId();
                // Old messages are cleared first, and the new ones are added into this same box,
                // which the filter page displays.
                msgBox.removeAllMessages();
                msgBox = getDeleteCredentialPoolErrorMessages(ce, msgBox, msgBoxId, policyRefErrorList,
                    notAllowedErrorList);
                super.setForward(ce, view.getUrl());
                return;
            }

            ConfirmationView confirmView =
                setupConfirmPage(ce, authorizedPoolList, authorizedPoolNameList, policyRefErrorList, notAllowedErrorList);
            super.setForward(ce, confirmView.getUrl());
        } catch (ITIMUIException e) {
            forwardToErrorPage(ce, e);
        }
    }

	/**
     * Set up the confirmation view
     */
    private ConfirmationView setupConfirmPage(CommandEvent ce, List<CredentialPool> authorizedPoolList, 
    	List<String> authorizedCredentialNameList, 
        List<String> policyRefErrorList,
        List<String> notAllowedErrorList
        ) {
    	
        LinkedHashMap<String, ITIMListener> buttons = new LinkedHashMap<String, ITIMListener>();
        // The delete listener receives only the authorized pools, so forbidden pools are not
        // deleted even after confirmation.
        buttons.put("DELETE", new CredentialPoolDeleteConfirmListener(authorizedPoolList));
        buttons.put("CANCEL", new BackListener("/jsp/pim/credential_pool_filter.jsp"));

        ScheduleConfirmationView scheduleView = new ScheduleConfirmationView(sessionWrapper, locale,
            "SHARED_ACCESS_MODULE", "MANAGE_CP", (String) null, (String[]) null, "DELETE",
            buttons.get("DELETE"), "CANCEL", buttons.get("CANCEL"));
        // Turns off the scheduling step, so the confirmation page is shown without a schedule
        // page.
        scheduleView.setShowSchedulePage(false);
        scheduleView.setHelpKey("confirm");
        scheduleView.setListAsMessageArg(authorizedCredentialNameList, "DELETE_CREDENTIAL_POOL_ITEMS",
            "DELETE_CREDENTIAL_POOL_NUMBER");
        scheduleView.clearPage();
        scheduleView.set();

        // A null box is passed so that one is created only when there are errors. Each message
        // carries the confirmation view's message-info id, and the box is stored in the session
        // only when it is non-null.
        WMessageBox msgBox = getDeleteCredentialPoolErrorMessages(ce, null, scheduleView.getMessageInfoId(),
            policyRefErrorList, notAllowedErrorList);

        if (msgBox != null)
            scheduleView.getSessionWrapper().setAttribute("messagebox", msgBox);

        return scheduleView;
    }

    /**
     * Add the delete error messages to the message box, creating one if needed.
     * Returns null when there are no errors.
     */
    private WMessageBox getDeleteCredentialPoolErrorMessages(CommandEvent ce, WMessageBox msgBox,
            String msgId, List<String> policyRefErrorList, List<String> notAllowedErrorList) {
        // Returns null when both lists are empty. Otherwise it reuses the box passed in, or
        // creates one the first time a list has entries, and adds one message per non-empty list.
        if (policyRefErrorList.isEmpty() && notAllowedErrorList.isEmpty()) {
            return null;
        }

        if (!policyRefErrorList.isEmpty()) {
            if (msgBox == null)
                msgBox = new WMessageBox(sessionWrapper.getSession());
            CustomMessageInfo msgInfo =
                    getErrorMsgInfo(ce, policyRefErrorList, "ERROR_POOL_DELETE_REFERRED_BY_POLICY");
            msgInfo.setId(msgId);
            msgBox.addMessage(msgInfo);
        }
        if (!notAllowedErrorList.isEmpty()) {
            if (msgBox == null)
                msgBox = new WMessageBox(sessionWrapper.getSession());
            CustomMessageInfo msgInfo =
                getErrorMsgInfo(ce, notAllowedErrorList, "ERROR_POOL_DELETE_NOT_AUTHORIZED");
            msgInfo.setId(msgId);
            msgBox.addMessage(msgInfo);
        }
        return msgBox;
    
    }
    
  	/**
	 * Build the error message listing the given credential pools.
	 */
	private CustomMessageInfo getErrorMsgInfo(CommandEvent ce, List<String> objs, String uiMessageKey) {

		// tokens stays null for an empty list; otherwise it holds a single token with the whole
		// formatted list of names.
		String[] tokens = null;
		if (!objs.isEmpty())
			tokens = new String[] { getErrorCredentialTokens(objs, true) };

		// The locale comes from the event's trigger context, not from the listener's locale field.
		CustomMessageInfo messageInfo =
			new CustomMessageInfo(ce.getTriggerContext().getLocale(), uiMessageKey,
				UIMessageResources.class.getName(), (String) null, 1, 0, tokens, false);

		return messageInfo;
	
    }
    
    /**
     * @return properly formatted delete credential pool failure message
     */
    private String getErrorCredentialTokens(List<String> targets, boolean oneLineBreak) {

    	// Each name is HTML-escaped and wrapped as a list item, e.g. names a and b give "<li>
    	// a</li><li> b</li>", followed by "</br>" when oneLineBreak is true.
    	StringBuffer buf = new StringBuffer();
    	for (Iterator<String> it = targets.iterator(); it.hasNext();) {
    		String name = it.next();
    		buf.append("<li> " + NLSUtils.escapeHtml(name) + "</li>");
    	}
    	if (oneLineBreak)
    		buf.append("</br>");
    	return buf.toString();
    	
    }
    
}
