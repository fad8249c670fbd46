package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * This class defines length constraint for passwords. It may be used to specify
 * minimum and/or maximum length. Passwords shorter or longer than the specified
 * lengths are considered invalid.
 * 
 * @see LexicalRule
 * @see Rule
 */
public class LengthConstraint extends LexicalRule {

    private static final long serialVersionUID = -888011510806234230L;

    public static final String TOO_SHORT = "com.ibm.passwordrules.LengthConstraint.TOO_SHORT";
    public static final String TOO_LONG = "com.ibm.passwordrules.LengthConstraint.TOO_LONG";
    public static final String INCOMPATIBLE_LENGTH_RESTRICTIONS = "com.ibm.passwordrules.LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS";
    public static final int DEFAULT_LENGTH = 8;

    /** Minimum password length. */
    private int min = 0;
    /** Maximum password length. */
    private int max = LengthConstraint.DEFAULT_LENGTH;

    /**
     * constrain refuses any minimum above this value with a runtime exception.
     */
    private static final int MIN_LENGTH_RESTRICTION = 64;

    /**
     * Creates a new instance of {@code LengthConstraint} with min length as 0
     * and the max length as {@code LengthConstraint.DEFAULT_LENGTH}.
     */
    public LengthConstraint() {
    }

    /**
     * Creates a new instance of {@code LengthConstraint} with min and max
     * length.
     * @param _min the minimum length of the password.
     * @param _max the maximum length of the password.
     */
    public LengthConstraint(int _min, int _max) {
        min = _min;
        max = _max;
    }

    /** Returns the maximum length of the password. */
    public int getMax() {
        return max;
    }

    /** Returns the minimum length of the password. */
    public int getMin() {
        return min;
    }

    /**
     * Applies length restrictions on the specified {@code PasswordGenerator}.
     * @param generator the generator object to apply the length constraint.
     * @exception PasswordRulesRuntimeException This exception is thrown when
     *            the given minimum length is greater than the supported
     *            minimum length restriction.
     */
    @Override
    public void constrain(PasswordGenerator generator) {
        // Checked before the length is set, so an oversized minimum leaves the generator
        // unchanged.
        if (min > MIN_LENGTH_RESTRICTION) {
            throw new PasswordRulesRuntimeException(
                    "com.ibm.passwordrules.MIN_LENGTH_RESTRICTION_VIOLATION",
                    new Object[] { String.valueOf(min),
                            String.valueOf(MIN_LENGTH_RESTRICTION) });
        }
        // A positive, finite max sets the generated length to max. Otherwise min is used if it is
        // above the default of 8. Example: min 12, max 0 gives 12; min 4, max 0 gives 8.
        if (max > 0 && max != Integer.MAX_VALUE) {
            generator.setLength(max);
        }
        else {
            if (min > LengthConstraint.DEFAULT_LENGTH) {
                generator.setLength(min);
            }
            else {
                generator.setLength(LengthConstraint.DEFAULT_LENGTH);
            }
        }
    }

    /**
     * Validates the password with the given min/max constraints.
     * @param password The password to validate.
     * @return true if the password length is within the allowed range.
     * @exception InvalidPasswordException This exception is thrown if a
     *            constraint isn't satisfied.
     */
    @Override
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        boolean minOK = true;
        boolean maxOK = true;

        // A negative min or max disables that side of the check.
        if (min > -1) {
            minOK = password.length() >= min;
        }
        if (max > -1) {
            maxOK = password.length() <= max;
        }
        boolean result = minOK && maxOK;

        // When both bounds fail, TOO_SHORT is reported.
        if (!minOK) {
            throw new InvalidPasswordException(this, TOO_SHORT);
        }
        if (!maxOK) {
            throw new InvalidPasswordException(this, TOO_LONG);
        }

        return result;
    }

    /**
     * Attempts to join the another rule ie.
     * {@code LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS} exception is
     * thrown if maximum length is smaller then minimum.
     * 
     * @param obj rule to join
     * @return boolean
     * @exception IncompatibleRulesException When maximum length is smaller then
     *            minimum length
     */
    @Override
    public boolean join(Rule obj) throws IncompatibleRulesException {
        if (obj instanceof LengthConstraint) {
            int newMax = ((LengthConstraint) obj).getMax();
            int newMin = ((LengthConstraint) obj).getMin();
            // -1 means no maximum, so it is kept out of the comparisons. Example: this rule 6..10
            // with another 12..20 throws, because 12 exceeds 10.
            if (newMax != -1 && newMax < min || max != -1 && newMin > max) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }

            // The merged range is the overlap: the larger min and the smaller positive max.
            // Example: 6..10 joined with 8..12 gives 8..10. A max of 0 or below on either side
            // counts as unbounded.
            min = Math.max(min, newMin);
            if (max > 0 && newMax > 0) {
                max = Math.min(max, newMax);
            } else if (newMax > 0) {
                max = newMax;
            }
            return true;
        }
        else if (obj instanceof MinDistinctCharacters) {
            // The rules below are only checked against max, not merged, so the method still
            // returns false for them.
            int minDistinctChars = ((MinDistinctCharacters) obj).getMin();
            if (max != -1 && max < minDistinctChars) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }
        }
        else if (obj instanceof MinDigitCharacters) {
            int minDigitChars = ((MinDigitCharacters) obj).getMin();
            if (max != -1 && max < minDigitChars) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }
        }
        else if (obj instanceof MinAlphabeticCharacters) {
            int minAlphaChars = ((MinAlphabeticCharacters) obj).getMin();
            if (max != -1 && max < minAlphaChars) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }
        }
        else if (obj instanceof PasswordComplexity) {
            // Max must be at least the number of character sets the complexity rule requires.
            if (max != -1
                    && max < ((PasswordComplexity) obj)
                            .getNumberOfSatisfiedSet()) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }
        }
        return false;
    }

    @Override
    public boolean cumulate(Rule obj) throws IncompatibleRulesException {

        if (obj instanceof LengthConstraint) {
            int newMax = ((LengthConstraint) obj).getMax();
            int newMin = ((LengthConstraint) obj).getMin();
            // Same overlap as join, but only other LengthConstraint rules are considered.
            if (newMax != -1 && newMax < min || max != -1 && newMin > max) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_LENGTH_RESTRICTIONS);
            }

            min = Math.max(min, newMin);
            if (max > 0 && newMax > 0) {
                max = Math.min(max, newMax);
            } else if (newMax > 0) {
                max = newMax;
            }
            return true;
        }
        return false;
    }

}
