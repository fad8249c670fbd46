package com.ibm.itim.remoteservices.installation;

import com.ibm.directory.Attribute;
import com.ibm.directory.Entry;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

public class ServiceProfileLoaderDAO {

	private DirContext dContext = null;

	private static PDLogger traceLogger = null;

	static {
		// Traces go to the ServiceProfileLoader logger, not one named after this class.
		traceLogger = JLogUtil.getTraceLogger(ServiceProfileLoader.class);
	}

	private static final String CLASS_NAME = ServiceProfileLoaderDAO.class.getName();

	/**
	 * @param dirContext
	 */
	public ServiceProfileLoaderDAO(DirContext dirContext) {
		this.dContext = dirContext;
	}

	/**
	 * @param entries
	 * @throws NamingException
	 * @throws LDAPServerException
	 */
	public void insert(Collection entries) throws NamingException, DataSynchronizationException, LDAPServerException
	{
		insert(entries, false);
	}
	
	/**
     * @param entries
     * @param useLdapDao
     * @throws NamingException
     * @throws LDAPServerException
     */
	public void insert(Collection entries, boolean useLdapDao) throws NamingException, DataSynchronizationException, LDAPServerException
	{
	    Iterator entryIter = entries.iterator();
        
        // Entries are inserted one by one in iteration order. A failure stops the loop, and
        // entries already written stay in the directory.
        while (entryIter.hasNext())
        {
            Entry entry = (Entry) entryIter.next();
            insert(entry, useLdapDao);
        }
	}


	/**
	 * @param entry
	 * @throws NamingException
	 * @throws LDAPServerException
	 */
	public void insert(Entry entry) throws NamingException, LDAPServerException, DataSynchronizationException {
		insert(entry, false);
	}

	/**
	 * @param entry
	 * @param useLdapDao
	 */
	public void insert(Entry entry, boolean useLdapDao) throws NamingException, LDAPServerException,
			DataSynchronizationException {
	    
	    // delete existing entry
	    if (ldapEntryExists(entry.getDN())) {
	        destroy(entry);
	    }

		Collection attributes = entry.getAttributes();

		/*
		 * If only dn is passed with no attributes then don't have to add anything
		 */
		if (attributes.size() > 0) {

			BasicAttributes rgAttrs = new BasicAttributes();
			BasicAttribute rgObjectClassAttr = new BasicAttribute("objectclass");

			Collection objectClasses = entry.getObjectClasses();
			Iterator objectClassIterator = objectClasses.iterator();

			while (objectClassIterator.hasNext()) {
				rgObjectClassAttr.add(objectClassIterator.next());
			}
			// BasicAttributes.put replaces an attribute with the same ID, so a later attribute
			// named "objectclass" would replace this list.
			rgAttrs.put(rgObjectClassAttr);

			Iterator attrsIterator = attributes.iterator();

			while (attrsIterator.hasNext()) {
				Attribute attr = (Attribute) attrsIterator.next();
				rgAttrs.put(attr.getAttribute());
			}

			if (useLdapDao) {
				Dao dao = null;
				dao = Dao.getInstance();
				dao.insert(entry.getDN(), rgAttrs);
			} else {
				dContext.createSubcontext(entry.getDN(), rgAttrs);
			}
		}
	}

	/**
	 * @param dn
	 * @return true if the entry can be read from the directory
	 */
	public boolean ldapEntryExists(String dn) {
		try {
			// Any NamingException, including a connection failure, is reported as "does not
			// exist".
			return (dContext.getAttributes(dn) != null);
		} catch (NamingException e) {
			return false;
		}
	}

	/**
	 * @param dn
	 * @return the entry's attributes, or null if it cannot be read
	 */
	public Attributes lookup(String dn) {
		try {
			return dContext.getAttributes(dn);
		} catch (NamingException e) {
			return null;
		}
	}

	/**
	 * delete entry from the DS tree, falling back to the LDAP Dao on failure
	 */
	private void destroy(Entry entry) {

		try {
			// If this fails (for example on an entry that still has children), the Dao's removeAll
			// is tried. Errors from that are only traced, never thrown.
			dContext.destroySubcontext(entry.getDN());
		} catch (NamingException e) {
		    try {
			    Dao.getInstance().removeAll(entry.getDN());
		    } catch (NamingException ne) {
		        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "destroy", ne);
            }
		    catch (LDAPServerException le) {
		        traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "destroy", le);
            }
		}
	}

	public void closeContext() {
		try {
			if (dContext != null) {
				dContext.close();
			}
		} catch (NamingException e) {
		}
	}

}
