package com.ibm.itim.workflow.model;

/**
 * An audited piece of information, given by the key of its message ("IF" events).
 */
public class I18NInformationEventAudit extends EventAudit {
	private static final long serialVersionUID = 1L;

	private final String messageKey;

	public I18NInformationEventAudit(String messageKey) {
		super("IF");
		this.messageKey = messageKey;
	}

	public String getMessageKey() {
		return messageKey;
	}
}
