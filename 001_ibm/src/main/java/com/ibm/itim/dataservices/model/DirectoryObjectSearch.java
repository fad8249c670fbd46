package com.ibm.itim.dataservices.model;

import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LDAPServerException;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.result.ObjectFactory;
import com.ibm.itim.dataservices.util.SearchControlFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.ldap.LdapName;

/**
 * Reads entries of the directory as entities: one by its name, or those below a base that match a
 * filter.
 */
public class DirectoryObjectSearch {

    public DirectoryObjectEntity lookup(DistinguishedName dn) throws ModelCommunicationException,
            ObjectNotFoundException {
        return (DirectoryObjectEntity) read(dn, new EntityFactory());
    }

    /** The entities below base (in the scope of params) that match filter. */
    public SearchResults fetch(DistinguishedName base, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return new CollectionSearchResults(search(base, filter, params, new EntityFactory()));
    }

    /** The entities below the container of the logical context (its last DN) that match filter. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return fetch(context.last(), filter, params);
    }

    /**
     * The objects the factory makes of the entries that match both classFilter (which selects the
     * object classes) and filter, in the directory container of the category that the logical
     * context gives.
     */
    protected SearchResults searchByCategory(CompoundDN context, String category, String classFilter, String filter,
            SearchParameters params, ObjectFactory factory) throws ModelCommunicationException,
            ObjectNotFoundException {
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getPhysicalContext(context, category);
        String f = classFilter;
        if (filter != null && filter.length() > 0) {
            f = "(&" + f + (filter.startsWith("(") ? filter : "(" + filter + ")") + ")";
        }
        return new CollectionSearchResults(search(base, f, params, factory));
    }

    /** The class filter narrowed to the object class of the profile (any of classFilter when profileName is null). */
    protected static String profileFilter(CompoundDN context, String classFilter, String profileName)
            throws ObjectNotFoundException {
        if (profileName == null) {
            return classFilter;
        }
        ObjectProfile profile = ProfileLocator.getProfileByName(context.first(), profileName);
        if (profile == null) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.PROFILE_NOT_FOUND", new Object[] { profileName });
        }
        return "(&" + classFilter + "(objectclass=" + profile.getCustomClass() + "))";
    }

    /** The filter that selects the entries whose URI (eruri) is uri. */
    protected static String uriFilter(String uri) {
        if (uri == null || uri.length() == 0) {
            throw new IllegalArgumentException("com.ibm.itim.dataservices.INVALID_ARG");
        }
        return "(eruri=" + uri.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29")
                + ")";
    }

    /** The object the factory makes of the entry dn. */
    protected Object read(DistinguishedName dn, ObjectFactory factory) throws ModelCommunicationException,
            ObjectNotFoundException {
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            Object obj = factory.createObject(dao.read(dn.getAsString()));
            if (obj == null) {
                throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
            }
            return obj;
        } catch (NameNotFoundException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn }, e);
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NamingException e) {
            throw communication(e);
        } finally {
            DirectoryObjectEntity.close(dao);
        }
    }

    /** The objects the factory makes of the entries below base that match filter. */
    protected Collection search(DistinguishedName base, String filter, SearchParameters params,
            ObjectFactory factory) throws ModelCommunicationException, ObjectNotFoundException {
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            Collection result = new ArrayList();
            Collection entries = dao.search(base.getAsString(), filter,
                    SearchControlFactory.create(params, params.getScope()));
            for (Iterator it = entries.iterator(); it.hasNext();) {
                Object obj = factory.createObject((LDAPObject) it.next());
                if (obj != null) {
                    result.add(obj);
                }
            }
            return result;
        } catch (NameNotFoundException e) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { base }, e);
        } catch (LDAPServerException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        } catch (NamingException e) {
            throw communication(e);
        } finally {
            DirectoryObjectEntity.close(dao);
        }
    }

    private static ModelCommunicationException communication(NamingException e) {
        return new ModelCommunicationException("com.ibm.itim.dataservices.JNDI_OPERATION_ERROR",
                new Object[] { e.getMessage() }, e);
    }

    /** An entity of an entry, with the profile of its object classes (none when no profile knows them). */
    private static class EntityFactory implements ObjectFactory {
        public Object createObject(LDAPObject ldapObj) {
            DistinguishedName dn = new DistinguishedName(ldapObj.getDN());
            ObjectProfile profile = null;
            for (Iterator it = ldapObj.getObjectClasses().iterator(); profile == null && it.hasNext();) {
                profile = ProfileLocator.getProfileByClass(null, it.next().toString());
            }
            String name = null;
            if (profile != null) {
                AttributeValue av = ldapObj.getAttribute(profile.getNameAttribute());
                av = av == null ? ldapObj.getAttribute("errolename") : av; // a system role's name, as GroupSearch
                name = av == null ? "" : av.getString();
            } else { // an entry of no profile (e.g. an ou container) is named by its naming value
                try {
                    LdapName ln = new LdapName(ldapObj.getDN());
                    name = ln.isEmpty() ? "" : ln.getRdn(ln.size() - 1).getValue().toString();
                } catch (InvalidNameException e) {
                    name = ldapObj.getDN();
                }
            }
            return new DirectoryObjectEntity(profile, new DirectoryObject(dn, profile == null ? null
                    : profile.getName(), name, ldapObj.getAttributeValues(), profile == null ? null
                    : profile.getAttributeMap()));
        }
    }

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(DirectoryObjectSearch.class);

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
