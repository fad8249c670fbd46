/*
 * Serves the application server's UserRegistry calls by delegating to an ItimRegistry that
 * initialize creates. initialize must run before any delegating method, because itimRegistry is
 * null until then. Each user and group is identified by one string: the unique id, security name
 * and display name are the same value, and the name-conversion methods only check that the entry
 * exists before returning their argument. Paged lookups ask the registry for one entry more than
 * the limit to detect that more exist. Checked failures from the registry are rethrown as
 * CustomRegistryException with the original as cause.
 */
package com.ibm.itim.authentication.registry;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.websphere.security.CertificateMapFailedException;
import com.ibm.websphere.security.CertificateMapNotSupportedException;
import com.ibm.websphere.security.CustomRegistryException;
import com.ibm.websphere.security.EntryNotFoundException;
import com.ibm.websphere.security.NotImplementedException;
import com.ibm.websphere.security.PasswordCheckFailedException;
import com.ibm.websphere.security.Result;
import com.ibm.websphere.security.UserRegistry;
import com.ibm.websphere.security.cred.WSCredential;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingException;

/**
 * Class implementation for the ITIM custom registry.
 * 
 * UserRegistry interface implemented for custom registry Used in conjunction with ITIM form based authentication
 * 
 *  Class ItimUserRegistry implements the methods specifed in the UserRegistry interface.  The ItimUserRegistry class
 *  delegates to the ItimRegistry class which provides access to the ITIM LDAP user registry
 *  
 */

public class ItimUserRegistry
    implements UserRegistry
{

    /* Debug constants */
    private static final String DEBUG = "DEBUG";

    /* used as the prefix for any WAS credential user names, enforces a namespace for the ITIM users */
    private static String REALM_NAME = "itimCustomRealm";

    /* Used to perform all ITIM registry operations */
    private ItimRegistry itimRegistry = null;

    /* Enables trace for the class */
    private boolean debug = false;

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#checkPassword(java.lang.String, java.lang.String)
     */
    public String checkPassword(String userid,
                                String password)
        throws PasswordCheckFailedException, CustomRegistryException, RemoteException
    {
        // validPassword returns the user name to hand back to the server; null means the password
        // was rejected.
        String username = null;

        if (debug)
        {
            // Only a fixed mask is traced here, never the password itself.
            debug("checkPassword:  " + userid + " password:  ****");
        }
        try
        {
            username = itimRegistry.validPassword(userid, password);
        }
        catch (UnsupportedEncodingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (AuthenticationFailedException ex)
        {
            // A failed authentication is audited before being rethrown, and reaches the caller as
            // CustomRegistryException rather than PasswordCheckFailedException.
            com.ibm.itim.ui.api.Login.auditAuthenticateEvent(userid, false, false, ex.getMessage(), "Authenticate");
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (ConfigurationException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        

        // A null name is audited with no message and becomes a PasswordCheckFailedException naming
        // the user id.
        if (username == null)
        {
            com.ibm.itim.ui.api.Login.auditAuthenticateEvent(userid, false, false, null, "Authenticate");
            throw new PasswordCheckFailedException("Password check failed for user: " + userid);
        }
        return username;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#createCredential(java.lang.String)
     */
    public WSCredential createCredential(String user)
        throws NotImplementedException, EntryNotFoundException, CustomRegistryException, RemoteException
    {
        // Always throws, whatever user is given.
        throw new NotImplementedException("createCredential");
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getGroupDisplayName(java.lang.String)
     */
    public String getGroupDisplayName(String groupSecurityName)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getGroupDisplayName:  " + groupSecurityName);
        }
        // Group names map to themselves, so only existence is checked. An unknown group raises
        // EntryNotFoundException, and a registry failure raises CustomRegistryException from
        // isValidGroup.
        if (!isValidGroup(groupSecurityName))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for group: " + groupSecurityName); 
        }
        return groupSecurityName;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getGroupSecurityName(java.lang.String)
     */
    public String getGroupSecurityName(String uniqueGroupId)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getGroupSecurityName:  " + uniqueGroupId);
        }
        // Same identity mapping as getGroupDisplayName, taken in the other direction.
        if (!isValidGroup(uniqueGroupId))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for group: " + uniqueGroupId); 
        }
        return uniqueGroupId;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getGroups(java.lang.String, int)
     */
    public Result getGroups(String pattern,
                            int limit)
        throws CustomRegistryException, RemoteException
    {
        Result result = new Result();
        List<String> groups = new ArrayList<String>();

        try
        {
            // Asks for one extra entry to learn whether more exist. With limit 10, 11 entries are
            // requested; if 11 come back, hasMore is set and the entry at index 10 is removed,
            // leaving 10. A limit of 0 is passed through unchanged and no trimming follows.
            groups = itimRegistry.findSystemGroupIds(pattern, limit == 0 ? limit : limit + 1);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }

        // Only a list of exactly limit plus one entries is treated as overflow; a shorter list is
        // returned whole with hasMore left unset.
        if ((limit != 0) && (groups.size() == (limit + 1)))
        {
            result.setHasMore();
            groups.remove(limit);
        }
        result.setList(groups);
        if (debug)
        {
            debug("getGroups:  " + result);
        }
        return result;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getGroupsForUser(java.lang.String)
     */
    public List<String> getGroupsForUser(String uniqueUserId)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        // The user is checked here and again inside getUniqueGroupIds, so the registry is asked
        // twice whether the user is valid.
        if (!isValidUser(uniqueUserId))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for user: " + uniqueUserId); 
        }

        if (debug)
        {
            debug("getGroupsForUser:  " + uniqueUserId);
        }
        return getUniqueGroupIds(uniqueUserId);
    }

    /*
     * (non-Javadoc) Returns the realm name from the itim registry
     * 
     * @see com.ibm.websphere.security.UserRegistry#getRealm()
     */
    @Override
    public String getRealm()
        throws CustomRegistryException, RemoteException
    {
        // REALM_NAME is static. It holds "itimCustomRealm" until some instance's initialize
        // receives a non-null realm, and that value then applies to every instance.
        return REALM_NAME;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUniqueGroupId(java.lang.String)
     */
    public String getUniqueGroupId(String groupSecurityName)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getUniqueGroupId:  " + groupSecurityName);
        }
        // Unique group id and security name are the same string; only existence is verified.
        if (!isValidGroup(groupSecurityName))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for group: " + groupSecurityName); 
        }
        return groupSecurityName;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUniqueGroupIds(java.lang.String)
     */
    public List<String> getUniqueGroupIds(String uniqueUserId)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getUniqueGroupIds:  userid " + uniqueUserId);
        }
        // An unknown user raises EntryNotFoundException before any group search is made.
        if (!isValidUser(uniqueUserId))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for userid: " + uniqueUserId); 
        }

        List<String> gids = new ArrayList<String>();

        try
        {
            // The registry's list replaces the empty default and is returned as given.
            gids = itimRegistry.findGroupIdsForUser(uniqueUserId);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        if (debug)
        {
            debug("getUniqueGroupIds:  " + gids);
        }
        return gids;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUniqueUserId(java.lang.String)
     */
    public String getUniqueUserId(String userSecurityName)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getUniqueUserId:  " + userSecurityName);
        }
        // The security name is returned as the unique id once the user is known to exist.
        if (!isValidUser(userSecurityName))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for user: " + userSecurityName); 
        }
        return userSecurityName;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUserDisplayName(java.lang.String)
     */
    public String getUserDisplayName(String uniqueUserId)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getUserDisplayName:  " + uniqueUserId);
        }
        // Display name and unique id are the same string for users as well.
        if (!isValidUser(uniqueUserId))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for user: " + uniqueUserId); 
        }
        return uniqueUserId;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUserSecurityName(java.lang.String)
     */
    public String getUserSecurityName(String uniqueUserId)
        throws EntryNotFoundException, CustomRegistryException, RemoteException
    {
        if (debug)
        {
            debug("getUserSecurityName:  " + uniqueUserId);
        }
        // Same identity check as getUniqueUserId, in the other direction.
        if (!isValidUser(uniqueUserId))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for user: " + uniqueUserId); 
        }
        return uniqueUserId;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUsers(java.lang.String, int)
     */
    public Result getUsers(String pattern,
                           int limit)
        throws CustomRegistryException, RemoteException
    {
        Result result = new Result();
        List<String> users = new ArrayList<String>();

        try
        {
            // Same limit plus one scheme as getGroups: limit 5 requests 6, and a six-entry answer
            // is cut back to 5 with hasMore set; 0 is passed through.
            users = itimRegistry.findSystemUsersIds(pattern, limit == 0 ? limit : limit + 1);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }

        if ((limit != 0) && (users.size() == (limit + 1)))
        {
            result.setHasMore();
            users.remove(limit);
        }

        if (debug)
        {
            // With tracing on, each user id is printed on its own line before the whole Result is
            // printed.
            for (String user : users)
            {
                debug("user:  " + user);
            }
        }
        result.setList(users);
        if (debug)
        {
            debug("getUsers:  " + result);
        }
        return result;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#getUsersForGroup(java.lang.String, int)
     */
    public Result getUsersForGroup(String uniqueGroupId,
                                   int limit)
        throws NotImplementedException, EntryNotFoundException, CustomRegistryException, RemoteException
    {

        // The group must exist before its members are looked up; otherwise EntryNotFoundException
        // is thrown and the registry search is skipped.
        if (!isValidGroup(uniqueGroupId))
        {
            throw new EntryNotFoundException("Cannot obtain uniqueId for group: " + uniqueGroupId); 
        }

        Result result = new Result();
        List<String> groups = new ArrayList<String>();

        try
        {
            // The requested count again includes one extra entry to detect whether more members
            // exist.
            groups = itimRegistry.findUserIdsForGroup(uniqueGroupId, limit == 0 ? limit : limit + 1);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }

        if ((limit != 0) && (groups.size() == (limit + 1)))
        {
            result.setHasMore();
            // Removing index limit drops the extra entry that was fetched only for detection.
            groups.remove(limit);
        }
        result.setList(groups);
        if (debug)
        {
            debug("getUsersForGroup:  " + result);
        }
        return result;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#initialize(java.util.Properties)
     */
    public void initialize(Properties props)
        throws CustomRegistryException, RemoteException
    {
        // Every checked failure from creating the registry or reading its realm is rethrown as
        // CustomRegistryException with the original as cause, and initialize then ends before the
        // trace line.
        try
        {
            /* Debug property set debug properties */
            Object debugObj = props.get(DEBUG);
            if (debugObj != null)
            {
                // Only a DEBUG value of "true", in any case, turns tracing on; the value must be a
                // String for the cast.
                debug = Boolean.parseBoolean((String) debugObj);
            }
            // A new registry is created on each call, replacing any earlier one.
            itimRegistry = new ItimRegistryLdap();
            /* get the realm name from ITIM */
            String realm = itimRegistry.getRealm();
            if (realm != null)
            {
                // Writes the static field, so the realm read here applies to every instance; a
                // null realm keeps the current name.
                REALM_NAME = realm;
            }
        }
        catch (FileNotFoundException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (IOException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (ConfigurationException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (ClassNotFoundException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (IllegalAccessException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        catch (InstantiationException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }

        if (debug)
        {
            debug("initialize");
        }
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#isValidGroup(java.lang.String)
     */
    public boolean isValidGroup(String securityName)
        throws CustomRegistryException, RemoteException
    {
        boolean valid = false;

        if (debug)
        {
            debug("isValidGroup:  " + securityName);
        }
        try
        {
            // Group validity comes straight from the registry, and a NamingException becomes
            // CustomRegistryException.
            valid = itimRegistry.validSystemGroup(securityName);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        return valid;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#isValidUser(java.lang.String)
     */
    public boolean isValidUser(String securityName)
        throws CustomRegistryException, RemoteException
    {
        boolean valid = true;

        if (debug)
        {
            debug("isValidUser:  " + securityName);
        }
        try
        {
            // valid is always replaced by the registry's answer before it is returned, since a
            // NamingException leaves the method by throwing.
            valid = itimRegistry.validSystemUser(securityName);
        }
        catch (NamingException ex)
        {
            throw new CustomRegistryException(ex.getMessage(), ex);
        }
        return valid;
    }

    /* 
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.security.UserRegistry#mapCertificate(java.security.cert.X509Certificate[])
     */
    public String mapCertificate(X509Certificate[] certs)
        throws CertificateMapNotSupportedException, CertificateMapFailedException, CustomRegistryException,
        RemoteException
    {
        // Tries the certificates in order and returns the subject DN name of the first one whose
        // name is a valid user. With three certificates where only the third is valid, the first
        // two are skipped and the third's name is returned. An empty array skips the loop and
        // returns null.
        int count = 0;
        X509Certificate cert = null;
        String name = null;
        boolean valid = false;

        //
        // Validate user in each certificate
        while ((count < certs.length) && !valid)
        {
            cert = certs[count];
            name = cert.getSubjectDN().getName();
            // isValidUser can throw CustomRegistryException, which ends the loop and propagates
            // instead of trying the remaining certificates.
            valid = isValidUser(name);
            if (!valid)
            {
                count++;
                // After the last certificate fails, the exception names that last certificate's
                // subject.
                if (count == certs.length)
                {
                    throw new CertificateMapFailedException("user: " + name + " is not valid");
                }
            }
        }

        return name;
    }

    /**
     * Log the debug statement
     * 
     * @param logText
     */
    private void debug(String logText)
    {
        // Trace goes to standard output, not to a logger.
        System.out.println(logText);
    }
}
