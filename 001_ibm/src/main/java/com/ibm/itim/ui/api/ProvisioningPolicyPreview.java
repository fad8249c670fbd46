/*
 * Runs a simulation of a provisioning policy change on the server and keeps its progress for the
 * pages. generatePreview starts the simulation and keeps the id it returns. Every later call
 * (refreshSummary, stop, remove, the account lists) passes that id, so generatePreview has to run
 * first. refreshSummary copies the status, the evaluated-account total and one count per category
 * into fields. The count getters and result labels only read those cached values, so they stay as
 * they were until the next refresh.
 */
package com.ibm.itim.ui.api;

import com.ibm.itim.apps.ejb.policy.simulation.PPPreviewAccount;
import com.ibm.itim.apps.ejb.policy.simulation.ProvisioningPolicySimulation;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The preview of a provisioning policy change not saved (or of its deletion): the accounts that
 * would be made, found disallowed or non-compliant, or become compliant, by account category
 * (0 new; disallowed 1 suspend, 2 delete, 12 orphan, 3 mark, 4 alert; non-compliant 5 suspend,
 * 6 revoke, 7 mark, 8 alert; compliant 9 change, 10 clear flag), as the analysis finds them.
 */
public class ProvisioningPolicyPreview implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Cap on accounts listed per category; getAccountResults asks for one more so that overflow
	 * can be seen.
	 */
	private static final int MAX_RESULTS = 1000;
	/**
	 * Categories added together for each group total; category 11 belongs to no group, and
	 * refreshSummary reads no count for it.
	 */
	private static final int[] DISALLOWED = { 1, 2, 12, 3, 4 };
	private static final int[] NON_COMPLIANT = { 5, 6, 7, 8 };
	private static final int[] COMPLIANT = { 9, 10 };

	private final ProvisioningPolicy policy;
	private final boolean delete;
	/**
	 * Null until generatePreview succeeds; every simulation call depends on it.
	 */
	private String previewId;
	/**
	 * Count per category as of the last refreshSummary; empty before the first one.
	 */
	private final Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
	/**
	 * Stays -1 until the first refreshSummary.
	 */
	private int status = -1;
	private int evaluated;

	/** The preview of the policy as changed here, or, with delete, of its deletion. */
	public ProvisioningPolicyPreview(ProvisioningPolicy policy, boolean delete) {
		this.policy = policy;
		this.delete = delete;
	}

	/** Starts the analysis of the change. */
	public void generatePreview() throws ITIMUIException {
		try {
			// With delete, null is passed in place of the changed policy, so the simulation gets
			// only the stored policy.
			previewId = ProvisioningPolicySimulation.start(policy.getDN(), policy.stored(), delete ? null : policy.asChanged());
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		// Reads a first summary right away so the counts and status are filled before a page asks
		// for them.
		refreshSummary();
	}

	public ProvisioningPolicy getPolicy() {
		return policy;
	}

	/** Reads the counts and status of the preview as the analysis has got. */
	public void refreshSummary() throws ITIMUIException {
		try {
			status = ProvisioningPolicySimulation.getStatus(previewId);
			evaluated = ProvisioningPolicySimulation.getAccountsEvaluated(previewId);
			// Each read replaces that category's entry; -1 holds the error accounts.
			for (int category : new int[] { -1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12 }) {
				counts.put(category, ProvisioningPolicySimulation.count(previewId, category));
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The status (PREVIEW_STATUS_*): 3 analysing, 4 complete (its one unit done), 5 stopped, 6 aborted. */
	public int getPreviewCurrentStatus() {
		// The simulation's status 9 is reported as 4 (complete); any other value passes through
		// unchanged.
		return status == 9 ? 4 : status;
	}

	public int getAccountsEvaluatedCount() {
		return evaluated;
	}

	public void stopGeneratePreview() throws ITIMUIException {
		try {
			ProvisioningPolicySimulation.stop(previewId);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public void removePreview() throws ITIMUIException {
		try {
			ProvisioningPolicySimulation.remove(previewId);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public int getMaxResultsSize() {
		return MAX_RESULTS;
	}

	/** The accounts of the category (one more than the maximum shown, when there are more). */
	public Collection<PPPreviewAccount> getAccountResults(Locale locale, int category) throws ITIMUIException {
		try {
			// Asking for 1001 lets the caller tell a full list of 1000 from a longer one: more
			// results than getMaxResultsSize means some were cut off.
			return ProvisioningPolicySimulation.getAccounts(previewId, category, MAX_RESULTS + 1);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public Collection<ProvisioningPolicyPreviewError> getPreviewErrors() throws ITIMUIException {
		List<ProvisioningPolicyPreviewError> errors = new ArrayList<ProvisioningPolicyPreviewError>();
		// Error accounts are category -1, so this list is capped at 1001 as well.
		for (PPPreviewAccount account : getAccountResults(null, -1)) {
			errors.add(new ProvisioningPolicyPreviewError(account));
		}
		return errors;
	}

	private int count(int category) {
		Integer n = counts.get(category);
		// A category with no entry, as all of them are before a refresh, counts as zero.
		return n == null ? 0 : n;
	}

	/**
	 * Adds up a group, e.g. DISALLOWED with counts 1→2, 2→0, 12→1, 3→0, 4→5 gives 8.
	 */
	private int sum(int[] categories) {
		int n = 0;
		for (int c : categories) {
			n += count(c);
		}
		return n;
	}

	public int getErrorCount() { return count(-1); }
	public int getProvisionCount() { return count(0); }
	public int getDisallowedCount() { return sum(DISALLOWED); }
	public int getNonCompliantCount() { return sum(NON_COMPLIANT); }
	public int getCompliantCount() { return sum(COMPLIANT); }
	public int getDisallowedCategorySuspendCount() { return count(1); }
	public int getDisallowedCategoryDeleteCount() { return count(2); }
	public int getDisallowedCategoryMarkCount() { return count(3); }
	public int getDisallowedCategoryAlertCount() { return count(4); }
	public int getDisallowedCategoryOrphanCount() { return count(12); }
	public int getNonCompliantCategorySuspendCount() { return count(5); }
	public int getNonCompliantCategoryRevokeCount() { return count(6); }
	public int getNonCompliantCategoryMarkCount() { return count(7); }
	public int getNonCompliantCategoryAlertCount() { return count(8); }
	public int getCompliantCategoryChangeCount() { return count(9); }
	public int getCompliantCategoryClearFlagCount() { return count(10); }

	private static String label(Locale locale, String key, int count) {
		// The count goes into the text as its one argument, as a string.
		return JspUtils.getText(locale, key, String.valueOf(count));
	}

	public String getErrorResultLabel(Locale locale) { return label(locale, "PREVIEW_ERROR_ACCOUNTS", getErrorCount()); }
	public String getProvisioningResultLabel(Locale locale) { return label(locale, "PREVIEW_NEW_ACCOUNTS", getProvisionCount()); }
	public String getDisallowedResultLabel(Locale locale) { return label(locale, "PREVIEW_DISALLOWED_ACCOUNTS", getDisallowedCount()); }
	public String getNonCompliantResultLabel(Locale locale) { return label(locale, "PREVIEW_NONCOMPLIANT_ACCOUNTS", getNonCompliantCount()); }
	public String getCompliantResultLabel(Locale locale) { return label(locale, "PREVIEW_COMPLIANT_ACCOUNTS", getCompliantCount()); }
	public String getSuspendResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_SUSPEND"); }
	public String getDisallowedDeleteResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_DELETE"); }
	public String getDisallowedOrphanResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_ORPHAN"); }
	public String getMarkResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_MARK"); }
	public String getAlertResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_ALERT"); }
	public String getNonCompliantRevokeResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_REVOKE"); }
	public String getCompliantChangeResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_CHANGE"); }
	public String getCompliantClearResultLabel(Locale locale) { return JspUtils.getText(locale, "PREVIEW_CLEAR_FLAG"); }
}
