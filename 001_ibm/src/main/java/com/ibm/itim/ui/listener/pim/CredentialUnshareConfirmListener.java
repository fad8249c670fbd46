/*
 * Confirms unsharing of a single credential. It updates the credential with a non-shared setting.
 * On success it shows a success page offering a return to credential management; on failure it
 * returns to the credential filter page with the error added to that page's message box. The
 * branch is chosen by errorCredentialList, which is filled only when the update throws.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.dataservices.model.pim.CredentialSetting;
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

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the CredentialUnShareConfirmListener class.
 *
 */
public class CredentialUnshareConfirmListener extends ITIMListener
{

    private static Logger logger = Logger.getLogger(CredentialDeleteConfirmListener.class.getPackage().getName());

    /**
     * The one credential this listener acts on, set at construction and read by both branches of
     * commandPerformed.
     */
    private Credential credential = null;

    /**
     * Construct an unshare confirm listener.
     */
    public CredentialUnshareConfirmListener(Credential credentialsToUnshare)
    {
        credential = credentialsToUnshare;
    }

    /**
     * Unshare the credential and forward to the success or the credential filter page
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        // Holds at most one exception, since only one update is attempted; the failure branch
        // reads element 0.
        List<ITIMUIException> failedUnshares = new LinkedList<ITIMUIException>();

        String errorCredentialList = "";
        // Builds a setting with access mode NONSHARED; the Boolean and -1 arguments are fixed
        // values.
        CredentialSetting credSetting = new CredentialSetting(com.ibm.itim.dataservices.model.pim.Credential.AccessMode.NONSHARED,
                Boolean.valueOf(false), -1, Boolean.valueOf(false), Boolean.valueOf(false));
        try{
            credential.update(credSetting);
        }catch(ITIMUIException e){
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            failedUnshares.add(e);
            // Filling this string is what sends the flow into the failure branch below. If the
            // localized lookup fails, it falls back to the bare credential name.
            errorCredentialList = getLocalizedCredentialInfo(credential);
        }

        if( errorCredentialList.length() > 0){
            // failure
            addErrorMessage(failedUnshares.get(0), locale);
            // The filter page shows whatever addErrorMessage put in its view's message box.
            super.setForward(ce, "/jsp/pim/credential_filter.jsp");

        }else{
            //success
            String credName = credential.getName();
            String[] args = {credName};
            // The success message takes the credential name as its only argument.
            String msgKey = "SUCCESS_CREDENTIAL_INFO_MODIFY";

            String forwardUrl = setupSubmitSuccessPage(args, msgKey, true);
            super.setForward(ce, forwardUrl);
        }
    }



    /**
     * Setup message for success page
     * @param args The arguments for message key
     * @param msgKey The message key
     * @param requestStatus The request status
     * @return URL The success page url
     */
    private String setupSubmitSuccessPage(String args[], String msgKey, boolean requestStatus)
    {
        SuccessView successView = new SuccessView(sessionWrapper, locale, "SHARED_ACCESS_MODULE",
                "MANAGE_CV");

        // The listener itself serves as the view's message producer.
        successView.setMessageProducer(this);
        successView.setSuccessMessageKey(msgKey);
        successView.setSuccessMessageArgs(args);
        
        LinkedHashMap<String, String> otherTaskMap = new LinkedHashMap<String, String>();
 
        // Offers one follow-up task, keyed by module and task, with CREDENTIAL_CONTINUE as its
        // value.
        otherTaskMap.put("SHARED_ACCESS_MODULE-MANAGE_CV", "CREDENTIAL_CONTINUE");
        successView.addOtherTasks(otherTaskMap);
        
        // The page is cleared before set() populates it with the message and tasks given above.
        successView.clearPage();
        successView.set();

        return successView.getUrl();
    }

    /**
     * Add the error message to the credential filter page
     * @param itimException ITIM ui exception
     * @param locale
     */
    private void addErrorMessage(ITIMUIException itimException, Locale locale)
    {
        CredentialFilterView view =(CredentialFilterView)
            sessionWrapper.getAttribute("view.credential_filter");

        // If no filter view is stored in the session, nothing is added and the filter page shows
        // no error.
        if(view!=null){
            WMessageBox meesageBox = view.getMessageBox();

            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimException);
            meesageBox.addMessage(messageInfo);

            // look for the cause message if there is one and add it to the mesasge list
            MessageInfo causeInfo = helper.getCauseMessageInfo(itimException);
            if (causeInfo != null) {
                meesageBox.addMessage(causeInfo);
            }
        }
    }

    /**
     * Formats the credential as its name on its account's service. If reading the account or
     * service name throws ITIMUIException, it returns only the credential name.
     */
    private String getLocalizedCredentialInfo(Credential credential){
        try {
            return NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                  "ACCOUNT_ON_SERVICE", new String[]{credential.getName(), credential.getAccount().getServiceName()});
        } catch (ITIMUIException e) {
            return credential.getName();
        }
    }
    
}
