/*
 * Maps a login name, or the principals of a Subject, to an ItimID by dropping any realm before the
 * first "/" and wrapping what remains, with no property or directory lookups.
 */
package com.ibm.itim.authentication.mapping;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.security.Principal;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;

public class NonSSOIDMapper
    implements IDMapper
{
    
    private static final String CLASS_NAME = NonSSOIDMapper.class.getName();
    private static final PDLogger traceLogger =  JLogUtil.getTraceLogger(CLASS_NAME);
    private static final String DELIMITER = "/";

    @Override
    public ItimID mapSubjectToItimID(Subject subject)
    {
        final String methodName = "mapSubjecttoAccountID";

        ItimID itimID = null;
        
       // Find the login name.
        Set<Principal> principals = subject.getPrincipals();
        Iterator<Principal> principalIterator = principals.iterator();
        // mapUserIDToItimID never returns null here, so the loop ends after the first principal;
        // only an empty principal set leads to the null result and the log below.
        while (principalIterator.hasNext() && itimID == null)
        {
           Principal principal = principalIterator.next();
           String userName = principal.getName();
           itimID = mapUserIDToItimID(userName);
       }
        
        if (itimID == null)
        {
            traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, methodName, 
                        "Could not load the userid from the principal, returning a null ItimID");
        }
        
        return itimID;
    }
    
    @Override
    public ItimID mapUserIDToItimID(String userID)
    {
        final String methodName = "mapUserIDToItimID";
        
        ItimID itimID = null;

        // userID must not be null. "realm/user" yields "user", and "a/b/c" yields "b/c" since only
        // the first delimiter counts.
        if (userID.contains(DELIMITER))
        {
            // Drop the realm that precedes the user name.
            userID = userID.substring(userID.indexOf(DELIMITER) + 1);
        }
        // The id is wrapped unchanged, even when it is empty.
        itimID = new ItimID(userID);
        if (itimID == null)
        {
            traceLogger.entry(Level.DEBUG_MIN, CLASS_NAME, methodName, 
            "Could not load the userid, returning a null ItimID");
        }
        return itimID;
    }
}
