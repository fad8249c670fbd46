/*
 * Deletes each credential pool in the collection given at construction once the administrator
 * confirms, then picks the result page by how many deletions failed. commandPerformed calls delete
 * on every pool in turn and collects three things: the names of deleted pools, the exceptions from
 * failed deletions and a comma-joined string of failed names. If every deletion failed, each error
 * goes into the message box of the filter view kept in the session and control returns to the
 * filter page. Otherwise a success view lists the deleted pools, and one combined error message
 * names any failures.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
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

/**
 *  The listener invoked when the administrator confirms the deletion of credential pool(s)
 *
 */
public class CredentialPoolDeleteConfirmListener extends ITIMListener {

    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "Example Confidential - OCO Source Materials "
        + "(C) COPYRIGHT Example Corp. 2010 The source code for this program is not "
        + "published or otherwise divested of its trade secrets, irrespective of "
        + "what has been deposited with the U.S. Copyright Office.";

    private static Logger logger = Logger.getLogger(CredentialPoolDeleteConfirmListener.class.getPackage().getName());

    /**
     * Pools to delete, set once by the constructor; commandPerformed both iterates it and compares
     * its size with the failure count.
     */
    private Collection<CredentialPool> pools = null;

    public CredentialPoolDeleteConfirmListener(Collection<CredentialPool> pools) {
        this.pools = pools;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
    	super.commandPerformed(ce);
        List<ITIMUIException> failedDeletes = new LinkedList<ITIMUIException>();
        List<String> successfulDeletes = new LinkedList<String>();
        // Grows as "a", then "a,b"; the trim check below decides whether a comma is needed, so the
        // string never starts with one.
        String errorCredentialList = "";
        Iterator<CredentialPool> credentialIterator = pools.iterator();
        while (credentialIterator.hasNext()) {
        	CredentialPool pool = credentialIterator.next();
            try {
            	pool.delete();
                successfulDeletes.add(pool.getName());            	
            } catch (ITIMUIException e){
                // A failure does not stop the loop, so every remaining pool is still attempted.
                logger.log(Level.SEVERE, e.getMessageKey(), e);
                failedDeletes.add(e);
                if(errorCredentialList.trim().length()== 0){
                	errorCredentialList = pool.getName();
                } else {
                	errorCredentialList = errorCredentialList +","+pool.getName();
                }
            }
        }

        // Only when every pool failed does control stay on the filter page: 3 pools with 3
        // failures lands here, while 3 pools with 1 failure shows the success page with the two
        // deleted names. An empty collection gives 0 equals 0 and also lands here, with no
        // messages.
        if (failedDeletes.size() == this.pools.size()) {
            Iterator<ITIMUIException> credentialIterator1 = failedDeletes.iterator();
            while (credentialIterator1.hasNext()) {
                addErrorMessage(credentialIterator1.next(), this.locale);            	
            }
            super.setForward(ce, "/jsp/pim/credential_pool_filter.jsp");

        } else {

            SuccessView successView = new SuccessView(super.sessionWrapper, this.locale, "SHARED_ACCESS_MODULE",
                "MANAGE_CP");
            successView.setMessageProducer(this);
            successView.setListAsMessageArg(successfulDeletes,
                NLSUtils.getSuccess(this.locale, "SUCCESS_CREDENTIAL_POOL_INFO_DELETE"),
                NLSUtils.getSuccess(this.locale, "SUCCESS_CREDENTIAL_POOL_INFO_NUMBER_DELETE"));

            LinkedHashMap<String, String> otherTaskMap = new LinkedHashMap<String, String>();
            otherTaskMap.put(NLSUtils.getText(this.locale, "SHARED_ACCESS_MODULE-MANAGE_CP"),
                NLSUtils.getText(this.locale, "RETURN_TO_THE_LIST_OF_POOLS_I_WAS_WORKING_WITH"));

            successView.addOtherTasks(otherTaskMap);
            successView.clearPage();
            successView.set();

            // On partial failure the failed names travel as one argument of a single error
            // message, e.g. "poolA,poolB", rather than one message per exception.
            if (errorCredentialList.trim().length() != 0){
                this.addMessageInfoForException(new ITIMUIException("ERROR_DELETE_CREDENTIAL_POOL",
                    new String[] { errorCredentialList }), this.locale);
            }
            super.setForward(ce, "/jsp/common/success.jsp");
        }

    }

    /**
     * Adds the localized message of the exception to the filter view's message box, plus its cause
     * message when the helper returns one. If no filter view is stored in the session under that
     * key, nothing is shown.
     */
    private void addErrorMessage(ITIMUIException itimException, Locale locale){
        CredentialPoolFilterView view =
            (CredentialPoolFilterView) sessionWrapper.getAttribute("view.cred_pool_filter");
        if (view != null) {
            WMessageBox meesageBox = view.getMessageBox();            
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimException);
            meesageBox.addMessage(messageInfo);
            MessageInfo causeInfo = helper.getCauseMessageInfo(itimException);
            if (causeInfo != null)
                meesageBox.addMessage(causeInfo);
        }
    }
}
