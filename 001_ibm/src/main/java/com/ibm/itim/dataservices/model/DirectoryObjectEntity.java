/*
 * Holds one directory object together with its profile and writes its entry to the directory.
 * getEntity picks the entity class for the object's classes, and getProfile loads the profile
 * lazily. add needs that profile for the naming attribute, category and custom class; it names and
 * inserts a new entry, update renames the entry when its naming value changed and then writes the
 * pending changes, and remove deletes it. Each write takes its own Dao and closes it in a finally
 * block. A server outage becomes ModelCommunicationException, and a missing name becomes
 * ObjectNotFoundException.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.dit.DITLayout;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.log.PDLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * An entry of the directory with its profile: it adds, updates and removes its entry.
 */
public class DirectoryObjectEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Not final, because ajc$set$__TRC can replace it.
     */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(DirectoryObjectEntity.class);

    /**
     * Null until a constructor supplies it or getProfile looks it up.
     */
    private ObjectProfile profile;
    private DirectoryObject directoryObject;

    protected DirectoryObjectEntity() {
    }

    public DirectoryObjectEntity(DirectoryObject directoryObject) {
        this(null, directoryObject);
    }

    public DirectoryObjectEntity(ObjectProfile profile, DirectoryObject directoryObject) {
        this.profile = profile;
        this.directoryObject = directoryObject;
    }

    /**
     * The entity of the object's type (the entity class the data model gives for its object
     * classes, made with its constructor that takes such an object); a plain entity when none does.
     */
    public static DirectoryObjectEntity getEntity(DirectoryObject obj) throws ModelIntegrityException {
        Class cls;
        try {
            // When the metadata knows no class for these object classes, the object gets a plain
            // entity instead of an error.
            cls = ModelMetaData.getInstance().getEntity(obj.getObjectClasses());
        } catch (ObjectNotFoundException e) {
            return new DirectoryObjectEntity(obj);
        }
        // Takes the first public one-argument constructor whose parameter type accepts obj;
        // getConstructors returns them in no fixed order.
        for (java.lang.reflect.Constructor c : cls.getConstructors()) {
            if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(obj)) {
                try {
                    return (DirectoryObjectEntity) c.newInstance(obj);
                } catch (ReflectiveOperationException e) {
                    throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                            cls.getName(), obj.getDistinguishedName() }, e);
                }
            }
        }
        // No constructor fits, so the object falls back to a plain entity.
        return new DirectoryObjectEntity(obj);
    }

    public DirectoryObject getDirectoryObject() {
        return directoryObject;
    }

    public DistinguishedName getDistinguishedName() {
        return directoryObject.getDistinguishedName();
    }

    public ObjectProfile getProfile() throws ModelCommunicationException, ObjectNotFoundException {
        if (profile == null) {
            // A found profile is cached, but a null result is not, so the lookup runs again on the
            // next call.
            profile = ProfileLocator.getProfileByName(directoryObject.getTenantDN(), directoryObject.getProfileName());
        }
        return profile;
    }

    /** The relationship of this entity of that name, with this entity its subject. */
    public Relationship getRelationship(String name) throws ObjectNotFoundException, ModelIntegrityException,
            InstantiationException {
        // Keyed by the runtime class, so a subclass resolves its own relationships.
        Class cls = ModelMetaData.getInstance().getRelationship(getClass(), name);
        try {
            // The relationship class needs a no-argument constructor; any reflection failure
            // becomes an InstantiationException with the original exception as its cause.
            Relationship relationship = (Relationship) cls.getDeclaredConstructor().newInstance();
            relationship.setSubject(this);
            return relationship;
        } catch (ReflectiveOperationException e) {
            InstantiationException ie = new InstantiationException(cls.getName());
            ie.initCause(e);
            throw ie;
        }
    }

    /** The names of the relationships this entity has. */
    public Collection<String> getSupportedRelationships() throws ObjectNotFoundException, ModelIntegrityException {
        return ModelMetaData.getInstance().getSupportedRelationships(getClass());
    }

    /** The name of the entry this one lies below. */
    public DistinguishedName getParentDN() {
        // The last LdapName index is the leftmost RDN. For "cn=a,ou=b,o=c", getPrefix(2) gives
        // "ou=b,o=c". A one-RDN name gives an empty string, and an empty name makes getPrefix(-1)
        // throw.
        LdapName name = ldapName(getDistinguishedName().getAsString());
        return new DistinguishedName(name.getPrefix(name.size() - 1).toString());
    }

    /**
     * The organizational container this entry lies in (the one its erparent names), or null for an
     * entry that names none.
     */
    public DirectoryObjectEntity getParent() throws ModelCommunicationException, ModelIntegrityException {
        // add writes erparent, so this reads back the container the entry was added under.
        AttributeValue parent = getDirectoryObject().getAttribute("erparent");
        if (parent == null) {
            return null;
        }
        try {
            return new OrganizationalContainerSearch().lookup(new DistinguishedName(parent.getString()));
        } catch (ObjectNotFoundException e) {
            // A dangling erparent is reported as an integrity error, not as not-found.
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND", new Object[] {
                    "parent", getDistinguishedName() }, e);
        }
    }

    /**
     * Adds the entry to the directory, in the container of its profile's category that the
     * directory layout gives for the organizational container containerDN (its parent).
     */
    public void add(DistinguishedName containerDN) throws ModelCommunicationException, ModelCreationException {
        DITLayout layout = DITLayoutManager.getInstance().getLayout();
        DirectoryObject obj = getDirectoryObject();
        ObjectProfile p;
        try {
            p = getProfile();
        } catch (ObjectNotFoundException e) {
            // Without a profile the entry cannot be named or classed, so a missing profile fails
            // the add with the same message ID.
            throw new ModelCreationException(e.getMessageId(), e.getTokens(), e);
        }
        AttributeValue rdn = obj.getAttribute(p.getRdnAttr());
        if (rdn == null) {
            // With no naming value set, a global ID from the naming authority is used and stored
            // on the object, so it is written with the entry.
            rdn = new AttributeValue(p.getRdnAttr(), layout.getNamingAuthority().createGlobalId());
            obj.setAttribute(rdn);
        }
        AttributeValues nameComponent = new AttributeValues();
        nameComponent.put(rdn);
        // The DN is that single RDN under the physical container for the profile's category inside
        // containerDN.
        DistinguishedName dn = layout.getNamingAuthority().createDN(nameComponent,
                layout.getPhysicalContext(new CompoundDN(containerDN), p.getCategory()));
        Collection classes = new ArrayList();
        AttributeValue oc = obj.getAttribute(Dao.ATTRDEF_OBJCLASS);
        if (oc != null) {
            // Object classes already on the object are kept, and "top" and the profile's custom
            // class are appended.
            classes.addAll(oc.getValues());
        }
        classes.add("top");
        classes.add(p.getCustomClass());
        obj.setAttribute(new AttributeValue(Dao.ATTRDEF_OBJCLASS, classes));
        obj.setAttribute(new AttributeValue("erparent", containerDN.getAsString()));
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            dao.insert(dn.getAsString(), obj.getAttributes().values());
            // The DN is set and the changes are cleared only after the insert succeeds. A failed
            // add leaves the object unnamed, with its changes still pending.
            obj.setDistinguishedName(dn);
            obj.clearChanges();
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NamingException e) {
            throw new ModelCreationException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                    new Object[] { dn, e.getMessage() }, e);
        } catch (DataSynchronizationException e) {
            throw new ModelCreationException(e.getMessageId(), e.getTokens(), e);
        } finally {
            // close accepts null, which covers Dao.getInstance throwing before dao is assigned.
            close(dao);
        }
    }

    /**
     * Writes the changes made to the directory object to its entry; an entry named by a value that changed (a
     * console account's user ID) is renamed first.
     */
    public void update() throws ModelCommunicationException, ObjectNotFoundException {
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            LdapName name = new LdapName(getDistinguishedName().getAsString());
            // The RDN at the last index is the leftmost one: for "eruid=a1,ou=x,o=y" it is
            // eruid=a1.
            Rdn rdn = name.getRdn(name.size() - 1);
            AttributeValue named = getDirectoryObject().getAttribute(rdn.getType());
            if (named != null && named.getString() != null
                    && ((Collection<?>) named.getValues()).stream().noneMatch(v -> String.valueOf(v).equalsIgnoreCase(String.valueOf(rdn.getValue())))) {
                LdapName renamed = (LdapName) name.getPrefix(name.size() - 1);
                renamed.add(new Rdn(rdn.getType(), named.getString()));
                dao.rename(name.toString(), renamed.toString());
                // The new DN is set before changeAttributes, so the changes are written to the
                // renamed entry.
                getDirectoryObject().setDistinguishedName(new DistinguishedName(renamed.toString()));
            }
            dao.changeAttributes(getDistinguishedName().getAsString(), getDirectoryObject().getChanges().values());
            // Cleared only after the write succeeds, so a failed update keeps the changes for a
            // retry.
            getDirectoryObject().clearChanges();
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NameNotFoundException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND",
                    new Object[] { getDistinguishedName() }, e);
        } catch (NamingException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                    new Object[] { getDistinguishedName(), e.getMessage() }, e);
        } finally {
            close(dao);
        }
    }

    /** Removes the entry from the directory. */
    public void remove() throws ModelCommunicationException, ObjectNotFoundException, ModelRemoveException {
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            dao.remove(getDistinguishedName().getAsString(), null);
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NameNotFoundException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND",
                    new Object[] { getDistinguishedName() }, e);
        } catch (NamingException e) {
            throw new ModelRemoveException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                    new Object[] { getDistinguishedName(), e.getMessage() }, e);
        } finally {
            close(dao);
        }
    }

    /** The trace logger of the entities (the one their entry/exit aspect writes to). */
    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    /**
     * Replaces the shared logger that ajc$get$__TRC returns.
     */
    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

    /**
     * Swallows close failures so they cannot hide an exception already thrown from the caller's
     * try block.
     */
    protected static void close(Dao dao) {
        if (dao != null) {
            try {
                dao.close();
            } catch (NamingException e) {
                // the connection is given up either way
            }
        }
    }

    /**
     * Turns the checked InvalidNameException into an unchecked IllegalArgumentException carrying
     * the bad name, so getParentDN need not declare it.
     */
    private static LdapName ldapName(String dn) {
        try {
            return new LdapName(dn);
        } catch (InvalidNameException e) {
            throw new IllegalArgumentException(dn, e);
        }
    }
}
