package com.ibm.itim.apps.ejb.organization;

import java.io.Serializable;

/** What names a managed object: its distinguished name, its name and its category. */
public class MOInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String dn;
	private final String name;
	private final String category;

	public MOInfo(String dn, String name, String category) {
		this.dn = dn;
		this.name = name;
		this.category = category;
	}
}
