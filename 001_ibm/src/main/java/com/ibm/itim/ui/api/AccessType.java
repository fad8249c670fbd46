package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.access.AccessTypeConfiguration;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * A type of access: an entry (erAccessType, named by its erobjectprofilename) of the server's tree
 * of access types, below its parent type or the default tenant's access types container, the root
 * of the tree (level 0). Types are added and removed by the server's AccessTypeConfiguration.
 */
public class AccessType extends DirectoryObject {

	/** Full names join the names of a type's ancestors and its own with this, as the server does. */
	static final String DELIMITER = ":";

	private DistinguishedName parent;

	AccessType(DirectoryObjectEntity entity) {
		super(entity);
	}

	static DistinguishedName root() throws ITIMUIException {
		return container("accesstype");
	}

	/** The access type of the full name, or null. */
	static AccessType byFullName(String fullName) throws ITIMUIException {
		String dn = root().getAsString();
		for (String name : fullName.split(DELIMITER)) {
			dn = "erobjectprofilename=" + javax.naming.ldap.Rdn.escapeValue(name) + "," + dn;
		}
		try {
			return new AccessType(new DirectoryObjectSearch().lookup(new DistinguishedName(dn)));
		} catch (Exception e) {
			return null;
		}
	}

	public String getName() {
		return getAttributeValue("erobjectprofilename");
	}

	/** The label of the type in the language of the locale (its custom label, else its name). */
	public String getLabel(Locale locale) {
		return NLSUtils.getLocalizedCustomLabelName(locale, getName());
	}

	/** The name, for the root (which has none) the label of its container's name, as the tree of types shows it. */
	public String toString() {
		return getLevel() == 0 ? NLSUtils.getLocalizedCustomLabelName(null, getAttributeValue("ou")) : getName();
	}

	/** The depth of the type below the root (0). */
	public int getLevel() {
		int level = 0;
		for (String rdn : getDN().getAsString().split("(?<!\\\\),")) {
			level += rdn.trim().toLowerCase().startsWith("erobjectprofilename=") ? 1 : 0;
		}
		return level;
	}

	/** The name of the parent type, or null for a type of the top level and the root. */
	public DistinguishedName getParentDN() {
		return getLevel() <= 1 ? null : entity.getParentDN();
	}

	/** The names of the types from the top down to this one, joined as the server joins them. */
	public String getFullName() {
		return fullName(null);
	}

	public String getFullName(Locale locale) {
		return fullName(locale);
	}

	private String fullName(Locale locale) {
		String name = locale == null ? getName() : getLabel(locale);
		if (getLevel() <= 1) {
			return name;
		}
		try {
			return new AccessType(lookup(getParentDN().getAsString())).fullName(locale) + DELIMITER + name;
		} catch (ITIMUIException e) {
			return name;
		}
	}

	/** A new type (written by create) of the name and description below the parent (a type or the root). */
	static AccessType newType(String name, String description, DistinguishedName parent) {
		AccessType type = new AccessType(newEntry("top", "erAccessType"));
		type.setAttribute("erobjectprofilename", name);
		type.setAttribute("description", description);
		type.parent = parent;
		return type;
	}

	/** Writes the new type with the server's AccessTypeConfiguration; gives it as written. */
	AccessType create() throws ITIMUIException {
		try {
			String parentDN = parent == null || parent.equals(root()) ? null : parent.getAsString();
			new AccessTypeConfiguration(ItimSystem.tenant().first()).addAccessType(
					new com.ibm.itim.dataservices.model.domain.access.AccessType(getName(), parentDN));
			AccessType written = new AccessType(lookup("erobjectprofilename="
					+ javax.naming.ldap.Rdn.escapeValue(getName()) + "," + (parent == null ? root() : parent).getAsString()));
			if (getDescription() != null) {
				written.setAttribute("description", getDescription());
				written.update();
			}
			return written;
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Removes the type with the server's AccessTypeConfiguration (one with child types cannot be removed). */
	public void remove() throws ITIMUIException {
		try {
			String p = getParentDN() == null ? null : getParentDN().getAsString();
			AccessTypeConfiguration config = new AccessTypeConfiguration(ItimSystem.tenant().first());
			config.removeAccessType(config.getAccessType(
					new com.ibm.itim.dataservices.model.domain.access.AccessType(getName(), p), null));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** What pages the type's children in the console's trees. */
	public PagerInfo getPagerInfo() {
		return new PagerInfo(Children.class.getName(), new Object[] { getId() },
				"com.ibm.itim.ui.pager.AccessTypeEntryFactory", new Object[0]);
	}

	/** Lists the access types right below a type (the server's AccessTypeConfiguration finds them). */
	static class Children implements Supplier<List> {
		private final String parent;

		Children(String parent) {
			this.parent = parent;
		}

		public List get() {
			try {
				List<AccessType> list = new ArrayList<AccessType>();
				for (com.ibm.itim.dataservices.model.domain.access.AccessType t : new AccessTypeConfiguration(
						new DistinguishedName(parent)).searchForChildAccessTypes(null)) {
					list.add(new AccessType(lookup(t.getDn())));
				}
				return list;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
