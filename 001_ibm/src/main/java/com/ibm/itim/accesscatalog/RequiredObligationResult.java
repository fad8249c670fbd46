package com.ibm.itim.accesscatalog;

import java.util.Collection;

/** The request can't be submitted until the requester settles the obligation: a warning. */
public class RequiredObligationResult extends ObligationResult {

	public RequiredObligationResult(IAccessRequestObligation obligation, Collection<AccessCatalogItem> targets) {
		super(obligation, targets);
	}

	public StatusCode getStatus() {
		return StatusCode.WARNING;
	}
}
