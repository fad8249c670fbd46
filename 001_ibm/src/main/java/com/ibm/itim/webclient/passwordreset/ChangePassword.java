/*
 * Handles one change-password request: execute reads the new password, user id and client IP from
 * the request map and submits them, with the challenge answers, through a pooled ChallengeResponse
 * object. Every failure is logged and recorded in the error and messageid fields instead of being
 * thrown. respond and getStatus read those fields, so they only mean something after execute has
 * run. Each instance holds the state of one request and is made by the nested factory.
 */
package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ITIMFailedLoginException;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.itim.apps.identity.InvalidPasswordException;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.log.Level;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * This class represents Servlet Request for performing Change Password Operation. <br>
 * The challenge responses and the new password of the specified user are
 * submitted to the server. <br>
 */
public class ChangePassword implements ServletRequest {
    /**
     * Set either by setErrorMessage or directly in the RemoteException, NamingException and
     * CreateException handlers, which have no message id to report.
     */
    private boolean error = false;
    /**
     * Stays at this default whenever error is set without a message id, so those three exceptions
     * and a missing password all report GENERAL_EXCEPTION.
     */
    private String messageid = "GENERAL_EXCEPTION";
    private String userid = null;
    private String password = null;

    private static final String CLASS_NAME = ChangePassword.class.getName();

    /**
     * Obtain the ChallengeResponse object to perform the password reset actions.
     * If no new password is given generate error
     * else 
     * submit the challenge responses and the new password to the ITIM Server.
     * Return if success or failure (an error message will be set).
     */
    public void execute( HashMap<String,String> map) {
        // Starts as null so the finally block can hand back whatever was obtained; if there is no
        // password or getChallengeResponse throws, null is passed to returnChallengeResponse.
        ChallengeResponse chrObj = null;
        // Obtain the client IP address, if any
        String clientIpAddress = null;
        try { 
            // See if the client IP address was included. If so, remove it from
            // the map object so it will not be treated as another challenge/response
            if (map.containsKey("clientIpAsComment")) {
                clientIpAddress = map.get("clientIpAsComment");
                // The key is removed from the caller's own map, so it is gone for any later reader
                // of that map; the IP is instead passed as the last argument of changePassword.
                map.remove("clientIpAsComment");
            }
            if (map.containsKey("password")) {
                password = map.get("password");
                // Not checked for presence: a request without "userid" passes null on to
                // changePassword.
                userid = map.get("userid");
                chrObj = PasswordResetUtil.getChallengeResponse();

                PasswordResetUtil.traceLogger.text(Level.DEBUG_MAX,
                                                   CLASS_NAME,
                                                   "execute",
                                                   "Submitting Password Synchronize request for user:  " + userid);

                Map<String, String> aRequest = PasswordResetUtil.getChallengesAndResponses(map);
                // The challenge map is built after the IP key is removed; the two boolean
                // arguments are fixed, and clientIpAddress is null when the request did not carry
                // it.
                chrObj.changePassword(userid, aRequest, password, false, true, clientIpAddress);
            }
            else {
                // No NEW password
                setErrorMessage("GENERAL_EXCEPTION");
            }
        }
        catch (AuthorizationException aE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    aE);
            // The server's message id is mapped through getMessageID before it is stored; the
            // other handlers that have a message id do the same.
            setErrorMessage(PasswordResetUtil.getMessageID(aE.getMessageId()));
        }
        catch (PasswordRuleException prE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    prE);
            setErrorMessage(PasswordResetUtil.getMessageID(prE.getMessageId()));
        }
        catch (InvalidPasswordException ipE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    ipE);
            setErrorMessage(PasswordResetUtil.getMessageID(ipE.getMessageId()));
        }
        catch (RemoteException rE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    rE);
            error = true;
        }
        catch (ApplicationException apE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    apE);
            setErrorMessage(PasswordResetUtil.getMessageID(apE.getMessageId()));
        }
        catch (NamingException nE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    nE);
            error = true;
        }
        catch (CreateException cE) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    cE);
            error = true; 
        }
        catch (ITIMFailedLoginException aFLexp) {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN,
                                                    CLASS_NAME,
                                                    "execute",
                                                    aFLexp);
            setErrorMessage(PasswordResetUtil.getMessageID(aFLexp.getMessageId()));
        }
        
        finally {
            // Runs on every path, including the no-password branch and unchecked exceptions that
            // propagate out of execute.
            PasswordResetUtil.returnChallengeResponse(chrObj);
        }
    }

    public boolean getStatus() {
        // True before execute runs and after a run in which no failure branch was taken.
        return !error;
    }

    public String respond() {
        // Only the error flag and message id vary; the other two arguments are fixed.
        return XMLUtil.constructResponseMessage(error,
                                                this.messageid,
                                                "success",
                                                null);
    }

    /**
     * A later call overwrites an earlier message id, so the last failure reported wins.
     */
    public void setErrorMessage(String msgid) {
        this.error = true;
        this.messageid = msgid;
    }



    /**
     * ChangePassword Factory Class: ChangePassword created via this Factory.
     */
    public static class ChangePasswordFactory implements com.ibm.itim.webclient.passwordreset.ServletRequest.ServletRequestFactory {
        public ServletRequest newInstance() {
            // A fresh object per request, since the fields carry per-request results.
            return new ChangePassword(); 
        }
    
    }

    public String getMessageId() {
        // Also returns GENERAL_EXCEPTION after a successful run, because the default is never
        // cleared.
        return messageid;
    }

}
