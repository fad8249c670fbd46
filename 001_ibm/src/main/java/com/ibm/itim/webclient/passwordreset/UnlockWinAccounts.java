/*
 * Unlocks only the Windows service accounts that the request names by distinguished name, once the
 * user's security answers are supplied. execute removes the optional client IP from the parameter
 * map and requires a userid. It then builds the answers map and the DN collection from the same
 * map and passes both, with the table mapping object class to lock attribute, to
 * unlockSpecifiedServiceAccounts on a ChallengeResponse from PasswordResetUtil. A missing userid
 * or an empty DN list is reported as GENERAL_EXCEPTION without calling the back end. Results are
 * kept in error and messageid for respond, and the ChallengeResponse is handed back in finally on
 * every path.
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
 * Processing for unlocking Windows service accounts specified by User ID
 *
 */
public class UnlockWinAccounts implements ServletRequest {

    private boolean error = false;
    private String messageid = "GENERAL_EXCEPTION";
    /**
     * Set only when the map contains a userid; otherwise it stays null.
     */
    private String userid = null;	
    
    /** Classname for logging */
    private static final String CLASS_NAME = UnlockWinAccounts.class.getName();
    
    // Static hashmap containing the object class and corresponding locked attributes
    private static final HashMap<String, String> objectClassToLockAttribute = new HashMap<String, String>();
    
    static {
        // Pairs each account object class with the attribute that flags it locked; the same static
        // table goes into every unlock call.
        objectClassToLockAttribute.put("erWinLocalAccount", "erntlockedout");
        objectClassToLockAttribute.put("erADAccount", "eradisaccountlocked");
    }
    
    /**
     * Default constructor for UnlockWinAccounts.
     */
    public UnlockWinAccounts() {
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#execute(java.util.HashMap)
     */
    public void execute(HashMap<String, String> map) {
        
        String ipAddressOfRequestor = null;
        ChallengeResponse cr = null;
         
        try {
            // The IP is taken out first, so the helpers that later read the whole map no longer
            // find it.
            if (map.containsKey("clientIpAsComment")) {
                ipAddressOfRequestor =  map.get("clientIpAsComment");
                map.remove("clientIpAsComment");
            }
            
            // Without a userid nothing else is read and no ChallengeResponse is obtained, so cr is
            // still null when the finally block runs.
            if (map.containsKey("userid")) {
                userid = map.get("userid");
                cr = PasswordResetUtil.getChallengeResponse();
                
                // Get a hashMap of the security answers
	            Map<String, String> securityAnswersMap = PasswordResetUtil.getChallengesAndResponses(map);
                
	            // Get collection of DNs of windows accounts, if any specified
	            Collection<String> accountsDNs = PasswordResetUtil.getWindowsAccountDNs(map);
	            
	            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Distinguished names for accounts specified: " + accountsDNs.toString());
	            
	            // An empty collection means the request named no accounts. For example, a map
	            // holding only a userid and answers reaches the else branch and yields a failure
	            // with GENERAL_EXCEPTION.
	            if (!accountsDNs.isEmpty()) {
	                PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Submitting unlockSpecifiedServiceAccounts for userid: " + userid);
	                // Checked exceptions from this call are sorted below: those carrying a message
	                // id store the mapped id, and the rest only raise the error flag.
	                cr.unlockSpecifiedServiceAccounts(userid, securityAnswersMap, objectClassToLockAttribute, accountsDNs, ipAddressOfRequestor);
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
            // Only the flag is raised, so the reply carries the default GENERAL_EXCEPTION id.
            error = true;
        } catch (ApplicationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Maps the back end's message id through getMessageID before storing it with the error
            // flag.
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } catch (NamingException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } catch (CreateException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } catch (ITIMFailedLoginException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } finally {
           // Also reached with cr still null when the userid check failed or getChallengeResponse
           // threw.
           PasswordResetUtil.returnChallengeResponse(cr);
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#getStatus()
     */
    public boolean getStatus() {
        return !error;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#respond()
     */
    public String respond() {
        // A successful run yields status success; otherwise the reply is a failure carrying
        // messageid.
        return XMLUtil.constructResponseMessage(error, messageid, "success", null);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#setErrorMessage(java.lang.String)
     */
    public void setErrorMessage(String messageid) {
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
     * Factory for creating UnlockWinAccounts objects.
     */
    public static class UnlockWinAccountsFactory implements ServletRequestFactory {

        /* (non-Javadoc)
         * @see ServletRequest.ServletRequestFactory#newInstance()
         */
        public ServletRequest newInstance() {
            return new UnlockWinAccounts();
        }
    }

}
