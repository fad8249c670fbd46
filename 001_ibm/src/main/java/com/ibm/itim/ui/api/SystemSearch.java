package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;

import java.util.ArrayList;
import java.util.List;

/** The console's search of the program's own configuration. */
public class SystemSearch {

	SystemSearch() {
	}

	/** The program's settings. */
	public SystemProperties getSystemProperties() throws ITIMUIException {
		return SystemProperties.load();
	}

	/** Every access type of the tree (not its root). */
	public List<AccessType> getAccessTypes() throws ITIMUIException {
		return DirectoryObject.find(AccessType.root(), "(objectclass=erAccessType)", AccessType::new);
	}

	/** The types of service. */
	public List getServiceTypes() throws ITIMUIException {
		try {
			List<ServiceType> list = new ArrayList<ServiceType>();
			for (Object o : new ObjectProfileSearch().getAllServiceProfiles(ItimSystem.tenant().first())) {
				list.add(new ServiceType((ObjectProfileEntity) o));
			}
			return list;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The types of service that accounts are reconciled on: all but the people feeds. */
	public List getReconcilableServiceTypes() throws ITIMUIException {
		List<ServiceType> list = new ArrayList<ServiceType>();
		for (Object o : getServiceTypes()) {
			if (!((ServiceType) o).isHrFeed()) {
				list.add((ServiceType) o);
			}
		}
		return list;
	}

	/** The profile of the name, or null. */
	public ObjectProfile getObjectProfileByName(String name) throws ITIMUIException {
		com.ibm.itim.dataservices.model.ObjectProfile p =
				com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null, name);
		return p == null ? null : new ObjectProfile(p);
	}

	/** The types of person (profiles of the Person and BPPerson categories). */
	public List getPersonTypes() {
		List<PersonType> types = new ArrayList<PersonType>();
		for (String category : new String[] { "Person", "BPPerson" }) {
			for (Object p : com.ibm.itim.dataservices.model.ProfileLocator.getProfileByCategory(null, category)) {
				types.add(new PersonType(new ObjectProfile((com.ibm.itim.dataservices.model.ObjectProfile) p)));
			}
		}
		return types;
	}

	/** The profile of the object class, or null. */
	public ObjectProfile getObjectProfileByClass(String objectClass) throws ITIMUIException {
		com.ibm.itim.dataservices.model.ObjectProfile p =
				com.ibm.itim.dataservices.model.ProfileLocator.getProfileByClass(null, objectClass);
		return p == null ? null : new ObjectProfile(p);
	}

	/** Every attribute of the directory's schema. */
	public List getAllSchemaAttributes() throws ITIMUIException {
		return DirectoryObject.withDao(dao -> {
			javax.naming.directory.DirContext schema = dao.getSchema();
			List<SchemaAttribute> list = new ArrayList<SchemaAttribute>();
			for (javax.naming.NamingEnumeration<javax.naming.NameClassPair> e = schema.list("AttributeDefinition"); e.hasMore();) {
				String name = e.next().getName();
				javax.naming.directory.Attributes def = schema.getAttributes("AttributeDefinition/" + name);
				list.add(new SchemaAttribute(name, name, def.get("SINGLE-VALUE") != null, value(def, "SYNTAX"),
						value(def, "NUMERICOID")));
			}
			return list;
		});
	}

	/** The attributes (MUST and MAY, with those of the superclasses) an entry of the object class can be searched by. */
	public String[] getSearchableAttributeNames(String objectClass) throws ITIMUIException {
		return DirectoryObject.withDao(dao -> {
			javax.naming.directory.DirContext schema = dao.getSchema();
			java.util.Set<String> names = new java.util.TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
			java.util.Deque<String> classes = new java.util.ArrayDeque<String>();
			classes.add(objectClass);
			java.util.Set<String> seen = new java.util.HashSet<String>();
			while (!classes.isEmpty()) {
				String c = classes.poll();
				if (!seen.add(c.toLowerCase())) {
					continue;
				}
				javax.naming.directory.Attributes def = schema.getAttributes("ClassDefinition/" + c);
				for (String kind : new String[] { "MUST", "MAY", "SUP" }) {
					javax.naming.directory.Attribute a = def.get(kind);
					for (int i = 0; a != null && i < a.size(); i++) {
						(kind.equals("SUP") ? (java.util.Collection<String>) classes : names).add(String.valueOf(a.get(i)));
					}
				}
			}
			names.remove("objectClass");
			return names.toArray(new String[0]);
		});
	}

	/** The names of the directory's object classes that match the pattern ("*" any text). */
	public List searchCustomLDAPClasses(String pattern) throws ITIMUIException {
		return classes(pattern, false);
	}

	/** The names of the directory's structural object classes that match the pattern. */
	public List getStructuralCustomClasses(String pattern) throws ITIMUIException {
		return classes(pattern, true);
	}

	private static List classes(String pattern, boolean structural) throws ITIMUIException {
		return DirectoryObject.withDao(dao -> {
			javax.naming.directory.DirContext schema = dao.getSchema();
			List<String> list = new ArrayList<String>();
			for (javax.naming.NamingEnumeration<javax.naming.NameClassPair> e = schema.list("ClassDefinition"); e.hasMore();) {
				String name = e.next().getName();
				if (DirectoryObject.matches(name, pattern) && (!structural
						|| schema.getAttributes("ClassDefinition/" + name).get("STRUCTURAL") != null)) {
					list.add(name);
				}
			}
			return list;
		});
	}

	private static String value(javax.naming.directory.Attributes def, String id) throws javax.naming.NamingException {
		javax.naming.directory.Attribute a = def.get(id);
		return a == null ? null : String.valueOf(a.get());
	}

	/** The directory entries of the request: below its context (else the tenant), matching its filter. */
	public List searchDirectory(SearchRequest request) throws ITIMUIException {
		return searchDirectory(request, null);
	}

	/** As searchDirectory(request), below the organization when the request names no context. */
	public List searchDirectory(SearchRequest request, BusinessUnit org) throws ITIMUIException {
		String filter = request.getSearchFilter();
		com.ibm.itim.dataservices.model.DistinguishedName base = request.getContextDN() != null
				? new com.ibm.itim.dataservices.model.DistinguishedName(request.getContextDN())
				: org != null ? org.getDN() : ItimSystem.tenant().first();
		return DirectoryObject.find(base, filter == null || filter.length() == 0 ? "(objectclass=*)" : filter,
				e -> new DirectoryObject(e) {
				});
	}


	/** Whether the directory holds an entry of the name. */
	public boolean isDirectoryObjectInLDAP(String dn) throws ITIMUIException {
		return DirectoryObject.withDao(dao -> {
			try {
				dao.read(dn, new String[0]);
				return true;
			} catch (javax.naming.NameNotFoundException e) {
				return false;
			}
		});
	}
}
