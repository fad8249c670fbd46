package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;

/**
 * Script wrapper around one RoleAssignmentAttribute. The getters need roleAtr, which the
 * no-argument constructor leaves null, so they throw NullPointerException on such an instance.
 */
public class RoleAssignmentAttributeWrapper extends ObjectWrapperImpl {
    RoleAssignmentAttribute roleAtr;

    public RoleAssignmentAttributeWrapper() {
        super();
    }

    /**
     * Creates based on existing RoleAssignmentAttribute.
     *
     * @param obj RoleAssignmentAttribute.
     */
    public RoleAssignmentAttributeWrapper(final RoleAssignmentAttribute obj) {
        super(obj);
        roleAtr = obj;
    }

    /**
     * Creates based on the assignmentAttributeName.
     *
     * @param assignmentAttributeName name of the assignment attribute
     */
    public RoleAssignmentAttributeWrapper(final String assignmentAttributeName) {
        // No super(obj) call is made here, so javaObject is assigned by hand. storeItem is called
        // only after that assignment so it sees the new attribute.
        roleAtr = new RoleAssignmentAttribute(assignmentAttributeName);
        javaObject = roleAtr;
        storeItem();
    }

    /**
     * Returns the name of the assignmentAttribute.
     *
     * @return String
     */
    public String getName() {
        return roleAtr.getName();
    }

    /**
     * Returns the role name of the assignmentAttribute.
     *
     * @return String
     */
    public String getRoleName() {
        return roleAtr.getRoleName();
    }

    /**
     * Returns the roleDN of the assignmentAttribute.
     *
     * @return String
     */
    public String getRoleDN() {
        DistinguishedName dn = roleAtr.getRoleDN();

        if (dn != null) {
            return dn.getAsString();
        }
        // A missing role DN is reported as "" rather than null. RoleAssignmentObjectWrapper
        // returns null in the same case.
        return "";
    }

    protected RoleAssignmentAttribute getAssignmentAttribute() {
        return roleAtr;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("RoleAssignmentAttributeWrapper");
        sb.append(" -- attrName:").append(getName());
        sb.append(" -- roleDN:").append(getRoleDN());
        sb.append(" -- roleName:").append(getRoleName());
        return sb.toString();
    }

}
