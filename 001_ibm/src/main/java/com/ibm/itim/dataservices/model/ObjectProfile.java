package com.ibm.itim.dataservices.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * The profile of a kind of directory entry: its category (Person, Service, ...), its name, the
 * object class its entries carry, the attribute that names an entry and the attribute of its
 * relative name, and the map of the attributes it knows.
 */
public class ObjectProfile implements Serializable, ManagableProfile {
    public static final String OBJ_PROFILE_ATTR_NAME = "erobjectprofilename";
    public static final String OBJ_PROFILE_ATTR_CUSTOM_CLASS = "ercustomclass";
    public static final String OBJ_PROFILE_ATTR_CATEGORY = "ercategory";
    public static final String ACCOUNT_ATTR_PASSWORD = "erpassword";

    private final String category;
    private final String name;
    private String customClass;
    private String nameAttribute;
    private Map attributeMap;
    private final String rdnAttr;
    private DistinguishedName distinguishedName;
    private DistinguishedName tenantDN;
    private final Collection<ObjectProfileOperation> operations = new ArrayList<ObjectProfileOperation>();
    final Collection<LifecycleRule> rules = new ArrayList<LifecycleRule>();

    public ObjectProfile(String category, String name, String customClass, String nameAttribute, Map attributeMap,
            String rdnAttr) {
        this.category = category;
        this.name = name;
        this.customClass = customClass;
        this.nameAttribute = nameAttribute;
        this.attributeMap = attributeMap;
        this.rdnAttr = rdnAttr;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getCustomClass() {
        return customClass;
    }

    /** Sets the object class of the profile's entries (written to the entry by its entity's update). */
    public void setCustomClass(String customClass) {
        this.customClass = customClass;
    }

    public String getNameAttribute() {
        return nameAttribute;
    }

    public Map getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(Map attributeMap) {
        this.attributeMap = attributeMap;
    }

    public String getRdnAttr() {
        return rdnAttr;
    }

    /** The directory entry that holds the profile (null for a profile the program registers itself). */
    public DistinguishedName getDistinguishedName() {
        return distinguishedName;
    }

    public void setDistinguishedName(DistinguishedName distinguishedName) {
        this.distinguishedName = distinguishedName;
    }

    /** The tenant that holds the profile (null: the directory's one tenant). */
    public DistinguishedName getTenantDN() {
        return tenantDN;
    }

    public void setTenantDN(DistinguishedName tenantDN) {
        this.tenantDN = tenantDN;
    }

    /** The lifecycle operations the profile's entries offer. */
    public Collection<ObjectProfileOperation> getOperations() {
        return operations;
    }

    public ObjectProfileOperation getOperation(String operationName) {
        return find(operations, operationName);
    }

    /** The lifecycle rule of the profile with that ID, null when it has none. */
    public LifecycleRule getRule(long ruleID) {
        return find(rules, ruleID);
    }

    static ObjectProfileOperation find(Collection<ObjectProfileOperation> operations, String name) {
        for (ObjectProfileOperation op : operations) {
            if (op.getName().equalsIgnoreCase(name)) {
                return op;
            }
        }
        return null;
    }

    static LifecycleRule find(Collection<LifecycleRule> rules, long ruleID) {
        for (LifecycleRule rule : rules) {
            if (rule.getID() == ruleID) {
                return rule;
            }
        }
        return null;
    }

    /** Whether the profile's attributes include the password of an account. */
    public boolean isPasswordAttributeExist() {
        return attributeMap != null && attributeMap.containsKey(ACCOUNT_ATTR_PASSWORD);
    }

    /** The attribute that holds the standard attribute in this profile (null when the profile maps none). */
    public String getMappedAttribute(String name) {
        return attributeMap == null ? null : (String) attributeMap.get(name);
    }
}
