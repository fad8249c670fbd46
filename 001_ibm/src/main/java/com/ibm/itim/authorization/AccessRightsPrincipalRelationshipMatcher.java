package com.ibm.itim.authorization;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This helper class evaluates relationship-based principal values of an AccessRight
 * and exposes methods that given parameters can evaluate if the relationship
 * exists.
 */
class AccessRightsPrincipalRelationshipMatcher {

    private static final String CLASS_NAME = AccessRightsPrincipalRelationshipMatcher.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(AccessRightsPrincipalRelationshipMatcher.class);

    //---------------------------------------------------------------------
    // protected variables
    //---------------------------------------------------------------------
    protected RelationshipResolver relationshipResolver;
    /**
     * Separates a two-step principal such as "a.b": relationship a from the entity, then
     * relationship b from each related entity.
     */
    protected static final char RELATIONSHIP_SEPARATOR = '.';

    //---------------------------------------------------------------------
    // public methods
    //---------------------------------------------------------------------

    /**
     * Given a RelationshipResolver, this constructor sets the
     * RelationshipResolver.
     * @param relationshipResolver
     */
    public AccessRightsPrincipalRelationshipMatcher(RelationshipResolver relationshipResolver) {
        this.relationshipResolver = relationshipResolver;
    }

    /**
     * Evaluate if the target is related to a person or service as specified by one or more strings that
     * may manifest as property values, multiple property values, or as multi-valued attributes.
     *
     * This method internally calls the overloaded version of isRelatedAsPrincipal(sysUser, target,
     * principals) after removing the 'owner' principal for the Group and Account categories.
     *
     * @param sysUser
     * @param parent
     * @param targetCategory
     * @param principals
     * @return <b>true</b> if the target has requestee or requester relationship to a person or service
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    protected boolean isRelatedAsPrincipal(SystemUserEntity sysUser,
                                           DirectoryObjectEntity parent,
                                           String targetCategory,
                                           Collection<String> principals) throws
                                                                          ModelCommunicationException, ObjectNotFoundException {
        // The copy leaves the caller's principal collection unchanged when "owner" is removed.
        Collection<String> newPrincipals = new HashSet<>(principals);
        
        // Accounts and groups do not use 'owner'
        if ((targetCategory.equals("Group") || 
                targetCategory.equals("Account")) && 
                newPrincipals.contains("owner")) {
            // targetCategory must not be null, and the category names are compared
            // case-sensitively.
            newPrincipals.remove("owner");
        }
        
        return isRelatedAsPrincipal(sysUser, parent, newPrincipals);
    }

    /**
     * Evaluates if any of the principals apply.  Does not consider restricting the evaluation based on the entity type
     * as the version above does.
     * @param sysUser
     * @param entity
     * @param principals
     * @return <b>true</b> if the owner of the system user participates in one of the principal relationships
     */
    protected boolean isRelatedAsPrincipal(SystemUserEntity sysUser,
                                           DirectoryObjectEntity entity,
                                           Collection<String> principals) throws
                                                                          ModelCommunicationException, ObjectNotFoundException {
        // Principals are tried in iteration order, and evaluation stops at the first one that
        // applies.
        Iterator<String> iPrincipals = principals.iterator();
        boolean result = false;
        Collection<String> relationNames = new HashSet<>();
        DirectoryObjectEntity participant = null;

        try {
            relationNames = entity.getSupportedRelationships();
            // The participant is the owner of the system user, not the system user itself.
            participant = sysUser.getOwner();
        } catch (ModelIntegrityException mie) {
            traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isRelatedAsPrincipal", mie);
        }

        // Handle the 2 value attribute as well as the multiple/multivalues.
        while (!result && iPrincipals.hasNext()) {
            // A ModelIntegrityException for one principal is logged, and the next principal is
            // tried.
            try {
                String principal = iPrincipals.next();
                // Determine whether the relationship value is delimited.
                int separatorIndex = principal.indexOf(RELATIONSHIP_SEPARATOR);

                // For example, "owner.supervisor" takes every entity related to the given entity
                // by "owner". It is true if the system user's owner takes part in the "supervisor"
                // relationship of any of them. Only the first '.' splits, so "a.b.c" yields "a"
                // and "b.c".
                if (separatorIndex != -1) {
                    // target entity's relationship
                    String principalPart1 = principal.substring(0, separatorIndex);
                    String principalPart2 = principal.substring(separatorIndex + 1, principal.length());

                    // relationship supported by target?
                    if (relationNames.contains(principalPart1)) {
                        Relationship relationship = relationshipResolver.getRelationship(entity, principalPart1);
                        Collection<DirectoryObjectEntity> entities = relationship.evaluate();
                        Iterator<DirectoryObjectEntity> iEntities = entities.iterator();

                        while (iEntities.hasNext()) {
                            DirectoryObjectEntity entityLevel2 = iEntities.next();
                            Collection<String> relationNamesLevel2 = entityLevel2.getSupportedRelationships();

                            if (relationNamesLevel2.contains(principalPart2)) {
                                Relationship relationshipLevel2 = relationshipResolver.getRelationship(entityLevel2, principalPart2);

                                if (relationshipLevel2.doesParticipate(participant)) {
                                    result = true;
                                    // This break leaves only the entity loop. The outer loop ends
                                    // because result is now true.
                                    break;
                                }
                            }
                        }
                    }
                } else if (relationNames.contains(principal)) {
                    // recipient is target entity
                    Relationship relationship = relationshipResolver.getRelationship(entity, principal);
                    // does participant participate in the relationship?

                    if (relationship.doesParticipate(participant)) {
                        result = true;
                        break;
                    }
                }
            } catch (ModelIntegrityException mie) {
                traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isRelatedAsPrincipal", mie);
            }
        }

        return result;
    }
}
