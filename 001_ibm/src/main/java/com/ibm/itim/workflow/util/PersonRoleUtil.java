package com.ibm.itim.workflow.util;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.DynamicRole;
import com.ibm.itim.dataservices.model.domain.DynamicRoleEntity;
import com.ibm.itim.dataservices.model.domain.DynamicRoleSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.workflowextensions.RoleChangeLog;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/** Role membership rules that apply to a person. */
public class PersonRoleUtil {

    /**
     * Makes the person a member of each dynamic role of the tenant whose filter matches the person
     * and whose scope (the role's business unit, one level or subtree) holds the person, and no
     * longer a member of the other dynamic roles. The person is changed, not stored.
     */
    public static RoleChangeLog applyDynamicRoleChanges(Person person) throws ITIMException {
        RoleChangeLog log = new RoleChangeLog();
        DistinguishedName dn = person.getDistinguishedName();
        DistinguishedName tenant = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(dn);
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        PersonEntity entity = new PersonEntity(person);
        try {
            LdapName name = new LdapName(dn.getAsString());
            SearchResultsIterator it = new DynamicRoleSearch().searchByFilter(new CompoundDN(tenant), null, params).iterator();
            while (it.hasNext()) {
                DynamicRoleEntity roleEntity = (DynamicRoleEntity) it.next();
                DynamicRole role = (DynamicRole) roleEntity.getDirectoryObject();
                LdapName unit = unit(new LdapName(roleEntity.getDistinguishedName().getAsString()));
                boolean inScope = role.getScope() == SearchParameters.SUBTREE_SCOPE ? name.startsWith(unit.getRdns())
                        : unit(name).equals(unit);
                boolean match = inScope && role.getDefinition() != null && entity.isComparableTo(role.getDefinition());
                String roleDN = roleEntity.getDistinguishedName().getAsString();
                boolean member = person.getRoles().contains(roleEntity.getDistinguishedName());
                if (match && !member) {
                    person.addAttributeValues(new AttributeValue(Person.PERSON_ATTR_ROLE, roleDN));
                    log.addRole(roleDN);
                } else if (!match && member) {
                    person.removeAttribute(new AttributeValue(Person.PERSON_ATTR_ROLE, roleDN));
                    log.removeRole(roleDN);
                }
            }
        } catch (InvalidNameException e) {
            throw new ITIMException(e.getMessage(), null, e);
        }
        return log;
    }

    /** The business unit of an entry: its parent, or its parent's parent when the parent is an ou= container. */
    private static LdapName unit(LdapName name) {
        LdapName parent = (LdapName) name.getPrefix(name.size() - 1);
        return parent.size() > 0 && "ou".equalsIgnoreCase(parent.getRdn(parent.size() - 1).getType())
                ? (LdapName) parent.getPrefix(parent.size() - 1) : parent;
    }
}
