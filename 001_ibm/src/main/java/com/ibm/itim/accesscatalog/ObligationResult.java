/*
 * Base for results that carry obligations: the list starts with the one obligation given and the
 * targets are kept as passed, while each subclass supplies the status that toString prints before
 * the list.
 */
package com.ibm.itim.accesscatalog;

import java.util.ArrayList;
import java.util.Collection;

/** A validation result that hands the requester an obligation for the catalog items it concerns. */
abstract class ObligationResult implements IValidationResult {

	private final Collection<IAccessRequestObligation> obligations = new ArrayList<IAccessRequestObligation>();
	private final Collection<AccessCatalogItem> targets;

	ObligationResult(IAccessRequestObligation obligation, Collection<AccessCatalogItem> targets) {
		obligations.add(obligation);
		this.targets = targets;
	}

	public String getMessageKey() {
		return null;
	}

	public Collection<AccessCatalogItem> getTargets() {
		return targets;
	}

	/**
	 * Returns the live list, so obligations added to it also show in toString.
	 */
	public Collection<IAccessRequestObligation> getObligations() {
		return obligations;
	}

	public String toString() {
		return getStatus() + " " + obligations;
	}
}
