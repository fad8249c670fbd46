/*
 * Helpers for authorization checks. Some treat permission strings as sets of characters and test
 * or build them, keeping only 'r' and 'w' when building. Others resolve a tenant DN through the
 * directory layout's naming authority, or a category from the object profile of a class.
 * isSameOrganization walks up the directory tree, and getAllowedAttributes reads a configured
 * attribute list.
 */
package com.ibm.itim.authorization;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.ldap.util.LdapIdentifier;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

class Utils {
	private final static String CLASS_NAME = Utils.class.getName();

	private final static PDLogger traceLogger = JLogUtil.getTraceLogger(Utils.class);

	/**
	 * Returns true as soon as any character of s2 occurs in s1; an empty s2 gives false. For
	 * example "rw" and "wx" give true on 'w'.
	 */
	static boolean intersects(String s1, String s2) {
		char[] ops = s2.toCharArray();
		for (int i = 0; i < ops.length; ++i) {
			if (s1.indexOf(ops[i]) != -1)
				return true;
		}
		return false;
	}

	/**
	 * Builds the union of both strings, but only 'r' and 'w' survive, always in the order "rw".
	 * For example "w" and "rx" give "rw".
	 */
	static String combine(String s1, String s2) {
		String result = "";
		String s = s1 + s2;

		if (s.indexOf("r") > -1) {
			result += "r";
		}

		if (s.indexOf("w") > -1) {
			result += "w";
		}
		return result;
	}

	/**
	 * Keeps each of 'r' and 'w' that s1 has and s2 lacks. For example "rw" minus "w" gives "r".
	 */
	static String remove(String s1, String s2) {
		String result = "";

		if (s1.indexOf("r") > -1 && s2.indexOf("r") == -1) {
			result += "r";
		}

		if (s1.indexOf("w") > -1 && s2.indexOf("w") == -1) {
			result += "w";
		}
		return result;
	}

	static DistinguishedName getTenantDN(DistinguishedName dn) {
		NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
		DistinguishedName tenantDN = namer.getTenantDN(dn);
		return tenantDN;
	}

	/**
	 * True only when every character of s2 is found in s1, so an empty s2 gives true. For example
	 * "rw" contains "w" but not "wx".
	 */
	static boolean contains(String s1, String s2) {
		char[] ops = s2.toCharArray();
		for (int i = 0; i < ops.length; ++i) {
			if (s1.indexOf(ops[i]) == -1)
				return false;
		}
		return true;
	}

	static String getCategory(DistinguishedName tenantDN, String customClass) {
		ObjectProfile profile = ProfileLocator.getProfileByClass(tenantDN, customClass);
		return profile.getCategory();
	}

	/**
	 * Climbs from parent through the resolver until it reaches an organization, then compares that
	 * DN with the user owner's organization DN. Model exceptions are logged and yield false.
	 */
	static boolean isSameOrganization(SystemUserEntity sysUser, DirectoryObjectEntity parent,
			RelationshipResolver relationshipResolver) {
		try {
			OrganizationEntity orgEntity = sysUser.getOwner().getOrganization();

			while (!(parent instanceof OrganizationEntity)) {
				// A null parent fails the instanceof test, so this check inside the loop ends the
				// walk when the tree runs out.
				if (parent == null) {
					return false;
				}
				parent = relationshipResolver.getParent(parent);
			}
			return orgEntity.getDistinguishedName().equals(parent.getDistinguishedName());
		} catch (ModelCommunicationException mce) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isSameorganization", mce);
		} catch (ModelIntegrityException mie) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "isSameorganization", mie);
		}
		return false;
	}

	/**
	 * The property is a comma-separated list that defaults to "allowed". Empty items are skipped;
	 * items are trimmed and lower-cased, as the callers compare lower-cased attribute names. A read
	 * failure yields an empty list.
	 */
	static List<String> getAllowedAttributes() {
		List<String> allowedAttributes = new ArrayList<String>();

		try {
			PropertiesManager propsMgr = PropertiesManager.gInstance();
			String allowedAttrs = propsMgr.getProperty("enrole.hiddenattributes", "allowed");
			StringTokenizer attrs = new StringTokenizer(allowedAttrs, ",");

			while (attrs.hasMoreTokens()) {
				allowedAttributes.add(LdapIdentifier.toLowerCase(attrs.nextToken().trim()));
			}
		} catch (IOException ioe) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "", ioe);
		}

		return allowedAttributes;
	}
}
