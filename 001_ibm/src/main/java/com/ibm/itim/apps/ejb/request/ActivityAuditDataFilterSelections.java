package com.ibm.itim.apps.ejb.request;

import java.io.Serializable;

/**
 * The values a manual activity audit search may be narrowed to.
 */
public class ActivityAuditDataFilterSelections implements Serializable {

    private static final long serialVersionUID = 1L;
}
