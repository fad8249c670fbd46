package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.EntityObjectFactory;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the containers of the organization tree of the directory. */
public class OrganizationalContainerSearch extends DirectoryObjectSearch {
    private static final EntityObjectFactory FACTORY = new EntityObjectFactory(null) {
        protected Object create(ObjectProfile profile, DistinguishedName dn, String name, AttributeValues values) {
            String category = profile.getCategory();
            if ("Organization".equals(category)) {
                return new OrganizationEntity(profile, new Organization(dn, profile.getName(), name, values,
                        profile.getAttributeMap()));
            }
            OrganizationalContainer container;
            if ("OrganizationalUnit".equals(category)) {
                container = new OrganizationalUnit(dn, profile.getName(), name, values, profile.getAttributeMap());
            } else if ("Location".equals(category)) {
                container = new Location(dn, profile.getName(), name, values, profile.getAttributeMap());
            } else if ("AdminDomain".equals(category)) {
                container = new AdminDomain(dn, profile.getName(), name, values, profile.getAttributeMap());
            } else if ("BPOrganization".equals(category)) {
                container = new BusinessPartnerOrg(dn, profile.getName(), name, values, profile.getAttributeMap());
            } else {
                return null;
            }
            return new OrganizationalContainerEntity(profile, container);
        }
    };

    public OrganizationalContainerEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        Object entity = read(dn, FACTORY);
        if (!(entity instanceof OrganizationalContainerEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (OrganizationalContainerEntity) entity;
    }

    /** The containers of the organization tree in the logical context (a tenant, an organization, a container) that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, "OrganizationalContainer", "(|(objectclass=erOrganizationItem)(objectclass=erOrgUnitItem)(objectclass=erLocationItem)"
                + "(objectclass=erSecurityDomainItem)(objectclass=erBPOrgItem))", filter, params, FACTORY);
    }
}
