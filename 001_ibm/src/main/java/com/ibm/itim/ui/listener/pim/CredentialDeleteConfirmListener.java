/*
 * Deletes every credential in the collection given at construction when the confirm command fires,
 * recording a display label for each success and the exception for each failure. If every delete
 * failed, the errors go to the message box of the credential filter view kept in the session, and
 * the request is forwarded back to the filter page. Otherwise a success view lists what was
 * deleted, a single error names any credentials that failed, and the request is forwarded to the
 * success page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CredentialDeleteConfirmListener extends ITIMListener {

    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2010 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    private static Logger logger =
            Logger.getLogger(CredentialDeleteConfirmListener.class.getPackage().getName());
    
    /**
     * Credentials to delete, iterated once per confirm command.
     */
    private Collection credentials = null;

    /**
     * Creates a new delete confirmation listener.
     * 
     * @param credentialsToDelete
     *            the credentials to delete
     */
    public CredentialDeleteConfirmListener(Collection credentialsToDelete) {
        super();
        credentials = credentialsToDelete;
    }

    public void commandPerformed(CommandEvent ce) {
        super.commandPerformed(ce);
        List failedDeletes = new LinkedList();       
        List successfulDeletes = new LinkedList();
        String errorCredentialList ="";
        Iterator credentialIterator = credentials.iterator();
        while (credentialIterator.hasNext()) {
            Credential credential = (Credential) credentialIterator.next();
            try{
                credential.delete();
                // The label is chosen by the list size before adding. Sizes 0 to 10 give the first
                // eleven successes the localized name-on-service label, and every later success is
                // listed by its DN string.
                if(successfulDeletes.size()<=10){
                    successfulDeletes.add(getLocalizedCredentialInfo(credential));
                } else {
                    successfulDeletes.add(credential.getDN().toString());
                }
               
            }catch(ITIMUIException e){
                 logger.log(Level.SEVERE, e.getMessageKey(), e);
                 failedDeletes.add(e);
                 // Failed credentials are joined into one comma-separated list of labels for the
                 // partial-failure message.
                 if(errorCredentialList.trim().length()==0){
                     errorCredentialList = getLocalizedCredentialInfo(credential);
                 }
                 else{
                     errorCredentialList = errorCredentialList + "," + getLocalizedCredentialInfo(credential);
                 }
            }
               
        }
         //check if all credentials were not deleted.
        if(failedDeletes.size()==credentials.size()){
            Iterator credentialIterator1 = failedDeletes.iterator();
            while (credentialIterator1.hasNext()) {
                ITIMUIException itimException = (ITIMUIException)credentialIterator1.next();
                addErrorMessage(itimException,locale);
               
            }
             super.setForward(ce, "/jsp/pim/credential_filter.jsp");
        }else{
             SuccessView successView;

            successView = new SuccessView(sessionWrapper, locale,
                    "SHARED_ACCESS_MODULE",
                    "MANAGE_CV");
            successView.setMessageProducer(this);
            // Passes the success labels together with two localized heading texts, then adds one
            // other-task entry built from localized texts.
            successView
                    .setListAsMessageArg(
                            successfulDeletes,
                            NLSUtils.getSuccess(
                                    locale,
                                    "SUCCESS_CREDENTIAL_INFO_DELETE"),
                            NLSUtils
                                    .getSuccess(
                                            locale,
                                            "SUCCESS_CREDENTIAL_INFO_NUMBER_DELETE"));

            LinkedHashMap otherTaskMap = new LinkedHashMap();
            otherTaskMap.put(NLSUtils.getText(locale,
                    "SHARED_ACCESS_MODULE-MANAGE_CV"), NLSUtils
                    .getText(locale, "CREDENTIAL_CONTINUE"));
            successView.addOtherTasks(otherTaskMap);
            successView.clearPage();
            successView.set();
            // Some deletes failed but not all, so one error naming the failed credentials is added
            // before forwarding to the success page.
            if(errorCredentialList.trim().length()!=0){
                addMessageInfoForException(
                    new ITIMUIException("ERROR_DELETE_CREDENTIAL",
                            new String[] { errorCredentialList }), locale);

            }
            super.setForward(ce, "/jsp/common/success.jsp");

        }
    }

    private void addErrorMessage(ITIMUIException itimException, Locale locale) {
        // Messages are added only when the filter view is found in the session under
        // view.credential_filter; otherwise nothing is shown. Each exception adds its own message
        // and, when present, a message for its cause.
        CredentialFilterView view = (CredentialFilterView) sessionWrapper
                .getAttribute("view.credential_filter");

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
     * Formats the credential name and service name through the ACCOUNT_ON_SERVICE text resource
     * for the current locale.
     */
    private String getLocalizedCredentialInfo(Credential cred) {
        String result = "";
        
        try {
            result = NLSUtils.getLocalizedString(locale,
                UITextResources.class.getName(),
                "ACCOUNT_ON_SERVICE",
                new String[] {cred.getName(), cred.getServiceName()});
        } catch (ITIMUIException e) {
            // fall back to the plain credential name
            result = cred.getName();
        }
        
        return result;       
    }  
    
}
