package com.ibm.itim.workflowextensions;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AccountSearch;

import java.util.Collection;

/** The compliance issues of accounts (erComplianceIssue entries below them). */
public class ComplianceIssueManager {

	private static final ComplianceIssueManager INSTANCE = new ComplianceIssueManager();

	public static ComplianceIssueManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Removes the account's issues that a change has corrected (the entries of issueDns below it), in the tenant.
	 * An issue already gone is passed over.
	 */
	public void removeCorrectedComplianceIssues(DirectoryObject account, Collection<DistinguishedName> issueDns,
			DistinguishedName tenantDN) throws WorkflowExtensionException {
		try {
			for (Object issue : new AccountSearch().lookup(account.getDistinguishedName()).getComplianceIssues()) {
				com.ibm.itim.dataservices.model.DirectoryObjectEntity entry = (com.ibm.itim.dataservices.model.DirectoryObjectEntity) issue;
				if (issueDns.contains(entry.getDistinguishedName())) {
					try {
						entry.remove();
					} catch (ObjectNotFoundException gone) {
						// removed meanwhile
					}
				}
			}
		} catch (ObjectNotFoundException e) {
			// the account is gone, and its issues with it
		} catch (com.ibm.itim.dataservices.model.ModelException | com.ibm.itim.dataservices.model.ModelRemoveException e) {
			throw new WorkflowExtensionException(e.getMessageId(), e.getTokens());
		}
	}
}
