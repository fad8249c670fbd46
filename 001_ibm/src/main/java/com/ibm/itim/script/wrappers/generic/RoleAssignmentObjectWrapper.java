package com.ibm.itim.script.wrappers.generic;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentObject;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptException;
import com.ibm.log.PDLogger;

/**
 * wraps RoleAssignment like existing wrappers
 */
public class RoleAssignmentObjectWrapper extends GenericObjectWrapper {

    final static PDLogger traceLogger = JLogUtil.getTraceLogger(RoleAssignmentObjectWrapper.class);
    final static String CLASS_NAME = RoleAssignmentObjectWrapper.class.getName();

    /**
     * Refers to the same object as the inherited directoryEntry. It stays null after the
     * no-argument constructor, so the DN getters then throw NullPointerException.
     */
    private RoleAssignmentObject roleAssignmentObject = null;

    /**
     * Default constructor.
     */
    public RoleAssignmentObjectWrapper() {
        super();
    }

    /**
     * Construct a <code>RoleAssignmentObjectWrapper</code> object from a RoleAssignmentObject.
     *
     * @param assignmentObject the underlying RoleAssignmentObject which in turn will be "wrapped"
     */
    public RoleAssignmentObjectWrapper(final RoleAssignmentObject assignmentObject) {
        super(assignmentObject);
        roleAssignmentObject = assignmentObject;
    }

    /**
     * Construct a <code>RoleAssignmentObjectWrapper</code> object based on the given DNs of the assignedRole and the definedRole.
     *
     * @param assignedRoleDN name of the DN of the assigned role.
     * @param definedRoleDN name of the DN of the defined role.
     */
    public RoleAssignmentObjectWrapper(final String assignedRoleDN, final String definedRoleDN) {
        // Both DNs are required and checked before any DistinguishedName is built. A null fails
        // fast with IllegalArgumentException.
        if (assignedRoleDN == null) {
            throw new IllegalArgumentException("assignedRoleDN cannot be null");
        }
        if (definedRoleDN == null) {
            throw new IllegalArgumentException("definedRoleDN cannot be null");
        }
        DistinguishedName assignedDN = new DistinguishedName(assignedRoleDN);
        DistinguishedName definedDN = new DistinguishedName(definedRoleDN);
        roleAssignmentObject = new RoleAssignmentObject(assignedDN, definedDN);
        // No super constructor receives the object on this path. directoryEntry is therefore set
        // by hand, so the inherited wrapper state refers to the same object as
        // roleAssignmentObject.
        directoryEntry = roleAssignmentObject;

    }

    /**
     * Returns the DN of the assigned role.
     *
     * @return String
     */
    public String getAssignedRoleDN() {
        DistinguishedName dn = roleAssignmentObject.getAssignRoleDN();
        // A missing DN gives null here, not "".
        return dn == null ? null : dn.getAsString();
    }

    /**
     * Returns the DN of the defined role.
     *
     * @return String
     */
    public String getDefinedRoleDN() {
        DistinguishedName dn = roleAssignmentObject.getDefineRoleDN();
        return dn == null ? null : dn.getAsString();
    }

    protected RoleAssignmentObject getAssignmentObject() {
        return roleAssignmentObject;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("RoleAssignmentObjectWrapper");
        sb.append("\n -- assginedRoleDN:").append(getAssignedRoleDN());
        sb.append("\n -- definedRoleDN :").append(getDefinedRoleDN());

        // Output looks like "RoleAssignmentObjectWrapper\n -- assginedRoleDN:x\n -- definedRoleDN
        // :y\n    attr=a, b". If reading properties throws ScriptException, the trace is printed
        // and the text built so far is still returned.
        try {
            // finally the attributes

            java.lang.String[] attrNames = super.getPropertyNames();
            if (attrNames != null && attrNames.length != 0) {
                for (int i = 0; i < attrNames.length; i++) {

                    String attrName = attrNames[i];
                    Object[] values = super.getProperty(attrName);
                    sb.append("\n    " + attrName + "=");

                    // A null value list prints "null" and an empty one prints "empty array".
                    // Otherwise values are joined with ", ", so values a and b give "a, b".
                    if (values == null) {
                        sb.append("null");
                    } else if (values.length == 0) {
                        sb.append("empty array");
                    } else {
                        for (int j = 0; j < values.length; j++) {
                            sb.append(values[j].toString());

                            if (j < values.length - 1) {
                                sb.append(", ");
                            }

                        }
                    }

                }
            } else { // no assignment values
                // Appended on the same line as the definedRoleDN entry, with no newline before it.
                sb.append(" -- No Assignment Values -- ");
            }
        } catch (ScriptException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
