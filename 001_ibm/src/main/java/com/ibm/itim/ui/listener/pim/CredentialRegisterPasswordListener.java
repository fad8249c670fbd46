package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.itim.ui.view.pim.CredentialRegisterPasswordView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation of the CredentialRegisterPasswordListener class.
 *
 */
public class CredentialRegisterPasswordListener extends FilterCommandListener implements IResourceListener {


	private static final long serialVersionUID = 1L;

	private static final String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2011 " +
	                                        "The source code for this program is not published or otherwise " +
	                                        "divested of its trade secrets, irrespective of what has been deposited " +
	                                        "with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger(CredentialRegisterPasswordListener.class.getPackage().getName());

	/**
	 * Default constructor
	 */
	public CredentialRegisterPasswordListener() {
	    super();
	}

    /***
     * Construct a register password command listener.
     * @param factory manager factory.
     */
    public CredentialRegisterPasswordListener(AbstractITIMManagerFactory factory) {
        super(factory);
    }

    /**
     *  Command event handled.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);

        Object source = ce.getSource();
        List<Credential> selectedCredentials = new LinkedList();

        // Click on menu item on the pop-up menu of a row
        if (source instanceof WPopupMenu) {
            WPopupMenu menu = (WPopupMenu) ce.getSource();
            // The pop-up menu's description carries the row index into the results table model. A
            // non-numeric description makes parseInt throw NumberFormatException, which is not
            // caught here.
            int requestIndex = Integer.parseInt(menu.getDescription());
            Credential selectedCredential = (Credential) super.getResultsTableModel().get(requestIndex);
            selectedCredentials.add(selectedCredential);
        } else {
            // Action on the selected rows of the results table
            selectedCredentials = super.getSelectedResultsList(sessionWrapper);
        }
        // check if the behavior associated with the command event should be executed for the selected resources
        handleEvent(ce, selectedCredentials);
    }

    /**
     * Checks if the registering password operation should be executed for the specified resources and forward to confirm page.

     * @param resourceList selected list of resources (i.e. credential wallets)
     */
    @Override
    public void handleEvent(CommandEvent ce, List resourceList) {
        try {

            // resources for which the password cannot be register
            List<String> notAllowedErrorList = new LinkedList<String>();
            List<Credential> authorizedCredentialList = new LinkedList<Credential>();
            List<String> authorizedCredentialNameList = new LinkedList<String>();
            // resourceList is a raw List, so each element is cast to Credential as it is read. Any
            // other element type throws ClassCastException.
            Iterator<Credential> it = resourceList.iterator();
            while(it.hasNext()) {
                Credential credential = it.next();
                // One pass splits the selection. Rejected credentials keep only their display
                // text. Allowed ones go into two parallel lists, the objects and their display
                // texts, in the same order.
                if(!credential.isRegisterPasswordAllowed())
                    notAllowedErrorList.add(this.getLocalizedCredentialInfo(credential));
                else {
                    authorizedCredentialList.add(credential);
                    authorizedCredentialNameList.add(this.getLocalizedCredentialInfo(credential));
                }
            }

            // An empty selection also lands here. The error list is then empty too, so the box is
            // cleared and no message is added.
            if( authorizedCredentialList.isEmpty() ) {
                // cannot register password for all - forward back to credential search page
                CredentialFilterView view =(CredentialFilterView) sessionWrapper.getAttribute("view.credential_filter");
                WMessageBox msgBox = view.getMessageBox();
                String msgBoxId = view.getMessageBoxId();
                // Messages from earlier requests are cleared before this one's error is added.
                msgBox.removeAllMessages();
                msgBox = getRegisterPasswordErrorMessages(ce, msgBox, msgBoxId, notAllowedErrorList);
                super.setForward(ce, view.getUrl());
                return;
            }

            //forward to register password confirm page
            ConfirmationView confirmView = setupConfirmPage(ce, authorizedCredentialList, authorizedCredentialNameList, notAllowedErrorList);
            // The confirm view takes this listener as its message producer, and the two notices
            // below are added through the same listener.
            confirmView.setMessageProducer(this);
            
            // The message keys take no arguments, hence the empty array.
            ITIMUIException err = new ITIMUIException("NO_PASSWORD_VALIDATION", new String[]{});
            super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
            
            err = new ITIMUIException("SINGLE_PASSWORD_FOR_ALL", new String[]{});
            super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
            
            super.setForward(ce,confirmView.getUrl());
            logger.finest("Forwarding to register password page.");

        } catch (ITIMUIException e) {
            // Any ITIMUIException from the credential lookups, view setup or message creation ends
            // on the error page.
            forwardToErrorPage(ce, e);
        }
    }

    /**
     * Create the view for registring password page.
     * @param ce
     * @param authorizedCredentialList selected credentials which allow to register password
     * @param authorizedCredentialNameList allowed credential names
     * @param notAllowedErrorList not allowed credential names
     * @return
     */
    private ConfirmationView setupConfirmPage(
            CommandEvent ce,
            List<Credential> authorizedCredentialList,
            List<String> authorizedCredentialNameList,
            List<String> notAllowedErrorList){
        // The map only holds the two button listeners until they are handed to the view
        // constructor.
        LinkedHashMap<String, ITIMListener> buttons = new LinkedHashMap<String, ITIMListener>();
        // Only credentials that allow password registration reach the submit step; rejected ones
        // are never submitted.
        buttons.put("SUBMIT",
                new CredentialRegisterPasswordConfirmListener(authorizedCredentialList));
        buttons.put("CANCEL",
                new BackListener("/jsp/pim/credential_filter.jsp"));

        CredentialRegisterPasswordView registerPasswordView =
            new CredentialRegisterPasswordView(sessionWrapper, locale, "SHARED_ACCESS_MODULE",
                    "MANAGE_CV-REGISTER_PASSWORD", null, null,
                    "SUBMIT",
                    buttons.get("SUBMIT"),
                    "CANCEL",
                    buttons.get("CANCEL"));

        // we don't have scheduling page to display
        registerPasswordView.setShowSchedulePage(false);
        // The allowed names feed both the item list and the count shown on the page.
        registerPasswordView.setListAsMessageArg(authorizedCredentialNameList, "REGISTER_PASSWORDS_ITEMS", "REGISTER_PASSWORDS_NUMBER");
        registerPasswordView.clearPage();
        registerPasswordView.set();

        // A null box is passed so a box is created only when something was rejected. The session
        // "messagebox" attribute is set only in that case.
        WMessageBox msgBox = getRegisterPasswordErrorMessages(ce, null, registerPasswordView.getMessageInfoId(), notAllowedErrorList);
        if (msgBox != null) {
            registerPasswordView.getSessionWrapper().setAttribute("messagebox", msgBox);
        }
        return registerPasswordView;
    }
    
    /**
     * Get error message for not allowed credentials.
     * @param ce trigger
     * @param msgBox the html message box
     * @param msgId the key of UI message to displayed in msgBox
     * @param notAllowedErrorList not allowed credential names
     * @return the updated {@link WMessageBox}
     */
    private WMessageBox getRegisterPasswordErrorMessages(CommandEvent ce, WMessageBox msgBox,
        String msgId,List<String> notAllowedErrorList){
        // An empty list yields null and no box is created. Callers either check for null or ignore
        // the result.
        if (notAllowedErrorList.isEmpty())
            return null;
            
        //not allowed error
        if (!notAllowedErrorList.isEmpty()) {
            if (msgBox == null)
               msgBox = new WMessageBox(sessionWrapper.getSession());                        
            // One message covers all rejected credentials, whatever their number.
            MessageInfo msgInfo = PSUtils.createTMSMessage("ERROR_NOT_AUTHORIZED_ACCESS_ALL", 
                1, new String[]{"Register Password"}, locale);       
            msgBox.addMessage(msgInfo);
        }
        return msgBox;
    }

    /**
     * Builds a UI message whose single token is the HTML list of the given names. With an empty
     * list the tokens stay null.
     */
    private CustomMessageInfo getErrorMsgInfo(CommandEvent ce,
            List objs, String uiMessageKey) {
        String[] tokens = null;
        if(!objs.isEmpty()){
            tokens = new String[1];
            tokens[0] = getErrorCredentialTokens(objs, true);
        }
        CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(),
                uiMessageKey, UIMessageResources.class.getName(),
                null, 1, 0, tokens, false);
        return messageInfo;
    }

    /**
     * Gives the localized "account on service" text. If the service name cannot be read, it falls
     * back to the bare credential name.
     */
    private String getLocalizedCredentialInfo(Credential credential){
        String serviceName;
        try {
            serviceName = credential.getServiceName();
            return NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                  "ACCOUNT_ON_SERVICE", new String[]{credential.getName(), serviceName});
        } catch (ITIMUIException e) {
            return credential.getName();
        }
    }

    /**
     * Wraps each name in a list item, for example ["a","b"] with oneLineBreak true gives "<li>
     * a</li><li> b</li></br>".
     */
    private String getErrorCredentialTokens(List<String> targets, boolean oneLineBreak){
        StringBuffer buf = new StringBuffer();
        for(Iterator<String> it = targets.iterator(); it.hasNext();){
            String name = it.next();
            buf.append("<li> " + NLSUtils.escapeHtml(name) + "</li>");
        }
        if(oneLineBreak){
            buf.append("</br>");
        }
        return (buf.toString());
    }

}
