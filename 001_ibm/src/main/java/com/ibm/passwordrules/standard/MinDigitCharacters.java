package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/** A LexicalRule representing a minimum number of digits constraint,
 *  which specifies the number of digits that must be included in a password.
 *  Digits are as defined by Character.isDigit(char ch).
 */
public class MinDigitCharacters extends LexicalRule {

  private static final long serialVersionUID = 1446576913577756280L;

  private int min = 0;

  public static final String INSUFFICIENT_DIGIT_CHARS =
      "com.ibm.passwordrules.MinDigitCharacters.INSUFFICIENT_DIGIT_CHARS";

  /** Constructs the rule. */
  public MinDigitCharacters(int min) {
    this.min = min;
  }

  /** Returns the minimum number of digits required. */
  public int getMin() {
    return min;
  }

  // Documented in parent.
  public void constrain(PasswordGenerator generator) {
    // All passwords are ok for purposes of this constraint.
  }

  /** @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo). */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {
    // A password shorter than min cannot hold min digits, so it fails before counting.
    if (password.length() < min)
      throw new InvalidPasswordException(this, INSUFFICIENT_DIGIT_CHARS);
    char[] passwordChars = password.toCharArray();
    int numDigit = 0;
    for (int i=0; i<passwordChars.length; i++) {
      // Character.isDigit also accepts non-ASCII decimal digits, not only 0-9.
      if (Character.isDigit(passwordChars[i]))
        numDigit++;
    }
    // A min of 0 or less accepts every password.
    if (numDigit >= min)
      return true;
    else {
      throw new InvalidPasswordException(this, INSUFFICIENT_DIGIT_CHARS);
    }
  }

  /** @see com.ibm.passwordrules.Rule#join(Rule rule). */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    if (rule instanceof MinDigitCharacters) {
      int newMin = ((MinDigitCharacters)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    // A length rule is only checked for compatibility; false is returned so it is not merged. A
    // max of -1 is treated as unlimited.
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
    // Unlike join, cumulate ignores LengthConstraint and merges only same-type rules, keeping the
    // larger min.
    if (rule instanceof MinDigitCharacters) {
      int newMin = ((MinDigitCharacters)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    else
      return false;
  }

}
