package com.ibm.itim.dataservices.model;

import java.util.Map;
import java.util.Properties;

/**
 * The profile of a kind of service: besides what every profile has, the object class and the
 * profile of the accounts it holds, and the properties its clients are told (whether it is local,
 * whether it keeps dormant accounts, ...).
 */
public class ServiceProfile extends ObjectProfile {
    private static final long serialVersionUID = 1L;

    private final String accountClass;
    private final String accountProfileName;
    private final Properties properties;

    /**
     * @param tenantDN the tenant that holds the profile (null: the directory's one tenant)
     * @param properties the properties the service's clients are told
     */
    public ServiceProfile(String name, String customClass, String nameAttribute, Map attributeMap, String rdnAttr,
            String accountClass, String accountProfileName, DistinguishedName tenantDN, Properties properties) {
        super("Service", name, customClass, nameAttribute, attributeMap, rdnAttr);
        this.accountClass = accountClass;
        this.accountProfileName = accountProfileName;
        this.properties = properties == null ? new Properties() : properties;
        setTenantDN(tenantDN);
    }

    public String getAccountClass() {
        return accountClass;
    }

    public String getAccountProfileName() {
        return accountProfileName;
    }

    public Properties getProperties() {
        return properties;
    }
}
