package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Set;

/**
 * Specifies that the password must begin with a character from a given template.
 */
public class StartsWithChar extends LexicalRule {

    private static final long serialVersionUID = -6166450874915374500L;
    /**Exception when characters with different starting constraints can not be combined*/
    public static final String INCOMPATIBLE_STARTS_WITH_RESTRICTIONS = "com.ibm.passwordrules.StartsWithChar.INCOMPATIBLE_STARTS_WITH_RESTRICTIONS"; // $NON-NLS-1$
    /**Exception when password does not start with required characters*/
    public static final String REQUIRED_CHARACTERS_NOT_FOUND = "com.ibm.passwordrules.StartsWithChar.REQUIRED_CHARACTERS_NOT_FOUND"; // $NON-NLS-1$
    /**
     * Stored and returned as the same array, so a caller's changes to it show through.
     */
    private char[] charList = null;

    /**
     * Construct the object.
     * @param charList  A char array that contains legal first characters
     */
    public StartsWithChar(char[] charList) {
        this.charList = charList;
    }

    /**
     * Construct the object.
     * @param charList  A String containing legal first characters
     */
    public StartsWithChar(String charList) {
        this.charList = charList.toCharArray();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.passwordrules.LexicalRule#constrain(com.ibm.passwordrules.PasswordGenerator)
     */
    @Override
    public void constrain(PasswordGenerator generator) {
        // Constrains only position 0 of the generator's template and leaves the other positions as
        // they are.
        generator.setCharListAt(charList, 0, 0);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.passwordrules.LexicalRule#validate(java.lang.String, com.ibm.passwordrules.ValidationInfo)
     */
    @Override
    public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {

        String testString = new String(charList);
        // Only the first character is checked. An empty password is rejected as not
        // starting with a required character.
        if (password.length() > 0 && testString.indexOf(password.charAt(0)) != -1)
            return true;
        else
            throw new InvalidPasswordException(this, REQUIRED_CHARACTERS_NOT_FOUND);
    }

    /**
     * Returns the char list
     * @return the char list
     */
    public char[] getCharList() {
        return charList;
    }

    /**
     * Set the char list
     * @param charList the char list
     */
    public void setCharList(char[] charList) {
        this.charList = charList;
    }

    /**
     * Join this rule with another.  Since this rule depends only on the first character
     * being in a given set, the join will only cause this rule to change if the second
     * rule is a <code>StartsWithChar</code>.
     * <ul>
     *   <li> A join of two <code>StartsWithChar</code> rules will result in this rule containing
     *     the intersection of the two sets. 
     *   <li> A join of a <code>StartsWithChar</code> rule and a <code>RestrictedTo</code> rule
     *     leaves both rules unchanged, but fails if the intersection of the sets is empty.
     *   <li> A join of a <code>StartsWithChar</code> rule and a <code>MayNotContain</code> rule
     *     leaves both rules unchanged, but fails if every starting character is forbidden.
     * </ul>
     * This list can be reduced to this: the resultant <code>StartsWithChar</code> rule
     * will be the intersection of the two sets of characters involved, in the case of two
     * <code>StartsWithChar</code> rules, and will not be affected otherwise.
     * @param rule the other rule
     * @return true if join succeeded and this object changed, false otherwise.
     * @throws IncompatibleRulesException an incompatibility between rules was found
     */
    @Override
    public boolean join(Rule rule) throws IncompatibleRulesException {
        char[] intersectList;

        // Only another StartsWithChar narrows this rule: {a,b,c} joined with {b,c,d} leaves {b,c},
        // and joined with {x} it throws. RestrictedTo and MayNotContain are only checked for
        // conflict, so they return false.
        if (rule instanceof StartsWithChar) {
            intersectList = intersection(charList, ((StartsWithChar)rule).getCharList());
            if (intersectList == null || intersectList.length == 0)
                throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_STARTS_WITH_RESTRICTIONS);
            charList = intersectList;
            // Returns true even when the intersection equals the old list.
            return true;
        } else if (rule instanceof RestrictedTo) {
            intersectList = intersection(charList, ((RestrictedTo)rule).getCharList());
            if (intersectList == null || intersectList.length == 0)
                throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_STARTS_WITH_RESTRICTIONS);
        } else if (rule instanceof MayNotContain) {
            Set invalid = makeSet(((MayNotContain)rule).getCharList());
            Set startsWith = makeSet(charList);
            // One permitted starting character is enough. An empty charList always fails here,
            // since every set contains the empty set.
            if (invalid.containsAll(startsWith))
                throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_STARTS_WITH_RESTRICTIONS);
        }

        return false;
    }

    /**
     * Tries to cumulate two rules. This only succeeds if the rule to be added is of
     * type <code>StartsWithChar</code>.
     * @param rule The rule to be cumulated
     * @return true if this rule has changed as a result of cumulating
     * @throws IncompatibleRulesException
     */
    @Override
    public boolean cumulate(Rule rule) throws IncompatibleRulesException {
        char[] intersectList;

        // Same narrowing as join, but other rule types are neither checked nor changed.
        if (rule instanceof StartsWithChar) {
            intersectList = intersection(charList, ((StartsWithChar)rule).getCharList());
            if (intersectList == null || intersectList.length == 0)
                throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_STARTS_WITH_RESTRICTIONS);
            charList = intersectList;
            return true;
        }
        return false;
    }
}
