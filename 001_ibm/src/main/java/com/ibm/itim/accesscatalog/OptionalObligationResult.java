package com.ibm.itim.accesscatalog;

import java.util.Collection;

/** The request may go as it is; the requester may still settle the obligation (defaults apply). */
public class OptionalObligationResult extends ObligationResult {

	public OptionalObligationResult(IAccessRequestObligation obligation, Collection<AccessCatalogItem> targets) {
		super(obligation, targets);
	}

	public StatusCode getStatus() {
		return StatusCode.SUCCESS;
	}
}
