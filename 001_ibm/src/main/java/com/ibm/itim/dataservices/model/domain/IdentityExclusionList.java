/*
 * Loads the exclusion entry once in the constructor into a lower-cased set of its erproperties
 * values. Each check then builds the same "profile=user ID" key, lower-cases it and tests
 * membership, so case never matters on either side.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The accounts that reconciliation leaves alone: the tenant's "ou=excludedidentities,ou=itim" entry
 * names each as an erproperties value "service profile name=user ID" (case ignored).
 */
public class IdentityExclusionList {
    private final Set<String> excluded = new HashSet<String>();

    public IdentityExclusionList(DistinguishedName tenantDN) throws ObjectNotFoundException,
            ModelCommunicationException {
        DirectoryObjectEntity entry = new DirectoryObjectSearch().lookup(new DistinguishedName(
                "ou=excludedidentities,ou=itim," + tenantDN.getAsString()));
        AttributeValue av = entry.getDirectoryObject().getAttribute("erproperties");
        // An entry without erproperties yields an empty list rather than a failure.
        for (Iterator it = av == null ? new HashSet().iterator() : av.getValues().iterator(); it.hasNext();) {
            excluded.add(it.next().toString().toLowerCase());
        }
    }

    public boolean isIdentityExcluded(String serviceProfileName, String userID) {
        // For example, profile "SvcProfile" and user "Admin" give the key "svcprofile=admin",
        // which matches a stored value of "SvcProfile=admin".
        return excluded.contains((serviceProfileName + "=" + userID).toLowerCase());
    }
}
