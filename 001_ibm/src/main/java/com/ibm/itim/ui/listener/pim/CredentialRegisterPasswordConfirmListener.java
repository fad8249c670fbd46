/*
 * Registers one password for a collection of credentials handed in at construction, then sends the
 * user to a success or error page. When the Next button fires, the password is read from the form.
 * An empty password is reported on the password view. Otherwise, the DNs of all the credentials go
 * to the credential manager in one call. The DNs it returns decide the outcome: a localized
 * success list with a failure count when some succeed, or an error on the credential filter view
 * when none do.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.api.pim.CredentialManager;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.itim.ui.view.pim.CredentialRegisterPasswordView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener whose state is only the credentials it was built with, so one instance serves one
 * registration request.
 */
public class CredentialRegisterPasswordConfirmListener extends ITIMListener {
    public static final String COPYRIGHT =
            "IBM Confidential - OCO Source Materials " +
            "(C) COPYRIGHT IBM Corp. 2011 The source code for this program is " +
            "not published or otherwise divested of its trade secrets, " +
            "irrespective of what has been deposited with the U.S. Copyright Office.";

    private static final long serialVersionUID = 1L;

	private static Logger logger =
            Logger.getLogger(CredentialRegisterPasswordConfirmListener.class.getPackage().getName());



    /** The credentials to register with the password. */
    private Collection credentials = null;



    /**
     * Constructs a new CredentialRegisterPasswordConfirmListener with the credentials to register
     *
     * @param credentialsToRegister The credentials to register.
     */
    public CredentialRegisterPasswordConfirmListener(Collection credentialsToRegister) {
        // The collection is stored as given, not copied, so later changes by the caller show up
        // when the command runs.
        this.credentials = credentialsToRegister;
    }

    /**
     * Callback method that gets invoked when the next button is clicked
     *
     * @param ce A CommandEvent object passed on from the widget
     */
    public void commandPerformed(CommandEvent ce) {
        // The locale, sessionWrapper, modelFactory and listenerHelper fields used below are not
        // declared here; they come from the base listener.
        super.commandPerformed(ce);
        WForm form = listenerHelper.findParentWForm((WComponent) ce.getSource());

        WTextEntry passwordTextEntry = (WTextEntry) form.getInputComponent("PASSWORD");
        String password = (String) passwordTextEntry.getCurrentValue();

        // Only the exact empty string is rejected; a password of spaces is passed on unchanged,
        // and the user stays on the password page.
        if (password.equals("")) {
            addErrorMessageToCredentailRPVIew(new ITIMUIException("ERROR_EMPTY_PASSWORD"), locale);
            return;
        }

        List successfulRegisteredDNs = new LinkedList();
        List successfulRegisteredCredentials = new LinkedList();
        
        // allCredentialsDNs is what the manager gets, in iteration order. taskMap maps each DN
        // back to its credential so the DNs the manager returns can be turned into display names
        // later.
        List allCredentialsDNs = new LinkedList();
        LinkedHashMap taskMap = new LinkedHashMap();

        CredentialManager cManager =
                modelFactory.getCredentialManager(sessionWrapper.getSession());

        Iterator credentialIterator = credentials.iterator();
        while (credentialIterator.hasNext()) {
            Credential credential = (Credential) credentialIterator.next();
            DistinguishedName tempDN = credential.getDN();
            allCredentialsDNs.add(tempDN);
            // Two credentials with the same DN keep both entries in the list, but the map keeps
            // only the later credential.
            taskMap.put( tempDN,credential);
            
        }

        int failedRegistersSize =0;
        try {
        	// The manager returns only the DNs it registered, so the failure count is the input
        	// size minus the returned size.
        	successfulRegisteredDNs = (List) cManager.registerPassword(allCredentialsDNs, password);

        } catch (ITIMUIException e) {
        	logger.log(Level.SEVERE, e.getMessageKey(), e );
        	// The assignment above did not complete, so successfulRegisteredDNs is still the empty
        	// list created at the start of the method when this difference is taken.
        	failedRegistersSize = allCredentialsDNs.size() - successfulRegisteredDNs.size();
        	// When everything failed, the manager's exception is wrapped as the cause of a
        	// count-bearing message, so the filter view shows both the count and the cause.
        	if (failedRegistersSize == allCredentialsDNs.size()) {
        		 addErrorMessagetoCredentailFilterView(
        				 new ITIMUIException( "ERROR_REGISTER_PASSWORD"
        						 ,new String[]{Integer.toString(failedRegistersSize)}
        						 ,new ApplicationException(e.getMessageKey(),e.getMessageVariables(), e.getCause()) )
        				 ,locale);
                 super.setForward(ce, "/jsp/pim/credential_filter.jsp");
                 return;
        	} else {
        		 addErrorMessagetoCredentailFilterView(e, locale);
                 super.setForward(ce, "/jsp/pim/credential_filter.jsp");
                 return;
        	}



        }

        // Example: with 5 credentials, if 3 DNs come back, failedRegistersSize is 2, and the
        // success page lists 3 credentials plus an error noting 2 failures.
        failedRegistersSize = allCredentialsDNs.size() - successfulRegisteredDNs.size();

        // With an empty credential collection, both sizes are 0 and this branch is taken, so the
        // user sees the error page, not the success page.
        if (failedRegistersSize == allCredentialsDNs.size()) {
        	 addErrorMessagetoCredentailFilterView(
        			 new ITIMUIException( "ERROR_REGISTER_PASSWORD"
        					 ,new String[]{Integer.toString(failedRegistersSize)})
        			 , locale);
            super.setForward(ce, "/jsp/pim/credential_filter.jsp");
        } else {


            //
            // set up the success view listing the registered credentials and
            // forward to it.
            //
        	Iterator credentialIterator1 = successfulRegisteredDNs.iterator();
        	while (credentialIterator1.hasNext()) {
                DistinguishedName tempDN = (DistinguishedName) credentialIterator1.next();
                // Each returned DN is looked up in taskMap and formatted as an account-on-service
                // label for the success list.
                successfulRegisteredCredentials.add( getLocalizedCredentialInfo((Credential) taskMap.get( tempDN)));
            }
            SuccessView successView = new SuccessView(sessionWrapper, locale,
            		"SHARED_ACCESS_MODULE","MANAGE_CV");
            successView.setMessageProducer(this);
           
            successView.setListAsMessageArg(successfulRegisteredCredentials,
                                                NLSUtils.getSuccess(locale, "SUCCESS_REGISTER_PASSWORD")
                                                ,NLSUtils.getSuccess(locale, "SUCCESS_REGISTER_PASSWORD_NUMBER"));

            // Offers a single follow-up task that leads back to the manage-credentials module.
            LinkedHashMap otherTaskMap = new LinkedHashMap();
            otherTaskMap.put(
            		NLSUtils.getText(locale, "SHARED_ACCESS_MODULE-MANAGE_CV"),
            		NLSUtils.getText(locale, "CREDENTIAL_CONTINUE"));

            successView.addOtherTasks(otherTaskMap);
            successView.clearPage();
            successView.set();
            // Partial failures are added only after the success view is set, so the error message
            // appears alongside the success list.
            if (failedRegistersSize > 0) {
            	 addMessageInfoForException(
            			 new ITIMUIException( "ERROR_REGISTER_PASSWORD"
            					 ,new String[]{Integer.toString(failedRegistersSize)})
            			 ,locale);
            }
            super.setForward(ce, "/jsp/common/success.jsp");

        }

    }

    /**
     * Adds the specified itimException to the message box of the CredentialFilterView.
     *
     * @param itimException A ITIMUIException
     * @param locale the locale of the messagebox (i.e. of the message)
     */
    private void addErrorMessagetoCredentailFilterView(ITIMUIException itimException, Locale locale) {

        // If no filter view is stored in the session, the error is dropped silently, but the
        // caller still forwards to the filter page.
        CredentialFilterView view =
                (CredentialFilterView) sessionWrapper.getAttribute("view.credential_filter");

        if (view != null) {
            WMessageBox meesageBox = view.getMessageBox();
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimException);
            meesageBox.addMessage(messageInfo);
            // The cause is added as a second message only when the helper finds one, such as the
            // wrapped manager exception built in the catch block.
            MessageInfo causeInfo = helper.getCauseMessageInfo(itimException);
            if (causeInfo != null) {
                meesageBox.addMessage(causeInfo);
            }
        }

    }

    /**
     * Adds an exception message to the Password View.
     *
     * @param itimException A ITIMUIException
     * @param locale the locale of the messagebox (i.e. of the message)
     */
    private void addErrorMessageToCredentailRPVIew(ITIMUIException itimException, Locale locale) {

        // Reads the password view stored under its own ID; if that view is missing, the
        // empty-password error is not shown.
        CredentialRegisterPasswordView view =
                (CredentialRegisterPasswordView) sessionWrapper.getAttribute(CredentialRegisterPasswordView.ID);

        if (view != null) {
            WMessageBox meesageBox = view.getMessageBox();
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimException);
            meesageBox.addMessage(messageInfo);
            MessageInfo causeInfo = helper.getCauseMessageInfo(itimException);
            if (causeInfo != null) {
                meesageBox.addMessage(causeInfo);
            }
        }
    }



    /**
     * Returns the Credential's localized information formatted for UI representation.
     *
     * @param credential Credential.
     * @return The Credential's localized information.
     */
    private String getLocalizedCredentialInfo(Credential credential) {
        // Formats the credential's name and service name with the ACCOUNT_ON_SERVICE resource. If
        // localization throws, only the bare credential name is returned, so one bad entry cannot
        // stop the success list from being built.
        try {
            return NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                                               "ACCOUNT_ON_SERVICE",
                                               new String[] { credential.getName(),
                                                             credential.getServiceName() });
        } catch (ITIMUIException e) {
            // if an exception occurs, just show the local name
            return credential.getName();
        }
    }

}
