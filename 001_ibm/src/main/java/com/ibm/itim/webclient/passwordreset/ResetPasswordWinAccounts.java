/*
 * Resets the password on a chosen set of Windows accounts once the user has supplied answers to
 * their security questions. execute takes the optional client IP out of the parameter map. When a
 * userid is present, it builds the answers map and the list of account DNs from the remaining
 * entries and passes all of them to a ChallengeResponse obtained from PasswordResetUtil. Any
 * failure is recorded in the error and messageid fields, which respond later turns into the XML
 * reply, so execute has to run before respond. The ChallengeResponse is handed back in the finally
 * block on every path.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 *
 * Processing for the ResetPasswordWinAccounts servlet request.
 *
 */
public class ResetPasswordWinAccounts implements ServletRequest {
    
    /** Classname for logging */
    private static final String CLASS_NAME = ResetPasswordWinAccounts.class.getName();
    
    /**
     * Starts false and is only ever set to true; once set, getStatus returns false and respond
     * reports failure.
     */
    private boolean error = false;
    /**
     * The id reported when a catch block raises the error flag without giving a specific message,
     * such as after a RemoteException.
     */
    private String messageid = "GENERAL_EXCEPTION";
	
    /**
     * Process the request.
     *
     * @param map The parsed request message.
     */
    public void execute(HashMap<String, String> map) {
        
        ChallengeResponse cr = null;
        // Stays null when the request carries no client IP, and is then passed on as null to the
        // reset call.
        String ipAddressOfRequestor = null;
        
        try {
            // The client IP, if present, is taken out of the map and passed on as a comment
            if (map.containsKey("clientIpAsComment")) {
                ipAddressOfRequestor =  map.get("clientIpAsComment");
                // Removed so that the helpers below, which receive the whole map, no longer find
                // the IP entry in it.
                map.remove("clientIpAsComment");
            }
            
            if (map.containsKey("userid")) {  
                String uid = map.get("userid");
                // Obtained only after a userid is known; if this call throws, cr stays null and
                // that null is what the finally block passes back.
                cr = PasswordResetUtil.getChallengeResponse();
                
                // Get a hashMap of the security answers
    	        Map<String, String> securityAnswersMap = PasswordResetUtil.getChallengesAndResponses(map);
                
                // Get collection of DNs of windows accounts, if any specified
                Collection<String> accountsDNs = PasswordResetUtil.getWindowsAccountDNs(map);
                
                PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Distinguished names for accounts specified: " + accountsDNs.toString());
                
                // An empty DN list counts as a bad request: nothing is submitted and the generic
                // GENERAL_EXCEPTION id is reported.
                if (!accountsDNs.isEmpty()) {
                    PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Submitting Reset Password request for user:  " + uid);
                    // ApplicationException and ITIMFailedLoginException from this call carry their
                    // own message id, which the catches below map through getMessageID.
                    cr.resetPasswordForSpecifiedAccounts(uid, securityAnswersMap, accountsDNs, ipAddressOfRequestor);
                } else {
                    PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "execute", "No distinguished names for user accounts specified");
                    setErrorMessage("GENERAL_EXCEPTION");
                }
            } else {
                PasswordResetUtil.traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, "execute", "No userid specified");
                setErrorMessage("GENERAL_EXCEPTION");
            }
        } catch (RemoteException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Remote, naming and EJB creation failures only raise the flag, so messageid keeps its
            // default GENERAL_EXCEPTION.
            error = true;
        } catch (NamingException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } catch (CreateException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } catch (ApplicationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } catch (ITIMFailedLoginException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } finally {
            // Also runs on the early paths where cr was never assigned and is still null.
            PasswordResetUtil.returnChallengeResponse(cr);
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#respond()
     */
    public String respond() {
        // With error false the reply status is success and messageid is ignored; with error true
        // the status is failure and messageid goes into the Error element.
        return XMLUtil.constructResponseMessage(error, messageid, "success", null);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#getStatus()
     */
    public boolean getStatus() {
        return !error;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#setErrorMessage(java.lang.String)
     */
    public void setErrorMessage(String messageid) {
        // Setting a message id also marks the request as failed, so no caller can record an id
        // without turning the reply into a failure.
        error = true;
        this.messageid = messageid;
        
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#getMessageId()
     */
    public String getMessageId() {
        return messageid;
    }
    
    /**
     * Factory for creating ResetPasswordWinAccounts objects.
     */
    public static class ResetPasswordWinAccountsFactory implements ServletRequestFactory {

        /* (non-Javadoc)
         * @see ServletRequest.ServletRequestFactory#newInstance()
         */
        public ServletRequest newInstance() {
            // Each call builds a new object, so the error state of one request does not carry over
            // into another.
            return new ResetPasswordWinAccounts();
        }
    }

}
