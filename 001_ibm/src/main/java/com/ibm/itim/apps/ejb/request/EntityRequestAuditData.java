package com.ibm.itim.apps.ejb.request;

/**
 * The audit record of a request that manages an entity (person, organizational container, ...).
 */
public class EntityRequestAuditData extends RequestAuditData {

    private static final long serialVersionUID = 1L;
}
