/*
 * Resolves the organization an entry lies in. setSubject stores the entry, and evaluateReferences
 * derives at most one organization DN from the entry's DN through the directory layout's naming
 * authority. evaluate and doesParticipate both build on those references. Without a subject, every
 * result is empty or false.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;

import java.util.ArrayList;
import java.util.Collection;

/** An entry's relationship to the organization it lies in (the "organization" of a service). */
public class RelationshipOrganization implements Relationship {

    private DirectoryObjectEntity entity;

    public void setSubject(DirectoryObjectEntity subject) {
        this.entity = subject;
    }

    public Collection evaluate() throws ModelIntegrityException, ModelCommunicationException {
        Collection orgs = new ArrayList(1);
        for (Object dn : evaluateReferences()) {
            try {
                orgs.add(new OrganizationSearch().lookup((DistinguishedName) dn));
            } catch (ObjectNotFoundException e) {
                // An organization DN that the layout derives but the lookup cannot find is
                // reported as an integrity error, keeping the original message id and tokens.
                throw new ModelIntegrityException(e.getMessageId(), e.getTokens(), e);
            }
        }
        return orgs;
    }

    public Collection evaluateReferences() throws ModelIntegrityException, ModelCommunicationException {
        Collection refs = new ArrayList(1);
        // A missing subject and a DN the naming authority maps to no organization both leave the
        // list empty.
        DistinguishedName org = entity == null ? null : DITLayoutManager.getInstance().getLayout().getNamingAuthority()
                .getOrganizationDN(entity.getDistinguishedName());
        if (org != null) {
            refs.add(org);
        }
        return refs;
    }

    public boolean doesParticipate(DirectoryObjectEntity participant) throws ModelIntegrityException,
            ModelCommunicationException {
        // True only when the participant's DN equals the one derived organization DN, so it is
        // always false before setSubject.
        return participant != null && evaluateReferences().contains(participant.getDistinguishedName());
    }
}
