package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ObjectProfileEntity;
import com.ibm.itim.dataservices.model.ObjectProfileSearch;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.ProfileLocatorBridge;
import com.ibm.itim.dataservices.model.Relationship;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.ServiceProfile;
import com.ibm.itim.dataservices.model.system.SystemUser;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * A service represents a managed resource on the network on which accounts can be provisioned.
 * 
 * <P>
 * Each service has an owner and zero or more prerequisite services.
 * 
 */
public class ServiceEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = -4495235626334256044L;
    private static PDLogger trace;
    private AccessInfoFactory m_accessInfoFactory;
    static {
        // add service specific attributes
        Map m = new Hashtable();
        // The password attribute maps to itself, so it stays in this profile's attribute map.
        m.put("erpassword", "erpassword"); // keep the password attribute

        // Setting the client information
        Properties clientInfo = new Properties();
        // The client properties are given as the string "true", not as Boolean values.
        clientInfo.put("com.ibm.itim.remoteservices.ResourceProperties.IS_LOCAL", "true");
        // enabling Dormant account support
        clientInfo.put("com.ibm.itim.remoteservices.ResourceProperties.DORMANT_ACCOUNT_SUPPORT", "true");
        // Registration runs in the static initializer, so the ITIMService profile exists in
        // ProfileLocator only after this class has been initialized. Its account class,
        // erSystemUser, is the one checkRepositoryService tests for.
        ProfileLocator.registerProfile(new ServiceProfile("ITIMService", "erITIMService", "erservicename", m,
                "erservicename", "erSystemUser", SystemUser.PROFILE_NAME, null, clientInfo));
        // trace is assigned last in this block, so nothing above it may log through trace.
        trace = JLogUtil.getTraceLogger(ServiceEntity.class);
    }

    /**
     * Constructs a ServiceEntity.
     */
    ServiceEntity() {
    }

    /**
     * Constructs a ServiceEntity based on the specified directory object and profile.
     * 
     * @param profile Properties of the service entity represented by ObjectProfile.
     * @param directoryObject Basic configuration of the service entity.
     */
    ServiceEntity(ObjectProfile profile, DirectoryObject directoryObject) {
        super(profile, directoryObject);
    }

    /**
     * Creates a ServiceEntity object.
     * 
     * @param serviceObject The directory object of the service entity.
     */
    public ServiceEntity(DirectoryObject serviceObject) {
        super(new Service(serviceObject));
    }

    /**
     * Creates a ServiceEntity.
     * 
     * <p>
     * A hosted service yields a HostedServiceEntity.
     * 
     * @param serviceObject The directory object of the service entity.
     * @return A ServiceEntity entity object.
     */
    public static ServiceEntity create(Service serviceObject) {
        ServiceEntity result;
        // HostedService is tested before the general case so that a hosted service is always
        // wrapped as a HostedServiceEntity.
        if (serviceObject instanceof HostedService) {
            result = new HostedServiceEntity((HostedService) serviceObject);
        } else {
            result = new ServiceEntity(serviceObject);
        }

        return result;
    }

    /**
     * Creates a ServiceEntity.
     * 
     * <p>
     * A hosted service yields a HostedServiceEntity; the profile is used only for other services.
     * 
     * @param profile ObjectProfile for this entity.
     * @param serviceObject The directory object of the service entity.
     * @return A ServiceEntity entity object.
     */
    public static ServiceEntity create(ObjectProfile profile, Service serviceObject) {
        ServiceEntity result;
        // For a hosted service the profile argument is ignored.
        if (serviceObject instanceof HostedService) {
            result = new HostedServiceEntity((HostedService) serviceObject);
        } else {
            result = new ServiceEntity(profile, serviceObject);
        }

        return result;

    }

    /**
     * Gets the owner of the service.
     * 
     * <p>
     * To get more information of the owner, use the method <code>getAttribute()</code> provided in the parent class
     * <code>DirectoryObjectEntity</code> to query the directory object of the owner.
     * 
     * @return The entity object of the owner, or null if there is none.
     * @throws com.ibm.itim.dataservices.model.ModelIntegrityException If the relationship can not be found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #setOwner(PersonEntity)
     * @see #setOwner(RoleEntity)
     * @see #getOwnerObject()
     * @see #getOwners()
     */

    public PersonEntity getOwner() throws ModelCommunicationException, ModelIntegrityException {
        final String thisMethod = "getOwner()";
        PersonEntity pe;
        Object[] tokens = new Object[] { "owner", getDistinguishedName().toString() };

        try {
            Relationship relationship = getRelationship("owner");

            Collection<? extends DirectoryObjectEntity> peRelationship = relationship.evaluate();
            Iterator<? extends DirectoryObjectEntity> it = peRelationship.iterator();
            // Only the first related entity is returned, even if there are several. It is cast to
            // PersonEntity, so any other entity type here throws ClassCastException. An empty
            // relationship gives null.
            if (it.hasNext()) {
                pe = (PersonEntity) it.next();
            } else {
                pe = null;
            }
        } catch (ObjectNotFoundException mex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, mex);
            SystemLog.getInstance().logError(this, thisMethod, mex.getMessageId());
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        } catch (InstantiationException ex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        }

        return (pe);
    }

    /**
     * Gets the owner of the service, which may be a person or a role.
     * 
     * <P>
     * The owner DN is looked up as a person if it lies under ou=people and as a role if it lies under ou=role; otherwise
     * null is returned.
     * 
     * @return The entity object of the owner.
     * @throws com.ibm.itim.dataservices.model.ModelIntegrityException If the owner can not be found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #getOwners()
     * @see #setOwner(PersonEntity)
     * @see #setOwner(RoleEntity)
     */

    public DirectoryObjectEntity getOwnerObject() throws ModelCommunicationException, ModelIntegrityException {
        final String thisMethod = "getOwnerEntity()";
        DirectoryObjectEntity ownerEntity = null;
        Object[] tokens = new Object[] { "getOwnerEntity", getDistinguishedName().toString() };
        AttributeValue av = getDirectoryObject().getAttribute("owner");
        try {
            // With no owner attribute this returns null rather than throwing.
            if (av != null) {
                String ownerDNStr = av.getString();
                DistinguishedName ownerDN = new DistinguishedName(ownerDNStr);
                // indexOf(...) > 0 needs the text after the first character and is case sensitive.
                // For example, a DN that starts with ou=people, or one written OU=People, matches
                // neither branch, so null is returned without a lookup.
                if (ownerDNStr.indexOf("ou=people") > 0) { // $NON-NLS-1$
                    PersonSearch personSearch = new PersonSearch();
                    ownerEntity = personSearch.lookup(ownerDN);
                } else if (ownerDNStr.indexOf("ou=role") > 0) { // $NON-NLS-1$
                    RoleSearch roleSearch = new RoleSearch();
                    ownerEntity = roleSearch.lookup(ownerDN);
                }
            }
        } catch (ObjectNotFoundException mex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, mex);
            SystemLog.getInstance().logError(this, thisMethod, mex.getMessageId());
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        }

        return ownerEntity;
    }

    /**
     * Gets the owners of the service.
     * 
     * @return A collection of PersonEntity object of the owners.
     * @throws com.ibm.itim.dataservices.model.ModelIntegrityException If the relationship can not be found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #setOwner(PersonEntity)
     * @see #setOwner(RoleEntity)
     * @see #getOwner()
     * @see #getOwnerObject()
     */
    public Collection<PersonEntity> getOwners() throws ModelCommunicationException, ModelIntegrityException {
        final String thisMethod = "getOwner()";
        Collection peRelationship = null;
        Object[] tokens = new Object[] { "owner", getDistinguishedName().toString() };

        try {
            Relationship relationship = getRelationship("owner");
            peRelationship = relationship.evaluate();
        } catch (ObjectNotFoundException mex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, mex);
            SystemLog.getInstance().logError(this, thisMethod, mex.getMessageId());
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        } catch (InstantiationException ex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        }

        return peRelationship;
    }

    /**
     * Sets the owner of the service.
     * 
     * @param person The PersonEntity object of the owner.
     * @throws com.ibm.itim.dataservices.model.ObjectNotFoundException If the owner can not be found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #getOwner()
     * @see #setOwner(RoleEntity)
     */

    public void setOwner(PersonEntity person) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName dn = person.getDistinguishedName();
        AttributeValue av = new AttributeValue("owner", dn.getAsString());
        DirectoryObject dirObj = getDirectoryObject();
        // The owner attribute is set to this single DN. The update() that follows commits at once,
        // so the repository and object class checks also run.
        dirObj.setAttribute(av);
        // Commit the change to the directory object.
        update();
    }

    /**
     * Sets the owner of the service.
     * 
     * @param owner The RoleEntity object of the owner.
     * @throws com.ibm.itim.dataservices.model.ObjectNotFoundException If the owner can not be found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #getOwner()
     * @see #setOwner(PersonEntity)
     */

    public void setOwner(RoleEntity owner) throws ModelCommunicationException, ObjectNotFoundException {
        DistinguishedName dn = owner.getDistinguishedName();
        AttributeValue av = new AttributeValue("owner", dn.getAsString());
        DirectoryObject dirObj = getDirectoryObject();
        // As in the person overload, the role's DN becomes the one owner value and is committed at
        // once.
        dirObj.setAttribute(av);
        // Commit the change to the directory object.
        update();
    }

    /**
     * Gets a list of services that are prerequisites of this service.
     * 
     * @return A collection of ServiceEntity object. Each of them is a prerequisite service of this service.
     * @throws com.ibm.itim.dataservices.model.ModelIntegrityException If a prerequisite service was not found.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #setPrerequisites(Collection)
     */

    public Collection getPrerequisites() throws ModelCommunicationException, ModelIntegrityException {
        final String thisMethod = "getPrerequisites";
        Collection retCol = null;
        Object[] tokens = new Object[] { "Service Prerequisite(s)", getDistinguishedName().toString() };
        AttributeValue av = getDirectoryObject().getAttribute(Service.SERVICE_ATTR_PREREQUISITE);
        // A missing attribute or null values yield an empty Vector, never null.
        if (av == null || av.getValues() == null) {
            retCol = new Vector();
        } else {
            Iterator e = av.getValues().iterator();
            ServiceSearch search = new ServiceSearch();
            try {
                retCol = new Vector();

                while (e.hasNext()) {
                    DistinguishedName serviceDn = new DistinguishedName((String) e.next());
                    // One prerequisite DN that no longer resolves fails the whole call, and no
                    // partial list is returned.
                    ServiceEntity cse = search.lookup(serviceDn);
                    retCol.add(cse);
                }
            } catch (ObjectNotFoundException ex) {
                trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
                SystemLog.getInstance().logError(this, thisMethod, ex.getMessageId());
                throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
            }
        }
        return retCol;
    }

    /**
     * Sets a list of services as the prerequisites of this service.
     * 
     * <p>
     * To clear this relationship, set serviceList to null or an empty collection.
     * 
     * @param serviceList A collection of ServiceEntity objects that should be assigned as prerequisites of this object.
     * @throws com.ibm.itim.dataservices.model.ObjectNotFoundException If the service can not be found on update.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException If the server can not serve this request at this moment.
     * @see #getPrerequisites()
     */
    public void setPrerequisites(Collection serviceList) throws ModelCommunicationException, ObjectNotFoundException {
        Collection serviceDns = null;
        String serviceAttr = Service.SERVICE_ATTR_PREREQUISITE;
        AttributeValue serviceAttrValue = null;
        Service svc = (Service) getDirectoryObject();

        // Null or empty clears the attribute, and the removal is still committed by update()
        // below.
        if ((serviceList == null) || serviceList.size() <= 0) {
            svc.removeAttribute(serviceAttr);
        } else {
            DistinguishedName dn;
            Iterator e = serviceList.iterator();
            serviceDns = new Vector();
            while (e.hasNext()) {
                // Each element must be a ServiceEntity, or a ClassCastException is thrown before
                // anything is set on the object. Order and duplicates are kept as given.
                ServiceEntity item = (ServiceEntity) e.next();
                dn = item.getDistinguishedName();
                serviceDns.add(dn.getAsString());
            }

            serviceAttrValue = new AttributeValue(serviceAttr, serviceDns);
            svc.setAttribute(serviceAttrValue);
        }
        update();
    }

    /**
     * Gets the AccessInfo object associated with this ServiceEntity.
     * 
     * <P>
     * The AccessInfoFactory is created on first use and kept for later calls.
     * 
     * @return AccessInfo object
     * @throws ModelCommunicationException, ObjectNotFoundException
     */
    public AccessInfo getAccessInfo() throws ModelCommunicationException, ObjectNotFoundException {
        // The factory is created once and reused. create() runs on every call, so each AccessInfo
        // reflects the directory object as it is at that time.
        if (m_accessInfoFactory == null) {
            m_accessInfoFactory = getAccessInfoFactory();
        }

        return m_accessInfoFactory.create(getDirectoryObject());
    }

    /**
     * Get AccessInfoFactory object associated with this ServiceEntity.
     * 
     * @return AccessInfoFactory object
     */
    private AccessInfoFactory getAccessInfoFactory() {
        return new AccessInfoFactory();
    }

    /**
     * Creates and returns an account table for this service.
     * 
     * @return The AccountTable object.
     */
    public AccountTable getAccountTable() {
        return new AccountTable(this);
    }

    /**
     * Removes all services hosted on this service, that is all services whose erservice attribute references this service.
     * 
     * @throws ModelCommunicationException When an unexpected error occurs.
     * @throws ModelRemoveException If the removal can not be completed.
     */
    public void removeHostedServices() throws ModelCommunicationException, ModelRemoveException {
        SearchResults sr = null;
        try {
            DistinguishedName serviceDN = getDistinguishedName();
            String filter = FilterFactory.create("erservice", serviceDN.toString());

            DITLayout layout = DITLayoutManager.getInstance().getLayout();
            // The search context is the tenant alone, without the organization that
            // hasHostedService and getHostedServices append. Matching services anywhere under the
            // tenant's Service context are therefore removed.
            DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(serviceDN);
            String cat = "Service";
            CompoundDN searchContext = new CompoundDN(tenantDN);
            DistinguishedName searchBase = layout.getPhysicalContext(searchContext, cat);

            DirectoryObjectSearch dirSearch = new DirectoryObjectSearch();

            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);

            // No size limit is set, so every entry that references this DN is fetched and removed.
            sr = dirSearch.fetch(searchBase, filter, params);

            DirectoryObjectEntity toBeRemoved;
            for (SearchResultsIterator it = sr.iterator(); it.hasNext();) {
                toBeRemoved = (DirectoryObjectEntity) it.next();
                // Each entry is removed as it is read. If a later removal fails, the earlier ones
                // stay removed.
                toBeRemoved.remove();
            }
        } catch (PartialResultsException ex) {
            // Partial results end the loop without an error to the caller. Entries already removed
            // stay removed and the rest are left in place.
            trace.exception(Level.DEBUG_MID, this, "removeHostedServices", ex);
        } catch (ObjectNotFoundException ne) {
            trace.exception(Level.DEBUG_MIN, this, "removeHostedServices", ne);
            throw new ModelRemoveException(ne.getMessageId(), ne.getTokens(), null);
        } finally {
            // sr is still null when the failure came before fetch returned, so only an opened
            // result set is closed.
            if (sr != null) {
                sr.close();
            }
        }

    }

    /**
     * Checks whether <code>this</code> ServiceEntity has any hosted services.
     * 
     * @return <code>true</code> if this ServiceEntity has hosted services. Otherwise return <code>false</code>.
     * @throws ModelCommunicationException when an unexpected error occurs.
     */
    public boolean hasHostedService() throws ModelCommunicationException {
        boolean isFound = false;
        SearchResults sr = null;
        try {
            DistinguishedName serviceDN = getDistinguishedName();
            String filter = FilterFactory.create("erservice", serviceDN.toString());

            DITLayout layout = DITLayoutManager.getInstance().getLayout();
            DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(serviceDN);
            DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(serviceDN);
            String cat = "Service";
            CompoundDN searchContext = new CompoundDN(tenantDN);
            // Appending the organization narrows the search to services in this service's own
            // organization within the tenant.
            searchContext.append(orgDN);
            DistinguishedName searchBase = layout.getPhysicalContext(searchContext, cat);

            com.ibm.itim.dataservices.model.DirectoryObjectSearch dirSearch = new com.ibm.itim.dataservices.model.DirectoryObjectSearch();

            Collection rtnAttrs = new Vector(2);
            rtnAttrs.add("objectclass");

            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            params.setAttributes(rtnAttrs);
            // Only existence matters, so the search returns just objectclass and stops after two
            // entries.
            params.setSizeLimit(2);

            sr = dirSearch.fetch(searchBase, filter, params);
            if (!sr.isEmpty()) {
                isFound = true;
            } else {
                isFound = false;
            }
        } catch (PartialResultsException ne) {
            trace.exception(Level.DEBUG_MID, this, "hasHostedService()", ne);
        } catch (ObjectNotFoundException ne) {
            trace.exception(Level.DEBUG_MIN, this, "hasHostedService()", ne);
            SystemLog.getInstance().logError(this, "hasHostedService()", ne.getMessageId());
            // ObjectNotFoundException is rethrown here as an unchecked exception, not as a
            // declared model exception.
            throw new RuntimeException("Internal directory tree configuration error.");
        } finally {
            if (sr != null) {
                sr.close();
            }
        }
        return isFound;
    }

    /**
     * Gets the services hosted on <code>this</code> ServiceEntity.
     * <p>
     * A hosted service is a service in the organization of <code>this</code> ServiceEntity whose erservice attribute
     * references it. At most two entries are fetched.
     * 
     * @return A collection of the hosted services, or null if the search returned partial results.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException if any directory communication error occurs or the connection
     *         to back-end directory server is lost.
     */
    public Collection getHostedServices() throws ModelCommunicationException {
        Collection hosted = null;
        try {
            DistinguishedName serviceDN = getDistinguishedName();
            String filter = FilterFactory.create("erservice", serviceDN.toString());

            DITLayout layout = DITLayoutManager.getInstance().getLayout();
            DistinguishedName orgDN = layout.getNamingAuthority().getOrganizationDN(serviceDN);
            DistinguishedName tenantDN = layout.getNamingAuthority().getTenantDN(serviceDN);
            String cat = "Service";
            CompoundDN searchContext = new CompoundDN(tenantDN);
            searchContext.append(orgDN);
            DistinguishedName searchBase = layout.getPhysicalContext(searchContext, cat);

            com.ibm.itim.dataservices.model.DirectoryObjectSearch dirSearch = new com.ibm.itim.dataservices.model.DirectoryObjectSearch();

            Collection rtnAttrs = new Vector(2);
            rtnAttrs.add("objectclass");

            SearchParameters params = new SearchParameters();
            params.setScope(SearchParameters.SUBTREE_SCOPE);
            params.setAttributes(rtnAttrs);
            // The limit of two caps the returned collection at two entries even when more services
            // reference this one.
            params.setSizeLimit(2);

            SearchResults sr = dirSearch.fetch(searchBase, filter, params);
            hosted = sr.toCollection();
        } catch (PartialResultsException ne) {
            trace.exception(Level.DEBUG_MID, this, "hasHostedService()", ne);
        } catch (ObjectNotFoundException ne) {
            trace.exception(Level.DEBUG_MIN, this, "hasHostedService()", ne);
            SystemLog.getInstance().logError(this, "hasHostedService()", ne.getMessageId());
            throw new RuntimeException("Internal directory tree configuration error.");
        }
        return hosted;

    }

    /**
     * Gets the organization to which this service entity belongs.
     * 
     * @return The corresponding OrganizationEntity.
     * @throws ModelCommunicationException if an unexpectedly error occurs during resolution.
     * @throws ModelIntegrityException if there is no organization found for this service entity which means there may be something
     *         wrong with the directory tree.
     */
    public OrganizationEntity getOrganization() throws ModelCommunicationException, ModelIntegrityException {
        final String thisMethod = "getOrganization()";
        OrganizationEntity oe;
        Object[] tokens = new Object[] { "organization", getDistinguishedName().toString() };

        try {
            Relationship relationship = getRelationship("organization");

            Collection<? extends DirectoryObjectEntity> oeRelationship = relationship.evaluate();
            Iterator<? extends DirectoryObjectEntity> it = oeRelationship.iterator();
            if (it.hasNext()) {
                oe = (OrganizationEntity) it.next();
            } else {
                // Unlike getOwner, an empty relationship here is an integrity error, not a null
                // result.
                throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
            }
        } catch (ObjectNotFoundException mex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, mex);
            SystemLog.getInstance().logError(this, thisMethod, mex.getMessageId());
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        } catch (InstantiationException ex) {
            trace.exception(Level.DEBUG_MIN, this, thisMethod, ex);
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", tokens, null);
        }

        return oe;
    }

    /**
     * Get concrete service profile for this <code>ServiceEntity</code>.
     * 
     * <P>
     * For a hosted service, the profile named by the erServiceProfile attribute in its ldap entry is returned. For a regular
     * service the profile of this entity is returned.
     * 
     * @return profile for this ServiceEntity.
     * @throws ModelCommunicationException, ObjectNotFoundException
     */
    public ServiceProfile getConcreteServiceProfile() throws ModelCommunicationException, ObjectNotFoundException {
        final String thisMethod = "getConcreteServiceProfile()";
        Object[] tokens = new Object[] { "" };
        ServiceProfile serviceProfile = null;

        // A hosted service names its profile in an attribute and resolves it within its own
        // tenant. Any other service uses the profile this entity was built with.
        if (this instanceof HostedServiceEntity) {

            AttributeValue serviceProfileAV = getDirectoryObject().getAttribute(HostedService.HOSTED_ATTR_SERVICE_PROFILE);
            if (serviceProfileAV == null) {
                trace.message(Level.DEBUG_MIN, this, thisMethod, "Concrete Service Profile Not Found");
                throw new ObjectNotFoundException("com.ibm.itim.dataservices.PROFILE_NOT_FOUND", tokens, null);
            }

            String profileName = serviceProfileAV.getString();
            NamingAuthority namer = DITLayoutManager.getInstance().getLayout().getNamingAuthority();
            DistinguishedName tenantDN = namer.getTenantDN(getDistinguishedName());
            serviceProfile = (ServiceProfile) ProfileLocator.getProfileByName(tenantDN, profileName);

        } else {
            serviceProfile = (ServiceProfile) getProfile();
        }

        // Both paths end here, so an unknown profile name for a hosted service raises the same
        // not-found error as a missing attribute.
        if (serviceProfile == null) {
            trace.message(Level.DEBUG_MIN, this, thisMethod, "Concrete Service Profile Not Found");
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.PROFILE_NOT_FOUND", tokens, null);
        }
        return serviceProfile;
    }

    /**
     * 
     * Updates changes to the directory.
     * 
     * <p>
     * When this method is called, the directory object that this entity represents is updated with the current state of its
     * attributes.
     * 
     * @throws ModelCommunicationException, ObjectNotFoundException
     */
    @Override
    public void update() throws ModelCommunicationException, ObjectNotFoundException {
        // check if errepositoryservice update
        checkRepositoryService();

        // add erAccessItem if missing
        validateObjectClass(getDirectoryObject());

        // Both checks above run before super.update() because they work on the pending state of
        // the directory object. The repository check reads the queued errepositoryservice change,
        // and the object class check adds erAccessItem, so one commit writes both.
        super.update();
    }

    /**
     * Check if an update deals with errepositoryservice to ensure erSystemUser only changes passwords for itimservice.
     * 
     * @throws ModelCommunicationException, ObjectNotFoundException
     */
    protected void checkRepositoryService() throws ModelCommunicationException, ObjectNotFoundException {
        // Get profile from Service

        ServiceProfile serviceProfile = (ServiceProfile) getProfile();

        // getProfile() is cast to ServiceProfile without a check, so this entity must carry a
        // ServiceProfile. Only an erSystemUser account class, compared ignoring case, reaches the
        // password logic.
        String accountCustomClass = serviceProfile.getAccountClass();

        if ("erSystemUser".equalsIgnoreCase(accountCustomClass)) {
            // errepositoryservice update affects password change capability of
            // different system users only if the account class of the service
            // is erSystemUser
            Service service = (Service) getDirectoryObject();

            // Get DN of itimservice
            DistinguishedName itimServiceDN = service.getDistinguishedName();

            // See if we are updating the attribute
            AttributeChangeOperation changedValues = (AttributeChangeOperation) service.getChanges().get(
                    "errepositoryservice");

            // A null entry means errepositoryservice is not among the pending changes, so no
            // profile lookup happens and the system user profile is left as it is.
            if (changedValues != null) {
                DistinguishedName tenantDN = service.getTenantDN();
                ObjectProfile objProfile = getProfileLocator().getProfileByClass(tenantDN, accountCustomClass);

                // Configure the system user profile accordingly.
                configureSystemUserProfile(service, objProfile, itimServiceDN);
            }
        }
    }

    /**
     * Configure a system user profile according to what DN is changed for the errepositoryservice attribute of the service.
     * 
     * @param service
     * @param objProfile
     * @param itimServiceDN
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    private void configureSystemUserProfile(Service service, ObjectProfile objProfile, DistinguishedName itimServiceDN)
            throws ModelCommunicationException, ObjectNotFoundException {

        AttributeValue av = service.getAttribute("errepositoryservice");

        // If the pending change removed errepositoryservice, neither branch runs and the profile
        // keeps its current password setting.
        if (av != null) {
            String value = av.getString();
            DistinguishedName dn = new DistinguishedName(value);
            // The values are compared as DistinguishedName objects, not raw strings. Pointing the
            // attribute at this service itself grants password change, and pointing it anywhere
            // else revokes it.
            if (itimServiceDN.equals(dn)) {
                // erSystemUser's password attribute will be visible
                enablePasswordChange(objProfile);
            } else {
                // erSystemUser's password attribute will not be visible
                disablePasswordChange(objProfile);
            }
        }
    }

    /**
     * Enable erSystemUser password change in this service if it has not been done.
     * 
     * @param objProfile
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    private void enablePasswordChange(ObjectProfile objProfile) throws ModelCommunicationException, ObjectNotFoundException {
        // The test reads the profile passed in, but the edit is made on a fresh copy read from the
        // directory through its entity, so the stored attribute map is the one changed.
        boolean isExist = objProfile.isPasswordAttributeExist();
        if (!isExist) {
            // first get the profile entity
            ObjectProfileEntity profileEntity = getObjectProfileEntity(objProfile.getDistinguishedName());
            ObjectProfile newProfile = profileEntity.getProfile();

            // add password support
            String key = ObjectProfile.ACCOUNT_ATTR_PASSWORD;
            Map attributeMap = newProfile.getAttributeMap();
            // Guarded so that repeated calls leave a single password mapping.
            if (!attributeMap.containsKey(key)) {
                attributeMap.put(key, ObjectProfile.ACCOUNT_ATTR_PASSWORD);
            }
            // update the entity
            newProfile.setAttributeMap(attributeMap);
            // The directory entry is written before the locator reloads the profile, so the loaded
            // profile matches what was stored. If the write throws, the locator keeps the profile
            // it had.
            profileEntity.update();

            // update the profile
            getProfileLocator().loadProfile(newProfile);
        }
    }

    /**
     * Disable password change in a service if it has not been done.
     * 
     * @param objProfile
     * @throws ModelCommunicationException
     * @throws ObjectNotFoundException
     */
    private void disablePasswordChange(ObjectProfile objProfile) throws ModelCommunicationException, ObjectNotFoundException {
        // This mirrors enablePasswordChange: it acts only when the password attribute is present,
        // edits a copy read from the directory, then reloads the locator.
        boolean isExist = objProfile.isPasswordAttributeExist();
        if (isExist) {
            ObjectProfileEntity profileEntity = getObjectProfileEntity(objProfile.getDistinguishedName());
            ObjectProfile newProfile = profileEntity.getProfile();

            String key = ObjectProfile.ACCOUNT_ATTR_PASSWORD;
            Map attributeMap = newProfile.getAttributeMap();
            if (attributeMap.containsKey(key)) {
                attributeMap.remove(key);
            }

            // update the entity
            newProfile.setAttributeMap(attributeMap);
            // The entry is written first, so the locator is reloaded only after the removal has
            // been stored.
            profileEntity.update();

            // update the profile
            getProfileLocator().loadProfile(newProfile);
        }
    }

    /**
     * 
     * Returns an ObjectProfileEntity with given DN.
     * 
     * @param profileDN DistinguishedName of the profile.
     * @return ObjectProfileEntity with given DN.
     * @throws com.ibm.itim.dataservices.model.ObjectNotFoundException When no object can be found with the given DN.
     * @throws com.ibm.itim.dataservices.model.ModelCommunicationException When an unexpected error occurs.
     * 
     */
    protected ObjectProfileEntity getObjectProfileEntity(DistinguishedName profileDN) throws ModelCommunicationException,
            ObjectNotFoundException {

        ObjectProfileSearch os = getObjectProfileSearch();
        return os.lookup(profileDN);
    }

    /**
     * 
     * Returns a search object for ObjectProfile.
     * 
     * @return ObjectProfileSearch
     * 
     */
    protected ObjectProfileSearch getObjectProfileSearch() {
        return new ObjectProfileSearch();
    }

    protected IProfileLocator getProfileLocator() {
        // A new bridge is made on every call. Like getObjectProfileSearch, this method is
        // protected, so a subclass can supply its own.
        IProfileLocator pl = new ProfileLocatorBridge();
        return pl;
    }

    /**
     * This method adds the erAccessItem object class to the given object if it is not set.
     * 
     * @param updObject DirectoryObject
     */
    private void validateObjectClass(DirectoryObject updObject) {
        // A null object, a missing objectclass attribute or a null value collection leave the
        // object unchanged. The last two cases are only traced.
        if (updObject != null) {
            AttributeValue objClass = updObject.getAttribute(Dao.ATTRDEF_OBJCLASS);
            if (objClass != null) {
                Collection objClassCol = objClass.getValues();
                // contains uses equals, so a value that differs only in case, such as
                // eraccessitem, counts as absent and erAccessItem is added beside it. The values
                // collection is changed in place, then set back on the attribute and on the
                // object.
                if (objClassCol != null && !objClassCol.contains("erAccessItem")) {
                    objClassCol.add("erAccessItem");
                    objClass.setValue(objClassCol);
                    updObject.setAttribute(objClass);
                } else if (objClassCol == null) {
                    trace.text(Level.DEBUG_MIN, this, "validateObjectClass()", "Object class attribute value is not defined");
                }
            } else {
                trace.text(Level.DEBUG_MIN, this, "validateObjectClass()", "Object class attribute does not exist");
            }
        }
    }

}
