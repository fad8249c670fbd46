package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.HashSet;

/** A LexicalRule representing a minimum number of distinct characters constraint,
 *  which specifies the number of distinct characters that must be included in a password.
 */
public class MinDistinctCharacters extends LexicalRule {

  private static final long serialVersionUID = 7124662810783002434L;

  private int min = 0;

  public static final String INSUFFICIENT_UNIQUE_CHARS =
      "com.ibm.passwordrules.MinDistinctCharacters.INSUFFICIENT_UNIQUE_CHARS";

  /** Constructs the rule. */
  public MinDistinctCharacters(int min) {
    this.min = min;
  }

  /** Returns the minimum number of distinct characters required. */
  public int getMin() {
    return min;
  }

  // Documented in parent.
  public void constrain(PasswordGenerator generator) {
    // All passwords are ok for purposes of this constraint.
  }

  /** @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo). */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {
    // Fewer than min characters cannot contain min distinct ones, so the password fails early.
    if (password.length() < min)
      throw new InvalidPasswordException(this, INSUFFICIENT_UNIQUE_CHARS);
    // Distinctness is per char value and case-sensitive, e.g. "aA1a" has 3 distinct characters.
    HashSet charsFound = new HashSet();
    int numUnique = 0;
    char[] passwordChars = password.toCharArray();
    for (int i=0; i<passwordChars.length; i++) {
      Character character = new Character(passwordChars[i]);
      // Each character counts only on its first appearance, so repeats add nothing.
      if (!charsFound.contains(character)) {
        numUnique++;
        charsFound.add(character);
      }
    }
    if (numUnique < min)
      throw new InvalidPasswordException(this, INSUFFICIENT_UNIQUE_CHARS);
    else
      return true;
  }

  /** @see com.ibm.passwordrules.Rule#join(Rule rule). */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    // Merging keeps the stricter requirement, e.g. 4 joined with 6 gives 6.
    if (rule instanceof MinDistinctCharacters) {
      int newMin = ((MinDistinctCharacters)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    // If a length rule's max (not -1) is below min, no password can satisfy both. Otherwise false
    // is returned and the rules stay separate.
    if (rule instanceof LengthConstraint) {
      int maxLength = ((LengthConstraint)rule).getMax();
      if (maxLength != -1 && maxLength < min) // Incompatiable length values
        throw new IncompatibleRulesException(this, rule,
            "com.ibm.passwordrules.LengthConstraint.INCOMPATIBLE_LENGTH_RESTRICTIONS");
    }
    return false;
  }

  /** @see com.ibm.passwordrules.Rule#cumulate(Rule rule). */
  public boolean cumulate(Rule rule) {
    // Unlike join, cumulate does not check against LengthConstraint.
    if (rule instanceof MinDistinctCharacters) {
      int newMin = ((MinDistinctCharacters)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    else
      return false;
  }

}
