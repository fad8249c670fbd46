package com.ibm.itim.dataservices.model;

/** Profile categories of the data model (dataModel.properties). */
public class ObjectProfileCategoryConstant {

    /** The categories whose entities have life-cycle operations (their profiles' operations). */
    public static final String[] CATEGORIES_FOR_LIFE_CYCLE_MGT = { "Person", "BPPerson", "Account", "Service",
            "Organization", "OrganizationalUnit", "Location", "AdminDomain", "BPOrganization" };
}
