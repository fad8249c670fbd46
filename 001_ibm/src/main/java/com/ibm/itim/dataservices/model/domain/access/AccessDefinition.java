package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/** The data of an access: an entitlement (a group, a role, a service) offered for request. */
public class AccessDefinition extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public AccessDefinition(DistinguishedName dn, String profileName, String name, AttributeValues attributes,
            Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The owner of the access (its owner value), null when it has none. */
    public DistinguishedName getAccessOwner() {
        AttributeValue av = getAttribute("owner");
        return av == null ? null : new DistinguishedName(av.getString());
    }

    /** Whether the entry is offered as an access (eraccessoption 2, or 3 for common access). */
    public boolean isAccessEnabled() {
        AttributeValue av = getAttribute("eraccessoption");
        return av != null && ("2".equals(av.getString()) || "3".equals(av.getString()));
    }

    /** The access name (eraccessname). */
    public String getAccessName() {
        return getName();
    }

    /** The access description (eraccessdescription), null when it has none. */
    public String getAccessDescription() {
        AttributeValue av = getAttribute("eraccessdescription");
        return av == null ? null : av.getString();
    }

    /** The access type's full name (eraccesscategory), null when it has none. */
    public String getAccessType() {
        AttributeValue av = getAttribute("eraccesscategory");
        return av == null ? null : av.getString();
    }

    public ProvisioningConfiguration getProvisioningConfiguration() {
        return new ProvisioningConfiguration(this);
    }
}
