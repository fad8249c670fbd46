/*
 * Resolves the parent of a credential: the container named in its erparent attribute or, when that
 * attribute is absent, the account named by Credential.CRED_ATTR_ACCOUNT. setSubject must be
 * called first with a CredentialEntity, and all three query methods apply the same attribute
 * fallback. evaluateReferences returns the parent DN without a lookup, evaluate looks the parent
 * up with the search class matching the attribute that was found, and doesParticipate compares the
 * parent DN with another entity's DN. When neither attribute is set, the collections come back
 * empty and doesParticipate returns false.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

/**
 * The relationship of a Credential to its parent organizational container or
 * (when no container parent is set) its account.
 */
public class CredentialParent implements Relationship {
    /*
     * Reference to the Credential entity object.
     */
    private CredentialEntity entity;

    public CredentialParent() {
        super();
    }

    @Override
    public void setSubject(DirectoryObjectEntity entity) {
        // Also rejects null, since instanceof is false for it, so the cast below cannot fail.
        if ( !(entity instanceof CredentialEntity)) {
            throw new IllegalArgumentException("Relationship subject must be an CredentialEntity"); //$NON-NLS-1$
        }

        this.entity = (CredentialEntity) entity;
    }

    @Override
    public Collection<DistinguishedName> evaluateReferences() throws ModelIntegrityException,
    ModelCommunicationException {

        DistinguishedName entityDN = entity.getDistinguishedName();

        Object[] tokens = new Object[] { "parent", /*
                               * $NON-NLS-1$
                               */
            (entityDN != null) ? entityDN.toString() : entity.getDirectoryObject().getName() };

        // erparent takes precedence: a credential with both attributes set reports the container,
        // and the account attribute is read only when erparent is missing.
        DirectoryObject dirObj = entity.getDirectoryObject();
        AttributeValue value = dirObj.getAttribute("erparent");
        if (value == null)
        {
            value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
        }

        // there is one parent related to a credential.
        if (value == null)
            return new ArrayList<DistinguishedName>(0);

        // returns the parent distinguished name
        Collection<DistinguishedName> result = new ArrayList<DistinguishedName>(1);
        // At most one DN is returned, built from the attribute's string value without checking
        // that the entry exists.
        result.add(new DistinguishedName(value.getString()));

        return result;
    }

    @Override
    public Collection<DirectoryObjectEntity> evaluate() throws ModelIntegrityException,
    ModelCommunicationException {
        DistinguishedName entityDN = entity.getDistinguishedName();

        // Message tokens for the not-found error: the word parent and the credential's DN, or its
        // directory object name when the entity has no DN.
        Object[] tokens = new Object[] { "parent", /*
                               * $NON-NLS-1$
                               */
            (entityDN != null) ? entityDN.toString() : entity.getDirectoryObject().getName() };

        DirectoryObject dirObj = entity.getDirectoryObject();
        AttributeValue value = dirObj.getAttribute("erparent");
        boolean isAccountExisted = false;
        if (value == null)
        {
            value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
            // Marks that the DN, if any, came from the account attribute; for example, with
            // erparent missing and the account attribute holding an account DN, the lookup below
            // uses AccountSearch.
            isAccountExisted = true;
        }

        // There is one parent container, or otherwise one parent account, related to a credential.
        if (value == null)
            return new Vector<DirectoryObjectEntity>(0);

        // use the parent distinguished name for query.
        Collection<DirectoryObjectEntity> rtnCol = new Vector<DirectoryObjectEntity>(1);
        DistinguishedName parentDN = new DistinguishedName(value.getString());
        // A parent DN that no longer resolves becomes a ModelIntegrityException with
        // RELATIONSHIP_NOT_FOUND and the tokens above; the ObjectNotFoundException is not passed
        // on as a cause.
        try {
            if (isAccountExisted)
            {
                // search Account entity.
                AccountSearch dirSearch = new AccountSearch();
                rtnCol.add(dirSearch.lookup(parentDN));
            }
            else
            {
                // search OrganizationalUnit entity
                OrganizationalContainerSearch search = new OrganizationalContainerSearch();
                // With erparent present, the DN is looked up as an organizational container even
                // if the account attribute is also set.
                rtnCol.add(search.lookup(parentDN));
            }

        }
        catch (ObjectNotFoundException ex) {
            // re-throw
            throw new ModelIntegrityException(
                    "com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null); //$NON-NLS-1$
        }
        return rtnCol;
    }

    @Override
    public boolean doesParticipate(DirectoryObjectEntity lookupEntity) throws ModelIntegrityException,
    ModelCommunicationException {

        // Applies the same erparent-then-account fallback as evaluate, but compares DNs without
        // any directory lookup.
        DirectoryObject dirObj = entity.getDirectoryObject();

        AttributeValue value = dirObj.getAttribute("erparent");
        if (value == null)
        {
            value = dirObj.getAttribute(Credential.CRED_ATTR_ACCOUNT);
        }

        // there is one parent related to a credential.
        if (value == null)
            return false;

        DistinguishedName parentDN = new DistinguishedName(value.getString());
        DistinguishedName lookupDN = lookupEntity.getDistinguishedName();
        // True only when the lookup entity's DN equals the parent DN; for a credential with no
        // erparent whose account attribute holds an account DN, that account entity gives true and
        // its container gives false.
        return parentDN.equals(lookupDN);
    }
}
