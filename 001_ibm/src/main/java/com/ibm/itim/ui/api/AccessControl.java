package com.ibm.itim.ui.api;

import com.ibm.itim.authorization.AccessAuthorityFactory;
import com.ibm.itim.cache.lru.CacheName;
import com.ibm.itim.cache.lru.DistributedCacheFactory;
import com.ibm.itim.cache.lru.LRUCacheFactory;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.LdapFilterInterpreter;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.AccessRightFactory;
import com.ibm.itim.dataservices.model.AttributeRight;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelSchema;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategoryConstant;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.Permission;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * An access control item of a business unit as the console edits it. It is kept where the server's
 * authorization reads it: as one XML value (AccessRightFactory's form) of the unit's eracl.
 */
public class AccessControl implements Serializable {

	/** Permission values of the console's tables. */
	public static final int GRANT = 0;
	public static final int DENY = 1;
	public static final int NONE = 2;

	private static final String ACL = "eracl";

	/** A category of protected entities (a category of the data model) and its object classes. */
	public static class ProtectionCategory implements Serializable {
		private final String name;
		private final List<ObjectClass> objectClasses = new ArrayList<ObjectClass>();

		ProtectionCategory(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getLabel(Locale locale) {
			return NLSUtils.getText(locale, name);
		}

		/** Items on organizations themselves are kept in organizations only. */
		public boolean isOrgLevelOnly() {
			return "Organization".equals(name);
		}

		public List<ObjectClass> getObjectClasses() {
			return objectClasses;
		}
	}

	/** An object class that an item targets. */
	public static class ObjectClass implements Serializable {
		private final String name;
		private final ProtectionCategory category;

		ObjectClass(String name, ProtectionCategory category) {
			this.name = name;
			this.category = category;
		}

		public String getName() {
			return name;
		}

		public String getLabel(Locale locale) {
			return NLSUtils.getText(locale, name);
		}

		public ProtectionCategory getProtectionCategory() {
			return category;
		}

		/** A permission (NONE) of each operation on the class: those the server authorizes, then its profile's. */
		public List<OperationPermission> getOperations() {
			List<String> names = new ArrayList<String>(Arrays.asList("add", "modify", "remove", "search"));
			ObjectProfile profile = ProfileLocator.getProfileByClass(null, name);
			for (Object op : profile == null ? Collections.emptyList() : profile.getOperations()) {
				String opName = ((com.ibm.itim.dataservices.model.ObjectProfileOperation) op).getName();
				if (!names.contains(opName)) {
					names.add(opName);
				}
			}
			List<OperationPermission> ops = new ArrayList<OperationPermission>();
			for (String op : names) {
				ops.add(new OperationPermission(op, Integer.valueOf(NONE)));
			}
			return ops;
		}
	}

	/** The read and write permission of an attribute. */
	public static class AttributePermission implements Serializable {
		private final String name;
		private final int read;
		private final int write;

		public AttributePermission(String name, int read, int write) {
			this.name = name;
			this.read = read;
			this.write = write;
		}

		public String getName() {
			return name;
		}

		public int getRead() {
			return read;
		}

		public int getWrite() {
			return write;
		}
	}

	private String name;
	private ObjectClass objectClass;
	private int scope = 1;
	private String filter;
	private boolean forAll;
	private List<String> principals = new ArrayList<String>();
	private List<Group> members = new ArrayList<Group>();
	private List<OperationPermission> operations = new ArrayList<OperationPermission>();
	private List<AttributePermission> attributes = new ArrayList<AttributePermission>();
	/** The business unit and the stored value of an item that is stored. */
	private String unitDN;
	private String stored;

	public AccessControl(ObjectClass objectClass) {
		this.objectClass = objectClass;
	}

	/** The protection categories (those of the profiles of the server's entities), each with its profiles' classes. */
	static List<ProtectionCategory> getProtectionCategories() throws ITIMUIException {
		List<String> names = new ArrayList<String>(Arrays.asList(ObjectProfileCategoryConstant.CATEGORIES_FOR_LIFE_CYCLE_MGT));
		names.add("Role");
		List<ProtectionCategory> categories = new ArrayList<ProtectionCategory>();
		for (String category : names) {
			ProtectionCategory pc = new ProtectionCategory(category);
			for (Object p : ProfileLocator.getProfileByCategory(null, category)) {
				pc.objectClasses.add(new ObjectClass(((ObjectProfile) p).getCustomClass(), pc));
			}
			if (!pc.objectClasses.isEmpty()) {
				categories.add(pc);
			}
		}
		return categories;
	}

	/** The item stored as the XML value of the business unit. */
	static AccessControl fromXML(String xml, String unitDN, List<ProtectionCategory> categories) throws ITIMUIException {
		AccessRight ar = AccessRightFactory.create(xml);
		ObjectClass oc = null;
		ProtectionCategory category = new ProtectionCategory(ar.getTarget());
		for (ProtectionCategory pc : categories) {
			// an item on the class every entry of a category carries (erPersonItem: Person) is of that category
			if (ar.getTarget().equalsIgnoreCase(new ModelSchema().getModelClass(pc.name))) {
				category = pc;
			}
			for (ObjectClass c : pc.objectClasses) {
				if (c.name.equalsIgnoreCase(ar.getTarget())) {
					oc = c;
				}
			}
		}
		if (oc == null) {
			oc = new ObjectClass(ar.getTarget(), category);
		}
		AccessControl aci = new AccessControl(oc);
		aci.name = ar.getName();
		aci.scope = "single".equals(ar.getScope()) ? 0 : 1;
		aci.filter = ar.getFilter();
		aci.forAll = ar.isForAllPrincipals();
		aci.principals.addAll(ar.getPrincipals());
		for (String role : ar.getRoles()) {
			try {
				aci.members.add(new Group(new DirectoryObjectSearch().lookup(new DistinguishedName(role))));
			} catch (Exception e) {
				throw new ITIMUIException("ERROR_ACI_MEMBER_RETRIEVAL", e);
			}
		}
		Map<String, int[]> attrs = new TreeMap<String, int[]>(String.CASE_INSENSITIVE_ORDER);
		Map<String, Integer> ops = new TreeMap<String, Integer>();
		for (Permission p : ar.getPermissions()) {
			int value = "deny".equals(p.getAction()) ? DENY : GRANT;
			for (String op : p.getClassRights()) {
				ops.put(op, Integer.valueOf(value));
			}
			for (AttributeRight right : p.getAttributeRights()) {
				for (String attr : right.isForAllAttributes() ? Collections.singleton("*") : right.getAttributes()) {
					int[] rw = attrs.computeIfAbsent(attr, k -> new int[] { NONE, NONE });
					if (right.getOperations().contains("r")) {
						rw[0] = value;
					}
					if (right.getOperations().contains("w")) {
						rw[1] = value;
					}
				}
			}
		}
		for (OperationPermission op : oc.getOperations()) {
			Integer value = ops.remove(op.getName());
			aci.operations.add(value == null ? op : new OperationPermission(op.getName(), value));
		}
		for (Map.Entry<String, Integer> op : ops.entrySet()) {
			aci.operations.add(new OperationPermission(op.getKey(), op.getValue()));
		}
		for (Map.Entry<String, int[]> a : attrs.entrySet()) {
			aci.attributes.add(new AttributePermission(a.getKey(), a.getValue()[0], a.getValue()[1]));
		}
		aci.unitDN = unitDN;
		aci.stored = xml;
		return aci;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ObjectClass getObjectClass() {
		return objectClass;
	}

	/** 1 for the business unit's subtree, 0 for the unit alone. */
	public int getScope() {
		return scope;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public boolean isForAllPrincipals() {
		return forAll;
	}

	/** The principals other than groups ("self", "supervisor", ...). */
	public List<String> getPrincipals() {
		return principals;
	}

	/** The principals ("all" for everyone) and the groups the item is for. */
	public void setPrincipalsAndMembers(List principalList, List groupList) {
		forAll = principalList.contains("all");
		principals = new ArrayList<String>(principalList);
		principals.remove("all");
		members = new ArrayList<Group>(groupList);
	}

	public Collection getMembers() {
		return members;
	}

	/** The permission of each operation of the item's class. */
	public Collection getOperationPermissions() {
		if (operations.isEmpty()) {
			operations.addAll(objectClass.getOperations());
		}
		return operations;
	}

	public Collection getAttributePermissions() {
		return attributes;
	}

	public void clearPermissions() {
		operations.clear();
		attributes.clear();
	}

	public void addOperationPermissions(Collection permissions) {
		operations.addAll(permissions);
	}

	public void addAttributePermissions(Collection permissions) {
		attributes.addAll(permissions);
	}

	/** Whether the text is an LDAP search filter. */
	public boolean validateFilter(String text) {
		return LdapFilterInterpreter.isValid(text);
	}

	/** Stores the new item in the business unit; its name must be new there. */
	public void create(BusinessUnit unit) throws ITIMUIException {
		DirectoryObjectEntity entity = unit.entity;
		AttributeValue acl = values(entity);
		for (Object xml : acl.getValues()) {
			if (name.equalsIgnoreCase(AccessRightFactory.create(String.valueOf(xml)).getName())) {
				throw new ITIMUIRecoverableException("NOT_A_UNIQUE_NAME", new Object[] { name });
			}
		}
		String xml = toXML();
		acl.addValue(xml);
		write(entity, acl, "ERROR_ACI_CREATE_INTERNAL");
		unitDN = entity.getDistinguishedName().getAsString();
		stored = xml;
	}

	/** Writes the changed item in place of the stored one. */
	public void update() throws ITIMUIException {
		DirectoryObjectEntity entity = lookup();
		AttributeValue acl = values(entity);
		for (Object xml : acl.getValues()) {
			if (!xml.equals(stored) && name.equalsIgnoreCase(AccessRightFactory.create(String.valueOf(xml)).getName())) {
				throw new ITIMUIRecoverableException("NOT_A_UNIQUE_NAME", new Object[] { name });
			}
		}
		String xml = toXML();
		acl.removeValue(stored);
		acl.addValue(xml);
		write(entity, acl, "ERROR_ACI_UPDATE_INTERNAL");
		stored = xml;
	}

	/** Removes the item from its business unit. */
	public void delete() throws ITIMUIException {
		DirectoryObjectEntity entity = lookup();
		AttributeValue acl = values(entity);
		acl.removeValue(stored);
		write(entity, acl, "ERROR_ACI_DELETE_INTERNAL");
	}

	private DirectoryObjectEntity lookup() throws ITIMUIException {
		try {
			return new DirectoryObjectSearch().lookup(new DistinguishedName(unitDN));
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	private static AttributeValue values(DirectoryObjectEntity entity) {
		AttributeValue acl = new AttributeValue(ACL, null);
		AttributeValue old = entity.getDirectoryObject().getAttribute(ACL);
		if (old != null) {
			acl.setValues(new ArrayList(old.getValues()));
		}
		return acl;
	}

	private static void write(DirectoryObjectEntity entity, AttributeValue acl, String key) throws ITIMUIException {
		entity.getDirectoryObject().setAttribute(acl);
		try {
			entity.update();
		} catch (Exception e) {
			throw new ITIMUIException(key, e);
		}
		// the server's authorization reads the units' items, and each user's rights from them (ACICache), through its
		// caches: both cleared, so the next check reads the items as now stored
		if (AccessAuthorityFactory.usingPermissionsCache()) {
			DistributedCacheFactory.getInstance().getCache(CacheName.ACI_DEFINITIONS).clear();
			DistributedCacheFactory.getInstance().getCache(CacheName.ACI_PERMISSIONS).clear();
		} else {
			LRUCacheFactory.getInstance().getCache(CacheName.ACI_DEFINITIONS).clear();
			LRUCacheFactory.getInstance().getCache(CacheName.ACI_PERMISSIONS).clear();
		}
	}

	/** The item in AccessRightFactory's form. */
	String toXML() {
		StringBuilder b = new StringBuilder("<aci name=\"").append(esc(name)).append("\"><target>")
				.append(esc(objectClass.getName())).append("</target><scope>").append(scope == 0 ? "single" : "subtree")
				.append("</scope>");
		if (filter != null && filter.length() > 0) {
			b.append("<filter>").append(esc(filter)).append("</filter>");
		}
		b.append("<principals>").append(forAll ? "<all/>" : "");
		for (String p : principals) {
			b.append("<principal>").append(esc(p)).append("</principal>");
		}
		for (Group g : members) {
			b.append("<role>").append(esc(g.getId())).append("</role>");
		}
		b.append("</principals>");
		for (int value : new int[] { GRANT, DENY }) {
			StringBuilder p = new StringBuilder();
			for (OperationPermission op : operations) {
				if (op.getPermission() == value) {
					p.append("<class>").append(esc(op.getName())).append("</class>");
				}
			}
			for (AttributePermission a : attributes) {
				String rw = (a.read == value ? "r" : "") + (a.write == value ? "w" : "");
				if (rw.length() > 0) {
					p.append("<attributes operations=\"").append(rw).append("\">").append(esc(a.name)).append("</attributes>");
				}
			}
			if (p.length() > 0) {
				b.append("<permission action=\"").append(value == GRANT ? "grant" : "deny").append("\">").append(p)
						.append("</permission>");
			}
		}
		return b.append("</aci>").toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
