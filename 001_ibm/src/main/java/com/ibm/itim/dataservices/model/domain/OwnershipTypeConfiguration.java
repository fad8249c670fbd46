/*
 * Manages a tenant's ownership-type and account-category entries in the LDAP directory by creating
 * them, replacing a type's description, removing them, reading one type and listing them. Every DN
 * is derived from the tenant DN. Types sit under the layout's "OwnershipType" container, keyed by
 * erobjectprofilename. Categories are named one level deeper, beneath the "Individual" type. Each
 * public operation opens its own Dao, makes one directory call, maps JNDI and server failures to
 * model exceptions and closes the Dao in finally. Reads go through OwnershipTypeObjectFactory, and
 * searchAll then presents each category as an "Individual" OwnershipType wrapping it.
 */
package com.ibm.itim.dataservices.model.domain;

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
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;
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
 * Support Functions for Managing the Ownership Type objects in the enRole Tenant instance
 * 
 */
public class OwnershipTypeConfiguration
{
    /**
     * Used by the add methods to log each caught exception before rethrowing, by every finally
     * block to log close failures, and for DEBUG_MAX text about DNs and search bases.
     */
    private static final PDLogger trace = JLogUtil.getTraceLogger(OwnershipTypeConfiguration.class);

    /**
     * Tenant entry under which every DN here is resolved; search and searchAll refuse a null value
     * with IllegalArgumentException, while the DN helpers pass it straight into a CompoundDN.
     */
    private DistinguishedName      tenantDN;

    /**
     * Stores the tenant DN without validation, so a null value is only reported once search or
     * searchAll runs.
     */
    public OwnershipTypeConfiguration(DistinguishedName tenantDN)
    {
        this.tenantDN = tenantDN;
    }

    /**
     * Creates one entry named by the type's name under the tenant's container; nothing here checks
     * for an existing entry first, so whatever Dao.insert raises for a duplicate goes through the
     * mapping below.
     */
    public void addOwnershipType(OwnershipType newType)
                    throws ModelCommunicationException,
                    ModelCreationException
    {
        final String thisMethod = "addOwnershipType";

        String name = newType.getName();
        DistinguishedName dn = getOwnershipTypeDN(newType);

        trace.text(Level.DEBUG_MAX, this, thisMethod, "new ownership type=" + name + ", DN: " + dn);

        // Capacity 3 fits the object classes, the name and the optional description.
        Collection<AttributeValue> attributeValues = new Vector<AttributeValue>(3);

        // The schema helper supplies the objectclass values for an erOwnershipType entry rather
        // than listing them by hand.
        Collection objectClasses = LDAPSchemaHelper.getClassForAdd("erOwnershipType", true);
        attributeValues.add(new AttributeValue(Dao.ATTRDEF_OBJCLASS, objectClasses));

        // getOwnershipTypeDN uses erobjectprofilename as the RDN attribute, so the stored name and
        // the entry's DN agree.
        attributeValues.add(new AttributeValue("erobjectprofilename", name));
        // A null description is left out entirely, so no description attribute is sent; an empty
        // string would still be written.
        if (newType.getDescription() != null)
            attributeValues.add(new AttributeValue("description", newType.getDescription()));

        Dao ldapDao = null;
        try
        {

            // A fresh Dao per call, closed in the finally block whatever the outcome.
            ldapDao = Dao.getInstance();
            ldapDao.insert(dn.toString(), attributeValues);

        } catch (LDAPServerException se)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, se);
            // Server failures are described by their root exception and become
            // ModelCommunicationException rather than a creation error, letting callers tell an
            // unavailable directory from rejected data.
            StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
        } catch (InvalidAttributesException iaEx)
        {
            // This clause must stay ahead of the NamingException clause, since Java rejects a
            // catch of a subclass after its superclass; it yields a schema-violation message whose
            // single token is the directory's explanation.
            trace.exception(Level.DEBUG_MIN, this, thisMethod, iaEx);
            Object[] tokens =
            {iaEx.getExplanation()};
            throw new ModelCreationException("standardException.jndiSchemaViolation", //$NON-NLS-1$
                            tokens);
        } catch (NamingException ne)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);
            // Any other JNDI failure becomes ModelCreationException with message id and tokens
            // derived from the exception.
            StandardExceptionParameters sep = new StandardExceptionParameters(ne);
            throw new ModelCreationException(sep.getMessageId(), sep.getTokens());
        } catch (DataSynchronizationException dse)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, dse);
            StandardExceptionParameters sep = new StandardExceptionParameters(dse);
            throw new ModelCreationException(sep.getMessageId(), sep.getTokens());
        } finally
        {
            try
            {
                // Close failures are only logged, so they neither hide an exception already in
                // flight nor fail a successful insert.
                if (ldapDao != null) ldapDao.close();
            } catch (NamingException ex)
            {
                trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
            }
        }
    }

    /**
     * Same flow as addOwnershipType, but it writes an erCategoryType entry whose DN comes from
     * getAccountCategoryDN instead of sitting directly in the container.
     */
    public void addAccountCategory(AccountCategory newCat)
                    throws ModelCommunicationException,
                    ModelCreationException
    {

        final String thisMethod = "addAccountCategory";

        String name = newCat.getName();
        // Example: a category "Admin" gets an RDN built from erobjectprofilename=Admin, appended
        // beneath the DN computed for the Individual type.
        DistinguishedName dn = getAccountCategoryDN(newCat);

        trace.text(Level.DEBUG_MAX, this, thisMethod, "new account Category=" + name + ", DN: " + dn);

        Collection<AttributeValue> attributeValues = new Vector<AttributeValue>(3);

        // Entries created with this class and without erOwnershipType are read back by
        // OwnershipTypeObjectFactory as AccountCategory objects.
        Collection objectClasses = LDAPSchemaHelper.getClassForAdd("erCategoryType", true);
        attributeValues.add(new AttributeValue(Dao.ATTRDEF_OBJCLASS, objectClasses));

        attributeValues.add(new AttributeValue("erobjectprofilename", name));
        if (newCat.getDescription() != null)
            attributeValues.add(new AttributeValue("description", newCat.getDescription()));

        Dao ldapDao = null;
        try
        {

            ldapDao = Dao.getInstance();
            ldapDao.insert(dn.toString(), attributeValues);

        } catch (LDAPServerException se)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, se);
            StandardExceptionParameters sep = new StandardExceptionParameters(se.getRootException());
            throw new ModelCommunicationException(sep.getMessageId(), sep.getTokens());
        } catch (InvalidAttributesException iaEx)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, iaEx);
            Object[] tokens =
            {iaEx.getExplanation()};
            throw new ModelCreationException("standardException.jndiSchemaViolation", //$NON-NLS-1$
                            tokens);
        } catch (NamingException ne)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, ne);
            StandardExceptionParameters sep = new StandardExceptionParameters(ne);
            throw new ModelCreationException(sep.getMessageId(), sep.getTokens());
        } catch (DataSynchronizationException dse)
        {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, dse);
            StandardExceptionParameters sep = new StandardExceptionParameters(dse);
            throw new ModelCreationException(sep.getMessageId(), sep.getTokens());
        } finally
        {
            try
            {
                if (ldapDao != null) ldapDao.close();
            } catch (NamingException ex)
            {
                trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
            }
        }

    }

    /**
     * Only the description changes. The name picks the entry through its DN and is never written,
     * so this method cannot rename a type.
     */
    public void updateOwnershipType(OwnershipType updatedTypeInfo)
                    throws ObjectNotFoundException,
                    ModelCommunicationException
    {
        Dao ldapDao = null;
        try
        {
            // change the description attribute
            AttributeChangeOperation changeAttr = new AttributeChangeOperation();
            // REPLACE overwrites any existing description values with the single new one.
            changeAttr.setModificationAction(DirContext.REPLACE_ATTRIBUTE);
            AttributeValue descAttr = new AttributeValue("description", updatedTypeInfo.getDescription());
            Collection<AttributeValue> changeAttributes = new Vector<AttributeValue>(1);
            changeAttributes.add(descAttr);
            changeAttr.setChangeData(changeAttributes);

            AttributeChanges attrChanges = new AttributeChanges();
            attrChanges.add(changeAttr);

            ldapDao = Dao.getInstance();
            ldapDao.changeAttributes(getOwnershipTypeDN(updatedTypeInfo)
                                         .getAsString(),
                                     attrChanges.values());
        }

        catch (AttributeModificationException atEx)
        {
            // Attribute errors, a missing entry and any other JNDI failure all surface as
            // ObjectNotFoundException carrying only the message. Only LDAPServerException maps to
            // ModelCommunicationException.
            throw new ObjectNotFoundException(atEx.getMessage());
        } catch (NameNotFoundException nef)
        {
            throw new ObjectNotFoundException(nef.getMessage());
        }

        catch (LDAPServerException se)
        {

            throw new ModelCommunicationException(se.getMessage());
        } catch (NamingException ne)
        {
            throw new ObjectNotFoundException(ne.getMessage());
        } finally
        {
            try
            {
                // Close failures of any kind are logged and swallowed here.
                if (ldapDao != null) ldapDao.close();
            } catch (Exception ex)
            {
                trace.exception(Level.DEBUG_MIN, this, ex.getMessage(), ex);
            }
        }

    }

    /**
     * Deletes the type's entry, located by name through getOwnershipTypeDN; the argument's
     * description plays no part.
     */
    public void removeOwnershipType(OwnershipType type)
                    throws ModelCommunicationException,
                    ModelRemoveException,
                    ObjectNotFoundException

    {

        Dao ldapDao = null;
        try
        {
            ldapDao = Dao.getInstance();
            String dn = getOwnershipTypeDN(type).getAsString();
            ldapDao.remove(dn, null);
        }

        catch (NotContextException atEx)
        {
            // NotContextException and ContextNotEmptyException become ModelRemoveException. JNDI
            // uses ContextNotEmptyException for an entry that still has children, and the
            // Individual type acts as a parent because categories are named beneath it.
            throw new ModelRemoveException(atEx.getMessage());
        } catch (ContextNotEmptyException natEx)
        {
            throw new ModelRemoveException(natEx.getMessage());
        } catch (NameNotFoundException nef)
        {
            // A missing entry becomes ObjectNotFoundException, as does any other JNDI failure
            // below.
            throw new ObjectNotFoundException(nef.getMessage());
        } catch (LDAPServerException se)
        {

            throw new ModelCommunicationException(se.getMessage());
        } catch (NamingException ne)
        {
            throw new ObjectNotFoundException(ne.getMessage());
        } finally
        {
            try
            {
                if (ldapDao != null) ldapDao.close();
            } catch (NamingException ex)
            {
                trace.exception(Level.DEBUG_MIN, this, ex.getMessage(), ex);
            }
        }

    }

    /**
     * Mirror of removeOwnershipType for a category entry under the Individual type, with the same
     * exception mapping.
     */
    public void removeAccountCategory(AccountCategory cat)
                    throws ModelCommunicationException,
                    ModelRemoveException,
                    ObjectNotFoundException

    {

        Dao ldapDao = null;
        try
        {
            ldapDao = Dao.getInstance();
            String dn = getAccountCategoryDN(cat).getAsString();
            ldapDao.remove(dn, null);
        }

        catch (NotContextException atEx)
        {
            throw new ModelRemoveException(atEx.getMessage());
        } catch (ContextNotEmptyException natEx)
        {
            throw new ModelRemoveException(natEx.getMessage());
        } catch (NameNotFoundException nef)
        {
            throw new ObjectNotFoundException(nef.getMessage());
        } catch (LDAPServerException se)
        {

            throw new ModelCommunicationException(se.getMessage());
        } catch (NamingException ne)
        {
            throw new ObjectNotFoundException(ne.getMessage());
        } finally
        {
            try
            {
                if (ldapDao != null) ldapDao.close();
            } catch (NamingException ex)
            {
                trace.exception(Level.DEBUG_MIN, this, ex.getMessage(), ex);
            }
        }

    }

    /**
     * Only the argument's name is used, to compute the DN; the returned object is built fresh from
     * the directory entry.
     */
    public OwnershipType getOwnershipType(OwnershipType ownershipTypeInfo)
                    throws ModelCommunicationException,
                    ObjectNotFoundException
    {

        DistinguishedName dn = getOwnershipTypeDN(ownershipTypeInfo);
        // read turns a missing entry into ObjectNotFoundException and a server failure into
        // ModelCommunicationException.
        LDAPObject ldapObject = read(dn);

        Collection objCol = ldapObject.getObjectClasses();
        // The object-class check ignores case. An entry without erOwnershipType would be turned
        // into an AccountCategory by the factory and fail the cast below with ClassCastException,
        // so it is reported as ObjectNotFoundException instead.
        if (!LdapUtil.containsIgnoreCase(objCol, "erOwnershipType"))
        {
            throw new ObjectNotFoundException("INVALID OBJECT REQUESTED: " + dn);
        }

        OwnershipTypeObjectFactory factory = new OwnershipTypeObjectFactory();

        return (OwnershipType) factory.createObject(ldapObject);
    }

    /**
     * Delegates with a null LDAP filter; the result includes categories, wrapped as Individual
     * types by searchAll.
     */
    public Collection getOwnershipTypesAndCategories()
                    throws ModelCommunicationException,
                    ObjectNotFoundException
    {
        return searchAll(null);
    }

    /**
     * Delegates with a null LDAP filter to search, which lists types only.
     */
    public Collection getOwnershipTypes()
                    throws ModelCommunicationException,
                    ObjectNotFoundException
    {
        return search(null);
    }

    protected Collection search(String filter)
                    throws ModelCommunicationException,
                    ObjectNotFoundException
    {

        // Checked before anything else because the search base below is derived from the tenant
        // DN.
        if (tenantDN == null)
        {
            throw new IllegalArgumentException("Context for Tenant Not Set");
        }

        DistinguishedName searchBase = DITLayoutManager.getInstance()
                                                       .getLayout()
                                                       .getPhysicalContext(new CompoundDN(tenantDN),
                                                                           "OwnershipType");
        Dao ldapDao = null;
        Collection<OwnershipType> dirObjects = null;
        try
        {
            // Client-side object-class filter for erOwnershipType, handed to Dao.search alongside
            // the LDAP filter string.
            Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter(
                                                                                     "erOwnershipType");
            trace.text(Level.DEBUG_MAX,
                       this,
                       "search",
                       "base=" + searchBase + "; filter=" + filter + " classFilter:" + classFilter);

            SearchParameters params = new SearchParameters();
            // One-level scope returns only the container's immediate children. Categories sit one
            // level deeper, under the Individual entry, so they are not reached.
            SearchControls cons = SearchControlFactory.create(params, SearchControls.ONELEVEL_SCOPE);

            ldapDao = Dao.getInstance();
            Collection ldapObjs = ldapDao.search(searchBase.getAsString(), filter, cons, classFilter);

            // Sized to the raw result count; each entry is converted by the factory and cast to
            // OwnershipType.
            dirObjects = new Vector<OwnershipType>(ldapObjs.size());
            Iterator it = ldapObjs.iterator();
            OwnershipTypeObjectFactory factory = new OwnershipTypeObjectFactory();
            while (it.hasNext())
            {
                LDAPObject ldapObj = (LDAPObject) it.next();
                dirObjects.add((OwnershipType) factory.createObject(ldapObj));
            }
            return dirObjects == null ? new Vector(0) : dirObjects;

        } catch (NameNotFoundException nef)
        {
            // Missing search base maps to ObjectNotFoundException, server outage to
            // ModelCommunicationException, and other JNDI errors to ObjectNotFoundException with a
            // JNDI-operation message id; read and searchAll use the same mapping.
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
        } catch (LDAPServerException se)
        {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
        } catch (NamingException ne)
        {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
        } finally
        {
            try
            {
                if (ldapDao != null) ldapDao.close();
            } catch (Exception fex)
            {
                trace.exception(Level.DEBUG_MIN, this, "search", fex);
            }
        }
    }

    /**
     * Be careful in deleting or modifying objects in the Vector returned by this method.
     * 
     * 
     * @param filter
     *            LDAP Search filter
     * @return Collection of ownership Type objects that match the filtering criteria including
     *         Categories
     * 
     * @exception ModelCommunicationException
     * @exception ObjectNotFoundException
     */

    public Collection searchAll(String filter)
                    throws ModelCommunicationException,
                    ObjectNotFoundException
    {

        // Same tenant check as search, for the same reason.
        if (tenantDN == null)
        {
            throw new IllegalArgumentException("Context for Tenant Not Set");
        }

        DistinguishedName searchBase = DITLayoutManager.getInstance()
                                                       .getLayout()
                                                       .getPhysicalContext(new CompoundDN(tenantDN),
                                                                           "OwnershipType");
        Dao ldapDao = null;
        Collection<OwnershipType> dirObjects = null;
        try
        {
            String[] objectClasses =
            {"erOwnershipType", "erCategoryType"};
            // Unlike search, both type and category classes pass this filter.
            Comparable classFilter = LDAPSchemaHelper.getObjectClassClientSideFilter(objectClasses);
            trace.text(Level.DEBUG_MAX,
                       this,
                       "search",
                       "base=" + searchBase + "; filter=" + filter + " classFilter:" + classFilter);
            SearchParameters params = new SearchParameters();
            // Subtree scope is what reaches categories, since they sit below the Individual entry
            // rather than directly in the container.
            SearchControls cons = SearchControlFactory.create(params, SearchControls.SUBTREE_SCOPE);

            ldapDao = Dao.getInstance();
            Collection ldapObjs = ldapDao.search(searchBase.getAsString(), filter, cons, classFilter);

            dirObjects = new Vector<OwnershipType>(ldapObjs.size());

            // Categories are collected apart and appended only after the loop. The Individual type
            // may appear in the results after some categories, so deferring lets every wrapper get
            // its description whatever the result order.
            Collection<AccountCategory> categories = new Vector<AccountCategory>();
            Iterator it = ldapObjs.iterator();
            OwnershipType ownershipType = null;
            // Stays empty if no type reports isIndividual(); if several do, the last one seen
            // wins.
            String individualDesc = "";
            OwnershipTypeObjectFactory factory = new OwnershipTypeObjectFactory();
            while (it.hasNext())
            {
                LDAPObject ldapObj = (LDAPObject) it.next();
                Object obj = factory.createObject(ldapObj);
                // Whatever the factory did not make into an OwnershipType is an AccountCategory.
                if (obj instanceof OwnershipType)
                {
                    ownershipType = (OwnershipType) obj;
                    dirObjects.add(ownershipType);
                    if (ownershipType.isIndividual()) individualDesc = ownershipType.getDescription();
                } else
                {
                    categories.add((AccountCategory) obj);

                }

            }

            if ((dirObjects != null) && !categories.isEmpty())
            {
                // now add the categories, as if they should appear to client as
                // children of the default "Individual" ownership type:
                Iterator<AccountCategory> categoryIt = categories.iterator();
                OwnershipType category = null;
                while (categoryIt.hasNext())
                {
                    // Example: results Device, category Admin, then Individual described
                    // "Personal" give Device, Individual, then OwnershipType("Individual",
                    // "Personal", Admin). Real types come first in search order, followed by one
                    // wrapper per category in search order.
                    category = new OwnershipType("Individual", individualDesc, categoryIt.next());
                    dirObjects.add(category);
                }
            }

            return dirObjects;

        } catch (NameNotFoundException nef)
        {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
        } catch (LDAPServerException se)
        {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
        } catch (NamingException ne)
        {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
        } finally
        {
            try
            {
                if (ldapDao != null) ldapDao.close();
            } catch (Exception fex)
            {
                trace.exception(Level.DEBUG_MIN, this, "search", fex);
            }
        }
    }

    /**
     * Fetches one entry by DN with its own Dao; the return inside try still runs finally, so the
     * Dao is closed before the caller gets the object.
     */
    private LDAPObject read(DistinguishedName dn)
                    throws ObjectNotFoundException,
                    ModelCommunicationException
    {

        Dao ldapDao = null;
        try
        {
            LDAPObject ldapObj = null;
            ldapDao = Dao.getInstance();

            ldapObj = ldapDao.read(dn.getAsString());
            return ldapObj;

        } catch (NameNotFoundException nef)
        {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", nef);
        } catch (LDAPServerException se)
        {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", se);
        } catch (NamingException ne)
        {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR", ne);
        } finally
        {
            try
            {
                if (ldapDao != null) ldapDao.close();
            } catch (Exception fex)
            {
                trace.exception(Level.DEBUG_MIN, this, fex.getMessage(), fex);
            }
        }

    }

    /**
     * Builds the DN from the type's name alone, joining an erobjectprofilename RDN onto the
     * tenant's OwnershipType container; the layout is consulted on each call rather than cached.
     */
    private DistinguishedName getOwnershipTypeDN(OwnershipType ownershipType)
    {
        DistinguishedName ownershipTypeRoot = DITLayoutManager.getInstance()
                                                              .getLayout()
                                                              .getPhysicalContext(new CompoundDN(tenantDN),
                                                                                  "OwnershipType");

        // the type's name is the RDN below the tenant's ownership type container
        AttributeValue ownershipRdn = new AttributeValue("erobjectprofilename", ownershipType.getName());
        AttributeValues nameComponent = new AttributeValues();
        nameComponent.put(ownershipRdn);
        // The layout's naming authority decides how the RDN is joined to the parent, so no DN
        // syntax is assembled by hand here.
        DistinguishedName ownershipTypeDN = DITLayoutManager.getInstance()
                                                            .getLayout()
                                                            .getNamingAuthority()
                                                            .createDN(nameComponent, ownershipTypeRoot);

        return ownershipTypeDN;
    }

    private DistinguishedName getAccountCategoryDN(AccountCategory accountCat)
    {
        // The placeholder type matters only for its name, since getOwnershipTypeDN reads nothing
        // else, so the parent is exactly the Individual type's DN.
        DistinguishedName accountCatRoot = getOwnershipTypeDN(new OwnershipType("Individual", ""));

        // categories live below the "Individual" ownership type entry
        AttributeValue ownershipRdn = new AttributeValue("erobjectprofilename", accountCat.getName());
        AttributeValues nameComponent = new AttributeValues();
        nameComponent.put(ownershipRdn);
        // Same joining step as for types but under a different parent, so a category and a type
        // sharing a name still get distinct DNs.
        DistinguishedName ownershipTypeDN = DITLayoutManager.getInstance()
                                                            .getLayout()
                                                            .getNamingAuthority()
                                                            .createDN(nameComponent, accountCatRoot);

        return ownershipTypeDN;
    }
}
