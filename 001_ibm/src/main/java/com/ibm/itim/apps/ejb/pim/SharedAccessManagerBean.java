package com.ibm.itim.apps.ejb.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.SharedAccessManagerImpl;
import com.ibm.itim.apps.util.SearchResultsWrapper;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.SAEntitlement;
import com.ibm.itim.pim.authority.SharedAccessSearchFilter;

import java.util.Collection;

import javax.ejb.SessionBean;

/**
 * Handles queries into and updates to the Shared Access entities.
 */
public class SharedAccessManagerBean extends StatelessSessionBeanBase implements SessionBean {

    /**
     * Gets the shared accesses that the caller is authorized to view.
     * 
     * @param actorToken
     *            The current user.
     * @param isExcludeCheckedOutAccount
     *            if true, checked out accounts are excluded from the collection.
     * @param fr
     *            the filter to be used for the search.
     * @param searchParam
     *            search parameters
     * @return SearchResultsWrapper of the resultant shared accesses the current user is
     *         authorized to see.
     * @throws ApplicationException
     *             thrown by any EJB3 method.
     */
    public SearchResultsWrapper getAuthorizedSharedAccesses(final AuthenticationObject actorToken,
            final boolean isExcludeCheckedOutAccount, final SharedAccessSearchFilter fr, final SearchParameters searchParam)
            throws ApplicationException {
        // Verification precedes the search, and the verified DN, not any field of the filter, is
        // what authorization is checked against.
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SharedAccessManagerImpl mgr = new SharedAccessManagerImpl();
        // The status starts empty and is handed to the search, then returned in the wrapper beside
        // the results.
        SearchResultsStatus status = new SearchResultsStatus();
        Collection<CredentialComponent> credComps = mgr.getAuthorizedSharedAccesses(actor, isExcludeCheckedOutAccount, fr,
                searchParam, status);
        return new SearchResultsWrapper(credComps, status);
    }

    /**
     * Gets all shared accesses.
     * 
     * @param actorToken
     *            The current user.
     * @param credStatus
     *            The status (e.g., active, suspended, view revoked) of credentials to be
     *            returned.
     * @param fr
     *            the filter to be used for the search.
     * @param searchParam
     *            search parameters
     * @return SearchResultsWrapper of the resultant shared accesses.
     * @throws ApplicationException
     *             thrown by any EJB3 method.
     */
    public SearchResultsWrapper getAllSharedAccesses(final AuthenticationObject actorToken, final Credential.Status credStatus,
            final SharedAccessSearchFilter fr, final SearchParameters searchParam) throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SharedAccessManagerImpl mgr = new SharedAccessManagerImpl();
        SearchResultsStatus status = new SearchResultsStatus();
        // Unlike the authorized variant, this one filters by credential status rather than by
        // checked-out state.
        Collection<CredentialComponent> credComps = mgr.getAllSharedAccesses(actor, credStatus, fr, searchParam, status);
        return new SearchResultsWrapper(credComps, status);
    }

    /**
     * Gets the roles authorized for the given account/pool.
     * 
     * @param actorToken
     *            The current user.
     * @param dn
     *            The DN of the shared access.
     * @param isPool
     *            Flag to indicate if the given DN is of credential pool (instead of
     *            account)
     * @param listAccessControlOnly
     *            the flag to indicate whether the roles needs to be acl role only.
     * @param searchParam
     *            such as limit; a null value means a size limit of 0.
     * @param searchStatus
     * @return SearchResultsWrapper of the resultant roles the provided account is
     *         authorized to use.
     * @throws ApplicationException
     *             thrown by any EJB3 methods.
     */
    public SearchResultsWrapper getAuthorizedRoles(final AuthenticationObject actorToken, final DistinguishedName dn,
            final boolean isPool, final boolean listAccessControlOnly, final SearchParameters searchParam,
            final SearchResultsStatus searchStatus) throws ApplicationException {
        // The token is verified before the DN or flags are used.
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SharedAccessManagerImpl mgr = new SharedAccessManagerImpl();
        // A null searchParam gives a size limit of 0. A long limit is narrowed to int by
        // truncation, so a value beyond the int range wraps, for example 4294967297 becomes 1.
        int iSizeLimit = (searchParam == null) ? 0 : new Long(searchParam.getSizeLimit()).intValue();

        // The caller supplies searchStatus, which is handed to the search and returned in the
        // wrapper, so the caller's object carries the search status.
        Collection<Role> roles = mgr.getAuthorizedRoles(actor, dn, isPool, listAccessControlOnly, iSizeLimit, searchStatus);
        return new SearchResultsWrapper(roles, searchStatus);
    }

    /**
     * Check if check out operation is allowed/disallowed for the given
     * non-exclusive account.
     * 
     * @param actorToken
     *            authentication token of the caller
     * @param credComp
     *            the sharedAccess to be checked
     * @return true if the caller is allowed to check out the shared access.
     * @throws ApplicationException
     */
    public Boolean isAuthorizedToCheckout(final AuthenticationObject actorToken, final CredentialComponent credComp)
            throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SharedAccessManagerImpl mgr = new SharedAccessManagerImpl();
        // The primitive result is boxed because the method's declared return type is Boolean.
        return new Boolean(mgr.isCheckOutAllowed(actor, credComp));
    }

    /**
     * Check if the view-password operation is allowed/disallowed for the given
     * non-exclusive account.
     * 
     * @param actorToken
     *            authentication token of the caller
     * @param nonExclusiveCredential
     *            the Credential account to be checked for view-password right
     * @return true if the caller has right to view password for the account.
     * @throws ApplicationException
     *             thrown by any EJB3 method.
     */
    public Boolean isViewPasswordAllowed(final AuthenticationObject actorToken, final Credential nonExclusiveCredential)
            throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SharedAccessManagerImpl mgr = new SharedAccessManagerImpl();
        // Boxed for the same reason; the check is made against the verified actor, not any
        // identity held in the credential.
        return new Boolean(mgr.isViewPasswordAllowed(actor, nonExclusiveCredential));
    }

    /**
     * Gets all entitlements available for the given shared access role.
     * 
     * @param actorToken
     *            for the current user.
     * @param sourcePermissionDN
     *            the role DN
     * @param searchParam
     *            such as limit; a null value means a size limit of 0.
     * @return SearchResultsWrapper of the resultant entitlements that the role has
     *         permissions to use.
     */
    public SearchResultsWrapper getAuthorizedEntitlements(final AuthenticationObject actorToken,
            final DistinguishedName sourcePermissionDN, final SearchParameters searchParam) throws ApplicationException {
        PlatformSigner ejbSigner = new PlatformSigner();
        DistinguishedName actor = ejbSigner.verify(actorToken);

        SharedAccessManagerImpl mgr = new SharedAccessManagerImpl();
        SearchResultsStatus status = new SearchResultsStatus();
        // Same size-limit rule as in getAuthorizedRoles: null gives 0, and a long beyond the int
        // range wraps when narrowed.
        int iSizeLimit = (searchParam == null) ? 0 : new Long(searchParam.getSizeLimit()).intValue();

        // The status is created here rather than passed in, and it is returned with the
        // entitlements.
        Collection<SAEntitlement> credComps = mgr.getAuthorizedEntitlements(actor, sourcePermissionDN, iSizeLimit, status);
        return new SearchResultsWrapper(credComps, status);
    }

    /**
     * Identifies the serialized form of this bean; changing it breaks compatibility with instances
     * serialized under the old value.
     */
    private static final long serialVersionUID = -8430350244649617731L;
}
