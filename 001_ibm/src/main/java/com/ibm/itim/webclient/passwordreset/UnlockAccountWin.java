/*
 * Unlocks a user's Windows service accounts after the user's security answers are supplied,
 * without the caller naming which accounts. execute strips the optional client IP from the
 * parameter map, reads the userid and collects the answers. It then passes them, together with a
 * fixed table mapping each object class to its lock attribute, to unlockServiceAccounts on a
 * ChallengeResponse from PasswordResetUtil. Failures are recorded in the error and messageid
 * fields, which respond turns into the XML reply once execute has run.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 *
 * Processing for unlocking Windows service accounts specified by User ID
 *
 */
public class UnlockAccountWin implements ServletRequest {

    private boolean error = false;
    private String messageid = "GENERAL_EXCEPTION";
    /**
     * Filled from the request in execute; when the map has no userid entry it is null and is
     * passed on as null.
     */
    private String userid = null;	
    
    /** Classname for logging */
    private static final String CLASS_NAME = UnlockAccountWin.class.getName();
    
    // Static hashmap containing the object class and corresponding locked attributes
    private static final HashMap<String, String> objectClassToLockAttribute = new HashMap<String, String>();
    
    static {
        // Pairs each account object class with the attribute that marks it locked; the table is
        // static, shared by every instance and passed into each unlock call.
        objectClassToLockAttribute.put("erWinLocalAccount", "erntlockedout");
        objectClassToLockAttribute.put("erADAccount", "eradisaccountlocked");
    }
    
    /**
     * Default constructor for UnlockAccountWin.
     */
    public UnlockAccountWin() {
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#execute(java.util.HashMap)
     */
    public void execute(HashMap<String, String> map) {
        
        String ipAddressOfRequestor = null;
        ChallengeResponse cr = null;
         
        try {
            // The client IP, if present, is taken out of the map and passed on as a comment
            if (map.containsKey("clientIpAsComment")) {
                ipAddressOfRequestor =  map.get("clientIpAsComment");
                map.remove("clientIpAsComment");
            }
            
            // Obtained before any answer parsing; if this throws, cr stays null and the unlock
            // call is skipped entirely.
            cr = PasswordResetUtil.getChallengeResponse();
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Executing VerifyChallengeResponse");
            
            // No presence check is made here, unlike the answer and DN handling in the other
            // request classes; a missing key simply yields null.
            userid = map.get("userid");
            
            // Get a hashMap of the security answers
	        Map<String, String> securityAnswersMap = PasswordResetUtil.getChallengesAndResponses(map);
                          
            // No account list is passed; the call receives only the user, the answers, the object
            // class table and the requester IP.
            cr.unlockServiceAccounts(userid, securityAnswersMap, objectClassToLockAttribute, ipAddressOfRequestor);
  
            // Logged only after the unlock call returns, so a thrown failure leaves no such trace
            // entry.
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Unlocking windows accounts for user:  " + userid);
        } catch (RemoteException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Remote failures only raise the flag, leaving messageid at GENERAL_EXCEPTION.
            error = true;
        } catch (ApplicationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // The back end's own message id is mapped through getMessageID and stored together
            // with the error flag.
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
           // Runs on every path, including the one where cr was never obtained.
           PasswordResetUtil.returnChallengeResponse(cr);
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#getStatus()
     */
    public boolean getStatus() {
        return !error;
    }
    
    public String respond() {
        // Reports success unless execute raised the error flag, in which case messageid is placed
        // in the Error element.
        return XMLUtil.constructResponseMessage(error, messageid, "success", null);
    }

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
     * Factory for creating UnlockAccountWin objects.
     */
    public static class UnlockAccountWinFactory implements ServletRequestFactory {

        /* (non-Javadoc)
         * @see ServletRequest.ServletRequestFactory#newInstance()
         */
        public ServletRequest newInstance() {
            return new UnlockAccountWin();
        }
    }

}
