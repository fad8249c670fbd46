package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.script.ScriptException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Script wrapper for a role. Methods work from an enclosed RoleEntity, or from a plain Role
 * wrapped in a new RoleEntity. With neither enclosed, they return empty results or do nothing.
 */
public class RoleWrapper extends DirectoryObjectWrapper {

    /**
     * Creates a <code>RoleWrapper</code> instance with no enclosed role object.
     */
    public RoleWrapper() {
        super();
    }

    /**
     * This constructor searches for a Role entity with the given DN.
     *
     * @param dn the DN of the role to look for. Cannot be <code>null</code>.
     * @throws ScriptException if the role is not found, or if an error occurs while searching for it.
     */
    public RoleWrapper(final String dn) throws ScriptException {

        // The DN is parsed before the lookup. Both lookup failures become a ScriptException that
        // keeps the original message and tokens.
        DistinguishedName dName = new DistinguishedName(dn);
        DirectoryObjectEntity entity = null;

        try {
            RoleSearch rs = new RoleSearch();
            entity = rs.lookup(dName);
        } catch (final ModelCommunicationException ex) {
            throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
        } catch (final ObjectNotFoundException ex) {
            throw new ScriptException(ex.getMessage(), ex.getTokens(), ex);
        }
        // init runs only after a successful lookup, so a failed lookup leaves no half-built
        // wrapper.
        init(entity);
    }

    /**
     * Constructs a <code>RoleWrapper</code> instance with the given Role entity.
     *
     * @param roleEntity the Role entity to wrap up.
     */
    public RoleWrapper(final RoleEntity roleEntity) {
        super(roleEntity);
    }

    /**
     * Constructs a <code>RoleWrapper</code> instance with the given Role object.
     *
     * @param role the Role object to wrap up.
     */
    public RoleWrapper(final Role role) {
        super(role);
    }

    /**
     * Returns the owner as a DirectoryObjectWrapper array of a RoleWrapper.
     *
     * @return DirectoryObjectWrapper[] the associated wrapper of the owner.
     * @exception ScriptException
     */
    public DirectoryObjectWrapper[] getOwner() throws ScriptException {
        try {
            // A missing owner relationship and a missing owner object both give null, not an empty
            // array. Only integrity and instantiation errors are raised.
            Relationship rel = directoryObjectEntity.getRelationship("owner");
            if (rel == null) {
                return null;
            }
            return getRelationship(rel);
        } catch (final ObjectNotFoundException objectNotFoundException) {
            return null;
        } catch (final ModelIntegrityException ex) {
            throw new ScriptException(ex.getMessageId(), ex);
        } catch (final InstantiationException ex) {
            throw new ScriptException("com.ibm.itim.dataservices.model.METADATA_INSTANTIATION_ERROR", ex);
        }
    }

    /**
     * Returns the assignment attributes' names as a list of strings.
     *
     * @return String[] names of the attributes
     * @throws ScriptException
     */
    public String[] getAssignmentAttributes() throws ScriptException {
        // Any exception, runtime ones included, is rethrown as a ScriptException carrying its
        // message.
        try {
            RoleEntity roleEntity = null;
            String[] assignmentAttributes = null;
            // An enclosed RoleEntity takes precedence over an enclosed Role. If neither is
            // enclosed, an empty array is returned without any lookup.
            if (directoryObjectEntity != null && directoryObjectEntity instanceof RoleEntity) {
                roleEntity = (RoleEntity) directoryObjectEntity;
            } else if (directoryObject != null && directoryObject instanceof Role) {
                roleEntity = new RoleEntity(directoryObject);
            } else {
                return new String[0];
            }

            Set<RoleAssignmentAttribute> assignmentAttrs = roleEntity.getAssignmentAttributes();
            if (assignmentAttrs == null || assignmentAttrs.size() == 0) {
                return new String[0];
            }

            // Array order follows the Set's iteration order, so callers should not rely on it.
            int i = 0;
            assignmentAttributes = new String[assignmentAttrs.size()];

            for (RoleAssignmentAttribute roleAtr : assignmentAttrs) {
                assignmentAttributes[i] = new String(roleAtr.getName());
                i = i + 1;
            }

            return assignmentAttributes;

        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns all assignment attributes as a list of RoleAssignmentAttributeWrappers.
     *
     * @return RoleAssignmentAttributeWrapper[] wrappers of the attributes
     * @throws ScriptException
     */
    public RoleAssignmentAttributeWrapper[] getAllAssignmentAttributes() throws ScriptException {
        try {
            RoleEntity roleEntity = null;
            RoleAssignmentAttributeWrapper[] attributeWrapper = null;

            if (directoryObjectEntity != null && directoryObjectEntity instanceof RoleEntity) {
                roleEntity = (RoleEntity) directoryObjectEntity;
            } else if (directoryObject != null && directoryObject instanceof Role) {
                roleEntity = new RoleEntity(directoryObject);
            } else {
                return new RoleAssignmentAttributeWrapper[0];
            }

            // One wrapper is built per attribute. Each wrapper shares its RoleAssignmentAttribute
            // rather than a copy, and order follows Set iteration.
            Set<RoleAssignmentAttribute> assignmentAttrs = roleEntity.getAllAssignmentAttributes();
            if (assignmentAttrs == null || assignmentAttrs.size() == 0) {
                return new RoleAssignmentAttributeWrapper[0];
            }
            int i = 0;

            // 1 RoleAssignmentAttributeWrapper is created per each
            // element of Set<RoleAssignmentAttribute> assignmentAttrs
            attributeWrapper = new RoleAssignmentAttributeWrapper[assignmentAttrs.size()];

            for (RoleAssignmentAttribute roleAtr : assignmentAttrs) {
                attributeWrapper[i] = new RoleAssignmentAttributeWrapper(roleAtr);
                ++i;
            }

            return attributeWrapper;

        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }

    /**
     * Sets the assignment attributes on the given role.
     *
     * @param assignmentAttributes names of assignmentAttributes
     * @throws ScriptException
     */
    public void setAssignmentAttributes(final String[] assignmentAttributes) throws ScriptException {
        try {
            RoleEntity roleEntity = null;
            // With no role enclosed, the call silently does nothing.
            if (directoryObjectEntity != null && directoryObjectEntity instanceof RoleEntity) {
                roleEntity = (RoleEntity) directoryObjectEntity;
            } else if (directoryObject != null && directoryObject instanceof Role) {
                roleEntity = new RoleEntity(directoryObject);
            } else {
                return;
            }

            // A null array throws NullPointerException here, which is rethrown as ScriptException.
            // An empty array sets an empty set.
            int len = assignmentAttributes.length;
            // The given names replace the whole set, and each new attribute is bound to this
            // role's DN.
            Set<RoleAssignmentAttribute> assignmentAttrs = new HashSet<RoleAssignmentAttribute>(len);

            DistinguishedName roleDN = roleEntity.getDistinguishedName();
            for (int i = 0; i < len; i++) {
                String attributeName = assignmentAttributes[i];
                RoleAssignmentAttribute raAttribute = new RoleAssignmentAttribute(attributeName, roleDN);
                assignmentAttrs.add(raAttribute);
            }
            // This only sets the value on the entity. No update call is made here.
            roleEntity.setAssignmentAttributes(assignmentAttrs);
        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }

    /**
     * When only a Role is enclosed, a new RoleEntity is built on every call.
     */
    protected RoleEntity getRoleEntity() {
        // returns the enclosed RoleEntity, or one built from the enclosed Role
        if (directoryObjectEntity != null && directoryObjectEntity instanceof RoleEntity) {
            return (RoleEntity) directoryObjectEntity;
        } else if (directoryObject != null && directoryObject instanceof Role) {
            return new RoleEntity(directoryObject);
        }
        return null;
    }

    /**
     * Returns the direct child roles as RoleWrappers array.
     *
     * @return RoleWrapper[] Direct roles children
     * @throws ScriptException
     */
    public RoleWrapper[] getChildRoles() throws ScriptException {
        ArrayList<RoleWrapper> result = new ArrayList<RoleWrapper>(0);
        try {
            // getRoleEntity returns null if neither a RoleEntity nor a Role
            // is enclosed, otherwise returns RoleEntity either
            // by copying it from the Role or returning
            // the actual enclosed RoleEntity
            RoleEntity roleEntity = getRoleEntity();
            if (roleEntity == null) {
                return new RoleWrapper[0];
            }
            // collect direct children roles
            for (RoleEntity r : roleEntity.getMemberRoles()) {
                result.add(new RoleWrapper(r));
            }
            return result.toArray(new RoleWrapper[result.size()]);
        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns the direct parent roles as RoleWrappers array.
     *
     * @return RoleWrapper[] Direct parent roles
     * @throws ScriptException
     */
    public RoleWrapper[] getParentRoles() throws ScriptException {
        ArrayList<RoleWrapper> result = new ArrayList<RoleWrapper>(0);
        try {
            // getRoleEntity returns null if neither a RoleEntity nor a Role
            // is enclosed, otherwise returns RoleEntity either
            // by copying it from the Role or returning
            // the actual enclosed RoleEntity
            RoleEntity roleEntity = getRoleEntity();
            if (roleEntity == null) {
                return new RoleWrapper[0];
            }
            // collect parent roles
            for (RoleEntity r : roleEntity.getParentRoles()) {
                result.add(new RoleWrapper(r));
            }
            return result.toArray(new RoleWrapper[result.size()]);
        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }

    /*
     * performs recursive calling
     */
    private void collect(RoleEntity role, Set<RoleEntity> result, boolean ascending)
            throws ModelCommunicationException, ModelIntegrityException {
        // Depth-first walk over direct parents when ascending, or direct members otherwise. The
        // Set drops roles reached by several paths, but each path is still walked. The starting
        // role itself is never added here.
        Collection<RoleEntity> roles = ascending ? role.getParentRoles() : role.getMemberRoles();
        result.addAll(roles);
        for (RoleEntity next : roles) {
            collect(next, result, ascending);
        }
    }

    /**
     * Returns the ascendant roles as RoleWrappers array.
     *
     * @return RoleWrapper[] Ascendant roles
     * @throws ScriptException
     */
    public RoleWrapper[] getAscendantRoles() throws ScriptException {
        // java.util.Set is used just for uniformity collection will be
        // converted to array before returning
        try {
            // getRoleEntity returns null if neither a RoleEntity nor a Role
            // is enclosed, otherwise returns RoleEntity either
            // by copying it from the Role or returning
            // the actual enclosed RoleEntity
            RoleEntity roleEntity = getRoleEntity();
            if (roleEntity == null) {
                return new RoleWrapper[0];
            }

            // A HashSet keeps each role once even when it is reached through several paths. The
            // order of the returned array is unspecified.
            Set<RoleEntity> roles = new HashSet<RoleEntity>();
            // collect all ascendants
            collect(roleEntity, roles, true);
            // convert the results to array
            RoleWrapper[] result = new RoleWrapper[roles.size()];
            int i = 0;
            for (RoleEntity role : roles) {
                result[i++] = new RoleWrapper(role);
            }
            return result;
        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }

    /**
     * Returns the descendant roles as RoleWrappers array.
     *
     * @return RoleWrapper[] Descendant roles
     * @throws ScriptException
     */
    public RoleWrapper[] getDescendantRoles() throws ScriptException {
        // java.util.Set is used just for uniformity collection will be
        // converted to array before returning
        try {
            // getRoleEntity returns null if neither a RoleEntity nor a Role
            // is enclosed, otherwise returns RoleEntity either
            // by copying it from the Role or returning
            // the actual enclosed RoleEntity
            RoleEntity roleEntity = getRoleEntity();
            if (roleEntity == null) {
                return new RoleWrapper[0];
            }
            // The same rules as getAscendantRoles apply, walking member roles instead of parents.
            Set<RoleEntity> roles = new HashSet<RoleEntity>();
            // collect all descendants
            collect(roleEntity, roles, false);
            // convert the results to array
            RoleWrapper[] result = new RoleWrapper[roles.size()];
            int i = 0;
            for (RoleEntity role : roles) {
                result[i++] = new RoleWrapper(role);
            }
            return result;
        } catch (final Exception ex) {
            throw new ScriptException(ex.getMessage(), ex);
        }
    }
}
