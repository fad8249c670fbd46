package com.ibm.itim.ui.api;

import java.io.Serializable;

/** The counts of one exclusion rule of a separation of duty policy: its violations and its exemptions. */
public class ExclusionRuleStats implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String ruleName;

	private final long violations;

	private final long exemptions;

	public ExclusionRuleStats(String ruleName, long violations, long exemptions) {
		this.ruleName = ruleName;
		this.violations = violations;
		this.exemptions = exemptions;
	}

	public String getRuleName() {
		return ruleName;
	}

	public long getNumberOfViolations() {
		return violations;
	}

	public long getNumberOfExemptions() {
		return exemptions;
	}
}
