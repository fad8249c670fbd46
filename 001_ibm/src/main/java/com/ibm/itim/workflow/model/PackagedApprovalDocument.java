package com.ibm.itim.workflow.model;

import java.io.Serializable;

/**
 * The document of a packaged approval: the items a participant approves or rejects together.
 */
public class PackagedApprovalDocument implements Serializable {
	private static final long serialVersionUID = 1L;
}
