package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/** A LexicalRule representing a minimum alphabetic characters constraint,
 *  which specifies the number of alphabetic characters that must be included in a password.
 *  @see java.lang.Character.isLetter(char ch).
 */
public class MinAlphabeticCharacters extends LexicalRule {

  private static final long serialVersionUID = 154253636436601045L;

  private int min = 0;

  public static final String INSUFFICIENT_ALPHA_CHARS =
      "com.ibm.passwordrules.MinAlphabeticCharacters.INSUFFICIENT_ALPHA_CHARS";

  /** Constructs the rule. */
  public MinAlphabeticCharacters(int min) {
    this.min = min;
  }

  /** Returns the required minimum number of alphabetic characters. */
  public int getMin() {
    return min;
  }

  // Documented in parent.
  public void constrain(PasswordGenerator generator) {
    // All passwords are ok for purposes of this constraint.
  }

  /** @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo). */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {
    // A password shorter than min cannot hold min letters, so it fails before any counting.
    if (password.length() < min)
      throw new InvalidPasswordException(this, INSUFFICIENT_ALPHA_CHARS);
    char[] passwordChars = password.toCharArray();
    int numAlpha = 0;
    for (int i=0; i<passwordChars.length; i++) {
      // Character.isLetter counts letters of any script, not only a-z and A-Z.
      if (Character.isLetter(passwordChars[i]))
        numAlpha++;
    }
    // A min of 0 or less accepts every password.
    if (numAlpha >= min)
      return true;
    else {
      throw new InvalidPasswordException(this, INSUFFICIENT_ALPHA_CHARS);
    }
  }

  /** @see com.ibm.passwordrules.Rule#join(Rule rule). */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    if (rule instanceof MinAlphabeticCharacters) {
      int newMin = ((MinAlphabeticCharacters)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    // Against a length rule this only checks compatibility and then returns false, so the two
    // rules stay separate. A max of -1 means no upper limit. A max below min means no password
    // could satisfy both rules.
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
    if (rule instanceof MinAlphabeticCharacters) {
      int newMin = ((MinAlphabeticCharacters)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    else
      return false;
  }

}
