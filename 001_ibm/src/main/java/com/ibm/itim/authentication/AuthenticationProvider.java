package com.ibm.itim.authentication;

import com.ibm.itim.dataservices.model.system.SystemUser;

/** Checks credentials and gives the user they sign on. */
public interface AuthenticationProvider {
    SystemUser authenticate(Credentials credentials) throws AuthenticationFailedException, ConfigurationException;
}
