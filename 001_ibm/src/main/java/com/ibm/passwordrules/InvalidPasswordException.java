package com.ibm.passwordrules;

import com.ibm.itim.exception.ITIMException;

import java.util.Collection;

/**
 * This {@code ITIMException} is supposed to be thrown when a rule validation
 * fails. The instance of this exception holds a reference to the rule down
 * through {@code getRuleViolated()} method.
 * @see ITIMException
 * @see com.ibm.passwordrules.Rule#validate(String s, ValidationInfo pi)
 */
public class InvalidPasswordException extends ITIMException {

    private static final long serialVersionUID = -4329178676017221929L;

    /**
     * The rule whose check failed; for a composite rule this is the composite itself.
     */
    private Rule ruleViolated;

    private String reason;
    /**
     * Stays null unless set by the three-argument constructor or the setter, so callers must check
     * for null.
     */
    private Collection<InvalidPasswordException> composingExceptions = null;

    /**
     * Creates a new instance of {@code InvalidPasswordException}.
     * @param rule the rule related to this exception.
     */
    public InvalidPasswordException(Rule rule) {
        // The reason is empty, not null.
        this(rule, "");
    }

    /**
     * Creates a new instance of {@code InvalidPasswordException}.
     * @param rule the rule related to this exception.
     * @param reason the reason of that exception -- the specific message that
     *        should be placed in the generated exception.
     */
    public InvalidPasswordException(Rule rule, String reason) {
        super(reason, null, true);
        ruleViolated = rule;
        this.reason = reason;
    }

    /**
     * The collection is kept by reference, so later changes by the caller show through
     * getComposingExceptions.
     */
    public InvalidPasswordException(Rule rule, String reason,
            Collection<InvalidPasswordException> composingExceptions) {
        super(reason, null);
        this.ruleViolated = rule;
        this.reason = reason;
        this.composingExceptions = composingExceptions;
    }

    /**
     * Returns the rule assoaciated with this exception
     */
    public Rule getRuleViolated() {
        return ruleViolated;
    }

    /**
     * Returns this exception's reason.
     */
    public String getReason() {
        return reason;
    }

    public Collection<InvalidPasswordException> getComposingExceptions() {
        return composingExceptions;
    }

    public void setComposingExceptions(
            Collection<InvalidPasswordException> composingExceptions) {
        this.composingExceptions = composingExceptions;
    }

}
