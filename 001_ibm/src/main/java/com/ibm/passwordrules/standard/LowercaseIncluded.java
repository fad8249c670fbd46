package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * This class defines a constraint requiring at least one lowercase letter.
 * Calling validate on instances of this class tests for intersection with
 * lowercase letters and returns false if there is none. Calling constrain does
 * nothing.
 * 
 * @see LexicalRule
 * @see Rule
 */
public class LowercaseIncluded extends LexicalRule {

    private static final long serialVersionUID = -9131204680135532072L;

    /** List of lowercase letters. */
    protected static final String LOWERCASELETTERS = "abcdefghijklmnopqrstuvwxyz";
    public static final String NO_LOWERCASELETTERS = "com.ibm.passwordrules.LowercaseIncluded.NO_LOWERCASELETTERS";

    /**
     * Checks whether the password contains at least one lowercase letter.
     * @param password The password to test.
     * @return true if a lowercase letter is present, otherwise false.
     */
    @Override
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        for (int i = 0; i < password.length(); i++) {
            // Only ASCII a to z count; accented or other non-ASCII lower-case letters do not
            // satisfy the rule.
            if (LowercaseIncluded.LOWERCASELETTERS.indexOf(password.charAt(i)) >= 0) {
                return true;
            }
        }
        // An empty password reaches this line and fails without an exception.
        return false;
    }

    /**
     * This method is not supported by this class and will always throw an
     * exception.
     * @exception UnsupportedOperationException This method is unsupported.
     * @param obj The rule to join.
     */
    @Override
    public boolean join(Rule obj) throws IncompatibleRulesException {
        // UnsupportedOperationException is unchecked, so callers merging rules must catch it
        // themselves. The declared IncompatibleRulesException is never thrown.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean cumulate(Rule obj) throws IncompatibleRulesException {
        throw new UnsupportedOperationException();
    }
}
