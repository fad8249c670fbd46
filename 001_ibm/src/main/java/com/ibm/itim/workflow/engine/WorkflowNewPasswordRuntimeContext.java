package com.ibm.itim.workflow.engine;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.mail.workflow.WorkflowNewPasswordContext;

/**
 * <p>
 * This class governs the accessor methods made available to the application
 * scripter to extract context data from the Notification and custom tivoli user
 * interfaces.
 * </p>
 * 
 * 
 */
public class WorkflowNewPasswordRuntimeContext extends WorkflowRuntimeContext
		implements WorkflowNewPasswordContext {
	private DistinguishedName accountDN;
	/**
	 * The array is stored as given and returned by the getter without copying. Callers share the
	 * same bytes.
	 */
	private byte[] newPassword = null;

	/**
	 * Constructor used by the runtime to create the context which contains all
	 * the data needed by the application script
	 */
	public WorkflowNewPasswordRuntimeContext(ExecutionContext ctx,
			DistinguishedName accountDN, byte[] newPassword) {
		super(ctx);
		this.accountDN = accountDN;
		this.newPassword = newPassword;
	}

	public DistinguishedName getAccountDN() {
		return this.accountDN;
	}

	/**
	 * @return the new password
	 */
	public byte[] getNewPassword() {
		return this.newPassword;
	}
}
