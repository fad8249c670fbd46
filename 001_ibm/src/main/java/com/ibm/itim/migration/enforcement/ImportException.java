package com.ibm.itim.migration.enforcement;

import com.ibm.itim.sdo.SDOException;

/**
 * An imported object could not be written to the directory.
 */
public class ImportException extends SDOException {

	private static final long serialVersionUID = 1L;

	public ImportException(String messageId, Object[] tokens, Throwable cause) {
		super(messageId, tokens, cause);
	}
}
