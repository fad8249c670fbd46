/*
 * Builds the XML the form designer shows as a tree: the sorted categories of all profiles, the
 * profiles of each category in a tenant, and the attributes of each profile's schema class with
 * their syntax and whether they are single-valued. getTree assembles the whole tree, while the
 * other entry points give one level or one profile. All profile output goes through appendProfile,
 * which in filtered mode reads the profile's saved form template and drops attributes the form
 * already shows. The class keeps no state; each call looks up profiles and schema afresh.
 */
package com.ibm.itim.apps.ejb.formdesigner;

import com.ibm.itim.apps.exception.AppProcessingException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.schema.LDAPSchema;
import com.ibm.itim.dataservices.schema.SchemaAttribute;
import com.ibm.itim.dataservices.schema.SchemaException;
import com.ibm.itim.util.FormUtil;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * The tree of forms the form designer shows, as XML: the categories of the profiles, the profiles of
 * each, and the attributes of each profile's schema class:
 * &lt;tree&gt;&lt;category name="Person"&gt;&lt;profile name="Person"&gt;
 * &lt;attribute name="cn" syntax="..." single="false"/&gt;&lt;/profile&gt;&lt;/category&gt;&lt;/tree&gt;
 */
class FormTreeAssembler {

	/**
	 * Only static methods are offered, so no instance is ever made.
	 */
	private FormTreeAssembler() {
	}

	/** The whole tree of the tenant. */
	static String getTree(String tenantDN, Locale locale) throws AppProcessingException {
		// Categories come from all profiles, via getProfiles(null), while the profiles under each
		// category are looked up within the tenant's DN.
		StringBuilder xml = new StringBuilder("<tree>");
		for (String category : categories()) {
			xml.append("<category name=\"").append(escape(category)).append("\">");
			for (Iterator it = profiles(tenantDN, category).iterator(); it.hasNext();) {
				ObjectProfile profile = (ObjectProfile) it.next();
				// Each profile is built in its own buffer because appendProfile writes the opening
				// tag before the schema loop can throw. On failure the partial buffer is dropped
				// for an empty element, so the tree stays well formed.
				StringBuilder node = new StringBuilder();
				try {
					appendProfile(node, profile, tenantDN, false);
				} catch (AppProcessingException e) {
					// a profile whose class the schema lacks has no attributes to offer
					node = new StringBuilder("<profile name=\"").append(escape(profile.getName())).append("\"/>");
				}
				xml.append(node);
			}
			xml.append("</category>");
		}
		return xml.append("</tree>").toString();
	}

	/** The categories, without their profiles. */
	static String getCategorySubTree() {
		StringBuilder xml = new StringBuilder("<tree>");
		for (String category : categories()) {
			// Each category is a self-closing element here, since no profiles are nested.
			xml.append("<category name=\"").append(escape(category)).append("\"/>");
		}
		return xml.append("</tree>").toString();
	}

	/** The profiles of the category, without their attributes. */
	static String getCustomClassSubTree(String tenantDN, String category) {
		// The result is a bare category element, not wrapped in tree, for the caller to insert
		// under an existing category node.
		StringBuilder xml = new StringBuilder("<category name=\"").append(escape(category)).append("\">");
		for (Iterator it = profiles(tenantDN, category).iterator(); it.hasNext();) {
			xml.append("<profile name=\"").append(escape(((ObjectProfile) it.next()).getName())).append("\"/>");
		}
		return xml.append("</category>").toString();
	}

	/** The profile with all the attributes of its schema class. */
	static String getObjectProfileAttributesSubTree(String tenantDN, String profileName, Locale locale)
			throws AppProcessingException {
		return profileSubTree(tenantDN, profileName, false);
	}

	/** The profile with the attributes of its schema class that its saved form does not show yet. */
	static String getObjectProfileFilteredAttributesSubTree(String tenantDN, String profileName, Locale locale)
			throws AppProcessingException {
		return profileSubTree(tenantDN, profileName, true);
	}

	private static String profileSubTree(String tenantDN, String profileName, boolean filtered)
			throws AppProcessingException {
		// The profile is looked up by name within the tenant; when none is found, the profile name
		// goes in as the message token.
		ObjectProfile profile = ProfileLocator.getProfileByName(new DistinguishedName(tenantDN), profileName);
		if (profile == null) {
			throw new AppProcessingException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND",
					new Object[] { profileName });
		}
		StringBuilder xml = new StringBuilder();
		appendProfile(xml, profile, tenantDN, filtered);
		return xml.toString();
	}

	private static void appendProfile(StringBuilder xml, ObjectProfile profile, String tenantDN, boolean filtered)
			throws AppProcessingException {
		xml.append("<profile name=\"").append(escape(profile.getName())).append("\">");
		// When not filtered, onForm stays empty, so the contains test below never matches and
		// every attribute but objectclass is written.
		String onForm = "";
		if (filtered) {
			try {
				String form = FormUtil.getFormTemplate(new DistinguishedName(tenantDN),
						new BaseSearchContext(profile.getCustomClass()), null);
				// A null template counts as a form with no fields. The template is lowercased so
				// the match ignores case: attribute givenName is skipped when the form holds
				// name="data.givenName", since both sides become name="data.givenname".
				onForm = form == null ? "" : form.toLowerCase();
			} catch (RemoteException e) {
				throw new AppProcessingException(e.getMessage());
			}
		}
		LDAPSchema schema = new LDAPSchema();
		try {
			for (String name : schema.getClassSchemaAttributes(profile.getCustomClass())) {
				// The objectclass attribute is always left out, filtered or not.
				if (name.equalsIgnoreCase("objectclass")
						|| onForm.contains("name=\"data." + name.toLowerCase() + "\"")) {
					continue;
				}
				SchemaAttribute attribute = schema.getAttributeSchema(name);
				// A null syntax is written as an empty string, and single becomes the text true or
				// false.
				xml.append("<attribute name=\"").append(escape(name)).append("\" syntax=\"")
						.append(escape(attribute.getSyntax() == null ? "" : attribute.getSyntax()))
						.append("\" single=\"").append(attribute.isSingleValued()).append("\"/>");
			}
		} catch (SchemaException e) {
			// The schema error's message id and tokens are kept, so the message reads as the
			// original.
			throw new AppProcessingException(e.getMessageId(), e.getTokens(), e);
		}
		xml.append("</profile>");
	}

	private static Set<String> categories() {
		// The TreeSet drops duplicates and sorts: profiles in categories Person, Account and
		// Person give Account, then Person.
		Set<String> categories = new TreeSet<String>();
		for (Iterator it = ProfileLocator.getProfiles(null).iterator(); it.hasNext();) {
			categories.add(((ObjectProfile) it.next()).getCategory());
		}
		return categories;
	}

	private static Collection profiles(String tenantDN, String category) {
		return ProfileLocator.getProfileByCategory(new DistinguishedName(tenantDN), category);
	}

	private static String escape(String s) {
		// The ampersand is replaced first; otherwise the ampersand of an entity added earlier
		// would be escaped again, so that "<" would become &amp;lt;.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
