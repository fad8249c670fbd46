package com.ibm.itim.dataservices.model;

import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * <em> Provide utility functions for ObjectProfileEntity objects. </em>
 */
public class ObjectProfileSearch{

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ObjectProfileSearch.class.getName());

	/**
	 * Looks up an object profile, recertification policy or lifecycle profile by DN.
	 * 
	 * @param dn
	 * @return the profile entity read from the directory
	 */
	public ObjectProfileEntity lookup(DistinguishedName dn) throws ObjectNotFoundException, ModelCommunicationException{
		ObjectProfileEntity objProfile = null;

		LDAPObject ldapObj = read(dn);
		// return object profiles only
		// or Recertification Policies or Lifecycle Profiles
		Collection objCol = ldapObj.getObjectClasses();
		// Object class names are compared case-insensitively, so "erobjectprofile" and
		// "erObjectProfile" both match. An entry of any other class is reported as not found
		// rather than handed to the factory.
		if (!LdapUtil.containsIgnoreCase(objCol, 
		        "erObjectProfile")
		    &&
		    !LdapUtil.containsIgnoreCase(objCol,
                "erRecertificationPolicy")
            &&
            !LdapUtil.containsIgnoreCase(objCol,
                "erLifecycleProfile")) {
			// The message names the requested DN, so callers can see which entry had the wrong
			// class.
			throw new ObjectNotFoundException("INVALID OBJECT REQUESTED: " + dn);
		} else {
			ObjectProfileObjectFactory factory = new ObjectProfileObjectFactory();
			objProfile = (ObjectProfileEntity) factory.createObject(ldapObj);
		}

		return objProfile;
	}

	/**
	 * Performs a name look up
	 * 
	 * @param tenantDN
	 * @param profileName
	 * @return the first profile found with the name
	 */
	public ObjectProfileEntity lookup(DistinguishedName tenantDN, String profileName) throws ObjectNotFoundException, ModelCommunicationException{
		ObjectProfileEntity objProfile = null;

		// A null tenant is rejected before any directory access, because every search base is
		// derived from it.
		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}

        DistinguishedName objProfileBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "ObjectProfile");
        DistinguishedName servProfileBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "ServiceProfile");
		
		Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erObjectProfile");
		StringBuffer escaped = new StringBuffer();
		int len = (profileName != null ? profileName.length() : 0);
		// The characters *, (, ) and \ are rewritten as hex escapes so they match literally
		// instead of acting as filter syntax. For example "a*(b)" becomes "a\2A\28b\29".
		for (int i = 0; i < len; i++) {
			char ch = profileName.charAt(i);
			switch (ch) {
			case '*':
				escaped.append("\\2A");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\\':
				escaped.append("\\5C");
				break;
			default:
				escaped.append(ch);
			}
		}
		// The escaped text replaces profileName only when it had at least one character. A null or
		// empty name is left unchanged.
		if (len != 0) {
			profileName = escaped.toString();
		}
		String nameFilter = "(" + ObjectProfile.OBJ_PROFILE_ATTR_NAME + "=" + profileName + ")";
		SearchParameters params = new SearchParameters();
		//
		// search the object profiles first, then the service profiles
		//
		Collection col = search(objProfileBase, nameFilter, params,classFilter);

		// Only the first entry returned is used, so if names are duplicated, the search order
		// decides which one wins. Service profiles are searched only when no object profile has
		// the name.
		Iterator it = col.iterator();
		if (it.hasNext()) {
			objProfile = (ObjectProfileEntity) it.next();
		} else {
			col = search(servProfileBase, nameFilter, params, classFilter);
			it = col.iterator();
			if (it.hasNext()) {
				objProfile = (ObjectProfileEntity) it.next();
			} else {
				throw new ObjectNotFoundException("");
			}
		}

		return objProfile;
	}

	/**
	 * Performs an LDAP search.
	 * 
	 * @param tenantDN
	 * @param customClass
	 * @return the matching object profiles, or the matching service profiles if there are none
	 */
	public Collection<ObjectProfileEntity> searchByCustomClass(DistinguishedName tenantDN, String customClass) throws ObjectNotFoundException, ModelCommunicationException{
		Collection rtnCol = null;

		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}

        DistinguishedName objProfileBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "ObjectProfile");
        DistinguishedName servProfileBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "ServiceProfile");
		
		
		String filter = FilterFactory.create(ObjectProfile.OBJ_PROFILE_ATTR_CUSTOM_CLASS, customClass);
        SearchParameters params = new SearchParameters();

		// The two bases are never merged. Service profiles are returned only when no object
		// profile has the custom class.
		rtnCol = search(objProfileBase, filter, params,null);
		if (rtnCol.isEmpty()) {
			rtnCol = search(servProfileBase,  filter, params,null);
		}

		return rtnCol;
	}

	/**
	 * Performs an LDAP search.
	 * 
	 * @param tenantDN
	 * @param category
	 * @return the object and service profiles in the category, never null
	 */
	public Collection getProfilesInCategory(DistinguishedName tenantDN, String category) throws ModelCommunicationException{
		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}
		
        DITLayout layout = DITLayoutManager.getInstance().getLayout();
		DistinguishedName objProfileBase = layout.getPhysicalContext(new CompoundDN(tenantDN), "ObjectProfile");
        DistinguishedName srvProfileBase = layout.getPhysicalContext(new CompoundDN(tenantDN), "ServiceProfile");
        
		Collection rtnCol = null;

		Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erObjectProfile");
		String categoryFilter = "(" + ObjectProfile.OBJ_PROFILE_ATTR_CATEGORY + "=" + escapeFilterValue(category) + ")";
        SearchParameters params = new SearchParameters();
		
		Collection col = new Vector(0);
		try {
		    col = search(objProfileBase, categoryFilter, params, classFilter);
		}catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Unable to locate profile root."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		try {
		    // Each base is searched in its own try, so a missing base does not discard the
		    // matches already found in the other base.
		    Collection col2 = search(srvProfileBase,categoryFilter, params,classFilter);
		    // The capacity is the sum of both result sizes, for example 3 + 4 = 7, so the two
		    // addAll calls never need to grow the Vector.
		    rtnCol = new Vector<ObjectProfileEntity>(col.size()+col2.size());
		    rtnCol.addAll(col);
		    rtnCol.addAll(col2);
		}catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Unable to locate profile root."); //$NON-NLS-1$ //$NON-NLS-2$
		    rtnCol = new Vector(col);
		}
        
		// Should rtnCol still be null here, callers get an empty Vector instead.
		if (rtnCol == null) {
			rtnCol = new Vector(0); //Set the return to an empty vector.
		}
        
		return rtnCol;
	}

	/**
	 * Returns all service profiles.
	 * 
	 * @param tenantDN
	 * @return the service profiles, never null
	 */
	public Collection getAllServiceProfiles(DistinguishedName tenantDN) throws ModelCommunicationException{
		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}
		
        DistinguishedName searchBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "ServiceProfile");

		Collection rtnCol = null;

		Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erServiceProfile");
        SearchParameters params = new SearchParameters();
        
		try {
            // "(objectclass=*)" matches every entry under the base. Only the client-side class
            // filter limits the result to service profiles.
            rtnCol = search(searchBase, "(objectclass=*)", params, //$NON-NLS-1$
                classFilter);
		}catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Unable to locate profile root."); //$NON-NLS-1$ //$NON-NLS-2$
		}
        
		if (rtnCol == null) {
			rtnCol = new Vector(0); //Set the return to an empty vector.
		}
		return rtnCol;
	}

	/**
	 * Returns all lifecycle profiles.
	 * 
	 * @param tenantDN
	 * @return the lifecycle profiles, never null
	 */
	public Collection getAllLifecycleProfiles(DistinguishedName tenantDN)
			throws ModelCommunicationException {
		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}

        DistinguishedName searchBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "LifecycleProfile");

		Collection rtnCol = null;

		Comparable classFilter = LDAPSchemaHelper
				.getObjectClassClientSideFilter("erLifecycleProfile");
        SearchParameters params = new SearchParameters();
		try {
            rtnCol = search(searchBase, "(objectclass=*)", params, //$NON-NLS-1$
				classFilter);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "", e,
                "Unable to locate profile root."); //$NON-NLS-1$
		}

		if (rtnCol == null) {
			rtnCol = new Vector(0); //Set the return to an empty vector.
		}
		return rtnCol;
	}

	/**
	 * Returns the lifecycle profiles for a service target.
	 * 
	 * @param tenantDN
	 * @param targetDN
	 * @return the lifecycle profiles for the target, never null
	 */
	public Collection getLifeCycleProfilebyServiceTarget(
			DistinguishedName tenantDN, DistinguishedName targetDN)
			throws ModelCommunicationException {
		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}

        DistinguishedName searchBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "LifecycleProfile");

		Collection rtnCol = null;

		Comparable classFilter = LDAPSchemaHelper
				.getObjectClassClientSideFilter("erLifecycleProfile");
        SearchParameters params = new SearchParameters();
        
		try {
			// The DN text is escaped because DN values can contain backslashes or parentheses that
			// would otherwise break the filter.
			String filter = "(erentitytarget=" + escapeFilterValue(targetDN.toString()) + ")";
            rtnCol = search(searchBase, filter, params,
                classFilter);
		} catch (ObjectNotFoundException e) {
			traceLogger.exception(Level.DEBUG_MIN, this,
                "getLifeCycleProfilebyServiceTarget", e, //$NON-NLS-1$
                "Unable to locate profile root."); //$NON-NLS-1$
		}

		if (rtnCol == null) {
			rtnCol = new Vector(0); //Set the return to an empty vector.
		}
		return rtnCol;
	}
    
	/**
	 * Returns the first service profile whose group mappings start with the custom class.
	 * 
	 * @param tenantDN
	 * @param customClass
	 * @return the service profile, or null if none is found
	 */
	public ObjectProfileEntity getServiceProfileForGroup(DistinguishedName tenantDN, String customClass)
		throws ModelCommunicationException {
		
		if (tenantDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set"); //$NON-NLS-1$
		}
		
        DistinguishedName searchBase = DITLayoutManager.getInstance().getLayout(
            ).getPhysicalContext(new CompoundDN(tenantDN), "ServiceProfile");
		
		Collection rtnCol = null;
		
		Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erServiceProfile");
        SearchParameters params = new SearchParameters();
		
		try {
            // The trailing "*" is appended after escaping, so it stays a prefix wildcard while any
            // "*" inside customClass matches literally. For example "abc" gives
            // "(ergroupmappings=abc*)".
            rtnCol = search(searchBase, "(ergroupmappings=" + escapeFilterValue(customClass) + "*)", params, //$NON-NLS-1$
				classFilter);
		}catch (ObjectNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "", e, "Unable to locate profile root."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		ObjectProfileEntity profile=null;
		if (rtnCol != null && !rtnCol.isEmpty()) {
			// The first element in the collection's iteration order is returned. Any further
			// matches are ignored.
			profile=(ObjectProfileEntity)rtnCol.toArray()[0];
		}
		return profile;
	}
	
	/**
	 * Reads the LDAP entry with the DN.
	 * 
	 * @param dn
	 * @return The LDAPObject with the DN in the directory, otherwise throws object not found exception.
	 */
	private LDAPObject read(DistinguishedName dn) throws ObjectNotFoundException, ModelCommunicationException {
		Dao ldapDao = null;
		LDAPObject ldapObj;

		try{
			ldapDao = Dao.getInstance();
			ldapObj = ldapDao.read(dn.getAsString());
		} catch (NameNotFoundException nef) {
			// NameNotFoundException is a NamingException, so its catch has to come before the
			// NamingException catch or the code will not compile. Any other naming failure is also
			// reported as ObjectNotFoundException.
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
		} catch (LDAPServerException se) {
			throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
		} catch (NamingException ne) {
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		}finally {
			// A failure while closing the Dao is only logged at debug level, so it never replaces
			// the returned object or the exception already being thrown.
			try {
				if (ldapDao != null) {
					ldapDao.close();
				}
			}catch (Exception fex) {
				traceLogger.exception(Level.DEBUG_MIN, this, "", fex, fex.getMessage());
			}
		}

		return ldapObj;
	}

	/**
	 * Searches the directory and converts the entries found to ObjectProfileEntity objects.
	 * 
	 * @param base
	 * @param filter
	 * @param params
	 * @param clientSideFilter
	 * @return the profile entities found, never null
	 */
	private Collection<ObjectProfileEntity> search(DistinguishedName base, String filter, SearchParameters params, Comparable clientSideFilter) throws ModelCommunicationException, ObjectNotFoundException{
		
		Collection profileCol = null;
		Collection dirObjects = null;
		Dao ldapDao = null;
		try{
			ldapDao = Dao.getInstance();
			// Subtree scope returns entries at any depth below the base, not only its direct
			// children.
			SearchControls cons = SearchControlFactory.create(params, SearchControls.SUBTREE_SCOPE);
			Collection ldapObjs = ldapDao.search(base.getAsString(), filter, cons, clientSideFilter);		
			dirObjects = new Vector(ldapObjs.size());
			Iterator it = ldapObjs.iterator();
			ObjectProfileObjectFactory factory = new ObjectProfileObjectFactory();
			while(it.hasNext()){
				LDAPObject ldapObj = (LDAPObject)it.next();
				
				// Every entry found is converted by the factory. The cast fails with
				// ClassCastException if the factory returns something that is not an
				// ObjectProfileEntity.
				dirObjects.add((ObjectProfileEntity)factory.createObject(ldapObj));
			}
			profileCol = dirObjects;
			if (profileCol == null) {
				profileCol = new Vector(0); // Set the return to an empty vector.
			}
		} catch (NameNotFoundException nef) {
			// The same exception mapping as in read applies. A missing base surfaces as
			// ObjectNotFoundException, which the callers that return collections turn into an
			// empty result.
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
		} catch (LDAPServerException se) {
			throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
		} catch (NamingException ne) {
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		}finally {
			try {
				if (ldapDao != null) {
					ldapDao.close();
				}
			}catch (Exception fex) {
				traceLogger.exception(Level.DEBUG_MIN, this, "", fex, fex.getMessage());
			}
		}
		
		return profileCol;
	}

	/**
	 * Escapes the LDAP filter special characters in a value; null stays null.
	 */
	private static String escapeFilterValue(String value) {
		if (value == null) {
			return null;
		}
		// This is the same escaping as in the name lookup: *, (, ) and \ become \2A, \28, \29 and
		// \5C, and every other character is copied unchanged.
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char ch = value.charAt(i);
			switch (ch) {
			case '*':
				escaped.append("\\2A");
				break;
			case '(':
				escaped.append("\\28");
				break;
			case ')':
				escaped.append("\\29");
				break;
			case '\\':
				escaped.append("\\5C");
				break;
			default:
				escaped.append(ch);
			}
		}
		return escaped.toString();
	}
}
