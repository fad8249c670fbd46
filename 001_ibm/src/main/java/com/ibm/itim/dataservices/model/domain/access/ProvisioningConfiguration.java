package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * How an access is provisioned: the approval process its requests go through
 * (erapprovalprocessid) and whether the people who get or lose it are told
 * (ernotifyaccessprovision, ernotifyaccessdeprovision), as the access's entry gives them.
 */
public class ProvisioningConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    static final String[] ATTRIBUTES = { "erapprovalprocessid", "ernotifyaccessprovision", "ernotifyaccessdeprovision" };

    private final AttributeValues attributes = new AttributeValues();

    public ProvisioningConfiguration(DirectoryObject access) {
        for (String name : ATTRIBUTES) {
            AttributeValue av = access.getAttribute(name);
            if (av != null) {
                attributes.put(av);
            }
        }
    }

    /** The provisioning attributes the access has. */
    public AttributeValues getAttributes() {
        return attributes;
    }

    /** Whether the people who get or lose the access are told. */
    public NotificationOption getNotificationOption() {
        return new NotificationOption(flag("ernotifyaccessprovision"), flag("ernotifyaccessdeprovision"));
    }

    /** The approval process of the access's requests (erapprovalprocessid), null when it has none. */
    public DistinguishedName getApprovalProcessID() {
        AttributeValue av = attributes.get("erapprovalprocessid");
        return av == null ? null : new DistinguishedName(av.getString());
    }

    private boolean flag(String name) {
        AttributeValue av = attributes.get(name);
        return av != null && Boolean.parseBoolean(av.getString());
    }
}
