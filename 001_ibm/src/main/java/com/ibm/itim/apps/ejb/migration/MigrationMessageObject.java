package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.messaging.MessageObject;

/**
 * Message to trigger execution of a MigrationOperationParameters instance.
 * 
 * 
 */
public class MigrationMessageObject extends MessageObject {

	/**
     * 
     */
    private static final long serialVersionUID = 7113443815857049250L;

	private MigrationOperationParameters m_operationParameters = null;

	// SystemLogon creds
	private AuthenticationObject m_auth = null;

	/**
	 * Constructor.
	 */
	public MigrationMessageObject() {

	}

	/**
	 * Creates a message object.
	 * 
	 * @param auth
	 * @param operationParameters
	 */
	public MigrationMessageObject(AuthenticationObject auth, MigrationOperationParameters operationParameters) {
		super(new MigrationMessageDestination());
		this.m_auth = auth;
		this.m_operationParameters = operationParameters;

	}

	/**
	 * Get the operation parameters.
	 * 
	 * @return MigrationOperationParameters instance containing the params.
	 */
	public MigrationOperationParameters getOperationParameters() {
		return this.m_operationParameters;
	}

	/**
	 * Get authentication object *
	 */
	public AuthenticationObject getAuthenticationObject() {
		return this.m_auth;
	}

	@Override
	public String toString() {
		return "MigrationMessageObject [" + this.m_operationParameters + " ]";
	}
}
