/*
 * Wraps a vault credential's directory entry and resolves what its attributes point at. getAccount
 * reads eraccountdn and looks the account up, and getServiceInfo builds a ServiceInfo from the
 * service attributes held on the credential itself. connect writes eraccountdn and saves the
 * entry, and isCheckedOut asks CredentialLeaseSearch for the credential's lease and tests its
 * status. The static block registers the Credential profile when the class loads, before any
 * instance is made.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceInfo;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;

import java.util.HashMap;

/** A credential of the vault in the directory. */
public class CredentialEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static {
        // Runs once, when the class initializes, so ProfileLocator holds the Credential profile,
        // with erCredential and ercredentialname, before anything asks for it by name.
        ProfileLocator.registerProfile(new ObjectProfile("Credential", Credential.PROFILE_NAME, "erCredential",
                Credential.CRED_ATTR_NAME, new HashMap(), "erglobalid"));
    }

    public CredentialEntity(Credential credential) {
        super(credential);
    }

    public CredentialEntity(Credential credential, DistinguishedName tenantDN, IProfileLocator locator) {
        // The profile comes from the given locator for the given tenant, not from the static
        // registration.
        super(locator.getProfileByName(tenantDN, Credential.PROFILE_NAME), credential);
    }

    /** The account the credential is kept for, or null for a credential with no account. */
    public AccountEntity getAccount() throws ModelCommunicationException, ObjectNotFoundException {
        AttributeValue account = getDirectoryObject().getAttribute(Credential.CRED_ATTR_ACCOUNT);
        // No eraccountdn gives null without a directory call; for a DN that names no account,
        // lookup's ObjectNotFoundException propagates to the caller.
        return account == null ? null : new AccountSearch().lookup(new DistinguishedName(account.getString()));
    }

    /** What the credential says of its service (for a credential with no account). */
    public ServiceInfo getServiceInfo() {
        DirectoryObject credential = getDirectoryObject();
        AttributeValue parent = credential.getAttribute("erparent");
        // Each service field is null when its attribute is absent, and the parent DN is null when
        // erparent is missing.
        ServiceInfo info = new ServiceInfo(null, text(credential, Credential.CRED_ATTR_SERVICE_URI),
                text(credential, Credential.CRED_ATTR_SERVICE_NAME),
                parent == null ? null : new DistinguishedName(parent.getString()));
        info.setServiceType(text(credential, Credential.CRED_ATTR_SERVICE_TYPE));
        // Aliases and tags are multi-valued: every value of eraliases becomes an alias and every
        // value of ertag a tag, the attribute name choosing which add method is called.
        for (String attr : new String[] { Credential.CRED_ATTR_SERVICE_ALIAS, Credential.CRED_ATTR_SERVICE_TAG }) {
            AttributeValue av = credential.getAttribute(attr);
            if (av != null) {
                for (Object v : av.getValues()) {
                    if (attr.equals(Credential.CRED_ATTR_SERVICE_TAG)) {
                        info.addServiceTag(v.toString());
                    } else {
                        info.addServiceAlias(v.toString());
                    }
                }
            }
        }
        return info;
    }

    private static String text(DirectoryObject obj, String attr) {
        AttributeValue av = obj.getAttribute(attr);
        return av == null ? null : av.getString();
    }

    /** Keeps the credential for the account (its eraccountdn) and writes the change. */
    public void connect(AccountEntity account) throws ModelCommunicationException, ObjectNotFoundException {
        // The attribute is changed in memory first and update() follows, so the entry that
        // update() writes carries the new eraccountdn.
        getDirectoryObject().setAttribute(new AttributeValue(Credential.CRED_ATTR_ACCOUNT,
                account.getDistinguishedName().getAsString()));
        update();
    }

    /** Whether the credential is checked out: a lease of it is active. */
    public boolean isCheckedOut() throws ModelCommunicationException, ObjectNotFoundException {
        // Only the lease that searchByCredential returns is tested; no lease, or one whose status
        // is not ACTIVE, means not checked out.
        CredentialLeaseEntity lease = new CredentialLeaseSearch().searchByCredential(getDistinguishedName());
        return lease != null && ((CredentialLease) lease.getDirectoryObject()).isActive();
    }
}
