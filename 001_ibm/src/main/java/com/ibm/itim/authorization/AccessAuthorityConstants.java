/*
 * Lowercase string constants naming access roles and relationships, such as supervisor, sponsor,
 * owner and everyone, shared by any code that implements or references this interface.
 */
package com.ibm.itim.authorization;

/**
 * Interface fields are implicitly public, static and final, so implementing classes can use these
 * names unqualified.
 */
public interface AccessAuthorityConstants {
    public static final String SUPER = "supervisor";
    public static final String ADMIN = "administrator";
    public static final String SELF = "self";
    public static final String SPONSOR = "sponsor";
    public static final String ALL = "all";
    public static final String SERVICE_OWNER = "service.owner";
    public static final String OWNER = "owner";
    public static final String EVERYONE = "everyone";
    public static final String SERVICE_ACCESS_OWNER="service.accessowner";
    public static final String ACCESS_OWNER="accessowner";
    public static final String OTHERS = "others";

}
