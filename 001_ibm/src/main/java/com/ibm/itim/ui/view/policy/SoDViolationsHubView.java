package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ExclusionRuleStats;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.List;
import java.util.Locale;

/**
 * The violations hub of a separation of duty policy (page "PAGE_SOD_POLICY_VIOLATIONS_HUB"): the
 * counts of each exclusion rule, and per rule a button whose id is a prefix and the rule's id.
 */
public class SoDViolationsHubView extends AbstractPageView {

	public static final String PAGE_NAME = "PAGE_SOD_POLICY_VIOLATIONS_HUB";

	private final List<ExclusionRuleStats> ruleStats;

	public SoDViolationsHubView(SessionWrapper wrapper, Locale locale, List<ExclusionRuleStats> ruleStats) {
		super(wrapper, locale);
		this.ruleStats = ruleStats;
	}

	public String getUrl() {
		return "/jsp/policy/sod_violations_hub.jsp";
	}

	public String getPageName() {
		return PAGE_NAME;
	}

	/** The rules' counts, in the order shown. */
	public List<ExclusionRuleStats> getRuleStatsList() {
		return ruleStats;
	}

	/** The rule's part of a component id: the name with each character that is not a letter or digit as '_'. */
	public String createRuleId(String ruleName) {
		StringBuilder id = new StringBuilder(ruleName.length());
		for (int i = 0; i < ruleName.length(); i++) {
			char c = ruleName.charAt(i);
			id.append(Character.isLetterOrDigit(c) ? c : '_');
		}
		return id.toString();
	}
}
