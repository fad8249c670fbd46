package com.ibm.itim.apps.ejb.adhocreport;

import java.io.Serializable;

/**
 * What a group of users (a system role, or those in a relationship such as supervisor) may see of
 * the entries of a class that match a filter, for the report data: for the entries of the scope's
 * own container (S) and of its subtree (ST), whether the entries are searchable (skipDBEntry*) and
 * each attribute of the report's attribute list readable (groupPermissions*, indexed as that
 * list). A value is 0 when nothing says, 1 (bit) when granted, 3 when denied.
 */
public class GroupAttributesPermissions implements Serializable {
    private static final long serialVersionUID = 1L;
    public int skipDBEntryST;
    public int skipDBEntryS;
    public int[] groupPermissionsST;
    public int[] groupPermissionsS;
    private transient String[] attribNames;

    public GroupAttributesPermissions(String[] attribs) {
        attribNames = attribs.clone();
        groupPermissionsST = new int[attribs.length];
        groupPermissionsS = new int[attribs.length];
    }

    /**
     * The permissions for attribs that previous holds (matched by attribute name), when copy is 1;
     * none when it is 0.
     */
    public GroupAttributesPermissions(String[] attribs, GroupAttributesPermissions previous, int copy) {
        this(attribs);
        if (copy == 1 && previous != null) {
            skipDBEntryST = previous.skipDBEntryST;
            skipDBEntryS = previous.skipDBEntryS;
            if (previous.attribNames == null) {
                System.arraycopy(previous.groupPermissionsST, 0, groupPermissionsST, 0,
                        Math.min(attribs.length, previous.groupPermissionsST.length));
                System.arraycopy(previous.groupPermissionsS, 0, groupPermissionsS, 0,
                        Math.min(attribs.length, previous.groupPermissionsS.length));
            } else {
                for (int i = 0; i < attribs.length; i++) {
                    int j = indexOf(previous.attribNames, attribs[i]);
                    if (j >= 0 && j < previous.groupPermissionsST.length) {
                        groupPermissionsST[i] = previous.groupPermissionsST[j];
                    }
                    if (j >= 0 && j < previous.groupPermissionsS.length) {
                        groupPermissionsS[i] = previous.groupPermissionsS[j];
                    }
                }
            }
        }
    }

    private static int indexOf(String[] names, String name) {
        for (int k = 0; k < names.length; k++) {
            if (names[k] != null && names[k].equals(name)) {
                return k;
            }
        }
        return -1;
    }
}
