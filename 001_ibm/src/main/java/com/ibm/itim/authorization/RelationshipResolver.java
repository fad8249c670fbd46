package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.Relationship;

import java.util.Collection;

/**
 * Class that can give us the parent and related enities
 * for a given object.
 *
 */
public interface RelationshipResolver {

    /**
     * Applies to the accessed entity's supervisor.
     * The supervisor is the person who can authorize work on their subordinates.
     *
     */
    public static final String SUPERVISOR = "supervisor";

    /**
     * Applies to the administrators defined on a containing namespace object.
     */
    public static final String ADMINISTRATOR = "administrator";

    /**
     * Applies to the sponsor.
     * The sponsor is the person who initialized the current operation.
     *
     */
    public static final String SPONSOR = "sponsor";

    /**
     * Applies to the parent of this object.
     * The parent is the direct ancestor node of the current directory object. An
     * object may have a null parent.
     *
     */
    public static final String PARENT = "parent";

    /**
     * Applies to the owner.
     * The owner is the person linked by the IBMTIMIdentityIsOwnedByIdentity relationship.
     *
     */
    public static final String OWNER = "owner";

    /**
     * Applies to the organization.
     * The organization is the member of the membersOf relationship.
     * <p>
     * If a parent of this organization is in this realm, that parent is added to the
     * target set.
     *
     */
    public static final String ORGANIZATION = "organization";

    /**
     * Applies to the manager.
     * The manager is the point person for this person's or organization's operations.
     * <p>
     * This resolves the IBMTIMIdentityIsManagedByIdentity or
     * IBMTIMOrganizationIsManagedByIdentity relationship, based on the class of the
     * resource. If the resource class is retrieved to be a plain Org/Person -- NOT a person
     * with ou -- then this macro will resolve to IBMTIMIdentityIsOwnedByIdentity, which denotes
     * all identities and orgs share a common owner. If this identity's parent is in the
     * same realm, that parent will match the owner test.
     *
     */
    public static final String MANAGER = "manager";

    /**
     * Applies to the target set of a resource.
     * <p>
     * This relationship is only valid if this resolver is resolved for an access control
     * item in the context of a provisioning policy.
     *
     */
    public static final String ROLE = "role";

    /**
     * Applies to a resource's accounts.
     * <p>
     * This relationship is only valid if this resolver is resolved for an access control
     * item in the context of a service selection policy.
     *
     */
    public static final String ACCOUNT = "account";

    /**
     * Applies to the target set of a service policy.
     * <p>
     * This relationship is only valid if this resolver is resolved for an access control
     * item in the context of a service selection policy.
     *
     */
    public static final String SERVICE = "service";

    /**
     * Applies to contained elements in the target resource.
     * <p>
     * Use this for in relationships such as person admin or admin domain.
     *
     */
    public static final String SELF = "self";

    /**
     * May return null, since a directory object may have no parent.
     */
    DirectoryObjectEntity getParent(DirectoryObjectEntity entity)
            throws ModelIntegrityException, ModelCommunicationException;

    /**
     * Evaluates the named relationship of the entity and returns the related entities. In
     * DefaultRelationshipResolver, a missing or uncreatable relationship surfaces as
     * ModelCommunicationException rather than ObjectNotFoundException.
     */
    Collection<DirectoryObjectEntity> getRelated(DirectoryObjectEntity entity,
            String relationshipName)
            throws ModelIntegrityException, ModelCommunicationException;

    /**
     * Returns the relationship without evaluating it, so the caller decides when the directory
     * lookup runs. In DefaultRelationshipResolver, lookup failures surface as
     * ModelCommunicationException.
     */
    Relationship getRelationship(DirectoryObjectEntity entity,
    		String relationship)
            throws ModelIntegrityException, ModelCommunicationException;
}
