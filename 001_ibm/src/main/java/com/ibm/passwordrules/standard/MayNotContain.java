package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Set;

/**
 * Defines a list of prohibited characters. If password contains prohibited
 * characters, an exception is thrown. Calling constrain removes all specified
 * character from the generators allowed character set
 * 
 * @see LexicalRule
 * @see Rule
 */
public class MayNotContain extends LexicalRule {

    private static final long serialVersionUID = -8325981214470775956L;

    public static final String INVALID_CHARACTER = "com.ibm.passwordrules.MayNotContain.INVALID_CHARACTER";
    public static final String INCOMPATIBLE_CHARACTER_RESTRICTIONS = "com.ibm.passwordrules.MayNotContain.INCOMPATIBLE_CHARACTER_RESTRICTIONS";

    /** List of prohibited characters. */
    private char[] charList = null;

    /**
     * Creates a new instance of {@code MayNotContain} with the list of characters 
     * that are invalid for the password and should be taken out of the requested
     * characters list of the password generator.
     */
    public MayNotContain(char[] _charList) {
        // The array is kept by reference; getCharList returns it and constrain passes it to the
        // generator. It must not be null before validate or constrain run.
        charList = _charList;
    }

    /**
     * Returns the list of characters prohibited by this rule.
     */
    public char[] getCharList() {
        return charList;
    }

    /**
     * Sets the list of characters prohibited by this rule.
     */
    public void setCharList(char[] _charList) {
        charList = _charList;
    }

    /**
     * Validates whether in the specified password any of the given characters is
     * present thus making the password invalid.
     * @return     true if password doesn't contain any chararcter specified at
     * prohibited character list.
     * @param      password The password to valadate against prohibited characters.
     * @exception  InvalidPasswordException This exception is thrown if any of the
     * characters of the password are present in the prohibited character list.
     */
    @Override
    public boolean validate(String password, ValidationInfo info)
            throws InvalidPasswordException {
        // Fails on the first prohibited character found; an empty list accepts every password.
        for (int i = 0; i < charList.length; i++) {
            if (password.indexOf(charList[i]) != -1) {
                throw new InvalidPasswordException(this,
                        MayNotContain.INVALID_CHARACTER);
            }
        }
        return true;
    }

    /**
     * Removes the characters of the prohibited character 
     * list from the specified generator. 
     * @param generator -- the generator to apply the constraint to.
     */
    @Override
    public void constrain(PasswordGenerator generator) {
        generator.removeChars(charList);
    }

    /**
     * Attempts to join the another rule.
     * {@code MayNotContain.INCOMPATIBLE_CHARACTER_RESTRICTIONS} exception is
     * thrown if the prohibited characters cover all characters required,
     * allowed or used as a start character by the other rule.
     * @exception IncompatibleRulesException If the two rules are incompatible.
     * @param obj Rule to join
     */
    @Override
    public boolean join(Rule obj) throws IncompatibleRulesException {
        if (obj instanceof MayNotContain) {
            char[] unionList = union(charList, ((MayNotContain) obj).getCharList());
            // The union is empty only when both lists are empty, and in that case the merge is
            // refused.
            if (unionList == null || unionList.length == 0) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_CHARACTER_RESTRICTIONS);
            }
            else {
                charList = unionList;
            }
            return true;
        }
        else if (obj instanceof MustContain) {
            // For this and the next two rule types, the merge is refused only if every character
            // of the other rule's list is prohibited. Partial overlap passes and false is
            // returned, so both rules stay separate.
            Set required = makeSet(((MustContain) obj).getCharList());
            Set invalid = makeSet(charList);
            if (invalid.containsAll(required)) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_CHARACTER_RESTRICTIONS);
            }
        }
        else if (obj instanceof RestrictedTo) {
            Set allowed = makeSet(((RestrictedTo) obj).getCharList());
            Set invalid = makeSet(charList);
            if (invalid.containsAll(allowed)) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_CHARACTER_RESTRICTIONS);
            }
        }
        else if (obj instanceof StartsWithChar) {
            Set startsWith = makeSet(((StartsWithChar) obj).getCharList());
            Set invalid = makeSet(charList);
            if (invalid.containsAll(startsWith)) {
                throw new IncompatibleRulesException(this, obj,
                        INCOMPATIBLE_CHARACTER_RESTRICTIONS);
            }
        }
        else if (obj instanceof PasswordComplexity) {
            // The compatibility check is left to the complexity rule's own join with this rule;
            // its exception propagates unchanged.
            try {
                obj.join(this);
            }
            catch (IncompatibleRulesException e) {
                throw e;
            }
        }
        return false;
    }

    @Override
    public boolean cumulate(Rule obj) throws IncompatibleRulesException {
        if (obj instanceof MayNotContain) {
            // Unlike join, cumulate accepts an empty union without raising an error.
            char[] unionList = union(charList, ((MayNotContain) obj).getCharList());
            charList = unionList;
            return true;
        }
        return false;
    }
}
