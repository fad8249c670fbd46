package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.List;
import java.util.Locale;

/** A type of service (the server's service profile). */
public class ServiceType extends DirectoryObject {

	/** The property of a service profile that names the factory of its service provider. */
	private static final String PROVIDER_FACTORY = "com.ibm.itim.remoteservices.ResourceProperties.SERVICE_PROVIDER_FACTORY";

	private static final String HRFEED = "com.ibm.itim.remoteservices.ResourceProperties.HRFEED";

	ServiceType(ObjectProfileEntity entity) {
		super(entity);
	}

	/** The service profile. */
	public ServiceProfile getServiceProfile() {
		return (ServiceProfile) ((ObjectProfileEntity) entity).getProfile();
	}

	public String getName() {
		return getServiceProfile().getName();
	}

	/** The label of the type in the language of the locale (its custom label, else its name). */
	public String getName(Locale locale) {
		return NLSUtils.getLocalizedCustomLabelName(locale, getName());
	}

	public boolean hasAccountProfile() {
		return getServiceProfile().getAccountProfileName() != null;
	}

	/** The profile of the accounts on services of the type, or null. */
	public AccountProfile getAccountProfile() {
		com.ibm.itim.dataservices.model.ObjectProfile p = ProfileLocator.getProfileByName(null,
				getServiceProfile().getAccountProfileName());
		return p == null ? null : new AccountProfile(p);
	}

	/** Whether services of the type are manual: their provider is the manual service connector. */
	public boolean isManual() {
		String factory = getServiceProfile().getProperties().getProperty(PROVIDER_FACTORY);
		return factory != null && factory.endsWith(".ManualServiceConnectorFactory");
	}

	/** Whether services of the type feed people into the program. */
	public boolean isHrFeed() {
		return "true".equalsIgnoreCase(getServiceProfile().getProperties().getProperty(HRFEED));
	}

	/**
	 * The attributes of the accounts of the type (those of its account class and its superclasses),
	 * as an entitlement may set them; serviceDN names the service (null for every service of the type).
	 */
	public List getAvailableEntitlementAttributes(String serviceDN, Locale locale) throws ITIMUIException {
		SystemSearch system = new SystemSearch();
		java.util.Set<String> names = new java.util.TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
		names.addAll(java.util.Arrays.asList(system.getSearchableAttributeNames(getServiceProfile().getAccountClass())));
		names.remove("objectclass");
		List<SchemaAttribute> list = new java.util.ArrayList<SchemaAttribute>();
		for (Object o : system.getAllSchemaAttributes()) {
			SchemaAttribute a = (SchemaAttribute) o;
			if (names.contains(a.getName())) {
				list.add(new SchemaAttribute(a.getName(), com.ibm.itim.ui.resources.NLSUtils.getLocalizedCustomLabelName(locale,
						a.getName()), a.isSingleValue(), a.getSyntax(), a.getOID()));
			}
		}
		return list;
	}

	/** Writes the new type, named name, as a service profile entry of the tenant, and makes it known. */
	public void create(String name) throws ITIMUIException {
		ServiceProfile p = getServiceProfile();
		setAttribute("erobjectprofilename", name);
		setAttribute("ercustomclass", p.getCustomClass());
		if (p.getAccountClass() != null) {
			setAttribute("eruserclass", p.getAccountClass());
		}
		if (!p.getAttributeMap().isEmpty()) {
			setAttribute("erattributename", new java.util.ArrayList(p.getAttributeMap().keySet()));
		}
		create(new com.ibm.itim.dataservices.model.DistinguishedName("ou=serviceProfile,"
				+ com.ibm.itim.dataservices.ldap.LdapMapping.ENROLE_ROOT + "," + ItimSystem.tenant().first().getAsString()));
		load();
		ProfileLocator.registerProfile(getServiceProfile());
	}

	/** The schema definition of the object class of the type's services, or null. */
	public com.ibm.itim.dataservices.schema.SchemaClass getServiceSchemaClass() throws ITIMUIException {
		return schemaClass(getServiceProfile().getCustomClass());
	}

	/** The schema definition of the object class of the type's accounts, or null. */
	public com.ibm.itim.dataservices.schema.SchemaClass getAccountSchemaClass() throws ITIMUIException {
		return schemaClass(getServiceProfile().getAccountClass());
	}

	private static com.ibm.itim.dataservices.schema.SchemaClass schemaClass(String name) throws ITIMUIException {
		return name == null ? null : withDao(dao -> {
			javax.naming.directory.Attributes def = dao.getSchema().getAttributes("ClassDefinition/" + name);
			java.util.List<String> must = new java.util.ArrayList<String>();
			javax.naming.directory.Attribute a = def.get("MUST");
			for (int i = 0; a != null && i < a.size(); i++) {
				must.add(String.valueOf(a.get(i)));
			}
			javax.naming.directory.Attribute oid = def.get("NUMERICOID");
			javax.naming.directory.Attribute sup = def.get("SUP");
			return new com.ibm.itim.dataservices.schema.SchemaClass(name, must, oid == null ? null : String.valueOf(oid.get()),
					sup == null ? null : String.valueOf(sup.get()));
		});
	}

	/** Reads the type again. */
	public void load() throws ITIMUIException {
		try {
			entity = new com.ibm.itim.dataservices.model.ObjectProfileSearch().lookup(getDN());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The services of the type. */
	public List<Service> getServices() throws ITIMUIException {
		return find(ItimSystem.tenant().first(), "(objectclass=" + getServiceProfile().getCustomClass() + ")",
				e -> new Service(e));
	}

	/** The adoption rule for services of the type (the server's AdoptionPolicySearch), or null. */
	public AdoptionRule getAdoptionRule() throws ITIMUIException {
		try {
			DirectoryObjectEntity rule = new com.ibm.itim.dataservices.model.policy.AdoptionPolicySearch()
					.lookupByServiceProfile(new com.ibm.itim.dataservices.model.CompoundDN(ItimSystem.rootOrganization()), getName());
			return rule == null ? null : new AdoptionRule(rule);
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The account defaults of every service of the type (new, empty ones when none are stored). */
	public AccountDefaults getAccountDefaults(boolean inherit) throws ITIMUIException {
		DirectoryObjectEntity stored = AccountDefaults.lookupByTarget(getName());
		return stored != null ? new AccountDefaults(stored, getName(), getServiceProfile().getAccountClass())
				: AccountDefaults.copyOf(null, getName(), getServiceProfile().getAccountClass());
	}
}
