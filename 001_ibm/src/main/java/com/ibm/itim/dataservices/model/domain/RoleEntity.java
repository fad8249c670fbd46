/*
 * Wraps a role entry and walks the role graph kept in the directory. Parent roles come from the
 * entry's Person.PERSON_ATTR_ROLE values, each read back through RoleSearch. Member roles are
 * found by searching the tenant for entries that name this role in that attribute. Assignment
 * attributes are built from the erattributename values, and getAllAssignmentAttributes joins them
 * breadth-first across the parent graph. setAssignmentAttributes sets the names on the wrapped
 * directory object.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * An organizational role of the directory. Its parent roles are those its erroles names; the names
 * of its assignment attributes are its erattributename values.
 */
public class RoleEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static final String ATTR_ASSIGNMENT = "erattributename";

    public RoleEntity(Role object) {
        super(object);
    }

    public RoleEntity(ObjectProfile profile, Role object) {
        super(profile, object);
    }

    /** The entity of a directory object known to hold a role. */
    public RoleEntity(DirectoryObject role) {
        super(role);
    }

    /** The organization the role lies in. */
    public OrganizationEntity getOrganization() throws ModelCommunicationException, ModelIntegrityException {
        DistinguishedName org = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getOrganizationDN(
                getDistinguishedName());
        // A null organization DN and a lookup that finds nothing both fall through to the same
        // integrity error, so callers never receive null.
        try {
            if (org != null) {
                return new OrganizationSearch().lookup(org);
            }
        } catch (ObjectNotFoundException e) {
            // reported below
        }
        throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                "organization", getDistinguishedName() }, null);
    }

    /** The assignment attributes the role defines itself. */
    public Set<RoleAssignmentAttribute> getAssignmentAttributes() {
        Set<RoleAssignmentAttribute> attrs = new HashSet<RoleAssignmentAttribute>();
        AttributeValue av = getDirectoryObject().getAttribute(ATTR_ASSIGNMENT);
        // An entry without erattributename yields an empty set rather than failing. Each value
        // becomes an attribute tied to this role's DN and name, and names that differ only in case
        // collapse into one, since equality ignores case and the role DN is the same.
        for (Iterator it = av == null ? new ArrayList().iterator() : av.getValues().iterator(); it.hasNext();) {
            attrs.add(new RoleAssignmentAttribute(it.next().toString(), getDistinguishedName(), getDirectoryObject()
                    .getName()));
        }
        return attrs;
    }

    /** The assignment attributes of the role and of all its ancestor roles. */
    public Set<RoleAssignmentAttribute> getAllAssignmentAttributes() throws ModelCommunicationException,
            ModelIntegrityException {
        Set<RoleAssignmentAttribute> attrs = getAssignmentAttributes();
        // Visited roles are skipped, so a cycle in the parent links (A names B, B names A) ends
        // the walk instead of repeating forever, and a role reached by two paths contributes only
        // once.
        Set<DistinguishedName> seen = new HashSet<DistinguishedName>();
        seen.add(getDistinguishedName());
        Collection<RoleEntity> next = getParentRoles();
        // Each pass gathers the parents of the roles newly seen in the previous pass. Example: R
        // has parent P, and P has parent G; pass one adds P's attributes and queues G, pass two
        // adds G's and queues nothing, so the loop stops.
        while (!next.isEmpty()) {
            Collection<RoleEntity> parents = new ArrayList<RoleEntity>();
            for (RoleEntity role : next) {
                if (seen.add(role.getDistinguishedName())) {
                    // The same name defined by two different roles stays twice in the set, because
                    // equality also compares the role DN.
                    attrs.addAll(role.getAssignmentAttributes());
                    parents.addAll(role.getParentRoles());
                }
            }
            next = parents;
        }
        return attrs;
    }

    /** Sets the assignment attributes the role defines (written by update()). */
    public void setAssignmentAttributes(Set<RoleAssignmentAttribute> attributes) {
        Collection names = new ArrayList();
        for (RoleAssignmentAttribute attr : attributes) {
            names.add(attr.getName());
        }
        // An empty set removes erattributename entirely instead of storing an empty value.
        if (names.isEmpty()) {
            getDirectoryObject().removeAttribute(ATTR_ASSIGNMENT);
        } else {
            getDirectoryObject().setAttribute(new AttributeValue(ATTR_ASSIGNMENT, names));
        }
    }

    /** The roles this role is a member of (its erroles). */
    public Collection<RoleEntity> getParentRoles() throws ModelCommunicationException, ModelIntegrityException {
        Collection<RoleEntity> roles = new ArrayList<RoleEntity>();
        AttributeValue av = getDirectoryObject().getAttribute(Person.PERSON_ATTR_ROLE);
        for (Iterator it = av == null ? new ArrayList().iterator() : av.getValues().iterator(); it.hasNext();) {
            // Each value is taken as a DN string. A parent that cannot be read aborts the whole
            // call with an integrity error naming that DN, so no partial list is returned.
            DistinguishedName dn = new DistinguishedName(it.next().toString());
            try {
                roles.add(new RoleSearch().lookup(dn));
            } catch (ObjectNotFoundException e) {
                throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                        "parentRole", dn }, e);
            }
        }
        return roles;
    }

    /** The roles that are members of this role (that name it in their erroles). */
    public Collection<RoleEntity> getMemberRoles() throws ModelCommunicationException, ModelIntegrityException {
        Collection<RoleEntity> roles = new ArrayList<RoleEntity>();
        SearchParameters params = new SearchParameters();
        // Subtree scope over the tenant finds member roles anywhere in the tenant, not only beside
        // this role.
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        DistinguishedName tenant = getDirectoryObject().getTenantDN();
        String dn = getDistinguishedName().getAsString();
        SearchResults results = null;
        try {
            // The DN is placed inside an LDAP filter, so backslash, asterisk and parentheses are
            // escaped as hex codes. The backslash goes first so that later escapes are not escaped
            // again; for example, cn=a*b becomes cn=a\2ab.
            results = new RoleSearch().searchByFilter(new CompoundDN(tenant), "(" + Person.PERSON_ATTR_ROLE
                    + "=" + dn.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29") + ")",
                    params);
            SearchResultsIterator it = results.iterator();
            while (it.hasNext()) {
                roles.add((RoleEntity) it.next());
            }
        } catch (ObjectNotFoundException | PartialResultsException e) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                    "memberRoles", getDistinguishedName() }, e);
        } finally {
            if (results != null) {
                results.close();
            }
        }
        return roles;
    }
}
