package com.ibm.passwordrules;

import java.util.Collection;

/**
 * Thrown when the password validation against one or more rules in a
 * {@code CompositeRule} fails.
 * @see com.ibm.passwordrules.Rule#validate(String s, ValidationInfo pi)
 * @see com.ibm.passwordrules.CompositeRule
 */
public class InvalidPasswordOnCompRuleException extends
        InvalidPasswordException {

    private static final long serialVersionUID = 342809441228332030L;

    /**
     * The member rules that failed, kept as passed in; this is null or empty if the caller gives
     * that.
     */
    private Collection<Rule> rulesViolated;

    /**
     * Creates a new instance of {@code InvalidPasswordOnCompRuleException}.
     * @param rule the {@code CompositeRule} violated.
     * @param rulesViolated the specific rules contained in the composite rule
     *        violated.
     */
    public InvalidPasswordOnCompRuleException(CompositeRule rule,
            Collection<Rule> rulesViolated) {
        // The reason is empty here; the specific failures are carried by rulesViolated instead.
        super(rule, "");
        this.rulesViolated = rulesViolated;
    }

    /**
     * Creates a new instance of {@code InvalidPasswordOnCompRuleException}.
     * @param rule the {@code CompositeRule} violated.
     * @param rulesViolated the specific rules contained in the composite rule
     *        violated.
     * @param reason the reason of that exception-- the specific message that
     *        should should be placed in the generated exception.
     */
    public InvalidPasswordOnCompRuleException(CompositeRule rule,
            Collection<Rule> rulesViolated, String reason) {
        super(rule, reason);
        this.rulesViolated = rulesViolated;
    }

    /**
     * Returns the {@code CompositeRule} violated.
     */
    public Rule getRuleViolated() {
        // Returns the composite rule, not one of the failed member rules; use getRulesViolated for
        // those.
        return super.getRuleViolated();
    }

    /**
     * Returns this exception's reason.
     */
    public String getReason() {
        return super.getReason();
    }

    /**
     * Returns the rules contained in the {@code CompositeRule} that were
     * violated.
     */
    public Collection<Rule> getRulesViolated() {
        return rulesViolated;
    }
}
