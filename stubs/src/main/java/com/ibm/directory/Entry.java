// Stands in for the directory toolkit's entry (com.ibm.directory.Entry): a DN, its object classes and its other attributes.
package com.ibm.directory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.SearchResult;

public class Entry {

    private final String dn;

    private final Collection objectClasses = new ArrayList();

    private final Map<String, Attribute> attributes = new LinkedHashMap<String, Attribute>();

    /** The entry a JNDI search found: its full name and its attributes, objectclass apart. */
    public Entry(SearchResult sr) throws NamingException {
        dn = sr.getNameInNamespace();
        NamingEnumeration<? extends javax.naming.directory.Attribute> all = sr.getAttributes().getAll();
        while (all.hasMore()) {
            javax.naming.directory.Attribute a = all.next();
            Collection values = new ArrayList();
            NamingEnumeration<?> vals = a.getAll();
            while (vals.hasMore()) {
                values.add(vals.next());
            }
            if (a.getID().equalsIgnoreCase("objectclass")) {
                objectClasses.addAll(values);
            } else {
                addAttribute(new Attribute(a.getID(), values));
            }
        }
    }

    public String getDN() {
        return dn;
    }

    public Collection getObjectClasses() {
        return objectClasses;
    }

    public void addObjectClass(String objectClass) {
        if (!objectClasses.contains(objectClass)) {
            objectClasses.add(objectClass);
        }
    }

    public Attribute getAttribute(String name) {
        return attributes.get(name.toLowerCase());
    }

    public void addAttribute(Attribute attribute) {
        attributes.put(attribute.getName().toLowerCase(), attribute);
    }

    public Collection getAttributes() {
        return attributes.values();
    }
}
