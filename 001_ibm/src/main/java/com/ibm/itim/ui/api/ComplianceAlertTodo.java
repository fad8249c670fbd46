package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeChangeOperation;
import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.workflow.model.type.RelevantDataInfoOC;
import com.ibm.itim.workflow.model.type.RelevantDataStore;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkItemStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A compliance alert waiting for the user: a work order of a process whose relevant data name the
 * non-compliant account ("Entity") and the policy's alert issues ("alertIssues", AttributeChanges).
 */
public class ComplianceAlertTodo extends WorkOrderTodo {
	private static final long serialVersionUID = 1L;

	ComplianceAlertTodo(WorkItemInfo item, ItimSystem system, Locale locale) {
		super(item, system, locale);
	}

	public String getType() {
		return "compliance";
	}

	private Object data(String id) throws ITIMUIException {
		try {
			return RelevantDataStore.getInstance().getInfo(item.getProcessId(), id).getValue();
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	public Account getComplianceAccount() throws ITIMUIException {
		return new AccountSearch().getAccountById(String.valueOf(data("Entity")));
	}

	/** One issue a change of the alert. */
	public List getComplianceIssues() throws ITIMUIException {
		List<ComplianceIssue> issues = new ArrayList<ComplianceIssue>();
		Object changes = data("alertIssues");
		if (changes instanceof AttributeChanges)
			for (AttributeChangeOperation op : ((AttributeChanges) changes).values())
				issues.add(new ComplianceIssue(new DistinguishedName(String.valueOf(data("Entity"))), op));
		return issues;
	}

	/**
	 * Labels of the issues' values that name directory entries (groups, roles, ...): by attribute
	 * name, a map from each such value to the entry's name.
	 */
	public Map getSupportingDataLabels(Account account, Locale locale, List issues) {
		Map<String, Map<String, String>> labels = new HashMap<String, Map<String, String>>();
		for (Iterator it = issues.iterator(); it.hasNext();) {
			AttributeChangeOperation op = ((ComplianceIssue) it.next()).getOperation();
			if (op == null || op.getChangeData() == null)
				continue;
			for (Object o : op.getChangeData()) {
				AttributeValue av = (AttributeValue) o;
				for (Object v : av.getValues()) {
					DirectoryObject entry = entry(String.valueOf(v));
					if (entry != null) {
						labels.computeIfAbsent(av.getName(), k -> new HashMap<String, String>());
						labels.get(av.getName()).put(String.valueOf(v), entry.getName());
					}
				}
			}
		}
		return labels;
	}

	/** The directory entry a value names, or null when the value is no entry's name. */
	static DirectoryObject entry(String value) {
		try {
			return new DirectoryObjectSearch().lookup(new DistinguishedName(value)).getDirectoryObject();
		} catch (Exception e) {
			return null;
		}
	}

	/** An alert with no attribute to mend is about the account itself: the account is disallowed. */
	public boolean isDisallowedAccount() throws ITIMUIException {
		return getComplianceIssues().isEmpty();
	}

	/** The values the attribute has once the change ("A" add, "D" remove, "C" replace) is made. */
	private static List<Object> changed(Collection now, AttributeChangeOperation op, AttributeValue change) {
		List<Object> values = "C".equals(op.getAction()) ? new ArrayList<Object>() : new ArrayList<Object>(now);
		if ("D".equals(op.getAction()))
			values.removeAll(change.getValues());
		else
			for (Object v : change.getValues())
				if (!values.contains(v))
					values.add(v);
		return values;
	}

	private static Collection current(Account account, String name) {
		AttributeValue av = account.getRawAttributeValue(name);
		return av == null ? new ArrayList<Object>() : av.getValues();
	}

	/**
	 * Mends the accounts: the changes of this alert's issues (issues: by alert id, a map of each
	 * issue's account DN to its change) are written to them (through the service's provider, as Change Account
	 * writes them), each account that has them all then marked compliant, and the alert is done.
	 */
	public void correct(Map issues, String comments) throws ITIMUIException {
		Map mine = (Map) issues.get(getId());
		for (Iterator it = mine == null ? null : mine.entrySet().iterator(); it != null && it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			AttributeChangeOperation op = (AttributeChangeOperation) e.getValue();
			if (op == null || op.getChangeData() == null)
				continue;
			Account account = new AccountSearch().getAccountById(((DistinguishedName) e.getKey()).getAsString());
			List<AttributeValue> values = new ArrayList<AttributeValue>();
			for (Object o : op.getChangeData()) {
				AttributeValue change = (AttributeValue) o;
				values.add(new AttributeValue(change.getName(), changed(current(account, change.getName()), op, change)));
			}
			account.update(values, null, null, comments);
			Account now = new AccountSearch().getAccountById(((DistinguishedName) e.getKey()).getAsString());
			if (corrected(now, op))
				mark(now.getDN());
		}
		success(comments, null);
	}

	/** Whether the account has every change of the alert's issues already. */
	public boolean isAllComplianceIssuesCorrected() throws ITIMUIException {
		Account account = getComplianceAccount();
		for (Object o : getComplianceIssues())
			if (!corrected(account, ((ComplianceIssue) o).getOperation()))
				return false;
		return true;
	}

	/** Whether the account has the change already. */
	private static boolean corrected(Account account, AttributeChangeOperation op) {
		for (Object c : op == null || op.getChangeData() == null ? new ArrayList<Object>() : op.getChangeData()) {
			AttributeValue change = (AttributeValue) c;
			Collection now = current(account, change.getName());
			if (!new HashSet<Object>(changed(now, op, change)).equals(new HashSet<Object>(now)))
				return false;
		}
		return true;
	}

	/** Marks the corrected account compliant (eraccountcompliance 1) in the directory. */
	private static void mark(DistinguishedName dn) throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.domain.AccountEntity entity = new com.ibm.itim.dataservices.model.domain.AccountSearch().lookup(dn);
			((com.ibm.itim.dataservices.model.domain.Account) entity.getDirectoryObject()).setCompliance(1);
			entity.update();
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	/** The days the alert was deferred so far, kept with its process ("deferredDays"). */
	private int deferred() {
		try {
			return ((Number) RelevantDataStore.getInstance().getInfo(item.getProcessId(), "deferredDays").getValue()).intValue();
		} catch (Exception e) {
			return 0;
		}
	}

	/** The days the alert may still be deferred: its activity's DEFERRAL_LIMIT (days) less the days deferred. */
	public int getDeferralDaysLimit() throws ITIMUIException {
		String limit = definition().getProperty("DEFERRAL_LIMIT");
		return Math.max(0, (limit == null ? 0 : Integer.parseInt(limit.trim())) - deferred());
	}

	/** The least of the limits of the alerts (their ids) still waiting. */
	public int getDeferralDaysLimit(Object[] ids) throws ITIMUIException {
		int least = getDeferralDaysLimit();
		for (Object id : ids) {
			WorkItemInfo w = WorkItemStore.getInstance().getInfo(Long.parseLong(String.valueOf(id)));
			if (w != null)
				least = Math.min(least, new ComplianceAlertTodo(w, system, locale).getDeferralDaysLimit());
		}
		return least;
	}

	/** Defers the alert that many days (within its limit): it falls due that much later. */
	public void defer(int days, String comments) throws ITIMUIException {
		refresh();
		int limit = getDeferralDaysLimit();
		if (days < 1 || days > limit)
			throw new ITIMUIRecoverableException("ERROR_DEFERRAL_LIMIT", new Object[] { limit });
		RelevantDataStore.getInstance().write(new RelevantDataInfoOC(item.getProcessId(), "deferredDays",
				Integer.class.getName(), null, "deferredDays", null, comments, deferred() + days));
	}

	public Date getDueDate() {
		Date due = super.getDueDate();
		return due == null ? null : new Date(due.getTime() + deferred() * 86400000L);
	}
}
