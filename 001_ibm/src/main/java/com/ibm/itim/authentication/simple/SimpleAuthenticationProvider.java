/*
 * Authenticates a user inside a tenant. It requires principal and tenant DN credentials, loads the
 * tenant directory system and rejects it if inactive, then finds the system user by user id under
 * that tenant. The account status must be 0, and the key must match the stored password through
 * EncryptionManager.hashAndCompare. The matched SystemUser is returned. Directory failures become
 * ConfigurationException, and a missing tenant or user becomes AuthenticationFailedException.
 */
package com.ibm.itim.authentication.simple;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.DirectorySystem;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.util.EncryptionManager;

import java.util.Hashtable;

/**
 * User authentication provider. The provider validates the credentials for
 * the specified user
 * 
 */
public class SimpleAuthenticationProvider implements AuthenticationProvider {
	
	// resource keys
	private static final String USER_NOT_FOUND = "com.ibm.itim.authentication.USER_NOT_FOUND";
	/**
	 * Resource keys are used as exception messages.
	 */
	private static final String USER_ID_NOT_PROVIDED = "com.ibm.itim.authentication.USER_ID_NOT_PROVIDED";
	private static final String TENANT_NOT_PROVIDED = "com.ibm.itim.authentication.TENANT_NOT_PROVIDED";
	private static final String ACCOUNT_NOT_ACTIVE = "com.ibm.itim.authentication.ACCOUNT_NOT_ACTIVE";
	private static final String TENANT_NOT_ACTIVE = "com.ibm.itim.authentication.TENANT_NOT_ACTIVE";
	private static final String LDAP_SERVER_NOT_AVAILABLE = "com.ibm.itim.authentication.LDAP_SERVER_NOT_AVAILABLE";

        /**
         * The env table is ignored, and no state is kept.
         */
        public SimpleAuthenticationProvider(Hashtable env) {
        }

	public SystemUser authenticate(Credentials userCredentials)
			throws AuthenticationFailedException, ConfigurationException {
		
        // get the principal from the credentials
		Object principalObject = userCredentials
				.getCredential("com.ibm.itim.authentication.principal");
		
		// The principal is checked first, then the tenant, while the key is passed on without a
		// null check.
		if (principalObject == null) {
			throw new ConfigurationException(USER_ID_NOT_PROVIDED);
		}
		
		String principal = (String) principalObject;
		
		// get the key
		String password = (String) userCredentials
				.getCredential("com.ibm.itim.authentication.key");
		
		// validate tenant
		Object tenantObject = userCredentials
				.getCredential("com.ibm.itim.authentication.tenant");
		
		if (tenantObject == null) {
			throw new ConfigurationException(TENANT_NOT_PROVIDED);
		}
		
		SystemUser user = null;

		try {
		    // The tenant credential must be a String DN, which scopes both the tenant lookup and
		    // the user search.
		    DistinguishedName tenantDN = new DistinguishedName((String) tenantObject);
		    
		    // verify that the tenant is active
		    DirectorySystem tenant = findTenant(tenantDN);
		    
		    // An inactive tenant is rejected before any user lookup happens.
		    if (!tenant.isActive()) {
				throw new AuthenticationFailedException(TENANT_NOT_ACTIVE);
		    }

		    // An ObjectNotFoundException from either lookup maps to USER_NOT_FOUND, even when it
		    // is the tenant that is missing.
		    user = findUser(principal, tenantDN);

			// Check for account status and valid password
			boolean isValidPassword = EncryptionManager.getInstance()
					.hashAndCompare(password, user.getPassword());
			// Only status 0 counts as active, and every other value is rejected.
			boolean isActiveAccount = user.getStatus() == 0;

			// Status is tested before the password result, so an inactive account reports
			// ACCOUNT_NOT_ACTIVE whatever the password, although the hash comparison has already
			// run.
			if (!isActiveAccount) {
				throw new AuthenticationFailedException(ACCOUNT_NOT_ACTIVE);
			}

			// The account is active, so check for valid password
			if (!isValidPassword) {
				throw new AuthenticationFailedException("com.ibm.itim.authentication.INVALID_PASSWORD");
			}
									
			return user;

		} catch (ModelCommunicationException ex) {
			// Directory communication failure is reported as a configuration problem, not as a
			// failed login.
			throw new ConfigurationException(LDAP_SERVER_NOT_AVAILABLE);

		} catch (ObjectNotFoundException ex) {
			throw new AuthenticationFailedException(USER_NOT_FOUND);
		}	

	}
    
    /**
     * Searches for the uid beneath the tenant DN, and the cast assumes the returned entity wraps a
     * SystemUser.
     */
    private SystemUser findUser(String uid, DistinguishedName tenantDN) throws ModelCommunicationException, ObjectNotFoundException
    {
        SystemUserSearch search = new SystemUserSearch();
          
        return (SystemUser) search.searchByUserID(tenantDN, uid).getDirectoryObject();
    }

    private DirectorySystem findTenant(DistinguishedName tenantDN) throws ModelCommunicationException, ObjectNotFoundException
    {
        DirectorySystemSearch search = new DirectorySystemSearch();
          
        // Looks up the tenant by its exact DN and casts the entry to DirectorySystem.
        return (DirectorySystem) search.lookup(tenantDN).getDirectoryObject();
    }
}
