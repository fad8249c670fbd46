/*
 * Exposes credential-vault operations as a stateless session bean: adding, connecting, updating,
 * disconnecting and deleting credentials, reading passwords, history and policy settings, and
 * searching accounts, containers and service infos. Each public method creates a new
 * PlatformSigner to verify the caller's signed token and then delegates to a newly created
 * CredentialManagerImpl. Most methods pass the verified DN as the acting user, but a few only
 * verify the token and call an impl method that takes no user. Search methods also create an empty
 * SearchResultsStatus, hand it to the impl, and wrap it with the results in a
 * SearchResultsWrapper. No instance state is shared between calls.
 */
package com.ibm.itim.apps.ejb.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.SchemaViolationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.CredentialManagerImpl;
import com.ibm.itim.apps.util.SearchResultsWrapper;
import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.db.DataModelCommunicationException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.pim.authority.SharedAccessSearchFilter;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.ejb.SessionBean;

public class CredentialManagerBean extends StatelessSessionBeanBase implements
		SessionBean 
{	
	static final long serialVersionUID = 3206093459760846163L;

	/**
	 * This convenience overload takes no explicit password. It forwards a null password and
	 * bypassWorkflow false to the full overload, so resetPasswd is the only password instruction
	 * passed on.
	 */
	public long addCredential(final AuthenticationObject signedToken,
			final Credential credential, final DistinguishedName accountDN,
			final boolean resetPasswd, final Date effectiveDate,
			final String justification)
			throws AuthorizationException, SchemaViolationException,
			ApplicationException {
		return addCredential(signedToken, credential, accountDN, resetPasswd,
				null, effectiveDate, false, justification);
	}

	/**
	 * This overload is for a supplied password. It forwards resetPwd false and bypassWorkflow
	 * false, so the given bytes are the only password instruction the full overload receives.
	 */
	public long addCredential(final AuthenticationObject signedToken,
			final Credential credential, final DistinguishedName accountDN,
			final byte[] password, final Date effectiveDate,
			final String justification)
			throws AuthorizationException, SchemaViolationException,
			ApplicationException {
		return addCredential(signedToken, credential, accountDN, false,
				password, effectiveDate, false, justification);
	}
	
    /**
     * Both convenience overloads route through this one and pass its flags by position. Reordering
     * these parameters means updating both callers above, or the booleans will silently land in
     * the wrong slots.
     */
    public long addCredential(final AuthenticationObject signedToken,
            final Credential credential, final DistinguishedName accountDN,
            final boolean resetPwd, final byte[] paswd,
            final Date effectiveDate, final boolean bypassWorkflow,
            final String justification)
            throws AuthorizationException, SchemaViolationException,
            ApplicationException {

        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);

        final CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.addCredential(userDN, credential, accountDN, resetPwd,
                paswd, effectiveDate, bypassWorkflow, justification);
    }

    /**
     * This variant also carries a container DN and a ServiceInfo. The impl call takes the
     * credential first, then containerDN, accountDN and srvInfo, which differs from this method's
     * own parameter order. Because both DNs share a type, swapping them would still compile.
     */
    public long addCredential(final AuthenticationObject signedToken,
            final DistinguishedName containerDN,
            final DistinguishedName accountDN, final ServiceInfo srvInfo,
            final Credential credential, final boolean resetPwd,
            final byte[] paswd, final Date effectiveDate,
            final boolean bypassWorkflow, final String justification)
            throws AuthorizationException, SchemaViolationException,
            ApplicationException {

        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);

        final CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.addCredential(userDN, credential, containerDN, accountDN,
                srvInfo, resetPwd, paswd, effectiveDate, bypassWorkflow,
                justification);
    }

    public Integer getMaxCheckoutTime(final AuthenticationObject signedToken)
		throws AuthorizationException, ApplicationException{
		
		final PlatformSigner signer = new PlatformSigner();
		// The verified DN is discarded here. The impl's getter takes no user argument, so the
		// caller's identity is checked but not passed on.
		signer.verify(signedToken);
		
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.getMaxCheckoutTime();
    }

    public String getMaxCheckoutTimeUnit(final AuthenticationObject signedToken)
		throws AuthorizationException, ApplicationException{
		
		final PlatformSigner signer = new PlatformSigner();
		// This works like getMaxCheckoutTime above: the token is verified and the unit string
		// comes from a user-independent impl call.
		signer.verify(signedToken);
		
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.getMaxCheckoutTimeUnit();
		
    }	
	
    /**
     * Only the credential DN reaches the impl. The caller's DN is not used for the lookup, and the
     * four declared exception types pass straight through from the impl.
     */
    public SearchResults getReferencedPolicies(AuthenticationObject signedToken,
            DistinguishedName credentialDN) throws ApplicationException,
            ObjectNotFoundException, ModelCommunicationException,
            DataModelCommunicationException {
    	final PlatformSigner signer = new PlatformSigner();
    	signer.verify(signedToken);
    	
    	CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.getReferencedPolicies(credentialDN);
    }

    /**
     * This method and the two flag checks after it share one pattern: the token is verified, the
     * returned DN is ignored, and a no-argument impl flag is returned.
     */
    public boolean passwordResetEnabled(AuthenticationObject signedToken) 
    	throws AuthorizationException,ApplicationException{
    
    	final PlatformSigner signer = new PlatformSigner();
		signer.verify(signedToken);
		
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.passwordResetEnabled();
	}

    public boolean isPasswordViewable(AuthenticationObject signedToken)
		throws AuthorizationException, ApplicationException{

    	final PlatformSigner signer = new PlatformSigner();
		signer.verify(signedToken);
		
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.isPasswordViewable();
	}
	
	public boolean sharedAccountsSearchableForCheckout(AuthenticationObject signedToken)
			throws AuthorizationException, ApplicationException{
				
		final PlatformSigner signer = new PlatformSigner();
		signer.verify(signedToken);
		
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.sharedAccountsSearchableForCheckout();
	}

	/**
	 * Whether adding to the vault is allowed is decided for the verified caller and this specific
	 * account DN together.
	 */
	public boolean isAddToVaultAllowed(AuthenticationObject signedToken, DistinguishedName accountDN)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN = signer.verify(signedToken);

		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.isAddToVaultAllowed(userDN, accountDN);
	}
        
        public SearchResultsWrapper getCredentials(AuthenticationObject signedToken,
            final SharedAccessSearchFilter filter,
            final Credential.Status credStatus, final SearchParameters searchParam)
            throws ApplicationException {
        	final PlatformSigner signer = new PlatformSigner();
    		final DistinguishedName userDN = signer.verify(signedToken);

    		final CredentialManagerImpl pojo = new CredentialManagerImpl();
    		// A new, empty status object is created for each call and handed to the impl. The
    		// wrapper then returns the credentials together with that same object, so whatever
    		// status the impl records reaches the caller. The impl takes credStatus before filter,
    		// the reverse of this method's order.
    		final SearchResultsStatus searchStatus = new SearchResultsStatus();
    		final Collection<CredentialComponent> sharedAccesses = pojo.getCredentials(userDN, credStatus, filter, searchParam, searchStatus);
    		return new SearchResultsWrapper(sharedAccesses, searchStatus);
        }
        
    /**
     * The operation string is forwarded unchanged and not validated here. The answer is specific
     * to the caller and the credential.
     */
    public boolean isClassOperationAllowed(
            AuthenticationObject signedToken, DistinguishedName credentialDN,
            String operation) throws ApplicationException {
    	
        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);

        final CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.isClassOperationAllowed(userDN, credentialDN, operation);
    }
    
    /**
     * This check is like the one above but is scoped by container DN rather than by an existing
     * credential.
     */
    public boolean isClassOperationAllowedForServiceInfo(
        final AuthenticationObject signedToken, 
        final DistinguishedName containerDN,
        final String operation) throws ApplicationException {
    	
        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);

        final CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.isClassOperationAllowedForServiceInfo(userDN, containerDN, operation);
    }
    
	/**
	 * The returned attribute-rights map comes straight from the impl for the caller and the
	 * container.
	 */
	public Map<String,String> getAttributeRightsForServiceInfo(final AuthenticationObject signedToken,
			final DistinguishedName containerDN) throws ApplicationException{
		
    	final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);

        final CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.getAttributeRightsForServiceInfo(userDN, containerDN);
	}
        
      /**
       * A declared DataModelCommunicationException from the impl passes through unchanged
       * alongside the application exceptions.
       */
      public void deleteCredential(final AuthenticationObject signedToken,final DistinguishedName credentialDN)
      throws AuthorizationException, ApplicationException, DataModelCommunicationException {

    	  final PlatformSigner signer = new PlatformSigner();
          final DistinguishedName userDN = signer.verify(signedToken);
          
      	final CredentialManagerImpl pojo = new CredentialManagerImpl();
      	pojo.deleteCredential(userDN, credentialDN);
      }

	  /**
	   * Disconnect uses the same verify-then-delegate shape as delete, taking the same arguments
	   * and exceptions.
	   */
	  public void disconnect(final AuthenticationObject signedToken,final DistinguishedName credentialDN)
	  throws AuthorizationException, ApplicationException, DataModelCommunicationException {

    	  final PlatformSigner signer = new PlatformSigner();
          final DistinguishedName userDN = signer.verify(signedToken);
          
      	final CredentialManagerImpl pojo = new CredentialManagerImpl();
      	pojo.disconnect(userDN, credentialDN);
	  }

      public void updateCredential(final AuthenticationObject signedToken,final Credential credential)
      throws AuthorizationException, ApplicationException {

    	  final PlatformSigner signer = new PlatformSigner();
          final DistinguishedName userDN = signer.verify(signedToken);
          
      	final CredentialManagerImpl pojo = new CredentialManagerImpl();
      	pojo.updateCredential(userDN, credential);
      }
      
      /**
       * This overload also forwards a ServiceInfo to the impl together with the credential.
       */
      public void updateCredential(final AuthenticationObject signedToken,final Credential credential,final ServiceInfo serviceInfo)
      throws AuthorizationException, ApplicationException {

    	  final PlatformSigner signer = new PlatformSigner();
          final DistinguishedName userDN = signer.verify(signedToken);
          
      	final CredentialManagerImpl pojo = new CredentialManagerImpl();
      	pojo.updateCredential(userDN, credential,serviceInfo);
      }

    /**
     * Attribute rights for viewing are keyed by a credential DN, whereas getAttributeRights below
     * takes an account DN.
     */
    public Map<String, String> getAttributeRightsForView(final AuthenticationObject signedToken,final DistinguishedName credentialDN)
    throws ApplicationException {

  	  final PlatformSigner signer = new PlatformSigner();
      final DistinguishedName userDN = signer.verify(signedToken);
      
  	final CredentialManagerImpl pojo = new CredentialManagerImpl();
  	return pojo.getAttributeRightsForView(userDN, credentialDN);
    }

	/**
	 * This returns the impl's map as a raw Map type, so callers must cast its keys and values.
	 */
	public Map getAttributeRights(AuthenticationObject signedToken, DistinguishedName accountDN) throws ApplicationException {
		
  	  final PlatformSigner signer = new PlatformSigner();
      final DistinguishedName userDN = signer.verify(signedToken);
      
	  final CredentialManagerImpl pojo = new CredentialManagerImpl();
	  return pojo.getAttributeRights(userDN, accountDN);
	}
	
    public Collection<HistoricalPassword> getPasswordHistory(AuthenticationObject signedToken,
            DistinguishedName credentialDN) throws AuthorizationException, ApplicationException {

    final PlatformSigner signer = new PlatformSigner();
    final DistinguishedName userDN = signer.verify(signedToken);

    final CredentialManagerImpl pojo = new CredentialManagerImpl();
    return pojo.getPasswordHistory(userDN, credentialDN);
 }
    
    /**
     * The password is returned as a String obtained from the impl. Apart from token verification,
     * any access check belongs to the impl.
     */
    public String getPassword(final AuthenticationObject signedToken, final DistinguishedName credentialDN)
                                throws AuthorizationException, ApplicationException {

      final PlatformSigner signer = new PlatformSigner();
      final DistinguishedName userDN = signer.verify(signedToken);

      final CredentialManagerImpl pojo = new CredentialManagerImpl();
      return pojo.getPassword(userDN, credentialDN);
   }
    
	public ServiceInfo getServiceInfo(final AuthenticationObject signedToken,
			final DistinguishedName credentialDN) throws AuthorizationException, ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
        // Verify that caller is logged in.
        final DistinguishedName userDN = signer.verify(signedToken);
        
	  final CredentialManagerImpl pojo = new CredentialManagerImpl();
	  return pojo.getServiceInfo(userDN, credentialDN);
	}    
	
	/**
	 * A single password string is passed for the whole collection of credential DNs. The returned
	 * DN collection is the impl's result.
	 */
	public Collection<DistinguishedName> registerPassword(
			final AuthenticationObject signedToken,
			final Collection<DistinguishedName> credentialDNs, final String password)
			throws AuthorizationException, ApplicationException {

        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);
        
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.registerPassword(userDN,credentialDNs,password);
	}
	
	/**
	 * The duration is returned as an int for this credential and caller, with no unit attached.
	 * getMaxCheckoutTimeUnit is the related unit getter.
	 */
	public int getCredentialMaxCheckoutDuration(
            final AuthenticationObject signedToken,
            final DistinguishedName credDN) throws ApplicationException{
		final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);
        
		final CredentialManagerImpl pojo = new CredentialManagerImpl();
		return pojo.getCredentialMaxCheckoutDuration(userDN,credDN);
	}
	
        public SearchResultsWrapper getOrganizationalContainers(AuthenticationObject signedToken,
            final DistinguishedName parentDN, final String name,
            final SearchParameters searchParam)
            throws ApplicationException {
            final PlatformSigner signer = new PlatformSigner();
            final DistinguishedName userDN = signer.verify(signedToken);

            final CredentialManagerImpl pojo = new CredentialManagerImpl();
            // This follows the same status-object pattern as getCredentials. The impl receives the
            // status after the search parameters, and the wrapper pairs it with the containers
            // found.
            final SearchResultsStatus searchStatus = new SearchResultsStatus();
            final Collection<OrganizationalContainer> containers = pojo.getOrganizationalContainers(userDN, parentDN, name, searchParam, searchStatus);
            return new SearchResultsWrapper(containers, searchStatus);
        }
            
     /**
     * Searches the credential service infos by their names and URIs.
     * 
     * @param signedToken Authentication object
     * @param serviceName service name to be searched
     * @param serviceUri service uri to be searched
     * @param searchParam search parameters
     * @return the resolved ServiceInfo objects with the search status
     */
    public SearchResultsWrapper getCredentialServiceInfos(
    		final AuthenticationObject signedToken, final String serviceName, final String serviceUri,
    		final SearchParameters searchParam)
    throws ApplicationException {
    	final PlatformSigner signer = new PlatformSigner();
    	final DistinguishedName userDN = signer.verify(signedToken);
    	
    	final CredentialManagerImpl pojo = new CredentialManagerImpl();
    	final SearchResultsStatus searchStatus = new SearchResultsStatus();
    	// The name and URI are both forwarded as given, with no null or empty handling here.
    	final Collection<ServiceInfo> results = pojo.getCredentialServiceInfos(userDN, serviceName, serviceUri, searchParam, searchStatus);
    	return new SearchResultsWrapper(results, searchStatus);
    }

	/**
	 * The existence check is made for the verified caller and a service URI.
	 */
	public boolean isCredentialServiceInfoExisting(
			final AuthenticationObject signedToken, final String serviceUri)
			throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
    	final DistinguishedName userDN = signer.verify(signedToken);
    	
    	final CredentialManagerImpl pojo = new CredentialManagerImpl();
    	return pojo.isCredentialServiceInfoExisting(userDN, serviceUri);
	}
	
    public ServiceInfo getCredentialServiceInfoById(final AuthenticationObject signedToken, final String serviceId)
    		throws ApplicationException {
    	
    	final PlatformSigner signer = new PlatformSigner();
    	signer.verify(signedToken);
    	
    	final CredentialManagerImpl pojo = new CredentialManagerImpl();
		// The impl method called here is getServiceInfoById, and it receives no user DN, so the
		// lookup is not scoped to the caller.
		return pojo.getServiceInfoById(serviceId);
	}
    
    /**
     * Two adjacent reset booleans and a schedule date are forwarded by position in the same order.
     * Reordering either side without the other would swap the flags silently.
     */
    public long connect(final AuthenticationObject signedToken,final DistinguishedName credentialDN,final DistinguishedName accountDN,final boolean resetPassword
    		,final boolean resetPasswordOnCheckin, final Date scheduledTime, final String justification)
    throws AuthorizationException, SchemaViolationException, ApplicationException{
        
        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN = signer.verify(signedToken);       
       
        final CredentialManagerImpl pojo = new CredentialManagerImpl();
        return pojo.connect(userDN, credentialDN, accountDN, resetPassword, resetPasswordOnCheckin, scheduledTime, justification);
    }
    
    /**
     * Unlike getAccounts, this returns a plain Set with no search status object.
     */
    public Set<Account> getAccountsToConnect(final AuthenticationObject signedToken,
    		final CompoundDN searchContext, 		
    		final String userId,
            final String serviceName,
            final String profileName,
            final boolean includeIndividual) throws ApplicationException {
    	final PlatformSigner signer = new PlatformSigner();
    	final DistinguishedName userDN = signer.verify(signedToken);
    	CredentialManagerImpl pojo = new CredentialManagerImpl();
    	return pojo.getAccountsToConnect(userDN,searchContext,userId,serviceName,profileName,includeIndividual);
    }
    
    public SearchResultsWrapper getAccounts(final AuthenticationObject signedToken,
    		final CompoundDN searchContext, 		
    		final String userid,
            final String ownerName,
            final String ownershipType,
            final String accountProfileName,            
            final String orgContainerName,
            final String serviceName,
            final SearchParameters params, 
            final boolean searchByServiceContainer,
            final boolean excludeAccountsInVault,
            final boolean excludeIndividualAccounts,
            final boolean excludeInactiveAccounts)
    throws ApplicationException {

    	final PlatformSigner signer = new PlatformSigner();
    	final DistinguishedName userDN = signer.verify(signedToken);		
    	
    	final CredentialManagerImpl pojo = new CredentialManagerImpl();
    	// As in the other searches, the status is created empty here and returned inside the
    	// wrapper.
    	final SearchResultsStatus searchStatus = new SearchResultsStatus();
    	// The impl inserts searchStatus between params and the four exclusion flags. With several
    	// adjacent String and boolean parameters, any misordering would still compile, so keep
    	// this list aligned with the impl's signature.
    	final Collection<Account> accounts = pojo.getAccounts(
    			userDN, 
    			searchContext, 
    			userid, 
    			ownerName, 
    			ownershipType, 
    			accountProfileName, 
    			orgContainerName, 
    			serviceName, 
    			params, 
    			searchStatus,
    			searchByServiceContainer,
    			excludeAccountsInVault,
    			excludeIndividualAccounts,
    			excludeInactiveAccounts);
    	
    	return new SearchResultsWrapper(accounts, searchStatus);
    }

}
