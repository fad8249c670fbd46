/*
 * Extends ExtensionBean and declares no methods of its own, only holding short string codes for
 * each kind of workflow participant. These run from roles, groups and service owners to
 * requestors, requestees, role owners and account owners, and each of the fifteen codes is
 * distinct.
 */
package com.ibm.itim.workflow.script;

import com.ibm.itim.script.ExtensionBean;

public interface ParticipantTypeBean    extends ExtensionBean
{

    public static final String ROLE = "R";
    public static final String GROUP = "SR";
    public static final String SERVICE_OWNER = "SO";
    public static final String SPONSOR = "SP";
    public static final String SUPERVISOR = "SU";
    public static final String SYSTEM_ADMIN = "SA";
    public static final String USER = "P";
    public static final String REQUESTOR = "RR";
    public static final String REQUESTEE = "RE";
    public static final String DOMAIN_ADMIN = "DA";
    public static final String ROLE_OWNER = "RO";
    public static final String SOD_POLICY_OWNER = "PO";
    public static final String CUSTOM = "CM";
    public static final String ACCESS_OWNER = "AO";
    public static final String ACCOUNT_OWNER = "OA";

}
