package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.ui.api.AccessControl;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/** The read and write permissions of the attributes of an access control item's class. */
public class DetailedPermissionsTableModel extends PermissionsTableModel {

	public static final int READ_COLUMN_INDEX = 2;
	public static final int WRITE_COLUMN_INDEX = 3;

	public DetailedPermissionsTableModel(Locale locale) {
		Vector names = new Vector();
		names.add("");
		names.add(NLSUtils.getText(locale, "ATTRIBUTE"));
		names.add(NLSUtils.getText(locale, "READ"));
		names.add(NLSUtils.getText(locale, "WRITE"));
		setColumnIdentifiers(names);
	}

	/** A row for each attribute, with the item's permissions on it (NONE where it has none). */
	public void setPermissions(String[] attributes, AccessControl accessControl) {
		setRowCount(0);
		Map given = new HashMap();
		for (Iterator it = accessControl.getAttributePermissions().iterator(); it.hasNext();) {
			AccessControl.AttributePermission p = (AccessControl.AttributePermission) it.next();
			given.put(p.getName().toLowerCase(), p);
		}
		// a stored item's "*" (every attribute) holds for each attribute where it names none of the attribute's own
		AccessControl.AttributePermission all = (AccessControl.AttributePermission) given.getOrDefault("*",
				new AccessControl.AttributePermission("*", AccessControl.NONE, AccessControl.NONE));
		for (int i = 0; i < attributes.length; i++) {
			AccessControl.AttributePermission p = (AccessControl.AttributePermission) given.get(attributes[i].toLowerCase());
			Vector row = new Vector(4);
			row.add(attributes[i]);
			row.add(attributes[i]);
			row.add(Integer.valueOf(p == null || p.getRead() == AccessControl.NONE ? all.getRead() : p.getRead()));
			row.add(Integer.valueOf(p == null || p.getWrite() == AccessControl.NONE ? all.getWrite() : p.getWrite()));
			addRow(row);
		}
	}

	/** The rows that give or deny something, as the item's attribute permissions. */
	public Collection getPermissions() {
		Collection permissions = new LinkedList();
		for (Iterator it = getDataVector().iterator(); it.hasNext();) {
			Vector row = (Vector) it.next();
			int read = ((Integer) row.get(READ_COLUMN_INDEX)).intValue();
			int write = ((Integer) row.get(WRITE_COLUMN_INDEX)).intValue();
			if (read != AccessControl.NONE || write != AccessControl.NONE) {
				permissions.add(new AccessControl.AttributePermission((String) row.get(0), read, write));
			}
		}
		return permissions;
	}
}
