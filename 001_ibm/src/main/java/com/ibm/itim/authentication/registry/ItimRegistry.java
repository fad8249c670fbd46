/*
 * Lookup and password operations on the user registry that ItimUserRegistry delegates to, with
 * lookup failures reported as NamingException.
 */
package com.ibm.itim.authentication.registry;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.ConfigurationException;

import java.io.UnsupportedEncodingException;
import java.util.List;

import javax.naming.NamingException;

/**
 * Provides access to the ITIM Registry
 *
 */
public interface ItimRegistry
    extends AuthenticationProvider
{
    public boolean validSystemUser(String uid)
        throws NamingException;

    public boolean validSystemGroup(String cn)
        throws NamingException;

    /**
     * ItimUserRegistry passes limit plus one, or zero unchanged, and reads a result of exactly
     * limit plus one entries as meaning more exist.
     */
    public List<String> findSystemUsersIds(String pattern,
                                           int limit)
        throws NamingException;

    public List<String> findSystemGroupIds(String pattern,
                                           int limit)
        throws NamingException;

    public List<String> findGroupIdsForUser(String uid)
        throws NamingException;

    public List<String> findUserIdsForGroup(String cn,
                                            int limit)
        throws NamingException;

    /**
     * ItimUserRegistry treats a null return as a failed password check and hands any other value
     * back as the user's name.
     */
    public String validPassword(String uid,
                                String pw)
        throws NamingException, UnsupportedEncodingException, 
        AuthenticationFailedException, ConfigurationException;

    /**
     * A null realm leaves ItimUserRegistry's current realm name in place.
     */
    public String getRealm();
}
