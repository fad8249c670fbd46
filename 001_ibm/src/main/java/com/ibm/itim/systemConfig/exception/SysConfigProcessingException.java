package com.ibm.itim.systemConfig.exception;

/** A configuration step could not be done; the message tells why, ready to show. */
public class SysConfigProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	public SysConfigProcessingException(String message) {
		super(message);
	}
}
