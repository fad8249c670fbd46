package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.dataservices.model.domain.AccountEntity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * The accounts of a reconciliation by user id: the service's accounts found in the directory at
 * its start, each marked hit once the service returns it; what stays unhit at the end is gone
 * from the service.
 */
public class AccountReconCache {

	public enum AddRemoteAccountResult {
		/** no account of the user id was known: a placeholder is kept */
		REMOTE_PLACEHOLDER_ENTRY_ADDED,
		/** a directory account of the user id is now hit */
		ENTRY_EXISTS_LOCAL,
		/** the service returned the user id before */
		ENTRY_EXISTS_REMOTE
	}

	/** An account of the cache and whether the service returned it. */
	public static class AccountEntityHit {
		private Object accountEntityOrDN;
		private boolean hit;

		AccountEntityHit(Object accountEntityOrDN, boolean hit) {
			this.accountEntityOrDN = accountEntityOrDN;
			this.hit = hit;
		}

		public boolean getHitFlag() {
			return hit;
		}

		public Object getAccountEntityorDN() {
			return accountEntityOrDN;
		}
	}

	private final Map<String, AccountEntityHit> accounts = new HashMap<String, AccountEntityHit>();

	private static String key(String uid) {
		return uid == null ? null : uid.toLowerCase();
	}

	public void addExistingLocalAccount(String uid, AccountEntity account) {
		accounts.put(key(uid), new AccountEntityHit(account, false));
	}

	public void updateNewLocalAccount(String uid, AccountEntity account) {
		accounts.put(key(uid), new AccountEntityHit(account, true));
	}

	public AddRemoteAccountResult addRemoteAccount(String uid) {
		AccountEntityHit entry = accounts.get(key(uid));
		if (entry == null) {
			accounts.put(key(uid), new AccountEntityHit(null, true));
			return AddRemoteAccountResult.REMOTE_PLACEHOLDER_ENTRY_ADDED;
		}
		if (entry.hit) {
			return AddRemoteAccountResult.ENTRY_EXISTS_REMOTE;
		}
		entry.hit = true;
		return AddRemoteAccountResult.ENTRY_EXISTS_LOCAL;
	}

	public void updateRemoteAccount(String uid, AccountEntity account) {
		accounts.get(key(uid)).accountEntityOrDN = account;
	}

	public AccountEntity getLocalAccount(String uid) {
		AccountEntityHit entry = accounts.get(key(uid));
		return entry == null ? null : (AccountEntity) entry.accountEntityOrDN;
	}

	public Collection<AccountEntityHit> values() {
		return accounts.values();
	}

	public int size() {
		return accounts.size();
	}
}
