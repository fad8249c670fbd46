package com.ibm.itim.apps.ejb.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.SchemaViolationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.CredentialPoolManagerImpl;
import com.ibm.itim.apps.util.SearchResultsWrapper;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialPool;

import java.util.Collection;
import java.util.Map;

import javax.ejb.SessionBean;

/**
 * Manages credential pool entities.
 * 
 * Methods in this bean are all stateless.
 */
public class CredentialPoolManagerBean extends StatelessSessionBeanBase implements SessionBean {
    /**
     * Identifies the serialized form of this bean; changing it makes instances serialized with the
     * old value incompatible.
     */
    static final long serialVersionUID = 3206093459760846163L;

    /**
     * Adds a credential pool to the specified service.
     * 
     * @param token
     *            Token of the user who is adding the credential pool to the specified
     *            service.
     * @param service
     *            DN of the service to add the credential pool
     * @param ccc
     *            The DN of the parent of the credential pool.
     * @param pool
     *            the credential pool to be added.
     * @return DN of the added credential pool.
     * @throws AuthorizationException
     *            if the principal does not have PIM Account Pool Create right.
     * @throws SchemaViolationException
     *             if the entity has a property with an invalid value.
     */
    public DistinguishedName addCredentialPool(AuthenticationObject token, DistinguishedName service, DistinguishedName ccc,
            CredentialPool pool) throws AuthorizationException, SchemaViolationException, ApplicationException {
        // The token is verified before any manager work, so if verification throws, no manager
        // call is made.
        PlatformSigner ejbSigner = new PlatformSigner();
        // The manager receives the DN returned by verification as the acting identity, not a DN
        // taken from the arguments.
        DistinguishedName actor = ejbSigner.verify(token);

        // A new manager is created on every call, and nothing is kept in fields between calls,
        // which matches a stateless session bean.
        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        return mgr.addCredentialPool(actor, service, ccc, pool);
    }

    /**
     * Updates a credential pool with the specified values.
     * 
     * @param token
     *            Token of the user who is updating the credential pool
     * @param pool
     *            the credential pool with updated values
     * @throws AuthorizationException
     *             if the user does not have PIM Account Pool Modify right.
     * @throws SchemaViolationException
     *             if the entity has a property with an invalid value
     */
    public void updateCredentialPool(AuthenticationObject token, CredentialPool pool) throws AuthorizationException,
            SchemaViolationException, ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(token);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        mgr.updateCredentialPool(actor, pool);
    }

    /**
     * Deletes the credential pool.
     * 
     * @param token
     *            used to identify the user who is deleting the credential pool
     * @param pool
     *            DN of the credential pool to be deleted.
     */
    public void deleteCredentialPool(AuthenticationObject token, DistinguishedName pool) throws AuthorizationException,
            ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(token);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        mgr.deleteCredentialPool(actor, pool);
    }

    /**
     * Checks if the add operation is allowed to add a credential pool
     * to the given container and service.
     * 
     * @param token
     *            identifier of the caller
     * @param ccc
     *            The DN of the parent of the credential pool.
     * @param serviceDN
     *            the distinguished name of the service under which the object will be added
     * @return true if the 'add' operation is allowed; false if not allowed
     * @throws ApplicationException
     *             thrown by any EJB3 method.
     */
    public boolean isAddAllowed(final AuthenticationObject token, final DistinguishedName ccc, final DistinguishedName serviceDN)
            throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(token);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        return mgr.isAddAllowed(actor, ccc, serviceDN);
    }

    /**
     * Gets credential pools in a container.
     * 
     * @param token
     *            Token of the user who is retrieving credential pools.
     * @param containerDN
     *            the DN of the container of the credential pools.
     * @param serviceType
     *            the service type of the owning service of the credential pools.
     * @param serviceSearchString
     *            the search criteria of the service of the credential pools.
     * @param poolSearchString
     *            the search criteria of the credential pool.
     * @return the credential pools retrieved from the specified container
     * @throws ApplicationException
     */
    public SearchResultsWrapper getCredentialPools(AuthenticationObject token, DistinguishedName containerDN, String serviceType,
            String serviceSearchString, String poolSearchString) throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(token);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        // The manager receives this empty status during the search, and it is returned with the
        // results so the caller sees both together.
        SearchResultsStatus status = new SearchResultsStatus();
        // The result is typed as CredentialComponent, so the collection can hold both pools and
        // their components.
        Collection<CredentialComponent> pools = mgr.getCredentialPools(actor, containerDN, serviceType, serviceSearchString,
                poolSearchString, status);
        return new SearchResultsWrapper(pools, status);
    }

    /**
     * Gets the credential pool rights to view the given credential pool.
     * The return map contains credential pool attribute names and the right to view them.
     * 
     * @param token
     *            An authentication token of the caller
     * @param cp
     *            The DN of the credential pool to be checked
     * @param parentDN
     *            the DN of the parent of the credential pool
     * @param serviceDN
     *            the DN of the service of the account pool container
     * @return A map of credential pool attributes and their view rights
     */
    public Map getAttributeRightsForView(AuthenticationObject token, DistinguishedName cp, DistinguishedName parentDN,
            DistinguishedName serviceDN) throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(token);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        // The map is returned exactly as the manager produced it, and its key and value types are
        // not checked here.
        return mgr.getAttributeRightsForView(actor, cp, parentDN, serviceDN);
    }

    /**
     * Check caller has access right for the account(credential) class operation of a credential pool.
     * 
     * @param callerToken
     *            An authentication token of the caller
     * @param cpDN
     *            DN of a credential pool
     * @param operation
     *            operation such as READ, MODIFY, DELETE, SEARCH etc.
     * @return true, if the caller has right to access the operation for the account class
     *         false, if otherwise.
     * @exception ApplicationException
     *                wraps system exception
     */
    public boolean isClassOperationAllowed(final AuthenticationObject callerToken, DistinguishedName cpDN, String operation)
            throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        // As in the other methods, the caller token is checked before the credential pool DN or
        // operation is used.
        DistinguishedName actor = ejbSigner.verify(callerToken);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        return mgr.isClassOperationAllowed(actor, cpDN, operation);
    }

    /**
     * Get a collection of accounts ( Credential objects ) of non-exclusive Shared
     * Accesses that belong to a given user under a given credential pool.
     * 
     * @param accountID
     *            AccountID value of Credential objects to match.
     * @param callerToken
     *            authentication token of the caller
     * @param credPoolDN
     *            credentialPool DN
     * @param sizeLimit
     *            the maximum search results to be fetched
     * @param includingRequestAccount
     *            true if user added accounts are included.
     * @param onlyCheckedOutAccounts
     *            true if only checked out shared accesses are included.
     * @return SearchResultsWrapper of sharedAccesses wrapping Credential objects of
     *         non-exclusive Shared Accesses matching the search filter
     */
    public SearchResultsWrapper getAccountsFromPoolForGivenUserID(final AuthenticationObject callerToken,
            final DistinguishedName credPoolDN, final String accountID, final long sizeLimit,
            final boolean includingRequestAccount, final boolean onlyCheckedOutAccounts) throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        // Verification comes first even though the search is limited to one account ID and pool.
        DistinguishedName actor = ejbSigner.verify(callerToken);

        CredentialPoolManagerImpl mgr = new CredentialPoolManagerImpl();
        // The size limit and both flags are passed through unchanged; no range check on sizeLimit
        // happens in this bean.
        return mgr.getAccountsFromPoolForGivenUserID(actor, credPoolDN, accountID, sizeLimit, includingRequestAccount,
                onlyCheckedOutAccounts);
    }
}
