package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * The data of a shared access policy in the directory: its name, business unit, scope and state. Its
 * memberships and entitlements are kept in the database under its ID (its erglobalid).
 */
public class SharedAccessPolicy extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "DefaultSharedAccessPolicy";
    public static final String POLICY_ATTR_PARENT_CONTAINER = "erparent";

    public SharedAccessPolicy(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }

    public long getID() {
        return getAttribute("erglobalid").getLong();
    }

    /** The business unit the policy is in. */
    public DistinguishedName getParentDN() {
        AttributeValue parent = getAttribute(POLICY_ATTR_PARENT_CONTAINER);
        return parent == null ? null : new DistinguishedName(parent.getString());
    }

    public int getScope() {
        AttributeValue scope = getAttribute("erscope");
        return scope == null ? 0 : scope.getInt();
    }

    public boolean isEnabled() {
        AttributeValue enabled = getAttribute("erpolicyenabled");
        return enabled != null && enabled.getBoolean();
    }

    public String getDescription() {
        AttributeValue description = getAttribute("description");
        return description == null || description.getString() == null ? "" : description.getString();
    }
}
