package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.AccessRight;
import com.ibm.itim.dataservices.model.AccessRightFactory;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileCategoryConstant;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.DBConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;

/**
 * The report schema: which attributes of each entity (profile) the report data synchronization
 * copies, kept in the table ENTITY_COLUMN. An attribute is mapped while its row has the status
 * new, table_created or available; unmapping it marks the row deleted_new or deleted_available,
 * and mapping it again restores the row. The row of attribute DN names the entity's table.
 */
public class ReportSchemaManager {

	/** The most single-valued attributes (columns of the entity's table) DB2 allows an entity. */
	private static final int DB2_MAX_COLUMNS = 122;

	private static final String NEW = "new";

	private static final String TABLE_CREATED = "table_created";

	private static final String AVAILABLE = "available";

	private static final String DELETED_NEW = "deleted_new";

	private static final String DELETED_AVAILABLE = "deleted_available";

	private static final String OWNER = "owner";

	/** The entities as stored, kept apart from the copies the page edits. */
	private List<ReportSchemaEntity> originals = new ArrayList<ReportSchemaEntity>();

	ReportSchemaManager() {
	}

	private static String table(String name) {
		return DBConnectionManager.DBOWNER + "." + name;
	}

	/**
	 * The entities of the report schema, one a profile of the people, accounts, services, roles and
	 * organization tree, each with its mapped and unmapped attributes. The copies returned are the
	 * ones to edit; the entities as loaded are the original ones.
	 */
	public List getReportSchemaEntities() throws ITIMUIException {
		List<ObjectProfile> profiles = new ArrayList<ObjectProfile>();
		Set<String> categories = new java.util.LinkedHashSet<String>();
		for (String category : ObjectProfileCategoryConstant.CATEGORIES_FOR_LIFE_CYCLE_MGT) {
			categories.add(category);
		}
		categories.add("Role");
		for (String category : categories) {
			for (Object p : ProfileLocator.getProfileByCategory(null, category)) {
				profiles.add((ObjectProfile) p);
			}
		}
		Map<String, Set<String>> mappedNames = new HashMap<String, Set<String>>();
		try (Connection c = DBConnectionManager.getConnection();
				PreparedStatement ps = c.prepareStatement("SELECT ENTITY_NAME, ATTRIBUTE_NAME FROM " + table("ENTITY_COLUMN")
						+ " WHERE AVAILABLE_FOR_REPORTING IN (?, ?, ?) AND ATTRIBUTE_NAME <> 'DN'")) {
			ps.setString(1, NEW);
			ps.setString(2, TABLE_CREATED);
			ps.setString(3, AVAILABLE);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					mappedNames.computeIfAbsent(rs.getString(1).toLowerCase(), k -> new TreeSet<String>(String.CASE_INSENSITIVE_ORDER))
							.add(rs.getString(2));
				}
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		List<ReportSchemaEntity> entities = new ArrayList<ReportSchemaEntity>();
		for (ObjectProfile profile : profiles) {
			Collection<ReportSchemaAttribute> all = attributes(profile.getCustomClass());
			Set<String> names = mappedNames.get(profile.getName().toLowerCase());
			List<ReportSchemaAttribute> mapped = new ArrayList<ReportSchemaAttribute>();
			List<ReportSchemaAttribute> unmapped = new ArrayList<ReportSchemaAttribute>();
			for (ReportSchemaAttribute a : all) {
				(names != null && names.contains(a.getName()) ? mapped : unmapped).add(a);
			}
			entities.add(new ReportSchemaEntity(profile.getName(), profile.getCustomClass(), mapped, unmapped));
		}
		originals = entities;
		List<ReportSchemaEntity> copies = new ArrayList<ReportSchemaEntity>();
		for (ReportSchemaEntity e : entities) {
			copies.add(e.copy());
		}
		return copies;
	}

	/** The entities as they were loaded or last saved. */
	public Collection getOriginalEntities() {
		return originals;
	}

	/** The attributes of the object class and of the classes it derives from, by name. */
	private static Collection<ReportSchemaAttribute> attributes(String objectClass) throws ITIMUIException {
		return DirectoryObject.withDao(dao -> {
			DirContext schema = dao.getSchema();
			Map<String, ReportSchemaAttribute> result = new java.util.TreeMap<String, ReportSchemaAttribute>(
					String.CASE_INSENSITIVE_ORDER);
			Set<String> seen = new HashSet<String>();
			List<String> classes = new ArrayList<String>();
			classes.add(objectClass);
			while (!classes.isEmpty()) {
				String name = classes.remove(0);
				if (!seen.add(name.toLowerCase()) || "top".equalsIgnoreCase(name)) {
					continue;
				}
				Attributes def;
				try {
					def = schema.getAttributes("ClassDefinition/" + name);
				} catch (NamingException e) {
					continue;
				}
				for (String kind : new String[] { "MUST", "MAY", "SUP" }) {
					Attribute a = def.get(kind);
					for (NamingEnumeration<?> e = a == null ? null : a.getAll(); e != null && e.hasMore();) {
						String value = String.valueOf(e.next());
						if ("SUP".equals(kind)) {
							classes.add(value);
						} else if (!"objectclass".equalsIgnoreCase(value) && !result.containsKey(value)) {
							Attribute single = null;
							try {
								single = schema.getAttributes("AttributeDefinition/" + value).get("SINGLE-VALUE");
							} catch (NamingException ex) {
								// an attribute the schema does not define is taken as multi-valued
							}
							result.put(value, new ReportSchemaAttribute(value,
									single == null || !"true".equalsIgnoreCase(String.valueOf(single.get()))));
						}
					}
				}
			}
			return new ArrayList<ReportSchemaAttribute>(result.values());
		});
	}

	/** Whether the entities of the object class are accounts. */
	public boolean isProfileOfTypeAcount(String entityClass) {
		ObjectProfile profile = ProfileLocator.getProfileByClass(null, entityClass);
		return profile != null && "Account".equalsIgnoreCase(profile.getCategory());
	}

	/** The attribute naming an account's owner, which stays mapped while the account has mapped attributes. */
	public ReportSchemaAttribute getAccountOwnerAttribute(String entityClass) {
		return new ReportSchemaAttribute(OWNER, false);
	}

	/** Whether the attributes hold more single-valued ones than an entity's table may have columns. */
	public boolean isDB2MaxColumnsExceeded(List attributes) {
		int single = 0;
		for (Iterator it = attributes.iterator(); it.hasNext();) {
			if (!((ReportSchemaAttribute) it.next()).isMultiValued()) {
				single++;
			}
		}
		return single > DB2_MAX_COLUMNS;
	}

	/**
	 * Whether an access control item on the entities of the object class filters on the attribute,
	 * so its report data can't be left out.
	 */
	public boolean isColumnBeingUsedInReportOrAciFilter(String entityClass, ReportSchemaAttribute attribute)
			throws ITIMUIException {
		Pattern inFilter = Pattern.compile("\\(\\s*" + Pattern.quote(attribute.getName()) + "\\s*[~<>]?=",
				Pattern.CASE_INSENSITIVE);
		return DirectoryObject.withDao(dao -> {
			SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			controls.setReturningAttributes(new String[] { "eracl" });
			for (Object o : dao.search(ItimSystem.tenant().first().getAsString(), "(eracl=*)", controls)) {
				AttributeValue acl = ((LDAPObject) o).getAttribute("eracl");
				for (Object xml : acl == null ? new ArrayList<Object>() : acl.getValues()) {
					AccessRight right = AccessRightFactory.create(String.valueOf(xml));
					if (entityClass.equalsIgnoreCase(right.getTarget()) && right.getFilter() != null
							&& inFilter.matcher(right.getFilter()).find()) {
						return Boolean.TRUE;
					}
				}
			}
			return Boolean.FALSE;
		}).booleanValue();
	}

	/**
	 * Stores the mapping of the entities: the attributes mapped since they were loaded get rows of
	 * status new (an entity's first one also its DN row; an attribute unmapped before is restored),
	 * the attributes no longer mapped are marked deleted.
	 */
	public void save(List entities) throws ITIMUIException {
		try (Connection c = DBConnectionManager.getConnection()) {
			for (Iterator it = entities.iterator(); it.hasNext();) {
				ReportSchemaEntity entity = (ReportSchemaEntity) it.next();
				ReportSchemaEntity original = null;
				for (ReportSchemaEntity o : originals) {
					if (o.getName().equalsIgnoreCase(entity.getName())) {
						original = o;
					}
				}
				Set<ReportSchemaAttribute> before = new HashSet<ReportSchemaAttribute>();
				if (original != null) {
					before.addAll(original.getMappedAttributes());
				}
				Set<ReportSchemaAttribute> after = new HashSet<ReportSchemaAttribute>(entity.getMappedAttributes());
				if (!after.isEmpty()) {
					map(c, entity.getName(), new ReportSchemaAttribute("DN", false));
				}
				for (ReportSchemaAttribute a : after) {
					if (!before.contains(a)) {
						map(c, entity.getName(), a);
					}
				}
				for (ReportSchemaAttribute a : before) {
					if (!after.contains(a)) {
						unmap(c, entity.getName(), a);
					}
				}
				if (original != null) {
					originals.set(originals.indexOf(original), entity.copy());
				} else {
					originals.add(entity.copy());
				}
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	private static String status(Connection c, String entity, String attribute) throws Exception {
		try (PreparedStatement ps = c.prepareStatement("SELECT AVAILABLE_FOR_REPORTING FROM " + table("ENTITY_COLUMN")
				+ " WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = ?")) {
			ps.setString(1, entity);
			ps.setString(2, attribute);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	private static void setStatus(Connection c, String entity, String attribute, String status) throws Exception {
		try (PreparedStatement ps = c.prepareStatement("UPDATE " + table("ENTITY_COLUMN")
				+ " SET AVAILABLE_FOR_REPORTING = ? WHERE ENTITY_NAME = ? AND ATTRIBUTE_NAME = ?")) {
			ps.setString(1, status);
			ps.setString(2, entity);
			ps.setString(3, attribute);
			ps.executeUpdate();
		}
	}

	/**
	 * Maps the attribute: a single-valued one to a column of the entity's table, a multi-valued one
	 * to a table of its own named after the entity and the attribute.
	 */
	private static void map(Connection c, String entity, ReportSchemaAttribute attribute) throws Exception {
		String status = status(c, entity, attribute.getName());
		if (DELETED_AVAILABLE.equals(status)) {
			setStatus(c, entity, attribute.getName(), AVAILABLE);
		} else if (DELETED_NEW.equals(status)) {
			setStatus(c, entity, attribute.getName(), NEW);
		} else if (status == null) {
			try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + table("ENTITY_COLUMN")
					+ " (ENTITY_NAME, ATTRIBUTE_NAME, COLUMN_NAME, TABLE_NAME, MULTI_VALUED, AVAILABLE_FOR_REPORTING)"
					+ " VALUES (?, ?, ?, ?, ?, ?)")) {
				ps.setString(1, entity);
				ps.setString(2, attribute.getName());
				ps.setString(3, attribute.getName());
				ps.setString(4, attribute.isMultiValued() ? entity + "_" + attribute.getName() : entity);
				ps.setString(5, attribute.isMultiValued() ? "Y" : "N");
				ps.setString(6, NEW);
				ps.executeUpdate();
			}
		}
	}

	private static void unmap(Connection c, String entity, ReportSchemaAttribute attribute) throws Exception {
		String status = status(c, entity, attribute.getName());
		if (NEW.equals(status)) {
			setStatus(c, entity, attribute.getName(), DELETED_NEW);
		} else if (TABLE_CREATED.equals(status) || AVAILABLE.equals(status)) {
			setStatus(c, entity, attribute.getName(), DELETED_AVAILABLE);
		}
	}
}
