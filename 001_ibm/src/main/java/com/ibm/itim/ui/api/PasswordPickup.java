package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.AccountSearch;
import com.ibm.itim.passworddelivery.PasswordTransaction;
import com.ibm.itim.passworddelivery.PasswordTransactionManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.util.EncryptionManager;

import java.util.List;

/**
 * A password waiting to be picked up: the password delivery transaction of a new or changed account
 * password, shown to the account's owner once they give their shared secret.
 */
public class PasswordPickup {

	private final long transactionId;
	private final PasswordTransaction transaction;
	private final AccountEntity account;

	PasswordPickup(long transactionId) throws ITIMUIException {
		this.transactionId = transactionId;
		try {
			List<PasswordTransaction> found = PasswordTransactionManager.getInstance().getTransactionInfo(transactionId);
			if (found.isEmpty()) {
				throw new ITIMUIException("ERROR_PASSWORDPICKUP_TRANSID");
			}
			transaction = found.get(0);
			account = new AccountSearch().lookup(transaction.getAccountDN());
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Whether the guess is the account owner's shared secret (kept encrypted; case does not count). */
	public boolean isSharedSecret(String guess) throws ITIMUIException {
		try {
			AttributeValue av = account.getOwner().getDirectoryObject().getAttribute("ersharedsecret");
			return guess != null && av != null && !av.isValueEmpty()
					&& EncryptionManager.getInstance().decrypt(av.getString()).equalsIgnoreCase(guess);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public String getServiceName() throws ITIMUIException {
		return serviceAttribute(null);
	}

	public String getServiceDescription() throws ITIMUIException {
		return serviceAttribute("description");
	}

	private String serviceAttribute(String name) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.DirectoryObject service = account.getService().getDirectoryObject();
			if (name == null) {
				return service.getName();
			}
			AttributeValue av = service.getAttribute(name);
			return av == null ? null : av.getString();
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public String getUserId() {
		return ((Account) account.getDirectoryObject()).getUserId();
	}

	/** The password, decrypted. */
	public String getPassword() {
		return EncryptionManager.getInstance().decrypt(transaction.getEncryptedPwd());
	}

	/** Ends the transaction: the password is picked up and can't be shown again. */
	public void complete() throws ITIMUIException {
		try {
			PasswordTransactionManager.getInstance().removeTransaction(transactionId);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}
}
