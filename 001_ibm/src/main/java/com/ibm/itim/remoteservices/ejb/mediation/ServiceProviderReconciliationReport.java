/*
 * Collects one reconciliation's results: a list of per-account entries plus five independent
 * counters. Every method is synchronized on the report, so several threads can record into one
 * instance while others read from it.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What a reconciliation of a service did: its counts and a line for each account it touched. */
public class ServiceProviderReconciliationReport implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Kept in insertion order, and read only through the copying getter.
	 */
	private final List<ReconciliationAccountEntry> entries = new ArrayList<ReconciliationAccountEntry>();
	private int entriesProcessed;
	private int ownedAccounts;
	private int localAccounts;
	private int removedLocalAccounts;
	private int policyViolations;

	public synchronized void addProcessedEntry(ReconciliationAccountEntry entry) {
		entries.add(entry);
	}

	/**
	 * Returns a snapshot copy, so the caller can iterate while other threads keep adding; entries
	 * added later do not appear in it.
	 */
	public synchronized List<ReconciliationAccountEntry> getProcessedEntries() {
		return new ArrayList<ReconciliationAccountEntry>(entries);
	}

	/**
	 * No counter is derived from the entries list; each one changes only through its own increment
	 * call.
	 */
	public synchronized void incrementEntriesProcessed() {
		entriesProcessed++;
	}

	public synchronized void incrementOwnedAccounts() {
		ownedAccounts++;
	}

	public synchronized void incrementLocalAccountsCount() {
		localAccounts++;
	}

	public synchronized void incrementRemoveLocalAccountsCount() {
		removedLocalAccounts++;
	}

	public synchronized void incrementPolicyViolationsCount() {
		policyViolations++;
	}

	public synchronized int getEntriesProcessed() {
		return entriesProcessed;
	}

	public synchronized int getOwnedAccounts() {
		return ownedAccounts;
	}

	public synchronized int getLocalAccountsCount() {
		return localAccounts;
	}

	public synchronized int getRemoveLocalAccountsCount() {
		return removedLocalAccounts;
	}

	public synchronized int getPolicyViolationsCount() {
		return policyViolations;
	}
}
