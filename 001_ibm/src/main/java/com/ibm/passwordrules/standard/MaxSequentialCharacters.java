package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Defines limitations on number of consecutive duplicate letters {@literal i.e.}
 * number of 'dd' or 'ddd' etc. The class throws an exception if the number of
 * sequentially repeated characters is equal to or exceeds the specified max.
 * Calling constrain does nothing because this is a behavioral restriction
 * 
 * @see LexicalRule
 * @see Rule
 */
public class MaxSequentialCharacters extends LexicalRule {

    private static final long serialVersionUID = 3057899472457728129L;

    public static final String TOO_MANY_SEQUENTIAL_CHARACTERS = "com.ibm.passwordrules.MaxSequentialCharacters.TOO_MANY_SEQUENTIAL_CHARACTERS";
    /**
     * The maximum number of times a characters may be repeated in a sequence.
     */
    private int max = LexicalRule.DEFAULT_MAX_SEQUENTIAL_CHARACTERS;

    /**
     * Creates a new instance of {@code MaxSequentialCharacters} with the maximum 
     * sequential characters allowed be the {@code DEFAULT_MAX_SEQUENTIAL_CHARACTERS} 
     * which is 2.
     */
    public MaxSequentialCharacters() {
    }

    /**
     * Creates a new instance of {@code MaxSequentialCharacters} with the provided
     * {@code _max} maximum sequential characters allowed.
     * @param _max	the maximum sequential characters to set.
     */
    public MaxSequentialCharacters(int _max) {
        max = _max;
    }

    /**
     * Returns the maximum sequenctial characters allowed.
     */
    public int getMax() {
        return max;
    }

    /**
     * Validates whether in this password the count of the sequential characters 
     * doesn't exceed the maximum specified.
     * @param password -- the password to validate.
     * @return <code>true</code> if no character repeats in sequence
     * {@code max} or more times
     */
    @Override
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        char[] charList = password.toCharArray();
        char lastRead = 0;
        // Counts the repeats after the first occurrence, so a run of n equal characters reaches n
        // - 1. With max 2, "aa" passes and "aaa" fails.
        int repeatCount = 0;
        for (int index = 0; index < charList.length; index++) {
            // The first character only seeds lastRead; an empty password skips the loop and
            // passes.
            if (index == 0) {
                lastRead = charList[0];
            }
            else if (charList[index] == lastRead) {
                repeatCount++;
                // A max of 0 or 1 rejects any two equal characters in a row.
                if (repeatCount >= max) {
                    throw new InvalidPasswordException(this,
                            TOO_MANY_SEQUENTIAL_CHARACTERS);
                }
            }
            else {
                lastRead = charList[index];
                repeatCount = 0;
            }
        }
        return true;
    }

    @Override
    public boolean join(Rule rule) throws IncompatibleRulesException {
        if (rule instanceof MaxSequentialCharacters) {
            int newMax = ((MaxSequentialCharacters) rule).getMax();
            // The stricter, smaller limit wins when two rules merge.
            max = Math.min(max, newMax);
            return true;
        }
        return false;
    }

    @Override
    public boolean cumulate(Rule rule) throws IncompatibleRulesException {
        return this.join(rule);
    }
}
