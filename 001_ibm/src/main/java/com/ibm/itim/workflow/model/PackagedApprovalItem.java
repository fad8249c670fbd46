package com.ibm.itim.workflow.model;

import java.io.Serializable;

/**
 * An item of a packaged approval document.
 */
public class PackagedApprovalItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
