package com.ibm.itim.dataservices.model.domain;

import java.util.Collection;
import java.util.ArrayList;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.util.FilterFactory;

/** An account of the directory. */
public class AccountEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    public AccountEntity(Account object) {
        super(object);
    }

    public AccountEntity(ObjectProfile profile, Account object) {
        super(profile, object);
    }

    /**
     * The person (named by the "owner" attribute) who owns the account, or null for an orphan and for an account whose
     * owner is no longer in the directory (deleted while the account's own delete waits).
     */
    public PersonEntity getOwner() throws ModelCommunicationException, ObjectNotFoundException, ModelIntegrityException {
        AttributeValue owner = getDirectoryObject().getAttribute("owner");
        try {
            return owner == null ? null : new PersonSearch().lookup(new DistinguishedName(owner.getString()));
        } catch (ObjectNotFoundException e) {
            return null;
        }
    }

    /** An account lies in its service (erservice), as the authorization strategies read it; the service in its unit. */
    @Override
    public DirectoryObjectEntity getParent() throws ModelCommunicationException, ModelIntegrityException {
        try {
            return getDirectoryObject().getAttribute("erservice") == null ? super.getParent() : getService();
        } catch (ObjectNotFoundException e) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                    "parent", getDistinguishedName() }, e);
        }
    }

    /** The ownership type of the account (eraccountownershiptype), null when none is set. */
    public String getOwnershipType() {
        return ((Account) getDirectoryObject()).getOwnershipType();
    }

    /** The service the account is on. */
    public ServiceEntity getService() throws ModelCommunicationException, ObjectNotFoundException {
        return new ServiceSearch().lookup(((Account) getDirectoryObject()).getServiceDN());
    }

    /** Whether a credential of the vault is kept for the account. */
    public boolean isCredentialInVault() throws ModelCommunicationException, ModelIntegrityException {
        return getCredential() != null;
    }

    /** The credential of the vault kept for the account (eraccountdn names it), or null. */
    public CredentialEntity getCredential() throws ModelCommunicationException, ModelIntegrityException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getTenantDN(getDistinguishedName());
        try {
            SearchResults results = new CredentialSearch().searchByFilter(new CompoundDN(tenant),
                    FilterFactory.create(Credential.CRED_ATTR_ACCOUNT, getDistinguishedName().getAsString()), params);
            try {
                SearchResultsIterator it = results.iterator();
                return it.hasNext() ? (CredentialEntity) it.next() : null;
            } finally {
                results.close();
            }
        } catch (ObjectNotFoundException | PartialResultsException e) {
            throw new ModelIntegrityException(e.getMessage(), e);
        }
    }

    /** The groups of its service the account is in: those whose ergroupid an account attribute of the service profile's group mappings holds. */
    public Collection<GroupEntity> getGroups() throws ModelCommunicationException, ObjectNotFoundException {
        Collection<GroupEntity> groups = new ArrayList<GroupEntity>();
        ServiceEntity service = getService();
        ObjectProfile profile = service.getProfile();
        if (!(profile instanceof ServiceProfile)) {
            return groups;
        }
        SearchParameters params = new SearchParameters();
        for (String attr : ((ServiceProfile) profile).getGroupAccountAttributes()) {
            AttributeValue av = attr == null ? null : getDirectoryObject().getAttribute(attr);
            for (Object id : av == null ? new ArrayList() : av.getValues()) {
                try {
                    for (SearchResultsIterator it = new GroupSearch().searchByServiceAndGroupInfo(
                            service.getDistinguishedName(), null, null, id.toString(), params).iterator(); it.hasNext();) {
                        groups.add((GroupEntity) it.next());
                    }
                } catch (PartialResultsException e) {
                    throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
                }
            }
        }
        return groups;
    }

    /** Whether the account has no owner. */
    public boolean isOrphan() {
        return getDirectoryObject().getAttribute("owner") == null;
    }

    /** Makes the person the account's owner. */
    public void adopt(PersonEntity person) throws ModelCommunicationException, ModelIntegrityException, ObjectNotFoundException {
        getDirectoryObject().setAttribute(new AttributeValue("owner", person.getDistinguishedName().getAsString()));
        update();
    }

    /** The account's compliance issues (erComplianceIssue entries below it), each a ComplianceIssue. */
    public Collection getComplianceIssues() throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
        try {
            Collection issues = new ArrayList();
            for (Object o : new com.ibm.itim.dataservices.model.DirectoryObjectSearch().fetch(getDistinguishedName(),
                    "(objectclass=erComplianceIssue)", params).toCollection()) {
                issues.add(new DirectoryObjectEntity(new ComplianceIssue(((DirectoryObjectEntity) o).getDirectoryObject())));
            }
            return issues;
        } catch (PartialResultsException e) {
            throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
        }
    }

    /** Removes the account's compliance issues. */
    public void removeAllIssues() throws ModelCommunicationException, ObjectNotFoundException, com.ibm.itim.dataservices.model.ModelRemoveException {
        for (Object issue : getComplianceIssues()) {
            ((DirectoryObjectEntity) issue).remove();
        }
    }
}
