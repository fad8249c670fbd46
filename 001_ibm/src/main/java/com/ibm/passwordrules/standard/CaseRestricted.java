package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Defines case retrictions {@literal i.e.} upper or lower. Upper and lower case
 * restriction is treated as a lexical restriction.
 * 
 * @see LexicalRule
 * @see Rule
 */
public class CaseRestricted extends LexicalRule {
    private static final long serialVersionUID = 6474171768240533403L;

    public static final String UPPER_CASE_VIOLATION = "com.ibm.passwordrules.CaseRestricted.UPPER_CASE_VIOLATION";
    public static final String LOWER_CASE_VIOLATION = "com.ibm.passwordrules.CaseRestricted.LOWER_CASE_VIOLATION";
    public static final String INCOMPATIBLE_CASE_RESTRICTIONS = "com.ibm.passwordrules.CaseRestricted.INCOMPATIBLE_CASE_RESTRICTIONS";
    /**
     * Only UPPER_CASE_ONLY and LOWER_CASE_ONLY have an effect; any other value makes constrain do
     * nothing and validate pass.
     */
    private int restriction = LexicalRule.UPPER_CASE_ONLY;

    /**
     * Creates a new instance of {@code CaseRestricted} with the restriction
     * {@code LexicalRule.UPPER_CASE_ONLY} or
     * {@code LexicalRule.LOWER_CASE_ONLY}.
     * @param _restriction specifies whether the pasword will be in upper or
     *        lower case.
     * @see LexicalRule#UPPER_CASE_ONLY
     * @see LexicalRule#LOWER_CASE_ONLY
     */
    public CaseRestricted(int _restriction) {
        restriction = _restriction;
    }

    /** Returns this rule's restriction {@code UPPER_CASE_ONLY} or
     * {@code LOWER_CASE_ONLY}.
     * @see LexicalRule#UPPER_CASE_ONLY
     * @see LexicalRule#LOWER_CASE_ONLY
    */
    public int getRestriction() {
        return restriction;
    }

    /**
     * Sets the upper/lower restriction on the specified generator's password.
     * @param generator -- the generator to apply with a constraint.
     */
    @Override
    public void constrain(PasswordGenerator generator) {
        switch (restriction) {
        case LexicalRule.UPPER_CASE_ONLY:
            generator.allUpperCase();
            break;
        case LexicalRule.LOWER_CASE_ONLY:
            generator.allLowerCase();
            break;
        }
    }

    @Override
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        switch (restriction) {
        case LexicalRule.UPPER_CASE_ONLY:
            // Compares against the upper-cased copy, so digits and symbols pass; toUpperCase uses
            // the default locale. Example: "AB1!" passes, "Ab1" fails.
            if (password.toUpperCase().equals(password)) {
                return true;
            }
            else {
                // The reason names the case found: a lower-case letter breaks an upper-case-only
                // rule.
                throw new InvalidPasswordException(this,
                        CaseRestricted.LOWER_CASE_VIOLATION);
            }
        case LexicalRule.LOWER_CASE_ONLY:
            if (password.toLowerCase().equals(password)) {
                return true;
            }
            else {
                throw new InvalidPasswordException(this,
                        CaseRestricted.UPPER_CASE_VIOLATION);
            }
        }
        return true;
    }

    @Override
    public boolean join(Rule rule) throws IncompatibleRulesException {
        // Two case rules merge only if they agree; opposite restrictions can never both hold,
        // hence the exception.
        if (rule instanceof CaseRestricted) {
            if (restriction == ((CaseRestricted) rule).getRestriction()) {
                return true;
            }
            else {
                throw new IncompatibleRulesException(this, rule,
                        INCOMPATIBLE_CASE_RESTRICTIONS);
            }
        }
        // Other rule types are neither merged nor checked.
        return false;
    }

    @Override
    public boolean cumulate(Rule rule) throws IncompatibleRulesException {
        // Cumulating two case rules means the same as joining them.
        return this.join(rule);
    }
}
