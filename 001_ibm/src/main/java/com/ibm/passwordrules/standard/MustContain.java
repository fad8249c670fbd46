package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Set;

/** A LexicalRule representing a "must contain" character constraint.
 *  <br><br>
 *  Example #1: If the character string "abc" is specified as the must contain
 *  parameter in the class constructor, then passwords must contain one or more
 *  occurrences of either "a", "b", or "c".
 *  <br><br>
 *  Example #2: If the character array {'a','b','c'} is specified, then passwords
 *  must contain one or more occurrences of either 'a', 'b', or 'c'.
 */
public class MustContain extends LexicalRule {

  private static final long serialVersionUID = -8020627821513870663L;

  public static final String NO_REQUIRED_CHARACTERS_FOUND =
      "com.ibm.passwordrules.MustContain.NO_REQUIRED_CHARACTERS_FOUND";
  public static final String INCOMPATIBLE_CHARACTER_RESTRICTIONS =
      "com.ibm.passwordrules.MustContain.INCOMPATIBLE_CHARACTER_RESTRICTIONS";

  /**
   * A password needs only one of these characters, not all of them.
   */
  private char[] charList = null;

  /** Constructs the rule.
   * @param charList the characters that must be present in valid passwords.
   */
  public MustContain(char[] charList) {
    // The array is stored as given, and getCharList returns that same array, so changes to it
    // alter the rule.
    this.charList = charList;
  }

  /** Constructs the rule.
   * @param charList a string of characters that must be present in valid passwords.
   */
  public MustContain(String charList) {
    this.charList = charList.toCharArray();
  }

  /** Returns a character array representing the list of enforced characters. */
  public char[] getCharList() {
    return charList;
  }

  /** Sets the list of characters required to be in valid passwords. */
  public void setCharList(char[] charList) {
    this.charList = charList;
  }

  /** @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo). */
  public boolean validate(String password, ValidationInfo validationInfo)  throws InvalidPasswordException {
    // Any single match passes. An empty list never matches, so every password is rejected.
    for (int i=0; i<charList.length; i++) {
      if (password.indexOf(charList[i]) != -1)
        return true; // Contains at least one of the required characters.
    }
    // No required characters.
    throw new InvalidPasswordException(this, NO_REQUIRED_CHARACTERS_FOUND);
  }

  /** @see com.ibm.passwordrules.Rule#constrain(PasswordGenerator generator). */
  public void constrain(PasswordGenerator generator) {
    // The generator is handed the whole list of required characters.
    generator.addChars(charList);
  }

  /** @see com.ibm.passwordrules.Rule#join(Rule rule). */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    // In general, compute intersection to handle must contain connotation.
    if (rule instanceof MustContain) {
      // Two must-contain rules merge into one that keeps only what intersection returns. A null or
      // empty result is rejected as incompatible.
      char[] intersectionList = intersection(charList, ((MustContain)rule).getCharList());
      if (intersectionList == null || intersectionList.length == 0) {
        // Incompatible rules.
        throw new IncompatibleRulesException(this, rule,INCOMPATIBLE_CHARACTER_RESTRICTIONS);
      }
      else {
        charList = intersectionList; // Intersection set.
        return true;
      }
    }
    // Works in most cases. May be two optional lists of characters from different character
    // sets, i.e. a-z admits some additional characters.
    if (rule instanceof MayNotContain) {
      Set invalid = makeSet(((MayNotContain)rule).getCharList());
      Set required = makeSet(charList);
      // These rules are incompatible only when every required character is forbidden. With a
      // partial overlap an allowed choice remains, and false keeps the two rules separate.
      if (invalid.containsAll(required)) {
        // Must contain a = must not contain a. Or must contain lower case and may not contain lower case.
        throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_CHARACTER_RESTRICTIONS);
      }
    }
    else if (rule instanceof RestrictedTo) {
      // At least one required character must also be allowed by RestrictedTo. The rules are
      // checked but never merged.
      char[] intersectList = intersection(charList, ((RestrictedTo)rule).getCharList());
      if (intersectList == null || intersectList.length == 0) {
        // Incompatible rules.
        throw new IncompatibleRulesException(this, rule, INCOMPATIBLE_CHARACTER_RESTRICTIONS);
      }
    }
    return false;
  }

  /** @see com.ibm.passwordrules.Rule#cumulate(Rule rule). */
  public boolean cumulate(Rule rule) throws IncompatibleRulesException {
    // In general, compute intersection to handle must contain connotation.
    if (rule instanceof MustContain) {
      // This is the same intersection merge as join, but MayNotContain and RestrictedTo are not
      // checked here.
      char[] intersectionList = intersection(charList, ((MustContain)rule).getCharList());
      if (intersectionList == null || intersectionList.length == 0) {
        // Incompatible rules.
        throw new IncompatibleRulesException(this, rule,INCOMPATIBLE_CHARACTER_RESTRICTIONS);
      }
      else {
        charList = intersectionList; // Intersection set.
        return true;
      }
    }
    else
      return false;
  }

}
