package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.EntityObjectFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.datamodel.Role;
import com.ibm.itim.roleengine.implementation.RoleImpl;

import java.util.Iterator;

/** Finds the provisioning policies of the directory. */
public class ProvisioningPolicySearch extends DirectoryObjectSearch {
    static {
        ProfileLocator.registerProfile(ProvisioningPolicyEntity.PROFILE);
    }

    static final EntityObjectFactory FACTORY = new EntityObjectFactory("ProvisioningPolicy") {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            return new ProvisioningPolicyEntity(new ProvisioningPolicy(dn, profile.getName(), name, values, profile.getAttributeMap()));
        }
    };

    public ProvisioningPolicyEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof ProvisioningPolicyEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (ProvisioningPolicyEntity) entity;
    }

    /** The provisioning policies in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, "ProvisioningPolicy", "(objectclass=erProvisioningPolicy)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The provisioning policies in the context that match the filter; drafts (erdraft=true) only with includeDrafts. */
    public SearchResults searchByFilter(CompoundDN context, String filter, boolean includeDrafts, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        if (includeDrafts) {
            return searchByFilter(context, filter, params);
        }
        return searchByFilter(context, "(&(!(erdraft=true))" + (filter == null || filter.length() == 0 ? "(objectclass=*)"
                : filter.startsWith("(") ? filter : "(" + filter + ")") + ")", params);
    }

    /**
     * The provisioning policies in the context whose members (erpolicymembership) include the
     * membership; with includeInherited, also those of the roles a member of the membership's role
     * is authorized for (the roles above it); with includeEveryone, also the policies for everyone
     * (members "2;...").
     */
    public SearchResults searchByMembership(CompoundDN context, Membership membership, Boolean includeInherited,
            Boolean includeEveryone, SearchParameters params) throws ModelCommunicationException,
            ObjectNotFoundException, DataModelCommunicationException, RoleAnalysisException {
        StringBuilder filter = new StringBuilder("(|(erpolicymembership=" + escape(membership.getAsString()) + ")");
        if (includeInherited.booleanValue() && membership.getAsString().startsWith("3;")) {
            Iterator<Role> roles = RoleFactory.gInstance().getRoleAuthority().getAuthorizedRoles(
                    new RoleImpl(membership.getAsString().substring(2))).iterator();
            while (roles.hasNext()) {
                filter.append("(erpolicymembership=").append(escape("3;" + roles.next().getId())).append(')');
            }
        }
        if (includeEveryone.booleanValue()) {
            filter.append("(erpolicymembership=2;*)");
        }
        return searchByFilter(context, filter.append(')').toString(), params);
    }

    private static String escape(String value) {
        return value.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29");
    }
}
