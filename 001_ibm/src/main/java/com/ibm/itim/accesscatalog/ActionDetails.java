package com.ibm.itim.accesscatalog;

import java.io.Serializable;

/**
 * Details of one audited action on an access (AuditProvider.getAuditEventActionDetails). The
 * callers only pass it on; its content is set by the audit provider that builds it.
 */
public class ActionDetails implements Serializable {

	private static final long serialVersionUID = 1L;
}
