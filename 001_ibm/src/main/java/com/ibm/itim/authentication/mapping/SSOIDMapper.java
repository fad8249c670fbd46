package com.ibm.itim.authentication.mapping;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.security.Principal;

import javax.security.auth.Subject;

public class SSOIDMapper
    implements IDMapper
{
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(IDMapper.class);
    
    private final String tenantDN;
    private final String isimRealmName;
    
    /**
     * Any failure is logged and leaves tenantDN null, and isimRealmName too when the realm property
     * cannot be read. Mapping an id that contains '/' calls isimRealmName.equalsIgnoreCase, so that
     * path needs the realm property to have loaded.
     */
    public SSOIDMapper()
    {
        String tmp = null;
        String realmName = null;
        try
        {
            realmName = PropertiesManager.gInstance().getProperty("enrole", "enrole.appServer.realm");
            String tenantID = PropertiesManager.gInstance().getProperty("enrole", "enrole.defaulttenant.id");
            DirectorySystemSearch dir = new DirectorySystemSearch();
            DirectorySystemEntity dirSystemEntity = dir.searchById(tenantID);
            tmp = dirSystemEntity.getDirectoryObject().getDistinguishedName().toString();
        }
        catch (Exception ex)
        {
            traceLogger.exception(Level.ERROR, this, "constructor", ex);
        }
        tenantDN = tmp;
        isimRealmName = realmName;
    }

    /**
     * Map the user's name to an ItimId.
     */
    @Override
    public ItimID mapSubjectToItimID(Subject subject)
    {        
        ItimID itimID = null;
        
        // Returns the first principal that maps. Names from an external realm with no matching
        // ITIM user yield null, and the loop moves on to the next principal.
        for (Principal principal : subject.getPrincipals())
        {
            String userName = principal.getName();
            itimID = mapUserIDToItimID(userName);
            if (itimID != null)
            {
                return itimID;
            }
        }
        
        traceLogger.text(Level.DEBUG_MIN, this, "mapSubjectToItimID", "Could not load the userid from the principal, returning a null ItimID");
        return null;
    }
    
    
    /**
     * Map the user's name to an ItimId.
     */
    @Override
    public ItimID mapUserIDToItimID(String userID)
    {
        final boolean isLoggable = traceLogger.isLoggable(Level.DEBUG_MIN);
        
        if (isLoggable)
        {
            traceLogger.text(Level.DEBUG_MIN, this, "mapUserIDToItimID", "attempting to map userID '" + userID + "'");
        }
        
        // Ignore everything up to and including a 'user:' prefix.
        if (userID.indexOf("user:") != -1)
        {
            // The text before "user:" is dropped along with the prefix, which is 5 characters.
            // Only the first occurrence is used: "a/user:b/c" leaves "b/c".
            userID = userID.substring(userID.indexOf("user:") + 5);
        }
        
        // Everything before the first '/' is the realm.
        // For example:
        //    userID: itimCustomRealm/user1
        //      ==> the ITIM user id is "user1"
        //    userID: host1.example:389/uid=user2,ou=users,o=exampleorg,c=us
        //      ==> external realm "host1.example:389", the ITIM user id is "user2"
        String realm = null;
        int slashIndex = userID.indexOf('/');    // userID will not be null
        if (slashIndex != -1)
        {
            realm = userID.substring(0, slashIndex);
            userID = userID.substring(slashIndex + 1);

            
            // The realm comparison ignores case. A name in the ITIM realm is returned without
            // checking that the user exists.
            if (isimRealmName.equalsIgnoreCase(realm))
            {
                // leave userID as is
                if (isLoggable)
                {
                    traceLogger.text(Level.DEBUG_MIN, this, 
                            "mapUserIDToItimID", "itimCustomRealm found, returning '" + userID + "'");
                }
            } 
            else
            {
                // isolate the value between the first '=' and the first comma
                if (userID.indexOf('=') != -1)
                {
                    // Splits on '=' and ','; tmp[1] is the value of the first attribute. For
                    // example, "uid=user2,ou=users" splits to ["uid","user2","ou","users"], giving
                    // "user2". If nothing follows the first '=', the split returns one element and
                    // tmp[1] throws.
                    String[] tmp = userID.split("[\\=\\,]");
                    userID = tmp[1];
                }
                
                if (isLoggable)
                {
                    traceLogger.text(Level.DEBUG_MIN, this, "mapUserIDToItimID", "external realm '" + realm + "' found, searching for ITIM user '" + userID + "'");
                }
                // External-realm ids must match an existing ITIM user in the default tenant,
                // otherwise null is returned.
                boolean itimUserExists = itimUserExists(userID);
                if (isLoggable)
                {
                    traceLogger.text(Level.DEBUG_MIN, this, "mapUserIDToItimID", "ITIM user '" + userID + "' " + (itimUserExists ? "found." : "not found."));
                }
                if (!itimUserExists)
                {
                    // no matching ITIM user
                    return null;
                }
            }
        } 
        else if (isLoggable)
        {
            traceLogger.text(Level.DEBUG_MIN, this, "mapUserIDToItimID", "no realm found, returning '" + userID + "'");
            // leave userID as is
        }
        return new ItimID(userID);
    }
    
    /**
     * Worked run: the "user:" strip leaves
     * "host1.example:389/uid=jdoe,ou=contractors,o=exampleorg,c=us". The realm is then
     * "host1.example:389" and the id is "jdoe", which is looked up in the directory. This needs
     * the same properties and directory access as normal use.
     */
    public static void main(String[] args)
    {
    	SSOIDMapper test = new SSOIDMapper();
    	test.mapUserIDToItimID("host1.example:389/user:host1.example:389/uid=jdoe,ou=contractors,o=exampleorg,c=us");
    }
    
    /**
     * Returns whether a user with a given userID exists in ITIM.
     * @param userID
     * @return true if the user was found, false otherwise
     */
    protected boolean itimUserExists(final String userID)
    {
        // A missing user, a communication failure and a default tenant that the constructor could
        // not find all return false, and only the communication failure is logged, at WARN. Either
        // way the external-realm mapping returns null.
        try
        {
            return tenantDN != null && new SystemUserSearch().searchByUserID(new DistinguishedName(tenantDN), userID) != null;
        } catch (ModelCommunicationException e)
        {
            traceLogger.exception(Level.WARN, this, "itimUserExists", e);
            return false;
        } catch (ObjectNotFoundException e)
        {
            return false;
        }
    }

}
