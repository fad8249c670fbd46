/*
 * Sorts ExclusionRuleStats in one of three ways, chosen once at construction: by violation count,
 * by exemption count, or by rule name. compare dispatches on the stored SortType to one private
 * helper. The two count helpers return -1, 0 or 1 in ascending order.
 */
package com.ibm.itim.ui.comparator;

import com.ibm.itim.ui.api.ExclusionRuleStats;

import java.text.Collator;
import java.util.Comparator;

public class ExclusionRuleStatsViolationComparator implements Comparator<ExclusionRuleStats>
{
	/**
	 * Each constant maps to exactly one helper in compare.
	 */
	public enum SortType { BY_VIOLATION, BY_EXEMPTION, ALPHABETICALLY };
	
	/**
	 * Fixed after construction; a null type makes the switch in compare throw
	 * NullPointerException.
	 */
	private SortType type;

	public ExclusionRuleStatsViolationComparator(SortType type)
	{
		this.type = type;
	}

	public int compare(ExclusionRuleStats ers1, ExclusionRuleStats ers2)
	{
		int comparison = 0;
		
		// All three constants are handled, so the initial 0 is returned only if a new constant is
		// added without a case.
		switch (type)
		{
			case BY_VIOLATION:
				comparison = compareByViolation(ers1, ers2);
				break;
				
			case BY_EXEMPTION:
				comparison = compareByExemption(ers1, ers2);
				break;
				
			case ALPHABETICALLY:
				comparison = compareAlphabetically(ers1, ers2);
				break;
		}
		
		return comparison;
	}

	private int compareAlphabetically(ExclusionRuleStats ers1,
			ExclusionRuleStats ers2) 
	{
		int comparison = 0;

		String ruleName1 = ers1.getRuleName();
		String ruleName2 = ers2.getRuleName();
		// A new default-locale Collator is fetched on every call, so names sort by the locale's
		// rules rather than by raw char codes.
		Collator collator = Collator.getInstance();
		comparison = collator.compare(ruleName1, ruleName2);
		
		return comparison;
	}

	private int compareByExemption(ExclusionRuleStats ers1,
			ExclusionRuleStats ers2) 
	{
		long exemptions1 = ers1.getNumberOfExemptions();
		long exemptions2 = ers2.getNumberOfExemptions();
		
		/*
		 * Ascending order is used (<).
		 */
		int comparison = 0;
		
		// Example: 3 exemptions against 5 gives -1, so the rule with fewer exemptions comes first.
		if (exemptions1 < exemptions2)
		{
			comparison = -1;
		}
		else if (exemptions1 > exemptions2)
		{	
			comparison = 1;
		}
		
		return comparison;
	}

	private int compareByViolation(ExclusionRuleStats ers1,
			ExclusionRuleStats ers2) 
	{
		long violations1 = ers1.getNumberOfViolations();
		long violations2 = ers2.getNumberOfViolations();
		
		/*
		 * Ascending order is used (<).
		 */
		int relation = 0;
		
		if (violations1 < violations2)
		{
			relation = -1;
		}
		else if (violations1 > violations2)
		{	
			relation = 1;
		}
		
		return relation;
	}

}
