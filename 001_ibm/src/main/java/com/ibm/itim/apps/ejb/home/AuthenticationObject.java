package com.ibm.itim.apps.ejb.home;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The token a signed-in user hands to the application beans: the user's properties ("user_dn",
 * "user_id", "tenant_dn", "tenant_id", "org_dn") with the signature that PlatformSigner put on them.
 */
public class AuthenticationObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> properties;

    final byte[] signature;

    AuthenticationObject(Map<String, Object> properties, byte[] signature) {
        this.properties = Collections.unmodifiableMap(new TreeMap<String, Object>(properties));
        this.signature = signature;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public DistinguishedName getUserDN() {
        return (DistinguishedName) properties.get("user_dn");
    }

    public String getUserId() {
        return (String) properties.get("user_id");
    }

    public DistinguishedName getTenantDN() {
        return (DistinguishedName) properties.get("tenant_dn");
    }

    public String getTenantId() {
        return (String) properties.get("tenant_id");
    }

    Map<String, Object> getProperties() {
        return properties;
    }
}
