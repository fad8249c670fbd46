package com.ibm.itim.apps.pim;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.AuthorizationException;
import com.ibm.itim.authorization.AccessAuthority;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialComponent;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.model.pim.GlobalCredentialSettingStore;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.orchestration.pim.CredentialLeaseExpirationMessageObject;
import com.ibm.itim.pim.CheckoutResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Leases of the credential vault: a credential checked out to a person, kept as a lease entry
 * beside the credential. A checkout is allowed when a shared access policy entitles the user's
 * person to the credential, and an exclusive credential has one lease at a time; a check-in ends
 * the lease. Checkouts and check-ins are carried out at once (no request is made: their request
 * ids are 0).
 */
public class CredentialLeaseManagerImpl {

    /**
     * Records the checkout: the lease names the credential and the person who owns the user's
     * account; it is active at once when active is true, else once the checkout is done.
     */
    public void checkoutCredential(DistinguishedName userDN, Credential credential, Account account,
            CredentialLease lease, boolean active) throws ITIMException {
        DistinguishedName lessee = new SystemUserSearch().lookup(userDN).getOwner().getDistinguishedName();
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_CREDENTIAL, credential.getDistinguishedName().getAsString()));
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_LESSEE, lessee.getAsString()));
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_STATUS,
                String.valueOf((active ? CredentialLease.STATUS.ACTIVE : CredentialLease.STATUS.INACTIVE).ordinal())));
        AttributeValue parent = credential.getAttribute("erparent");
        new CredentialLeaseEntity(lease).add(new DistinguishedName(parent.getString()));
    }

    /** Removes the lease of the credential, when it has one. */
    public void removeCredentialLease(DistinguishedName credentialDN) throws ITIMException {
        CredentialLeaseEntity lease = new CredentialLeaseSearch().searchByCredential(credentialDN);
        if (lease != null) {
            lease.remove();
        }
    }

    /** Whether the credential is checked out (to anyone). */
    public boolean isCheckedOut(DistinguishedName userDN, DistinguishedName credentialDN) throws ApplicationException {
        return getCredentialLease(userDN, credentialDN) != null;
    }

    /** The lease of the credential, or null. */
    public CredentialLease getCredentialLease(DistinguishedName userDN, DistinguishedName credentialDN) throws ApplicationException {
        try {
            CredentialLeaseEntity lease = new CredentialLeaseSearch().searchByCredential(credentialDN);
            return lease == null ? null : (CredentialLease) lease.getDirectoryObject();
        } catch (ITIMException e) {
            throw failure(e);
        }
    }

    /**
     * Checks the credential out to the user's person, when a shared access policy entitles them to
     * it and it is not checked out already: the lease starts now and ends at its expiration time,
     * else after the credential's (or the vault's) maximum checkout duration.
     */
    public CheckoutResult checkout(DistinguishedName userDN, CredentialComponent sharedAccess, CredentialLease lease)
            throws ApplicationException {
        if (!new SharedAccessManagerImpl().isCheckOutAllowed(userDN, sharedAccess)) {
            throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
        }
        try {
            CredentialEntity entity = new CredentialSearch().lookup(sharedAccess.getDistinguishedName());
            Credential credential = (Credential) entity.getDirectoryObject();
            if (new CredentialLeaseSearch().searchByCredential(credential.getDistinguishedName()) != null) {
                throw new ApplicationException("com.ibm.itim.pim.CREDENTIAL_ALREADY_CHECKED_OUT",
                        new Object[] { credential.getName() });
            }
            Date now = new Date();
            lease.setCreateTime(now);
            if (lease.getExpirationTime() == null) {
                int hours = credential.getCredentialSetting() == null || credential.getCredentialSetting().getCheckoutDuration() <= 0
                        ? new GlobalCredentialSettingStore().getGlobalCredentialSettings().getCheckoutDuration()
                        : credential.getCredentialSetting().getCheckoutDuration();
                lease.setExpirationTime(new Date(now.getTime() + hours * 3600000L));
            }
            checkoutCredential(userDN, credential, null, lease, true);
            return new CheckoutResult(0, lease);
        } catch (ApplicationException e) {
            throw e;
        } catch (ITIMException e) {
            throw failure(e);
        } catch (Exception e) { // reading the vault's setting
            throw new ApplicationException("com.ibm.itim.apps.pim.CHECKOUT_FAILED", e);
        }
    }

    /** The same as checkout: the lease is made before the call returns. */
    public CheckoutResult checkoutSynchronously(DistinguishedName userDN, CredentialComponent sharedAccess, CredentialLease lease)
            throws ApplicationException {
        return checkout(userDN, sharedAccess, lease);
    }

    /** The leases of the user's person. */
    public Collection<CredentialLease> getAllLeasesForSelf(DistinguishedName userDN, SearchResultsStatus status)
            throws ApplicationException {
        try {
            DistinguishedName person = new SystemUserSearch().lookup(userDN).getOwner().getDistinguishedName();
            List<CredentialLease> leases = new ArrayList<CredentialLease>();
            for (Object o : new CredentialLeaseSearch().searchByLessee(person)) {
                leases.add((CredentialLease) ((CredentialLeaseEntity) o).getDirectoryObject());
            }
            return leases;
        } catch (ITIMException e) {
            throw failure(e);
        }
    }

    /** The leases of the user's person whose status (CredentialLease.STATUS's ordinal) is credStatus. */
    public Collection<CredentialLease> getAllLeasesForSelf(DistinguishedName userDN, int credStatus, SearchResultsStatus status)
            throws ApplicationException {
        List<CredentialLease> leases = new ArrayList<CredentialLease>();
        for (CredentialLease lease : getAllLeasesForSelf(userDN, status)) {
            if ((lease.isActive() ? CredentialLease.STATUS.ACTIVE : CredentialLease.STATUS.INACTIVE).ordinal() == credStatus) {
                leases.add(lease);
            }
        }
        return leases;
    }

    /** Checks in the user's own leases of the names given (each lease removed). */
    public List<Long> checkin(DistinguishedName userDN, List<DistinguishedName> credentialLeases) throws ApplicationException {
        List<Long> requests = new ArrayList<Long>();
        try {
            DistinguishedName person = new SystemUserSearch().lookup(userDN).getOwner().getDistinguishedName();
            for (DistinguishedName dn : credentialLeases) {
                CredentialLeaseEntity lease = new CredentialLeaseSearch().lookup(dn);
                AttributeValue lessee = lease.getDirectoryObject().getAttribute(CredentialLease.LEASE_ATTR_LESSEE);
                if (lessee == null || !person.equals(new DistinguishedName(lessee.getString()))) {
                    throw new AuthorizationException("com.ibm.itim.authorization.OPERATION_NOT_ALLOWED");
                }
                lease.remove();
                requests.add(Long.valueOf(0));
            }
        } catch (ApplicationException e) {
            throw e;
        } catch (ITIMException e) {
            throw failure(e);
        }
        return requests;
    }

    /** Checks in all the leases of the user's person. */
    public List<Long> checkinAll(DistinguishedName userDN) throws ApplicationException {
        List<DistinguishedName> dns = new ArrayList<DistinguishedName>();
        for (CredentialLease lease : getAllLeasesForSelf(userDN, new SearchResultsStatus())) {
            dns.add(lease.getDistinguishedName());
        }
        return checkin(userDN, dns);
    }

    /** The leases on which the user may perform the operation (e.g. "checkinForOthers"). */
    public Collection<CredentialLease> evaluateSpecifiedPermissionForLeases(DistinguishedName userDN,
            Collection<CredentialLease> leases, String permission) throws ApplicationException {
        List<CredentialLease> permitted = new ArrayList<CredentialLease>();
        try {
            SystemUserEntity user = new SystemUserSearch().lookup(userDN);
            AccessAuthority authority = new AccessAuthority();
            for (CredentialLease lease : leases) {
                if (authority.isClassOperationAllowed(user, new CredentialLeaseSearch().lookup(lease.getDistinguishedName()), permission)) {
                    permitted.add(lease);
                }
            }
        } catch (ITIMException e) {
            throw failure(e);
        }
        return permitted;
    }

    /** Checks in others' leases at the date, at once when it is past or null. */
    public List<Long> checkinOnBehalfOfOthersWithGivenSchedule(DistinguishedName userDN, final List<CredentialLease> leases,
            Date scheduleDate) throws ApplicationException {
        List<Long> requests = new ArrayList<Long>();
        if (scheduleDate != null && scheduleDate.after(new Date())) {
            new Timer(true).schedule(new TimerTask() {
                public void run() {
                    try {
                        remove(leases);
                    } catch (ITIMException e) {
                        java.util.logging.Logger.getLogger(CredentialLeaseManagerImpl.class.getName()).log(
                                java.util.logging.Level.WARNING, "scheduled check-in failed", e);
                    }
                }
            }, scheduleDate);
        } else {
            try {
                remove(leases);
            } catch (ITIMException e) {
                throw failure(e);
            }
        }
        for (int i = 0; i < leases.size(); i++) {
            requests.add(Long.valueOf(0));
        }
        return requests;
    }

    /** Looks for expired leases (the processExpiredLeases operation of the user's tenant) every interval. */
    public void scheduleProcessForExpiredLeases(DistinguishedName userDN, int intervalInMinutes) {
        final DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(userDN);
        long period = Math.max(1, intervalInMinutes) * 60000L;
        new Timer(true).schedule(new TimerTask() {
            public void run() {
                new CredentialLeaseExpirationMessageObject(tenant).execute();
            }
        }, period, period);
    }

    private static void remove(List<CredentialLease> leases) throws ITIMException {
        for (CredentialLease lease : leases) {
            new CredentialLeaseSearch().lookup(lease.getDistinguishedName()).remove();
        }
    }

    private static ApplicationException failure(ITIMException e) {
        return e instanceof ApplicationException ? (ApplicationException) e
                : new ApplicationException(e.getMessageId(), e.getTokens(), e);
    }
}
