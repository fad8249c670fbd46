package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.SearchControls;

/**
 * A class that provides utility functions to search for AccessType objects in 
 * the LDAP directory.
 */
public class AccessContainerSearch implements Serializable {

	/**
	 * Serial Version UID value.
	 */
	private static final long serialVersionUID = -2154837762348542584L;

	/**
	 * Trace Logger.
	 */
	private static PDLogger traceLogger = JLogUtil.getTraceLogger(AccessContainerSearch.class);
	
	/**
	 * Passed to the object factory so that results are built for this locale.
	 */
	private Locale locale;

    /**
	 * Constructs a <code>AccessContainerSearch</code>
	 * 
	 * @param locale
	 *            the locale to translate to
	 */
	public AccessContainerSearch(Locale locale) {
		this.locale = locale;
	}

	/**
	 * Searches the LDAP Dit for all <code>AccessType</code>s objects under the 
	 * specified DN according to the specified search criteria.
	 * 
	 * @param containerDN
	 *            base container of the search
	 * @param filterString
	 *            rfc2254 filter string
	 * @return a collection of <code>AccessType</code>s matching the filter
	 * @throws ModelCommunicationException
	 *             failed to communicate with the LDAP directory
	 * @throws ObjectNotFoundException
	 *             failed to search
	 */
	public Collection search(DistinguishedName containerDN, String filterString) throws ModelCommunicationException, ObjectNotFoundException {
		// A null base is refused before any directory connection is opened.
		if (containerDN == null) {
			throw new IllegalArgumentException("Context for Tenant Not Set");
		}

		Dao dao = null;
		Collection dirObjects = null;
		try {
			// This filter limits results to erAccessType entries, in addition to the caller's
			// filterString.
			Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erAccessType");
			traceLogger.text(Level.DEBUG_MAX, this, "search", "base=" + containerDN + "; filter=" + filterString + " classFilter:" + classFilter);

			SearchParameters searchparms = new SearchParameters();
			// ONELEVEL_SCOPE returns only direct children of containerDN, not deeper entries, and
			// default SearchParameters are used.
			SearchControls controls = SearchControlFactory.create(searchparms, SearchControls.ONELEVEL_SCOPE);

			dao = Dao.getInstance();
			Collection ldapObjs = dao.search(containerDN.getAsString(), filterString, controls, classFilter);
			
			// convert search results to directory objects
			dirObjects = new Vector(ldapObjs.size());
			Iterator iterator = ldapObjs.iterator();
			AccessTypeObjectFactory objfactory = new AccessTypeObjectFactory(this.locale);
			while (iterator.hasNext()) {
				LDAPObject ldapObj = (LDAPObject) iterator.next();
				// The cast fails if the factory returns anything other than an AccessType.
				dirObjects.add((AccessType) objfactory.createObject(ldapObj));
			}
			
			return dirObjects == null ? new Vector(0) : dirObjects;

		} catch (NameNotFoundException nef) {
			// NameNotFoundException is a NamingException, so this catch must stay ahead of the
			// general NamingException catch.
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
		} catch (LDAPServerException se) {
			throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
		} catch (NamingException ne) {
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		} finally {
			// Close errors are only traced, so they never replace the returned result or the
			// exception already thrown.
			try {
				if (dao != null) {
					dao.close();
				}
			} catch (Exception fex) {
				traceLogger.exception(Level.DEBUG_MIN, this, "search", fex);
			}
		}
	}

}
