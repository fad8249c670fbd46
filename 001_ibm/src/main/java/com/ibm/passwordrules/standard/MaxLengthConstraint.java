package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Defines a basic maximum length constraint. Passwords longer than the maximum
 * length are considered invalid.
 * 
 * @see LexicalRule
 * @see Rule
 * @see LengthConstraint
 */
public class MaxLengthConstraint extends LexicalRule {

    private static final long serialVersionUID = -4758248152930277810L;
    public static final String TOO_LONG = "com.ibm.passwordrules.MaxLengthConstraint.TOO_LONG";
    /** Maximum password length. */
    private int max = Integer.MAX_VALUE;

    /**
     * Creates a new instance of this {@code MaxLengthConstraint} with max
     * length equals {@code Integer.MAX_VALUE} by default.
     * @see Integer
     */
    public MaxLengthConstraint() {
    }

    /**
     * Creates a new instance of this {@code MaxLengthConstraint} with the
     * specific max length.
     * @param _max the maximum length of the password.
     */
    public MaxLengthConstraint(int _max) {
        max = _max;
    }

    /** Returns the maximum length of the password. */
    public int getMax() {
        return max;
    }

    /**
     * Applies a maximum length restriction to the specified
     * {@code PasswordGenerator}.
     * @param generator the generator object to apply the length constraint.
     */
    @Override
    public void constrain(PasswordGenerator generator) {
        // Integer.MAX_VALUE is the unset default, so the generator length is left alone when no
        // real limit was given.
        if (max > 0 && max != Integer.MAX_VALUE) {
            generator.setLength(max);
        }
    }

    /**
     * Validates the password with the given max constraint.
     * @param password The password to validate.
     * @return true if the password is not longer than the maximum length.
     * @exception InvalidPasswordException This exception is thrown if a
     *            constraint isn't satisfied.
     */
    @Override
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        // A negative max rejects every password, and a max of 0 accepts only the empty one.
        boolean maxOK = password.length() <= max;
        if (!maxOK) {
            throw new InvalidPasswordException(this, TOO_LONG);
        }
        return maxOK;
    }

    /**
     * Attempts to join the another rule.
     * {@code LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS} exception is
     * thrown if maximum length is smaller than the number of character sets a
     * {@code PasswordComplexity} rule requires.
     * 
     * @return boolean
     * @param obj rule to join
     * @exception IncompatibleRulesException When maximum length is smaller than
     *            the required number of satisfied sets
     */
    @Override
    public boolean join(Rule obj) throws IncompatibleRulesException {
        if (obj instanceof MaxLengthConstraint) {
            int newMax = ((MaxLengthConstraint) obj).getMax();
            // Merging keeps the stricter limit. Example: 20 joined with 12 gives 12.
            max = Math.min(max, newMax);
            return true;
        }
        else if (obj instanceof PasswordComplexity) {
            // Only checked, not merged; false is returned so the complexity rule stays separate.
            if (max < ((PasswordComplexity) obj).getNumberOfSatisfiedSet()) {
                throw new IncompatibleRulesException(this, obj,
                        LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }
        }
        return false;
    }

    @Override
    public boolean cumulate(Rule obj) throws IncompatibleRulesException {
        // Only other max-length rules are cumulated; LengthConstraint is not recognized here.
        if (obj instanceof MaxLengthConstraint) {
            int newMax = ((MaxLengthConstraint) obj).getMax();
            max = Math.min(max, newMax);
            return true;
        }
        return false;
    }
}
