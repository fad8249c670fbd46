package com.ibm.itim.dataservices.ldap;

/** Names of the directory layout: the program's own configuration lives in ENROLE_ROOT under each tenant. */
public class LdapMapping {
    public static final String ENROLE_ROOT = "ou=itim";
}
