package com.ibm.itim.webclient.passwordreset;

import com.ibm.itim.apps.ejb.challenge.ChallengeResponse;
import com.ibm.itim.apps.ejb.challenge.ChallengeResponseHome;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.LoginHelper;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Utility class for PasswordReset support
 */
public class PasswordResetUtil
{
	//trace logger
    private static final String CHALLENGE_RESPONSE_HOME = "enroleejb.ChallengeResponseHome";
    private static final String CLASS_NAME = PasswordResetUtil.class.getName();
    public static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
    public static final String CLIENT_IP_AS_COMMENT = "clientIpAsComment";
    /**
     * Retrieves the ChallengeResponse EJB
     */
    public static ChallengeResponse getChallengeResponse() throws NamingException, RemoteException, CreateException
    {
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "getChallengeResponse", "Retrieving ChallengeResponse Bean");
        
        // Create a SUBJECT context
        loginToSystem();
        
        ChallengeResponseHome home = (ChallengeResponseHome)EJBFactory.getHome(CHALLENGE_RESPONSE_HOME, ChallengeResponseHome.class);
        ChallengeResponse challenge = home.create();
        
        return challenge;
    }

    /**
     * Returns the specified ChallengeResponse EJB
     */
    public static void returnChallengeResponse(ChallengeResponse _cr)
    {
        traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "returnChallengeResponse", "Returning ChallengeResponse Bean");
        
        if (_cr != null)
        {
            try
            {
                _cr.remove();
            } catch (RemoteException e)
            {
                traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "returnChallengeResponse", e);
            } catch (RemoveException e)
            {
                traceLogger.exception(Level.DEBUG_MAX, CLASS_NAME, "returnChallengeResponse", e);
            }
        }
    }

    /**
     * Obtains the MessageID.  The MessageID is the part of the message after the last dot.
     * @param _messageID the message string (nullable);
     * @return message id
     */
    public static String getMessageID(String _messageID)
    {
        String messageID = _messageID;
        
        if (messageID == null)
        {
            messageID = MessageParser.DEFAULTMESSAGEID;
        }
        else
        {
            int lastDotLoc = _messageID.lastIndexOf(".");
            int messageIDLoc = lastDotLoc + 1;
            if ((lastDotLoc != -1) && (messageIDLoc < _messageID.length()))
            {
                messageID = _messageID.substring(messageIDLoc);
            }
        }
        
        return messageID;
    }

    /**
     * Retrieves the challenges and responses from the specified map.
     * @param _map message values from incoming xml
     * @return Map where the key is the challenge and the value is the response
     */
	public static Map<String, String> getChallengesAndResponses(Map<String, String> _map)
    {
        Map<String, String> challenges = new HashMap<String,String>();
        
        HashSet<String> keys = new HashSet<String>(_map.keySet());
        for (String key : keys)
        {
            if (key.startsWith(MessageParser.QUESTION))
            {
                String keyValue = key.substring(key.indexOf(MessageParser.QUESTION) + MessageParser.QUESTION.length());
                challenges.put(keyValue, _map.get(key));
            }
        }
        
        return challenges;
    }

    /**
     * Retrieves the list of ldap distinguished names from the specified map.
     * @param _map message values from incoming xml (non-null)
     * @return list of ldap distinguished names.
     */
    public static List<String> getWindowsAccountDNs(Map<String, String> _map)
    {
        List<String> dns = new ArrayList<String>();
        
		HashSet<String> keys = new HashSet<String>(_map.keySet());
        for (String key : keys)
        {
            if (key.startsWith(MessageParser.LDAP_DN + "."))
            {
                dns.add(_map.get(key));
            }
        }
        
        return dns;
    }
    
    /**
     * Logs in to system
     */
    private static void loginToSystem()
    {
        LoginHelper.gInstance().loginAsSystemUser();
    }
}
