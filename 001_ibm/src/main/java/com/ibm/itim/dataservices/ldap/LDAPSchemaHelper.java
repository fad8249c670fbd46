package com.ibm.itim.dataservices.ldap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/** Helpers for the object classes of directory entries, as the directory's schema defines them. */
public class LDAPSchemaHelper {

    /** The search filter of the entries of the object class. */
    public static String getObjectClassSearchFilter(String objectClass) {
        return "(objectclass=" + objectClass + ")";
    }

    /**
     * A filter, applied to the entries a search returns, that passes (compares equal to) the
     * LDAPObjects of any of the object classes; null (no filter) when no class is given.
     */
    public static Comparable getObjectClassClientSideFilter(String... objectClasses) {
        final List<String> classes = new ArrayList<String>();
        if (objectClasses != null) {
            for (String c : objectClasses) {
                if (c != null) {
                    classes.add(c);
                }
            }
        }
        if (classes.isEmpty()) {
            return null;
        }
        return new Comparable() {
            public int compareTo(Object o) {
                Collection have = ((LDAPObject) o).getObjectClasses();
                for (String c : classes) {
                    if (LdapUtil.containsIgnoreCase(have, c)) {
                        return 0;
                    }
                }
                return 1;
            }

            public String toString() {
                return "objectclass in " + classes;
            }
        };
    }

    /**
     * The object classes an entry of the class carries: the class, and, when withSuperclasses is
     * true, the classes it is defined below in the schema, up to top (those read, when the
     * directory cannot be read: the entry's addition then tells of the failure).
     */
    public static Collection getClassForAdd(String objectClass, boolean withSuperclasses) {
        Collection<String> classes = new LinkedHashSet<String>();
        classes.add(objectClass);
        if (withSuperclasses) {
            Dao dao = null;
            try {
                dao = Dao.getInstance();
                List<String> todo = new ArrayList<String>(classes);
                while (!todo.isEmpty()) {
                    Attribute sup = dao.getSchema().getAttributes("ClassDefinition/" + todo.remove(0)).get("SUP");
                    for (NamingEnumeration en = sup == null ? null : sup.getAll(); en != null && en.hasMore();) {
                        String c = en.next().toString();
                        if (classes.add(c)) {
                            todo.add(c);
                        }
                    }
                }
            } catch (NamingException e) {
                // the classes read so far
            } catch (LDAPServerException e) {
                // the classes read so far
            } finally {
                if (dao != null) {
                    try {
                        dao.close();
                    } catch (NamingException e) {
                        // the connection is given up either way
                    }
                }
            }
        }
        return classes;
    }

    /** The object classes of an entry of the category whose own class is customClass: its classes and the category's. */
    public static Collection<String> getClassForAdd(String customClass, String category, boolean withSuperclasses) {
        Collection<String> classes = new LinkedHashSet<String>(getClassForAdd(customClass, withSuperclasses));
        String categoryClass = getEnroleClassByCategory(category);
        if (categoryClass != null) {
            classes.addAll(getClassForAdd(categoryClass, withSuperclasses));
        }
        return classes;
    }

    /** The object class that every entry of the profile category carries (a category's own class). */
    public static String getEnroleClassByCategory(String category) {
        return category == null ? null : CATEGORY_CLASSES.get(category.toLowerCase());
    }

    private static final java.util.Map<String, String> CATEGORY_CLASSES = new java.util.HashMap<String, String>();
    static {
        String[][] classes = { { "person", "erPersonItem" }, { "bpperson", "erBPPersonItem" },
                { "organization", "erOrganizationItem" }, { "organizationalunit", "erOrgUnitItem" },
                { "location", "erLocationItem" }, { "admindomain", "erSecurityDomainItem" },
                { "bporganization", "erBPOrgItem" }, { "service", "erServiceItem" }, { "account", "erAccountItem" },
                { "role", "erRole" }, { "dynamicrole", "erDynamicRole" }, { "systemuser", "erSystemUser" },
                { "credential", "erCredential" }, { "credentialpool", "erCredentialPool" },
                { "credentiallease", "erCredentialLease" }, { "sharedaccesspolicy", "erSharedAccessPolicy" },
                { "provisioningpolicy", "erProvisioningPolicy" }, { "tenant", "erTenant" } };
        for (String[] c : classes) {
            CATEGORY_CLASSES.put(c[0], c[1]);
        }
    }

    /** The client side filter of the object classes given as a collection. */
    public static Comparable getObjectClassClientSideFilter(Collection<String> objectClasses) {
        return getObjectClassClientSideFilter(objectClasses.toArray(new String[objectClasses.size()]));
    }
}
