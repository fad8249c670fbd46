package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.common.properties.PropertiesManager;

import java.io.IOException;

/**
 * Names of the directory layout: the program's own configuration lives in ENROLE_ROOT under each
 * tenant; the default tenant is "ou=DEFAULT_TENANT_ID" below the suffix ROOT_DN (enrole.defaulttenant.id
 * and enrole.ldapserver.root of enRole.properties).
 */
public class LdapMapping {
    public static final String ENROLE_ROOT = "ou=itim";
    public static final String ROOT_DN = property("enrole.ldapserver.root");
    public static final String DEFAULT_TENANT_ID = property("enrole.defaulttenant.id");

    private static String property(String key) {
        try {
            return PropertiesManager.gInstance().getProperty("enrole", key);
        } catch (IOException e) {
            throw new IllegalStateException(key, e);
        }
    }
}
