package com.ibm.itim.mail.postoffice;

import com.ibm.itim.exception.ITIMException;

/** The post office settings or template of a tenant could not be kept, read or used. */
public class PostOfficeConfigException extends ITIMException {
	private static final long serialVersionUID = 1L;

	public PostOfficeConfigException(String messageId, Object[] tokens) {
		super(messageId, tokens);
	}
}
