package com.ibm.itim.dataservices.model;

import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.dataservices.ldap.LdapMapping;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the profiles of directory entries: by name, by category, or by the object classes an
 * entry carries. Each entity class registers the profiles it serves when it is loaded. The
 * directory holds one tenant, so the tenant given is that one.
 */
public class ProfileLocator {
    private static final Map<String, ObjectProfile> PROFILES = new LinkedHashMap<String, ObjectProfile>();
    static {
        // the profiles every directory holds: people, roles, the containers of the organization
        // tree and the program's own users
        registerProfile(new ObjectProfile("Person", "Person", "inetOrgPerson", "cn", new HashMap(), "erglobalid"));
        registerProfile(new ObjectProfile("Role", "Role", "erRole", "errolename", new HashMap(), "erglobalid"));
        registerProfile(new ObjectProfile("Organization", "Organization", "erOrganizationItem", "o", new HashMap(),
                "erglobalid"));
        registerProfile(new ObjectProfile("OrganizationalUnit", "OrganizationalUnit", "erOrgUnitItem", "ou",
                new HashMap(), "erglobalid"));
        registerProfile(new ObjectProfile("Location", "Location", "erLocationItem", "l", new HashMap(), "erglobalid"));
        registerProfile(new ObjectProfile("AdminDomain", "AdminDomain", "erSecurityDomainItem", "ou", new HashMap(),
                "erglobalid"));
        registerProfile(new ObjectProfile("BPOrganization", "BPOrganization", "erBPOrgItem", "ou", new HashMap(),
                "erglobalid"));
        registerProfile(new ObjectProfile("SystemUser", "SystemUser", "erSystemUser", "eruid", new HashMap(), "eruid"));
    }

    public static synchronized void registerProfile(ObjectProfile profile) {
        PROFILES.put(profile.getName().toLowerCase(), profile);
    }

    public static synchronized ObjectProfile getProfileByName(DistinguishedName tenantDN, String name) {
        return name == null ? null : PROFILES.get(name.toLowerCase());
    }

    public static synchronized Collection getProfileByCategory(DistinguishedName tenantDN, String category) {
        Collection result = new ArrayList();
        for (ObjectProfile p : PROFILES.values()) {
            if (p.getCategory().equalsIgnoreCase(category)) {
                result.add(p);
            }
        }
        return result;
    }

    /** All the profiles of the tenant. */
    public static synchronized Collection getProfiles(DistinguishedName tenantDN) {
        return new ArrayList(PROFILES.values());
    }

    /** The name of the service profile whose accounts are of the object class accountClass; null when none is. */
    public static synchronized String getServiceProfileName(DistinguishedName tenantDN, String accountClass) {
        for (ObjectProfile p : PROFILES.values()) {
            if (p instanceof ServiceProfile && ((ServiceProfile) p).getAccountClass() != null
                    && ((ServiceProfile) p).getAccountClass().equalsIgnoreCase(accountClass)) {
                return p.getName();
            }
        }
        return null;
    }

    /** The profile whose object class is customClass. */
    public static synchronized ObjectProfile getProfileByClass(DistinguishedName tenantDN, String customClass) {
        for (ObjectProfile p : PROFILES.values()) {
            if (p.getCustomClass().equalsIgnoreCase(customClass)) {
                return p;
            }
        }
        return null;
    }

    /** The profile of the category whose object class is one of objectClasses. */
    public static synchronized ObjectProfile getProfileByClass(DistinguishedName tenantDN, String category,
            Collection objectClasses) {
        for (Iterator it = getProfileByCategory(tenantDN, category).iterator(); it.hasNext();) {
            ObjectProfile p = (ObjectProfile) it.next();
            for (Iterator oc = objectClasses.iterator(); oc.hasNext();) {
                if (p.getCustomClass().equalsIgnoreCase(oc.next().toString())) {
                    return p;
                }
            }
        }
        return null;
    }

    /**
     * Reads the profiles the default tenant's directory holds (its "ou=objectProfile" and
     * "ou=serviceProfile" entries) and registers them.
     */
    public static void create() throws ModelCommunicationException, ModelIntegrityException {
        String tenant = "ou=" + LdapMapping.DEFAULT_TENANT_ID + "," + LdapMapping.ROOT_DN;
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
        for (String container : new String[] { "ou=objectProfile", "ou=serviceProfile" }) {
            try {
                SearchResultsIterator it = new DirectoryObjectSearch().fetch(new DistinguishedName(container + ","
                        + LdapMapping.ENROLE_ROOT + "," + tenant), "(objectclass=*)", params).iterator();
                while (it.hasNext()) {
                    registerProfile(new ObjectProfileEntity(((DirectoryObjectEntity) it.next()).getDirectoryObject())
                            .getProfile());
                }
            } catch (ObjectNotFoundException | PartialResultsException e) {
                throw new ModelIntegrityException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { container },
                        e);
            }
        }
    }

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(ProfileLocator.class);

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
