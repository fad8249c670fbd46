package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPSchemaHelper;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.ContextNotEmptyException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.directory.AttributeModificationException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.SearchControls;

/**
 * Helper class to perform operations on objects of type AccessType
 */
public class AccessTypeConfiguration
{
	
	private static final String ATTRIBUTE_ROLE_ACCESSTYPES = "erobjectprofilename";
	private static final String ATTRIBUTE_ROLE_ACCESSTYPES_DELIMETER = ":";
	/**
	 * This is the upper bound on the ':'-joined chain of type names from the top-level type down
	 * to the one being checked.
	 */
	private static final int ACCESSTYPE_COMBINED_LENGTH_LIMIT = 700;
	
	/**
	 * This may be null. Both search methods reject that with IllegalArgumentException, and
	 * getAccessTypeDN needs it only for types without a parent DN.
	 */
	private DistinguishedName tenantDN;

	static private PDLogger trace = JLogUtil.getTraceLogger(AccessTypeConfiguration.class);

	/**
	 * Constructs an AccessTypeConfiguration object for the specified organization DN.
	 * 
	 * @param tenantDN the organization DN
	 */
	public AccessTypeConfiguration(DistinguishedName tenantDN) {
		this.tenantDN = tenantDN;
	}

	/**
	 * Adds a new AccessType to the directory.
	 * 
	 * @param newType
	 *            The AccessType to be added
	 * @throws ModelCommunicationException if a communication error occurs
	 * @throws ModelCreationException if a general exception occurs while inserting the data
	 */
	public void addAccessType(AccessType newType) throws ModelCommunicationException, ModelCreationException
	{
		final String thisMethod = "addAccessType";
		String name = newType.getName();	
		DistinguishedName dn = getAccessTypeDN(newType);

		trace.text(Level.DEBUG_MAX, this, thisMethod, "new access type=" + name + ", DN: " + dn);

		Collection<AttributeValue> attributeValues = new Vector<AttributeValue>(3);

		Collection objectClasses = LDAPSchemaHelper.getClassForAdd("erAccessType", true);
		attributeValues.add(new AttributeValue(Dao.ATTRDEF_OBJCLASS, objectClasses));
		attributeValues.add(new AttributeValue(ObjectProfile.OBJ_PROFILE_ATTR_NAME, name));

		// When description is null it is left out entirely rather than written as an empty value.
		if (newType.getDescription() != null)
		{
			attributeValues.add(new AttributeValue("description", newType.getDescription()));
		}

		Dao ldapDao = null;

		// InvalidAttributesException is a NamingException and must be caught before the general
		// handler to keep the schema-violation message.
		try
		{
			ldapDao = Dao.getInstance();
			ldapDao.insert(dn.toString(), attributeValues);
		}
		catch (LDAPServerException se)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, se);
			StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
			throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
		}
		catch (InvalidAttributesException iaEx)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, iaEx);

			Object[] tokens =
			{ iaEx.getExplanation() };
			throw new ModelCreationException("standardException.jndiSchemaViolation", tokens);
		}
		catch (NamingException ne)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);

			StandardExceptionParameters sep = new StandardExceptionParameters(ne);
			throw new ModelCreationException(sep.getMessageId(), sep.getTokens());
		}
		catch (DataSynchronizationException dse)
		{
			trace.exception(Level.DEBUG_MIN, this, thisMethod, dse);

			StandardExceptionParameters sep = new StandardExceptionParameters(dse);
			throw new ModelCreationException(sep.getMessageId(), sep.getTokens());
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (NamingException ex)
			{
				trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
			}
		}
	}

	/**
	 * Updates a AccessType object. Only description can be modified.
	 * 
	 * @param updatedTypeInfo
	 *            AccessType containing updated information. DistinguishedName must be set in the
	 *            updatedTypeInfo AccessType. Modifiable properties are:
	 *            <ul>
	 *            <li> description </li>
	 *            </ul>
	 * @throws ObjectNotFoundException
	 *             If the target object isn't found
	 * @throws ModelCommunicationException
	 *             If communication with the LDAP server fails
	 */
	public void updateAccessType(AccessType updatedTypeInfo) throws ObjectNotFoundException, ModelCommunicationException
	{
		Dao ldapDao = null;

		try
		{
			// Only description is replaced; the name is the RDN and is not touched. The DN comes
			// from getDn(), which must be set, rather than being derived from the name as in
			// addAccessType.
			AttributeChangeOperation changeAttr = new AttributeChangeOperation();
			changeAttr.setModificationAction(DirContext.REPLACE_ATTRIBUTE);
			AttributeValue descAttr = new AttributeValue(
					"description",
					updatedTypeInfo.getDescription());
			Collection<AttributeValue> changeAttributes=new Vector<AttributeValue>(1);
			changeAttributes.add(descAttr);
			changeAttr.setChangeData(changeAttributes);
			AttributeChanges attrChanges = new AttributeChanges();
			attrChanges.add(changeAttr);

			ldapDao = Dao.getInstance();
			ldapDao.changeAttributes(updatedTypeInfo.getDn(), attrChanges.values());
		}
		catch (AttributeModificationException atEx)
		{
			// Every failure except LDAPServerException, including a rejected modification, is
			// reported as ObjectNotFoundException carrying only the message text.
			throw new ObjectNotFoundException(atEx.getMessage());
		}
		catch (NameNotFoundException nef)
		{
			throw new ObjectNotFoundException(nef.getMessage());
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException(se.getMessage());
		}
		catch (NamingException ne)
		{
			throw new ObjectNotFoundException(ne.getMessage());
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (Exception ex)
			{
				trace.exception(Level.DEBUG_MIN, this, ex.getMessage(),  ex);
			}
		}
	}

	/**
	 * Removes the specified AccessType from the store. The AccessType must be "empty"
	 * (containing no children) in order to be removed.
	 * 
	 * @param type the AccessType to be removed; its dn must be set
	 * @throws ModelCommunicationException
	 *             If communication with the LDAP server fails
	 * @throws ModelRemoveException
	 *             If the AccessType can't be removed, e.g. because it still has children
	 * @throws ObjectNotFoundException
	 *             If the target object isn't found
	 */
	public void removeAccessType(AccessType type) throws ModelCommunicationException, ModelRemoveException, ObjectNotFoundException
	{
		Dao ldapDao = null;

		try
		{
			ldapDao = Dao.getInstance();
			String dn=type.getDn();
			// A type that still has child entries fails here with ContextNotEmptyException.
			ldapDao.remove(dn, null);
		}
		catch (NotContextException atEx)
		{
			// NotContextException and ContextNotEmptyException are NamingExceptions. These
			// handlers must stay ahead of the general one, which would report them as not found.
			throw new ModelRemoveException(atEx.getMessage());
		}
		catch (ContextNotEmptyException natEx)
		{                
			throw new ModelRemoveException(natEx.getMessage());
		}
		catch (NameNotFoundException nef)
		{
			throw new ObjectNotFoundException(nef.getMessage());
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException(se.getMessage());
		}
		catch (NamingException ne)
		{
			throw new ObjectNotFoundException(ne.getMessage());
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (NamingException ex)
			{
				trace.exception(Level.DEBUG_MIN, this, ex.getMessage(),  ex);
			}
		}
	}

	/**
	 * Retrieve a specific AccessType from the store
	 * 
	 * @param accessTypeInfo the access type, passed as an object of type AccessType.
	 * @param locale the Locale to be used for any locale-specific information  
	 * @return AccessType object for the selected type
	 * @throws ObjectNotFoundException
	 *             if the target does not exist.
	 * @throws ModelCommunicationException
	 *             if a communication error occurs
	 */
	public AccessType getAccessType(AccessType accessTypeInfo, Locale locale) throws ModelCommunicationException, ObjectNotFoundException
	{
		// The DN is rebuilt from the parent DN and name of accessTypeInfo, not taken from any DN
		// already set on it.
		DistinguishedName dn = getAccessTypeDN(accessTypeInfo);
		LDAPObject ldapObject = read(dn);
		Collection objCol = ldapObject.getObjectClasses();
		
		// The read succeeds for any entry at that DN. This case-insensitive object class check
		// turns non-access-type entries into ObjectNotFoundException.
		if(!LdapUtil.containsIgnoreCase(objCol, "erAccessType")) 
		{
			throw new ObjectNotFoundException("INVALID OBJECT REQUESTED: "+dn);			
		}
		
		AccessTypeObjectFactory factory = null;
		// A null locale falls back to the factory's no-argument constructor.
		if (locale != null) {
			factory = new AccessTypeObjectFactory(locale);
		} else {
			factory = new AccessTypeObjectFactory();
		}
		return (AccessType)factory.createObject(ldapObject);			
	}

	/**
	 * Check if access type already exists.
	 * 
	 * @param accessTypeInfo the access type to check
	 * @param locale the Locale to be used for any locale-specific information
	 * @return returns true if the access type exists.
	 * @throws ModelCommunicationException
	 *             if a communication error occurs
	 */
	public boolean isAccessTypeExist(AccessType accessTypeInfo, Locale locale) throws ModelCommunicationException
	{

		try
		{
			AccessType accType = getAccessType(accessTypeInfo, locale);
			if (null == accType)
			{
				return false;
			}
			return true;

		}

		catch (ObjectNotFoundException e)
		{
			// Only not-found yields false. ModelCommunicationException still propagates, so false
			// never stands for an unreachable server.
			return false;
		}
	}
	
	/**
	 * Checks if the length of the specified Access Type exceeds the limit of combined access
	 * types (only 700 characters are allowed) when it is attached to a role.
	 * 
	 * @param accessType Access Type to check
	 * @return true if length exceeds limit otherwise false
	 */
	public boolean isAccessTypeLengthExceedsLimit(AccessType accessType)
	{
		// A type without a parent DN is never measured, so a top-level type always passes whatever
		// the length of its name.
		if (accessType.getParentDN() == null)
		{
			return false;
		}

		String returnVal = "";
		// Each RDN of the parent that starts with the profile attribute name adds the text after
		// '='. RDNs arrive leaf first and each one is prepended. For parent
		// "erobjectprofilename=B,erobjectprofilename=A,ou=t" and name C, the chain is "A:B:C", 5
		// characters. Other RDNs such as ou=t are ignored.
		StringTokenizer tokenizer = new StringTokenizer(accessType.getParentDN(), ",");
		while (tokenizer.hasMoreTokens())
		{
			String accessTypeDN = tokenizer.nextToken();
			if (accessTypeDN.startsWith(ATTRIBUTE_ROLE_ACCESSTYPES))
			{
				int attributeNameLength = ATTRIBUTE_ROLE_ACCESSTYPES.length();
				// The +1 skips the '=' that follows the attribute name.
				String accessTypeName = accessTypeDN.substring(attributeNameLength + 1);

				if (returnVal.equals(""))
				{
					returnVal = accessTypeName;
				}
				else
				{
					returnVal = accessTypeName + ATTRIBUTE_ROLE_ACCESSTYPES_DELIMETER + returnVal;
				}
			}
		}
		
		returnVal += ATTRIBUTE_ROLE_ACCESSTYPES_DELIMETER + accessType.getName();
		
		// The comparison is strictly greater, so a chain of exactly 700 characters is still
		// allowed.
		if (returnVal.length() > ACCESSTYPE_COMBINED_LENGTH_LIMIT)
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns all AccessTypes configured under the tenant.
	 * 
	 * @param locale the Locale to be used for any locale-specific information
	 * @return Collection of AccessType objects
	 * @throws ModelCommunicationException
	 *             if a communication error occurs
	 * @throws ObjectNotFoundException if the entry was not found
	 *
	 */
	public Collection<AccessType> getAccessTypes(Locale locale) throws ModelCommunicationException, ObjectNotFoundException
	{
		// A null filter returns every access type one level under the container.
		return search(null, locale);
	}

	/**
	 * Performs a one-level search directly under the tenant DN and returns the AccessType
	 * objects found there.
	 * 
	 * @param locale the Locale to be used for any locale-specific information
	 * @return Collection of AccessType objects
	 * @throws ModelCommunicationException
	 *             if a communication error occurs
	 * @throws ObjectNotFoundException if the tenant entry was not found
	 */
	public Collection<AccessType> searchForChildAccessTypes(Locale locale) throws ModelCommunicationException, ObjectNotFoundException
	{
		// Unlike search(), this lists entries directly under the tenant DN itself, not under the
		// AccessType container.
		if (tenantDN == null)
		{
			throw new IllegalArgumentException("com.ibm.itim.dataservices.INVALID_ARG");
		}
		
		Dao ldapDao = null;
		Collection<AccessType> dirObjects = null;

		try
		{
			// The object class condition is passed as a separate classFilter argument. The LDAP
			// filter is null, so the children are not restricted by any attribute.
			Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erAccessType");

			trace.text(Level.DEBUG_MAX, this, "search", "base=" + tenantDN + "; "+ "filter=" +null + " classFilter:" + classFilter);
			SearchParameters params = new SearchParameters();
			SearchControls cons = SearchControlFactory.create(params, SearchControls.ONELEVEL_SCOPE);
			ldapDao = Dao.getInstance();			
			Collection<LDAPObject> ldapObjs = ldapDao.search(tenantDN.getAsString(), null, cons, classFilter);

			dirObjects = new Vector<AccessType>(ldapObjs.size());
			Iterator<LDAPObject> it = ldapObjs.iterator();
			AccessTypeObjectFactory factory = new AccessTypeObjectFactory(locale);

			while (it.hasNext())
			{
				LDAPObject ldapObj = it.next();
				dirObjects.add((AccessType)factory.createObject(ldapObj));
			}

			return (dirObjects == null) ? new Vector<AccessType>(0) : dirObjects;
		}
		catch (NameNotFoundException nef)
		{
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
		}
		catch (NamingException ne)
		{
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",ne);
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (Exception fex)
			{
				trace.exception(Level.DEBUG_MIN, this, "search", fex);
			}
		}

	}

	/*
	 * Performs a one-level search in the tenant's AccessType container and returns the
	 * AccessType objects matching the filter.
	 * 
	 * @param filter the LDAP filter, or null for all AccessTypes
	 * @param locale the Locale to be used for any locale-specific information
	 * @return Collection of AccessType objects
	 */
	protected Collection<AccessType> search(String filter, Locale locale) throws ModelCommunicationException, ObjectNotFoundException
	{
		if (tenantDN == null)
		{
			throw new IllegalArgumentException("Context for Tenant Not Set");
		}


		// The base is the tenant's AccessType container, the same one getAccessTypeDN uses for
		// types without a parent. A one-level search here therefore finds top-level types but not
		// nested ones.
		DistinguishedName searchBase = DITLayoutManager.getInstance().getLayout().getPhysicalContext(
				new CompoundDN(tenantDN), "AccessType");
		Dao ldapDao = null;
		Collection<AccessType> dirObjects = null;

		try
		{
			Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter("erAccessType");
			trace.text(Level.DEBUG_MAX, this, "search", "base=" + searchBase+ "; filter=" + filter + " classFilter:" + classFilter);
			SearchParameters params = new SearchParameters();
			SearchControls cons = SearchControlFactory.create(params, SearchControls.ONELEVEL_SCOPE);
			ldapDao = Dao.getInstance();
			Collection ldapObjs = ldapDao.search(searchBase.getAsString(), filter, cons, classFilter);

			dirObjects = new Vector<AccessType>(ldapObjs.size());
			Iterator it = ldapObjs.iterator();
			AccessTypeObjectFactory factory = new AccessTypeObjectFactory(locale);

			while (it.hasNext())
			{
				LDAPObject ldapObj = (LDAPObject)it.next();
				dirObjects.add((AccessType)factory.createObject(ldapObj));
			}

			return (dirObjects == null) ? new Vector<AccessType>(0) : dirObjects;
		}
		catch (NameNotFoundException nef)
		{
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
		}
		catch (NamingException ne)
		{
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (Exception fex)
			{
				trace.exception(Level.DEBUG_MIN, this, "search", fex);

			}
		}
	}

	private LDAPObject read(DistinguishedName dn) throws ObjectNotFoundException, ModelCommunicationException
	{
		Dao ldapDao = null;

		try
		{
			ldapDao = Dao.getInstance();
			// The connection is closed in finally before the caller gets to use the returned
			// LDAPObject.
			return ldapDao.read(dn.getAsString());
		}
		catch (NameNotFoundException nef)
		{
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
		}
		catch (LDAPServerException se)
		{
			throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
		}
		catch (NamingException ne)
		{
			throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
		}
		finally
		{
			try
			{
				if (ldapDao != null)
				{
					ldapDao.close();
				}
			}
			catch (Exception fex)
			{
				trace.exception(Level.DEBUG_MIN, this, fex.getMessage(), fex);
			}
		}
	}
	
	/**
	 * With a parent DN the type is placed under an existing type. Without one it goes into the
	 * tenant's AccessType container. The name becomes the RDN value, so two types with the same
	 * name under the same parent resolve to the same DN.
	 */
	private DistinguishedName getAccessTypeDN(AccessType accessType)
	{
		DistinguishedName accessTypeRoot = null;
		DistinguishedName parentDN = null;
		if (accessType.getParentDN() != null)
		{
			parentDN = new DistinguishedName(accessType.getParentDN());
		}
		if (null == parentDN)
		{
			accessTypeRoot = DITLayoutManager.getInstance().getLayout().getPhysicalContext(new CompoundDN(tenantDN),
					"AccessType");
		}
		else
		{
			accessTypeRoot = parentDN;
		}

		AttributeValue accessRdn = new AttributeValue(ObjectProfile.OBJ_PROFILE_ATTR_NAME, accessType.getName());
		AttributeValues nameComponent = new AttributeValues();
		nameComponent.put(accessRdn);

		DistinguishedName accessTypeDN = DITLayoutManager.getInstance().getLayout().getNamingAuthority().createDN(
				nameComponent, accessTypeRoot);
		return accessTypeDN;
	}

}
