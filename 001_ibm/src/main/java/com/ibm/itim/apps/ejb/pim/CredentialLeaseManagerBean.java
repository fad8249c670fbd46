/*
 * Exposes credential-lease operations (checking out, checking in, listing leases, evaluating
 * permissions and scheduling expiry handling) as a stateless session bean that adds no logic of
 * its own. Each public method follows the same path: a new PlatformSigner turns the caller's
 * signed token into a distinguished name. That name is then passed, with the other arguments
 * unchanged, to a newly created CredentialLeaseManagerImpl, and the impl's result is returned as
 * is. The bean keeps no instance state between calls, so its methods need no particular calling
 * order.
 */
package com.ibm.itim.apps.ejb.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.pim.CredentialLeaseManagerImpl;
import com.ibm.itim.common.ejb.StatelessSessionBeanBase;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.pim.CheckoutResult;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.ejb.SessionBean;

public class CredentialLeaseManagerBean extends StatelessSessionBeanBase implements SessionBean
{
	private static final long serialVersionUID = -8430350244649617731L;

	public boolean isCheckedOut(final AuthenticationObject signedToken,final DistinguishedName credentialDN)
	throws ApplicationException {
		// The token is verified before the impl is built because the DN it yields is the identity
		// the impl acts for. If verify throws, the exception leaves the method before any lease
		// work starts.
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.isCheckedOut(userDN,credentialDN);
	}

	/**
	 * This method and checkoutSynchronously below differ only in which impl method they call. Any
	 * difference in when the checkout takes effect therefore lives in the impl, not here.
	 */
	public CheckoutResult checkout(final AuthenticationObject signedToken,final CredentialComponent sharedAccess,final CredentialLease lease)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.checkout(userDN,sharedAccess,lease);
	}

	public CheckoutResult checkoutSynchronously(final AuthenticationObject signedToken,final CredentialComponent sharedAccess,final CredentialLease lease)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.checkoutSynchronously(userDN,sharedAccess,lease);
	}

	/**
	 * The caller's own SearchResultsStatus object is passed straight through, so the impl can
	 * update the very instance the caller holds.
	 */
	public Collection<CredentialLease> getAllLeasesForSelf(final AuthenticationObject signedToken,final SearchResultsStatus status)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.getAllLeasesForSelf(userDN,status);
	}
        
        /**
         * This overload also forwards an int credential-status filter. Nothing here checks its
         * range, so any int value reaches the impl.
         */
        public Collection<CredentialLease> getAllLeasesForSelf(final AuthenticationObject signedToken,int credStatus,final SearchResultsStatus status)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.getAllLeasesForSelf(userDN, credStatus, status);
	}

	/**
	 * The list of lease DNs and the returned list of longs are both handed over unchanged. An
	 * empty or null list gets no special handling in this method.
	 */
	public List<Long> checkin(final AuthenticationObject signedToken,final List<DistinguishedName> credentialLeases)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.checkin(userDN,credentialLeases);
	}

	public List<Long> checkinAll(final AuthenticationObject signedToken)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		return pojo.checkinAll(userDN);
	}

	/**
	 * The interval is forwarded without any range check. Zero or negative minutes are left for the
	 * impl to accept or reject.
	 */
	public void scheduleProcessForExpiredLeases(final AuthenticationObject signedToken, final int intervalInMinutes)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN= signer.verify(signedToken);

		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
		pojo.scheduleProcessForExpiredLeases(userDN,intervalInMinutes);
	}

	/**
	 * Unlike the public methods, this one verifies no token. It returns a new SystemUserSearch on
	 * every call, and being protected and non-final, a subclass may override it to supply a
	 * different search object.
	 */
	protected SystemUserSearch getSystemUserSearch() {
		return new SystemUserSearch();
	}

    public CredentialLease getCredentialLease(final AuthenticationObject signedToken, final DistinguishedName credDN) throws AuthorizationException, ApplicationException {
    	final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN = signer.verify(signedToken);
		
    	CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
    	return pojo.getCredentialLease(userDN, credDN);
    }

	/**
	 * The permission string is evaluated for the DN taken from the token. The leases go to the
	 * impl unfiltered, and the returned collection is whatever the impl selects.
	 */
	public Collection<CredentialLease> evaluateSpecifiedPermissionForLeases(final AuthenticationObject signedToken, final Collection<CredentialLease> leasesToBeEvaluated, final String permission)
	throws ApplicationException {
		final PlatformSigner signer = new PlatformSigner();
		final DistinguishedName userDN = signer.verify(signedToken);
		
		final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
	    return pojo.evaluateSpecifiedPermissionForLeases(userDN, leasesToBeEvaluated, permission);
	} 
	
	/**
	 * The schedule date is forwarded with no null check here, so the impl decides what a null date
	 * means.
	 */
	public List<Long> checkinOnBehalfOfOthersWithGivenSchedule(final AuthenticationObject signedToken,
            final List<CredentialLease> leases, Date scheduleDate) throws ApplicationException{
        final PlatformSigner signer = new PlatformSigner();
        final DistinguishedName userDN= signer.verify(signedToken);

        final CredentialLeaseManagerImpl pojo = new CredentialLeaseManagerImpl();
        return pojo.checkinOnBehalfOfOthersWithGivenSchedule(userDN,leases, scheduleDate);
    }

}
