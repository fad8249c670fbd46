/*
 * Checks a user's answers to their challenge questions and reports whether the user may go on to
 * reset the password. execute requires a userid, turns every non-standard map key into an answer
 * keyed by the text after "question", and asks a ChallengeResponse from PasswordResetUtil to
 * validate them. A wrong answer arrives as an exception that sets the error state. If execute left
 * no error, respond makes a second back-end call through isResetPassword and reports status reset
 * instead of success when that call returns true. The userid read in execute stays available
 * through getUserId.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.HashSet;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * This servlet is used to verify answers to challenges for an user.
 */
public class VerifyChallengeResponse implements ServletRequest {
    
    /** Classname for logging */
    private static final String CLASS_NAME = VerifyChallengeResponse.class.getName();

    private boolean error = false;
    private String messageid = "GENERAL_EXCEPTION";    
    private String userid = null;
    /**
     * The status written into a successful reply; respond changes it to reset, and the change
     * remains in place if respond is called again.
     */
    private String success = "success";

    /**
     * Default constructor for VerifyChallengeResponse.
     */
    public VerifyChallengeResponse() {
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#execute(java.util.HashMap)
     */
    public void execute(HashMap<String, String> map) {
        ChallengeResponse cr = null;
        
        try {
            // Keys in this map hold only the question suffix, not the full parameter name.
            HashMap<String, String> answersMap = new HashMap<String, String>();
                     
            // A missing userid is thrown as a failed login, so it goes through the same catch and
            // message mapping as a wrong answer.
            if (!map.containsKey("userid")) {      
                throw new ITIMFailedLoginException("com.ibm.itim.webclient.home.SecretQuestionServlet.NO_USER_ID");
            }
            userid = map.get("userid");
            
            // Copied into a new set so that removing the standard keys leaves the request map
            // unchanged.
            HashSet<String> allKeys = new HashSet<String>(map.keySet());
            // Every key not listed in MessageParser.staticKeys is treated as an answer.
            allKeys.removeAll(MessageParser.staticKeys);
            
            // For the key question2 with the value blue, indexOf gives 0, plus 8 gives 8, so the
            // stored entry is 2 mapped to blue. A key without "question" gives -1 plus 8, so it is
            // stored with its first seven characters dropped.
            for (String key : allKeys) {
                String value = map.get(key);
                // Keys are of the form questionX; only the X part is kept as the map key
                answersMap.put(key.substring(key.indexOf("question") + "question".length()), value);
            }
            
            // If no answers remain after filtering, the request is refused before any back-end
            // call, with the INVALID_ANSWERS id.
            if (answersMap.size() == 0) {
                throw new ITIMFailedLoginException("com.ibm.itim.apps.ejb.home.HomeBean.INVALID_ANSWERS");
            }
            
            // Obtained only after the input checks pass, so an early throw leaves cr null for the
            // finally block.
            cr = PasswordResetUtil.getChallengeResponse();
            PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "execute", "Validating Challenge Responses");
            
            // If validateChallengeResponse succeeds, the user has passed
            // but if he/she has failed, an exception will be thrown
            cr.validateChallengeResponse(userid, answersMap);
        } catch (ITIMFailedLoginException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Handles the two local throws above as well as a failed validation, each mapped from
            // its own message id.
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } catch (RemoteException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Remote failures only raise the flag, so the reply keeps GENERAL_EXCEPTION.
            error = true;
        } catch (ApplicationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } catch (NamingException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } catch (CreateException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } finally {
           PasswordResetUtil.returnChallengeResponse(cr);
        }
    }
    
    /**
     * Returns whether the user is allowed to reset password or not.
     * 
     * @return isResetPassword will return true if user is allowed to reset .
     */
    public boolean isResetPassword() {
        // Starts as false, so any failure during the lookup reads as not allowed.
        boolean isResetPassword = false;
        ChallengeResponse cr = null;
        
        try {
           cr = PasswordResetUtil.getChallengeResponse();
           // Unlike validateChallengeResponse, this call takes no userid.
           isResetPassword = cr.isResetPassword();
        } catch (RemoteException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isResetPassword", e);
            // Failures here set the same error fields that execute uses; because respond calls
            // this method, a failure at this point turns the reply into a failure even after the
            // answers were accepted.
            error = true;
        } catch (NamingException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isResetPassword", e);
            error = true;
        } catch (CreateException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isResetPassword", e);
            error = true;
        } catch (ITIMFailedLoginException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isResetPassword", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } catch (ApplicationException e) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isResetPassword", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        } finally {
           // Called on every path, including when cr is still null because getChallengeResponse
           // threw.
           PasswordResetUtil.returnChallengeResponse(cr);
        }
        return isResetPassword;
    }
    
    
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#respond()
     */
    public String respond() {
        // The && short-circuits, so isResetPassword, and its extra back-end call, runs only when
        // execute succeeded.
        if(getStatus() && isResetPassword()){
            success = "reset";
        }
        // error is read after isResetPassword has run, so a failure inside that call is reflected
        // here.
        return XMLUtil.constructResponseMessage(error, messageid, success, null);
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
     * Factory for creating VerifyChallengeResponse objects.
     */
    public static class VerifyChallengeResponseFactory implements ServletRequestFactory {

        /* (non-Javadoc)
         * @see ServletRequest.ServletRequestFactory#newInstance()
         */
        public ServletRequest newInstance() {
            // Each call returns a new object, so the userid and error state are never shared
            // between requests.
            return new VerifyChallengeResponse();
        }
    }

    /**
     * @return The user id taken from the request.
     */
    public String getUserId() {
        // Null until execute has run with a userid in the map.
        return userid;
    }
}
