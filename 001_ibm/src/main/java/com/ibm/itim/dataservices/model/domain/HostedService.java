package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Map;

/**
 * A service that another service hosts: its entry carries erHostedService, names the hosting
 * service in erservice and the profile of the hosting service's kind in erobjectprofilename.
 */
public class HostedService extends Service {
    private static final long serialVersionUID = 1L;

    public static final String HOSTED_ATTR_SERVICE = "erservice";
    public static final String HOSTED_ATTR_SERVICE_PROFILE = "erobjectprofilename";

    public HostedService(String profileName) {
        super(profileName);
        addAttribute(new AttributeValue("objectclass", "erHostedService"));
    }

    public HostedService(DistinguishedName dn, String profileName, String name, AttributeValues attributes,
            Map attrsMap) {
        super(dn, profileName, name, attributes, attrsMap);
    }

    /** The hosting service. */
    public DistinguishedName getHostDN() {
        AttributeValue av = getAttribute(HOSTED_ATTR_SERVICE);
        return av == null ? null : new DistinguishedName(av.getString());
    }

    /** The profile of the hosting service's kind. */
    public String getHostProfileName() {
        AttributeValue av = getAttribute(HOSTED_ATTR_SERVICE_PROFILE);
        return av == null ? null : av.getString();
    }
}
