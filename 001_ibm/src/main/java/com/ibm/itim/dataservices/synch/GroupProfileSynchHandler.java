package com.ibm.itim.dataservices.synch;

import com.ibm.itim.util.DBConnectionManager;

/** Replication of the group profiles: the row of T_GROUP_PROFILE a group profile has. */
class GroupProfileSynchHandler {
    /** Name, RDN attribute, account attribute that holds the groups, its case sensitivity. */
    static final String INSERT_STATEMENT = "INSERT INTO " + DBConnectionManager.DBOWNER
            + ".T_GROUP_PROFILE (NAME, RDN_ATTR, ACCT_ATTR, CASE_SENSITIVITY) VALUES (?,?,?,?)";
}
