package com.ibm.itim.apps.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * What a password pickup client is handed for one account of a password transaction: the
 * transaction, the owner, the account, its password as stored (encrypted), the process and activity
 * that made the transaction, the owner's shared secret with the attribute that holds it, and the
 * service.
 */
public class PasswordRetrievalInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final long transactionId;
	private final String ownerName;
	private final DistinguishedName accountDN;
	private final String accountName;
	private final String accountNameAttribute;
	private final String userId;
	private final String encryptedPassword;
	private final long processId;
	private final long activityId;
	private final String sharedSecretAttribute;
	private final String sharedSecret;
	private final String serviceName;
	private final String serviceDescription;
	private final String serviceNameAttribute;

	public PasswordRetrievalInfo(long transactionId, String ownerName, DistinguishedName accountDN,
			String accountName, String accountNameAttribute, String userId, String encryptedPassword,
			long processId, long activityId, String sharedSecretAttribute, String sharedSecret,
			String serviceName, String serviceDescription, String serviceNameAttribute) {
		this.transactionId = transactionId;
		this.ownerName = ownerName;
		this.accountDN = accountDN;
		this.accountName = accountName;
		this.accountNameAttribute = accountNameAttribute;
		this.userId = userId;
		this.encryptedPassword = encryptedPassword;
		this.processId = processId;
		this.activityId = activityId;
		this.sharedSecretAttribute = sharedSecretAttribute;
		this.sharedSecret = sharedSecret;
		this.serviceName = serviceName;
		this.serviceDescription = serviceDescription;
		this.serviceNameAttribute = serviceNameAttribute;
	}
}
