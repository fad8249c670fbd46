package com.ibm.itim.accesscatalog;

import java.util.Collection;

/**
 * One result of validating an access request: its status, the message that gives its reason and
 * the catalog items it concerns.
 */
public interface IValidationResult {

	/** How far validation goes; a higher value validates more. */
	public enum ValidationLevel {
		FULL_VALIDATION(1), FULL_VALIDATION_FOR_SUBMISSION(2);

		private final int value;

		ValidationLevel(int value) {
			this.value = value;
		}

		public int value() {
			return value;
		}
	}

	public enum StatusCode { SUCCESS, WARNING, ERROR }

	public StatusCode getStatus();

	/** Key of the message that gives the reason, or null for a success. */
	public String getMessageKey();

	public Collection<AccessCatalogItem> getTargets();

	/** The obligations the requester must or may settle; none for a plain success or error. */
	public Collection<IAccessRequestObligation> getObligations();
}
