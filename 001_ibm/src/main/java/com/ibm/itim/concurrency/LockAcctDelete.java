/*
 * Lock target that holds the account entity for a delete; it only stores the entity and returns
 * it.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.dataservices.model.domain.AccountEntity;

public class LockAcctDelete implements LockTargetOp {
	private AccountEntity account;

	public LockAcctDelete(AccountEntity account) {
		this.account = account;

	}

	public AccountEntity getAccount() {
		return this.account;
	}

}
