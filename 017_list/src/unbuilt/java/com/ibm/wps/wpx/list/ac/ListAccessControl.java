/*
 * Declares the role names and the operations for granting, removing and checking a member's access
 * to a list and its items.
 */
package com.ibm.wps.wpx.list.ac;

import com.ibm.websphere.wmm.datatype.MemberIdentifier;

public interface ListAccessControl {

    /**
     * ListAccessManagerImpl turns role numbers 0, 1, 2 and 3 into READER, AUTHOR, EDITOR and
     * MANAGER, and any other number into READER.
     */
    public static final String ROLE_READER = "READER";

    public static final String ROLE_AUTHOR = "AUTHOR";

    public static final String ROLE_EDITOR = "EDITOR";

    public static final String ROLE_MANAGER = "MANAGER";

    public void addRole(String role, MemberIdentifier user);

    public void removeRoles(MemberIdentifier user);

    public MemberIdentifier getItemOwner(String itemId);

    public boolean canAddItem();

    public boolean canEditItem(String itemId);

    public boolean canEditAllItems();

    public boolean canReadAllItems();

    public boolean canEditView(boolean edit);

}
