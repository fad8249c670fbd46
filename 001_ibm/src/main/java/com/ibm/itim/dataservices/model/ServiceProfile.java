package com.ibm.itim.dataservices.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The profile of a kind of service: besides what every profile has, the object class and the
 * profile of the accounts it holds, and the properties its clients are told (whether it is local,
 * whether it keeps dormant accounts, ...), among them the class that handles its complex account
 * attributes and their names (complexAttributeHandlerClassName, complexAttributeNames: comma
 * separated, as ServiceDefDescriptor names them).
 */
public class ServiceProfile extends ObjectProfile {
    private static final long serialVersionUID = 1L;

    private String accountClass;
    private final String accountProfileName;
    private final Properties properties;
    private final Map<String, String> groupMappings = new LinkedHashMap<String, String>();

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

    /** Sets the object class of the service's accounts (written to the entry by its entity's update). */
    public void setAccountClass(String accountClass) {
        this.accountClass = accountClass;
    }

    public String getAccountProfileName() {
        return accountProfileName;
    }

    public Properties getProperties() {
        return properties;
    }

    /** The object classes of the service's groups, each with the account attribute that holds its groups. */
    public Map<String, String> getGroupMappings() {
        return groupMappings;
    }

    /** The account attributes that hold the accounts' groups. */
    public String[] getGroupAccountAttributes() {
        return groupMappings.values().toArray(new String[groupMappings.size()]);
    }

    /** The object classes of the service's groups. */
    public String[] getGroupObjectClass() {
        return groupMappings.keySet().toArray(new String[groupMappings.size()]);
    }

    /** The class that handles the complex account attributes of the service type, or null. */
    public String getAttributeHandlerClass() {
        return properties.getProperty("complexAttributeHandlerClassName");
    }

    /** Whether the account attribute is one of the service type's complex attributes. */
    public boolean isComplexAttribute(String attributeName) {
        for (String name : properties.getProperty("complexAttributeNames", "").split(",")) {
            if (name.trim().equalsIgnoreCase(attributeName)) {
                return true;
            }
        }
        return false;
    }
}
