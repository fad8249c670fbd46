package com.ibm.itim.accesscatalog.entitlement.dao;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.entitlement.ProvisioningAuthorizationException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

import java.util.List;

/**
 * Checks whether a group of the access catalog is authorized for a requestee: a group is an entry
 * below its service, and it may be requested where the requestee is entitled to that service.
 */
public class GroupEntitlementDAO {

    public boolean isGroupAuthorized(PersonEntity requestee, List<String> roleIDs, AccessCatalogItem group,
            long transactionID) throws ProvisioningAuthorizationException {
        String groupDN = group.getEntityDN().getAsString();
        DistinguishedName serviceDN = new DistinguishedName(groupDN.substring(groupDN.indexOf(',') + 1));
        return new ServiceEntitlementDAO().isServiceAuthorized(requestee, roleIDs, serviceDN, transactionID);
    }
}
