package com.ibm.passwordrules;

import com.ibm.itim.exception.ITIMException;

/**
 * Thrown when two rules can't hold together, for example a maximum length below a minimum
 * length. The message id names the conflict.
 */
public class IncompatibleRulesException extends ITIMException {

    private static final long serialVersionUID = 1L;

    /**
     * The tokens of the message are the class names of the two rules.
     */
    public IncompatibleRulesException(Rule rule, Rule otherRule, String messageId) {
        super(messageId, new Object[] { rule.getClass().getName(), otherRule.getClass().getName() });
    }
}
