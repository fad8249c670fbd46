package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelDataHelper;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelMetaData;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.util.SearchControlFactory;
import com.ibm.itim.synchservices.DataSynchronizationException;
import com.ibm.itim.synchservices.DataSynchronizationFactory;
import com.ibm.itim.synchservices.DirectoryObjectSynch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Access to the directory through JNDI, with the connection settings of the property group
 * "enrole.ldapconnection". Each instance holds one connection until it is closed.
 */
public class Dao {
    public static final String ATTRDEF_OBJCLASS = "objectclass";

    private final DirContext ctx;

    private Dao(DirContext ctx) {
        this.ctx = ctx;
    }

    public static Dao getInstance() throws LDAPServerException, NamingException {
        try {
            return new Dao(new InitialDirContext(LdapConfig.getEnvironment()));
        } catch (NamingException e) {
            throw new LDAPServerException(e);
        }
    }

    /** The access object of the implementation named (the directory's: the one implementation here). */
    public static Dao getInstance(String implementation) throws LDAPServerException, NamingException {
        return getInstance();
    }

    public LDAPObject read(String dn) throws NamingException, LDAPServerException {
        return new LDAPObject(dn, toValues(ctx.getAttributes(dn)));
    }

    /** The entry with only the attributes named. */
    public LDAPObject read(String dn, String[] attrIds) throws NamingException, LDAPServerException {
        return new LDAPObject(dn, toValues(ctx.getAttributes(dn, attrIds)));
    }

    public Collection search(String base, String filter, SearchControls cons) throws NamingException, LDAPServerException {
        return search(base, filter, cons, null);
    }

    /**
     * The entries below base that match filter (all entries when it is null) and, when classFilter
     * is given, that it compares equal to.
     */
    public Collection search(String base, String filter, SearchControls cons, Comparable classFilter)
            throws NamingException, LDAPServerException {
        List result = new ArrayList();
        NamingEnumeration en = ctx.search(base, filter == null ? "(objectclass=*)" : filter, cons);
        try {
            while (en.hasMore()) {
                SearchResult sr = (SearchResult) en.next();
                LDAPObject obj = new LDAPObject(sr.getNameInNamespace(), toValues(sr.getAttributes()));
                if (classFilter == null || classFilter.compareTo(obj) == 0) {
                    result.add(obj);
                }
            }
        } finally {
            en.close();
        }
        return result;
    }

    /**
     * The entries (LDAPObjects) of search(base, filter, cons, classFilter), handed out by an
     * enumeration that holds this connection until it is closed.
     */
    public NamingEnumeration lazySearch(String base, String filter, SearchControls cons, Comparable classFilter)
            throws NamingException, LDAPServerException {
        final Iterator it = search(base, filter, cons, classFilter).iterator();
        return new NamingEnumeration() {
            public boolean hasMore() {
                return it.hasNext();
            }

            public Object next() {
                return it.next();
            }

            public boolean hasMoreElements() {
                return it.hasNext();
            }

            public Object nextElement() {
                return it.next();
            }

            public void close() throws NamingException {
                Dao.this.close();
            }
        };
    }

    /**
     * The entries (LDAPObjects) below base that match filter, in the scope of params, ordered by
     * the first value of its sort attribute when it has one. Closing the results closes this
     * connection.
     */
    public SearchResults sortedLazySearch(String base, String filter, SearchParameters params)
            throws NamingException, LDAPServerException {
        List entries = (List) search(base, filter, SearchControlFactory.create(params, params.getScope()));
        final String sort = params.getSortAttribute();
        if (sort != null) {
            Collections.sort(entries, new Comparator() {
                public int compare(Object a, Object b) {
                    return first((LDAPObject) a).compareToIgnoreCase(first((LDAPObject) b));
                }

                private String first(LDAPObject o) {
                    AttributeValue av = o.getAttribute(sort);
                    return av == null || av.getValues().isEmpty() ? "" : String.valueOf(av.getValues().iterator().next());
                }
            });
        }
        return new CollectionSearchResults(entries, sort != null) {
            public void close() {
                super.close();
                try {
                    Dao.this.close();
                } catch (NamingException e) {
                    // the connection is given up either way
                }
            }
        };
    }

    /** The names of the entries below base that match filter. */
    public Collection searchPK(String base, String filter, SearchControls cons) throws NamingException, LDAPServerException {
        SearchControls names = new SearchControls(cons.getSearchScope(), cons.getCountLimit(), cons.getTimeLimit(),
                new String[0], false, false);
        List dns = new ArrayList();
        for (Iterator it = search(base, filter, names).iterator(); it.hasNext();) {
            dns.add(((LDAPObject) it.next()).getDN());
        }
        return dns;
    }

    public void insert(String dn, Collection attributeValues) throws NamingException, LDAPServerException, DataSynchronizationException {
        Attributes attrs = new BasicAttributes(true);
        for (Iterator it = attributeValues.iterator(); it.hasNext();) {
            Attribute attr = toAttribute((AttributeValue) it.next());
            if (attr.size() > 0) { // an attribute with no values is not written to a new entry
                attrs.put(attr);
            }
        }
        ctx.createSubcontext(dn, attrs).close();
        synch(0, dn, toValues(attrs), null);
    }

    public void insert(String dn, Attributes attrs) throws NamingException, LDAPServerException {
        ctx.createSubcontext(dn, attrs).close();
        synchOrFail(0, dn, toValues(attrs), null);
    }

    /** Applies the changes, each an AttributeChangeOperation, to the entry dn. */
    public void changeAttributes(String dn, Collection changes) throws NamingException, LDAPServerException {
        List mods = new ArrayList();
        for (Iterator it = changes.iterator(); it.hasNext();) {
            AttributeChangeOperation op = (AttributeChangeOperation) it.next();
            for (Iterator v = op.getChangeData().iterator(); v.hasNext();) {
                mods.add(new ModificationItem(op.getModificationAction(), toAttribute((AttributeValue) v.next())));
            }
        }
        if (!mods.isEmpty()) {
            // the handlers compare the entry as it is with the changes (e.g. access being enabled)
            synchOrFail(1, dn, read(dn, new String[] { ATTRDEF_OBJCLASS }).getAttributeValues(), changes);
            ctx.modifyAttributes(dn, (ModificationItem[]) mods.toArray(new ModificationItem[mods.size()]));
        }
    }

    /** Applies the modifications to the entry dn. */
    public void changeAttributes(String dn, ModificationItem[] mods) throws NamingException, LDAPServerException {
        if (mods.length > 0) {
            Collection changes = new ArrayList();
            for (int i = 0; i < mods.length; i++) {
                AttributeChangeOperation op = new AttributeChangeOperation();
                op.setModificationAction(mods[i].getModificationOp());
                BasicAttributes one = new BasicAttributes(true);
                one.put(mods[i].getAttribute());
                op.setChangeData(new ArrayList(toValues(one).values()));
                changes.add(op);
            }
            synchOrFail(1, dn, read(dn, new String[] { ATTRDEF_OBJCLASS }).getAttributeValues(), changes);
            ctx.modifyAttributes(dn, mods);
        }
    }

    /** Gives the entry dn (with the entries below it) the name newDn. */
    public void rename(String dn, String newDn) throws NamingException, LDAPServerException {
        ctx.rename(dn, newDn);
    }

    /** Removes the entry dn; the entry must have no children. */
    public void remove(String dn, Object unused) throws NamingException, LDAPServerException {
        AttributeValues entry = read(dn).getAttributeValues();
        ctx.destroySubcontext(dn);
        synchOrFail(2, dn, entry, null);
    }

    /** Removes the entry dn with every entry below it. */
    public void removeAll(String dn) throws NamingException, LDAPServerException {
        SearchControls one = new SearchControls();
        one.setSearchScope(SearchControls.ONELEVEL_SCOPE);
        one.setReturningAttributes(new String[0]);
        for (Iterator it = search(dn, null, one).iterator(); it.hasNext();) {
            removeAll(((LDAPObject) it.next()).getDN());
        }
        AttributeValues entry = read(dn).getAttributeValues();
        ctx.destroySubcontext(dn);
        synchOrFail(2, dn, entry, null);
    }

    public void close() throws NamingException {
        ctx.close();
    }

    /** The directory's schema (the JNDI schema tree: ClassDefinition, AttributeDefinition, ...). */
    public DirContext getSchema() throws NamingException {
        return ctx.getSchema("");
    }

    private static Attribute toAttribute(AttributeValue av) {
        Attribute attr = new BasicAttribute(av.getName());
        if (av.getValues() != null) {
            for (Iterator it = av.getValues().iterator(); it.hasNext();) {
                Object v = it.next();
                attr.add(v instanceof byte[] ? v : v.toString());
            }
        }
        return attr;
    }

    /**
     * Has the data synchronization handlers that the settings group data.synch names for the entry's
     * object classes copy a write to their tables: op 0 the entry was created with the values of
     * entry, 1 changed by changes, 2 deleted.
     */
    private static void synch(int op, String dn, AttributeValues entry, Collection changes)
            throws DataSynchronizationException {
        AttributeValue oc = entry.get(ATTRDEF_OBJCLASS);
        Collection handlers = new DataSynchronizationFactory().getHandlers(oc);
        if (handlers.isEmpty()) {
            return;
        }
        ObjectProfile profile;
        try {
            profile = ProfileLocator.getProfileByClass(ModelDataHelper.getTenantDN(new DistinguishedName(dn)),
                    ModelMetaData.getInstance().getEntityCategory(oc.getValues()), oc.getValues());
        } catch (ModelIntegrityException e) {
            throw new DataSynchronizationException(e.getMessageId(), e.getTokens(), e);
        }
        for (Iterator it = handlers.iterator(); it.hasNext();) {
            DirectoryObjectSynch handler = (DirectoryObjectSynch) it.next();
            try {
                if (op == 0) {
                    handler.create(profile, dn, entry);
                } else if (op == 1) {
                    handler.update(profile, dn, changes);
                } else {
                    handler.delete(profile, dn, entry);
                }
            } finally {
                handler.closeConnection();
            }
        }
    }

    private static void synchOrFail(int op, String dn, AttributeValues entry, Collection changes)
            throws NamingException {
        try {
            synch(op, dn, entry, changes);
        } catch (DataSynchronizationException e) {
            NamingException failure = new NamingException(e.getMessage());
            failure.setRootCause(e);
            throw failure;
        }
    }

    private static AttributeValues toValues(Attributes attrs) throws NamingException {
        AttributeValues values = new AttributeValues();
        NamingEnumeration en = attrs.getAll();
        while (en.hasMore()) {
            Attribute attr = (Attribute) en.next();
            Collection vals = new ArrayList();
            NamingEnumeration ven = attr.getAll();
            while (ven.hasMore()) {
                vals.add(ven.next());
            }
            values.put(new AttributeValue(attr.getID(), vals));
        }
        return values;
    }
}
