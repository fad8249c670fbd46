/*
 * Answers schema questions by reading definitions from the directory's schema context, which is
 * opened and closed for each definition read. Attribute and class definitions are looked up under
 * the names "AttributeDefinition/x" and "ClassDefinition/x". Class queries first walk the SUP
 * links through classAndParents and then gather the MUST values, and MAY for the full attribute
 * list, of every class found. A missing definition raises SchemaEntryNotFoundException, and other
 * naming failures raise SchemaException.
 */
package com.ibm.itim.dataservices.schema;

import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.ldap.LDAPServerException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

/** The directory's schema: its object classes and attributes, read from the directory. */
public class LDAPSchema {

    public SchemaAttribute getAttributeSchema(String name) throws SchemaException {
        Attributes def = definition("AttributeDefinition/" + name);
        String syntax = text(def.get("SYNTAX"));
        // With no SYNTAX of its own, the type takes the syntax of its SUP type, recursively, so a
        // chain of subtypes resolves to the syntax of the nearest ancestor that has one.
        if (syntax == null && def.get("SUP") != null) { // a type below another (owner: distinguishedName) has its syntax
            syntax = getAttributeSchema(text(def.get("SUP"))).getSyntax();
        }
        // The attribute counts as single-valued only when the first SINGLE-VALUE value equals
        // "true" in any case; an absent value gives false.
        return new SchemaAttribute(name, text(def.get("NUMERICOID")), "true".equalsIgnoreCase(text(def.get(
                "SINGLE-VALUE"))), syntax, text(def.get("EQUALITY")));
    }

    public SchemaClass getClassSchema(String name) throws SchemaException {
        // The LinkedHashSet drops attributes named by several classes and keeps the first-seen
        // order, so the class's own attributes come before its superiors'.
        Collection<String> required = new LinkedHashSet<String>();
        for (String c : classAndParents(name)) {
            required.addAll(values(definition("ClassDefinition/" + c).get("MUST")));
        }
        return new SchemaClass(name, required);
    }

    /** The attributes (required and optional) of the class and of the classes it is defined below. */
    public Collection<String> getClassSchemaAttributes(String name) throws SchemaException {
        Collection<String> attrs = new LinkedHashSet<String>();
        for (String c : classAndParents(name)) {
            Attributes def = definition("ClassDefinition/" + c);
            attrs.addAll(values(def.get("MUST")));
            attrs.addAll(values(def.get("MAY")));
        }
        return attrs;
    }

    /** The classes the class is defined below, nearest first, up to top. */
    public Collection<String> getParentClasses(String name) throws SchemaException {
        List<String> classes = classAndParents(name);
        // subList drops the class itself and returns a view of the list; a class with no SUP gives
        // an empty collection.
        return classes.subList(1, classes.size());
    }

    public Collection<String> getClassNames() throws SchemaException {
        Collection<String> names = new ArrayList<String>();
        try {
            DirContext schema = schema();
            try {
                for (NamingEnumeration en = schema.list("ClassDefinition"); en.hasMore();) {
                    names.add(((javax.naming.NameClassPair) en.next()).getName());
                }
            } finally {
                // The schema context is closed even when listing fails.
                schema.close();
            }
        } catch (NamingException e) {
            throw new SchemaException("com.ibm.itim.dataservices.schema.SCHEMA_ERROR", new Object[] { e.getMessage() }, e);
        }
        return names;
    }

    private List<String> classAndParents(String name) throws SchemaException {
        List<String> classes = new ArrayList<String>();
        classes.add(name);
        // The list grows while it is walked, so size() is read again on each pass, giving a
        // breadth-first walk; for example, A with SUP B and B with SUP top gives [A, B, top].
        for (int i = 0; i < classes.size(); i++) {
            for (String sup : values(definition("ClassDefinition/" + classes.get(i)).get("SUP"))) {
                // The contains test skips classes already found, so a class reached twice or
                // through a loop is added only once and the walk ends.
                if (!classes.contains(sup)) {
                    classes.add(sup);
                }
            }
        }
        return classes;
    }

    private Attributes definition(String name) throws SchemaException {
        try {
            DirContext schema = schema();
            try {
                return schema.getAttributes(name);
            } finally {
                schema.close();
            }
        } catch (NameNotFoundException e) {
            // This catch must come before the NamingException catch, since NameNotFoundException
            // is a subclass of it and would otherwise be caught there.
            throw new SchemaEntryNotFoundException("com.ibm.itim.dataservices.schema.ENTRY_NOT_FOUND",
                    new Object[] { name }, e);
        } catch (NamingException e) {
            throw new SchemaException("com.ibm.itim.dataservices.schema.SCHEMA_ERROR", new Object[] { e.getMessage() }, e);
        }
    }

    private static DirContext schema() throws NamingException {
        Dao dao = null;
        try {
            dao = Dao.getInstance();
            return dao.getSchema();
        } catch (LDAPServerException e) {
            // LDAPServerException is wrapped as a NamingException with its root cause, so callers
            // handle a single exception type.
            NamingException ne = new NamingException(e.getMessage());
            ne.setRootCause(e);
            throw ne;
        } finally {
            if (dao != null) {
                // The Dao is closed once getSchema has returned, or after it failed.
                dao.close();
            }
        }
    }

    private static String text(Attribute attr) throws SchemaException {
        List<String> v = values(attr);
        // Returns the first value, or null when the attribute is absent or has no values.
        return v.isEmpty() ? null : v.get(0);
    }

    private static List<String> values(Attribute attr) throws SchemaException {
        List<String> values = new ArrayList<String>();
        // A null attribute gives an empty list, so an absent MUST, MAY or SUP adds nothing.
        if (attr != null) {
            try {
                for (NamingEnumeration en = attr.getAll(); en.hasMore();) {
                    values.add(en.next().toString());
                }
            } catch (NamingException e) {
                throw new SchemaException("com.ibm.itim.dataservices.schema.SCHEMA_ERROR",
                        new Object[] { e.getMessage() }, e);
            }
        }
        return values;
    }
}
