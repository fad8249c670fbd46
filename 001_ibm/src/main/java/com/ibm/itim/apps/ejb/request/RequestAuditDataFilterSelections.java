package com.ibm.itim.apps.ejb.request;

import java.io.Serializable;

/**
 * The values a request audit search may be narrowed to.
 */
public class RequestAuditDataFilterSelections implements Serializable {

    private static final long serialVersionUID = 1L;
}
