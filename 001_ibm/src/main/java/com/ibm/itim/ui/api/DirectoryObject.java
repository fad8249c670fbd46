package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/**
 * An entry of the directory as the console sees it: the server's entity (the data services) with
 * its name, its attributes and the calls that read it again, change it or remove it.
 */
public abstract class DirectoryObject implements Serializable {

	protected DirectoryObjectEntity entity;

	protected DirectoryObject(DirectoryObjectEntity entity) {
		this.entity = entity;
	}

	public String getName() {
		return entity.getDirectoryObject().getName();
	}

	/** The identifier of the entry: its distinguished name (null for a new entry not yet written). */
	public String getId() {
		return getDN() == null ? null : getDN().getAsString();
	}

	public DistinguishedName getDN() {
		return entity.getDistinguishedName();
	}

	public String getProfileName() {
		return entity.getDirectoryObject().getProfileName();
	}

	public String getDescription() {
		return getAttributeValue("description");
	}

	/** The attribute (an AttributeValue), or null. */
	public Object getAttribute(String name) {
		return entity.getDirectoryObject().getAttribute(name);
	}

	/** The attribute with all its values, or null. */
	public AttributeValue getRawAttributeValue(String name) {
		return entity.getDirectoryObject().getAttribute(name);
	}

	/** The first value of the attribute as text, or null. */
	public String getAttributeValue(String name) {
		AttributeValue value = entity.getDirectoryObject().getAttribute(name);
		return (value == null || value.isValueEmpty()) ? null : value.getString();
	}

	/**
	 * Sets the attribute (written by the next update): value is an AttributeValue, a collection of
	 * values or one value.
	 */
	public void setAttribute(String name, Object value) {
		AttributeValue av = new AttributeValue(name, null);
		if (value instanceof AttributeValue) {
			av.setValues(((AttributeValue) value).getValues());
		} else if (value instanceof Collection) {
			av.setValues((Collection) value);
		} else if (value != null) {
			av.addValue(value);
		}
		entity.getDirectoryObject().setAttribute(av);
	}

	/** Sets the attribute with the value's name and values (written by the next update). */
	public void setAttribute(AttributeValue value) {
		setAttribute(value.getName(), value);
	}

	public void removeAttribute(String name) {
		entity.getDirectoryObject().removeAttribute(name);
	}

	/** Reads the entry again from the directory (a new entry, not yet written, has none to read). */
	public void refresh() throws ITIMUIException {
		if (getDN() == null) {
			return;
		}
		try {
			entity = new DirectoryObjectSearch().lookup(getDN());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Removes the entry from the directory. */
	public void remove() throws ITIMUIException {
		try {
			entity.remove();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The same entry: the same DN, whatever the console's class of it (e.g. a person and the same person as a Manager). */
	public boolean equals(Object o) {
		return o == this || o instanceof DirectoryObject && getDN() != null
				&& getDN().equals(((DirectoryObject) o).getDN());
	}

	public int hashCode() {
		return getDN() == null ? System.identityHashCode(this) : getDN().hashCode();
	}

	public String toString() {
		return getName();
	}

	/** The console's exception for a failure of the server. */
	static ITIMUIException failure(Exception e) {
		return new ITIMUIException(e instanceof ModelCommunicationException ? "ERROR_COMMUNICATION" : "ERROR_INTERNAL", e);
	}

	/** The value escaped for an LDAP search filter. */
	static String filterValue(String value) {
		StringBuilder b = new StringBuilder();
		for (char c : value.toCharArray()) {
			if (c == '\\' || c == '*' || c == '(' || c == ')' || c == 0) {
				b.append('\\').append(String.format("%02x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

	/** Writes the changes made to the entry. */
	public void update() throws ITIMUIException {
		try {
			entity.update();
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** A setting kept in the entry's erproperties values ("name=value"), or null. */
	public String getProperty(String name) {
		AttributeValue av = entity.getDirectoryObject().getAttribute("erproperties");
		if (av != null) {
			for (Object v : av.getValues()) {
				String s = String.valueOf(v);
				if (s.startsWith(name + "=")) {
					return s.substring(name.length() + 1);
				}
			}
		}
		return null;
	}

	/** Sets (null removes) a setting kept in the entry's erproperties values. */
	void setProperty(String name, Object value) {
		List<Object> values = new ArrayList<Object>();
		AttributeValue av = entity.getDirectoryObject().getAttribute("erproperties");
		if (av != null) {
			for (Object v : av.getValues()) {
				if (!String.valueOf(v).startsWith(name + "=")) {
					values.add(v);
				}
			}
		}
		if (value != null) {
			values.add(name + "=" + value);
		}
		setAttribute("erproperties", values);
	}

	/** Gives the entry the (auxiliary) object class, when it lacks it, so its attributes can be set. */
	void addObjectClass(String objectClass) {
		List<String> classes = new ArrayList<String>(entity.getDirectoryObject().getObjectClasses());
		for (String c : classes) {
			if (c.equalsIgnoreCase(objectClass)) {
				return;
			}
		}
		classes.add(objectClass);
		setAttribute("objectclass", classes);
	}

	boolean isTrue(String attr) {
		return "true".equalsIgnoreCase(getAttributeValue(attr));
	}

	int intValue(String value, int def) {
		return value == null ? def : Integer.parseInt(value.trim());
	}

	/** The container of the default tenant (or its root organization) that holds entries of the category ("passwordpolicy", ...). */
	static DistinguishedName container(String category) throws ITIMUIException {
		return DITLayoutManager.getInstance().getLayout().getPhysicalContext(
				new com.ibm.itim.dataservices.model.CompoundDN(ItimSystem.rootOrganization()), category);
	}

	/** The entries below the base that match the filter, each made the console's object by the maker. */
	static <T> List<T> find(DistinguishedName base, String filter, Function<DirectoryObjectEntity, T> maker)
			throws ITIMUIException {
		try {
			return ItimSystem.list(new DirectoryObjectSearch().fetch(base, filter, new SearchParameters()),
					o -> maker.apply((DirectoryObjectEntity) o));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The entry of the name. */
	static DirectoryObjectEntity lookup(String dn) throws ITIMUIException {
		try {
			return new DirectoryObjectSearch().lookup(new DistinguishedName(dn));
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** A new entry (written by create) of the object classes, of the profile of the last class that has one. */
	static DirectoryObjectEntity newEntry(String... objectClasses) {
		String profile = null;
		for (String c : objectClasses) {
			com.ibm.itim.dataservices.model.ObjectProfile p = com.ibm.itim.dataservices.model.ProfileLocator.getProfileByClass(null, c);
			profile = p != null ? p.getName() : profile;
		}
		com.ibm.itim.dataservices.model.DirectoryObject o = new com.ibm.itim.dataservices.model.DirectoryObject(profile);
		o.setAttribute(new AttributeValue("objectclass", new ArrayList<String>(java.util.Arrays.asList(objectClasses))));
		return new DirectoryObjectEntity(o);
	}

	/**
	 * Refuses (recoverably, REQUIRED_FIELD_MISSING_VALUE, naming them) an entry lacking a value of an attribute its
	 * profile's class requires: those the schema class must have (SchemaValidator), else those its form marks required
	 * (the form template's elements with required="true"), as the server's container manager checks them.
	 */
	void checkRequiredAttributes() throws ITIMUIException {
		com.ibm.itim.dataservices.model.ObjectProfile profile = com.ibm.itim.dataservices.model.ProfileLocator
				.getProfileByName(null, getProfileName());
		checkRequiredAttributes(profile != null && profile.getCustomClass() != null ? profile.getCustomClass() : getProfileName());
	}

	/** Refuses an entry lacking a value that the object class requires (see checkRequiredAttributes()). */
	void checkRequiredAttributes(String objectClass) throws ITIMUIException {
		java.util.Collection<String> missing;
		try {
			missing = new java.util.TreeSet<String>(new com.ibm.itim.apps.impl.SchemaValidator().validateRequiredAttrs(
					entity.getDirectoryObject(), objectClass));
			com.ibm.itim.dataservices.model.form.FormTemplateEntity template = null;
			try {
				template = missing.isEmpty() ? new com.ibm.itim.dataservices.model.form.FormTemplateSearch().searchByName(
						ItimSystem.tenant(), new com.ibm.itim.dataservices.model.form.BaseSearchContext(objectClass)) : null;
			} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
				// a class with no form requires no more than its schema
			}
			AttributeValue xml = template == null ? null : template.getDirectoryObject().getAttribute("erxml");
			org.w3c.dom.NodeList elements = xml == null ? null : javax.xml.parsers.DocumentBuilderFactory.newInstance()
					.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml.getString())))
					.getElementsByTagName("formElement");
			for (int i = 0; elements != null && i < elements.getLength(); i++) {
				org.w3c.dom.Element element = (org.w3c.dom.Element) elements.item(i);
				String attribute = element.getAttribute("name").replaceFirst("^(multiple\\.)?data\\.", "");
				String value = getAttributeValue(attribute);
				if ("true".equalsIgnoreCase(element.getAttribute("required")) && (value == null || value.trim().length() == 0)) {
					missing.add(attribute);
				}
			}
		} catch (Exception e) {
			throw failure(e);
		}
		if (!missing.isEmpty()) {
			throw new com.ibm.itim.ui.exception.ITIMUIRecoverableException("REQUIRED_FIELD_MISSING_VALUE",
					new Object[] { String.join(", ", missing) });
		}
	}

	/**
	 * Writes the new entry (named by a new erglobalid) into the container and reads it back; its
	 * business unit (erparent), when unset, is the one the container lies in.
	 */
	void create(DistinguishedName container) throws ITIMUIException {
		String id = DITLayoutManager.getInstance().getLayout().getNamingAuthority().createGlobalId();
		entity.getDirectoryObject().setAttribute(new AttributeValue("erglobalid", id));
		String dn = "erglobalid=" + id + "," + container.getAsString();
		if (getAttributeValue("erparent") == null) {
			String c = container.getAsString();
			setAttribute("erparent", c.substring(c.indexOf(',') + 1));
		}
		withDao(dao -> {
			dao.insert(dn, entity.getDirectoryObject().getAttributes().values());
			return null;
		});
		entity = lookup(dn);
	}

	/** Work done on a connection to the directory. */
	interface DaoWork<T> {
		T run(com.ibm.itim.dataservices.ldap.Dao dao) throws Exception;
	}

	/** Does the work on a connection to the directory, closed after. */
	static <T> T withDao(DaoWork<T> work) throws ITIMUIException {
		com.ibm.itim.dataservices.ldap.Dao dao = null;
		try {
			dao = com.ibm.itim.dataservices.ldap.Dao.getInstance();
			return work.run(dao);
		} catch (Exception e) {
			throw failure(e);
		} finally {
			try {
				if (dao != null) {
					dao.close();
				}
			} catch (Exception e) {
				// the connection is given up either way
			}
		}
	}

	/** Whether the name matches the pattern ("*" any text, case ignored; a null pattern matches all). */
	static boolean matches(String name, String pattern) {
		String regex = ("\\Q" + (pattern == null ? "*" : pattern).toLowerCase() + "\\E").replace("*", "\\E.*\\Q");
		return name != null && name.toLowerCase().matches(regex);
	}

	/** Whether the caller the request runs as (its subject) may perform the operation on the entry. */
	public boolean isOperationAllowed(String operation) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
			return user != null && new com.ibm.itim.authorization.AccessAuthority().isClassOperationAllowed(user, entity, operation);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the caller may perform the operation ("r", "w") on the entry's attribute. */
	boolean isAttributeAllowed(String attribute, String operation) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
			return user != null
					&& new com.ibm.itim.authorization.AccessAuthority().isAttributeOperationAllowed(user, entity, attribute, operation);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the caller may perform the operation ("add", ...) on entries of the class below this entry. */
	boolean isChildOperationAllowed(String objectClass, String operation) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
			return user != null
					&& new com.ibm.itim.authorization.AccessAuthority().isClassOperationAllowed(user, entity, objectClass, operation);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Whether the caller may perform the operation on the attribute of a new entry of the class below this entry. */
	boolean isNewAttributeAllowed(String objectClass, String attribute, String operation) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
			return user != null && new com.ibm.itim.authorization.AccessAuthority().isAttributeOperationAllowed(user, entity,
					objectClass, attribute, operation);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The console account the request runs as (the caller's subject), or null. */
	static com.ibm.itim.dataservices.model.system.SystemUserEntity caller() throws Exception {
		com.ibm.itim.apps.jaas.spi.PlatformPrincipal principal = com.ibm.itim.apps.jaas.spi.PlatformPrincipal
				.getPrincipal(com.ibm.websphere.security.auth.WSSubject.getCallerSubject());
		return principal == null ? null
				: new com.ibm.itim.dataservices.model.system.SystemUserSearch().lookup(principal.getAuthenticationObject().getUserDN());
	}

	/**
	 * The form of the object for its details page: the form template of its profile (the
	 * erFormTemplate entry named after the profile's class) with the object's values written into
	 * its elements (valueCount, and the value of each element's input). ITIMUIException
	 * ERROR_CUSTOM_FORM when the profile has no form.
	 */
	String formXml() throws ITIMUIException {
		return formXml(null);
	}

	/**
	 * The form (see formXml()); when permissions is given, each element also gets the caller's right on its
	 * attribute ("rw" or "r", for a new entry the right on new entries of its class in its business unit,
	 * erparent), kept in permissions too; an element the caller may not read is left out.
	 */
	String formXml(java.util.Map permissions) throws ITIMUIException {
		com.ibm.itim.dataservices.model.ObjectProfile profile = com.ibm.itim.dataservices.model.ProfileLocator
				.getProfileByName(null, getProfileName());
		String formClass = profile != null && profile.getCustomClass() != null ? profile.getCustomClass() : getProfileName();
		try {
			com.ibm.itim.dataservices.model.form.FormTemplateEntity template = new com.ibm.itim.dataservices.model.form.FormTemplateSearch()
					.searchByName(ItimSystem.tenant(), new com.ibm.itim.dataservices.model.form.BaseSearchContext(formClass));
			AttributeValue xml = template.getDirectoryObject().getAttribute("erxml");
			if (xml == null) {
				throw new ITIMUIException("ERROR_CUSTOM_FORM");
			}
			org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml.getString())));
			org.w3c.dom.NodeList elements = doc.getElementsByTagName("formElement");
			for (int i = elements.getLength() - 1; permissions != null && i >= 0; i--) {
				org.w3c.dom.Element element = (org.w3c.dom.Element) elements.item(i);
				String attribute = element.getAttribute("name").replaceFirst("^(multiple\\.)?data\\.", "");
				String right = attributeRight(attribute, "w") ? "rw" : attributeRight(attribute, "r") ? "r" : null;
				if (right == null) {
					element.getParentNode().removeChild(element);
				} else {
					element.setAttribute("permission", right);
					permissions.put(attribute, right);
				}
			}
			for (int i = 0; i < elements.getLength(); i++) {
				org.w3c.dom.Element element = (org.w3c.dom.Element) elements.item(i);
				String name = element.getAttribute("name");
				// a search control (single or "multiple.") holds its values as value elements; its inputs are its settings
				boolean search = element.getElementsByTagName("searchControl").getLength() > 0;
				AttributeValue value = name.startsWith("data.") ? (AttributeValue) getAttribute(name.substring(5))
						: search && name.startsWith("multiple.data.") ? (AttributeValue) getAttribute(name.substring(14)) : null;
				if (value == null || value.isValueEmpty()) {
					continue;
				}
				element.setAttribute("valueCount", String.valueOf(value.getValues().size()));
				if (search) {
					for (Object v : value.getValues()) {
						element.appendChild(doc.createElement("value")).setTextContent(String.valueOf(v));
					}
					continue;
				}
				org.w3c.dom.NodeList inputs = element.getElementsByTagName("input");
				for (int j = 0; j < inputs.getLength(); j++) {
					((org.w3c.dom.Element) inputs.item(j)).setAttribute("value", value.getString());
				}
			}
			java.io.StringWriter out = new java.io.StringWriter();
			javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
					new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
			return out.toString();
		} catch (ITIMUIException e) {
			throw e;
		} catch (com.ibm.itim.dataservices.model.ObjectNotFoundException e) {
			throw new ITIMUIException("ERROR_CUSTOM_FORM", e);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The caller's right (operation "r", "w") on the attribute: of the entry, or for a new entry, of new entries of its class in its business unit. */
	private boolean attributeRight(String attribute, String operation) throws ITIMUIException {
		if (getDN() != null) {
			return isAttributeAllowed(attribute, operation);
		}
		List<String> classes = new ArrayList<String>(entity.getDirectoryObject().getObjectClasses());
		return new BusinessUnit(lookup(getAttributeValue("erparent"))).isNewAttributeAllowed(classes.get(classes.size() - 1),
				attribute, operation);
	}

	/** Moves the entry into the container; its business unit (erparent) becomes the unit given. */
	void move(DistinguishedName container, BusinessUnit unit) throws ITIMUIException {
		String dn = getDN().getAsString();
		String moved = dn.substring(0, dn.indexOf(',')) + "," + container.getAsString();
		if (!new DistinguishedName(moved).equals(getDN())) {
			withDao(dao -> {
				dao.rename(dn, moved);
				return null;
			});
		}
		entity = lookup(moved);
		setAttribute("erparent", unit.getId());
		update();
	}

	/** The operations the caller may perform on each attribute of a new entry of the class below the parent. */
	static java.util.Map<String, String> classAttributeRights(DirectoryObjectEntity parent, String objectClass)
			throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.system.SystemUserEntity user = caller();
			return user == null ? new java.util.HashMap<String, String>()
					: new com.ibm.itim.authorization.AccessAuthority().getOperationsAllowedForAttributes(user, parent, objectClass);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The category of the entry's profile (Role, Service, ProvisioningPolicy, ...); null when the profile can't be read. */
	public String getCategory() {
		try {
			return entity.getProfile().getCategory();
		} catch (Exception e) {
			return null;
		}
	}

	/** The signed-on user (the program's account of the caller), or null. */
	static com.ibm.itim.dataservices.model.system.SystemUserEntity signedOnUser() throws Exception {
		return caller();
	}
}
