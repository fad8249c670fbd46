package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.Rule;

/**
 * Specifies the minimum and maximum time that a password is valid.
 */
public class ValidityTimeConstraint extends BehavioralRule {
	private static final long serialVersionUID = -265604815165161760L;

	/**Exception when minimum time exceeds maximum time*/
    public static final String  INCOMPATIBLE_MAX_MIN = "com.ibm.passwordrules.ValidityTimeConstraint.INCOMPATIBLE_MAX_MIN"; // $NON-NLS-1$

    /**
     * Default range is 0 to 100, with both ends inclusive in join.
     */
    private long                minTime              = 0;

    private long                maxTime              = 100;

    /** Empty constructor */
    public ValidityTimeConstraint() {
    }

    /**
     * Constructs the ValidityTimeConstraint with the specified minimum and maximum times.
     * @param minTime
     * @param maxTime
     */
    public ValidityTimeConstraint(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    /**
     * Returns the max time
     * @return the max time
     */
    public long getMaxTime() {
        return maxTime;
    }

    /**
     * Returns the min time
     * @return the min time
     */
    public long getMinTime() {
        return minTime;
    }

    /**
     * A successful join happens only when multiple ValidityTimeConstraint rules are involved.
     * The join succeeds when all ValidityTimeConstraint rules have minimum and maximum
     * times such that the maximum of all minimums is less than or equal to the minimum of
     * all maximums. Thus all minima and maxima must intersect.
     * @param rule Another rule to join
     * @return true if the rules were successfully joined and this object was changed as a result.
     * @throws IncompatibleRulesException
     */
    @Override
    public boolean join(Rule rule) throws IncompatibleRulesException {
        if (rule instanceof ValidityTimeConstraint) {
            long newMaxTime = ((ValidityTimeConstraint)rule).getMaxTime();
            long newMinTime = ((ValidityTimeConstraint)rule).getMinTime();
            // Ranges that only touch still join: [0,10] with [10,20] gives [10,10]. Disjoint
            // ranges such as [0,10] and [11,20] throw.
            if (newMaxTime < minTime || newMinTime > maxTime)
                throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_MAX_MIN);
            minTime = Math.max(minTime, newMinTime);
            maxTime = Math.min(maxTime, newMaxTime);
            // Returns true even when the other range contains this one and nothing changes.
            return true;
        }
        return false;
    }

    /**
     * Cumulate has the same semantics as join for a ValidityTimeConstraint rule
     * @param rule Another rule to cumulate
     * @return true if the rules were successfully joined and this object was changed as a result.
     * @throws IncompatibleRulesException
     */
    @Override
    public boolean cumulate(Rule rule) throws IncompatibleRulesException {
    	// Narrows exactly as join does, so cumulating several rules leaves the intersection of all
    	// their ranges.
    	return join(rule);
    }
}
