/*
 * Carries out one ResetPassword call. execute takes the user DN and the question-answer pairs from
 * the parsed map, asks a ChallengeResponse bean to reset the password, and records whether that
 * failed. respond then turns the recorded state into the XML reply. The error flag and message id
 * belong to the instance, so the factory hands out a new object for each request, and execute has
 * to run before respond.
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
 * Implementation that resets a user's password using the supplied challenge responses.
 */
public class ResetPassword implements ServletRequest
{
    private boolean error = false;
    /**
     * Starts at the generic id, so failures that carry no id of their own still report one. The id
     * counts only when error is true.
     */
    private String messageid = MessageParser.DEFAULTMESSAGEID;
    
    //trace logger
    private static final String CLASS_NAME = ResetPassword.class.getName();
    
    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#execute(java.util.HashMap)
     */
    public void execute(HashMap<String, String> _messages)
    {
        ChallengeResponse cr = null;
        String clientIp = null;
        
        try
        {
			// The client IP is in the map only when the servlet's audit switch is on; otherwise
			// clientIp stays null. The key is removed from the shared map here.
			if (_messages.containsKey(PasswordResetUtil.CLIENT_IP_AS_COMMENT))
			{
				clientIp = _messages.get(PasswordResetUtil.CLIENT_IP_AS_COMMENT);
				_messages.remove(PasswordResetUtil.CLIENT_IP_AS_COMMENT);
			}
            
        	
        	String dn = _messages.get(MessageParser.USERID);
            // Keeps only question-prefixed keys and strips the prefix, so "questionPet" -> "Rex"
            // becomes "Pet" -> "Rex".
            Map<String, String> challenges = PasswordResetUtil.getChallengesAndResponses(_messages);
            // Logs in as the system user before creating the bean; the lookup and create steps
            // throw the naming and create exceptions caught below.
            cr = PasswordResetUtil.getChallengeResponse();
            cr.resetPassword(dn, challenges,clientIp);
        }
        catch (RemoteException e)
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Infrastructure failures keep the default message id; only the flag changes.
            error = true;
        }
        catch (NamingException e)
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        }
        catch (CreateException e)
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            error = true;
        } 
        catch (ApplicationException e) 
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            // Keeps only the text after the last dot of the exception's id, so "a.b.INVALID" gives
            // "INVALID"; a null id gives the default id.
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        }
        catch (ITIMFailedLoginException e) 
        {
            PasswordResetUtil.traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "execute", e);
            setErrorMessage(PasswordResetUtil.getMessageID(e.getMessageId()));
        }
        finally
        {
            // Runs on every path, including when the bean was never created, because
            // returnChallengeResponse skips null.
            PasswordResetUtil.returnChallengeResponse(cr);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#getMessageId()
     */
    public String getMessageId()
    {
        return messageid;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#getStatus()
     */
    public boolean getStatus()
    {
        return !error;
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#respond()
     */
    public String respond()
    {
        return XMLUtil.constructResponseMessage(error, messageid, MessageParser.SUCCESS, null);
    }

    /* (non-Javadoc)
     * @see com.ibm.itim.webclient.passwordreset.ServletRequest#setErrorMessage(java.lang.String)
     */
    public void setErrorMessage(String _message)
    {
        error = true;
        messageid = _message;
    }

    /**
     * Creates a new ResetPassword request for each call
     */
    public static class ResetPasswordFactory implements ServletRequest.ServletRequestFactory
    {
        /* (non-Javadoc)
         * @see com.ibm.itim.webclient.passwordreset.ServletRequest.ServletRequestFactory#newInstance()
         */
        public ServletRequest newInstance()
        {
            // A fresh object for each request, because the error flag and message id are instance
            // state.
            return new ResetPassword();
        }
    }
}
