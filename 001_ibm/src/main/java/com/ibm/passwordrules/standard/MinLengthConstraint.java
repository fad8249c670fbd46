package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/** A LexicalRule representing a minimum password length constraint,
 *  which specifies the minimum number of characters allowed in a password.
 *  <br><br>
 *  The MinLengthConstraint may be customized with an integer parameter, which is the minimum
 *  password length. A minimum of -1 leaves the generated password length unconstrained.
 */
public class MinLengthConstraint extends LexicalRule {

  private static final long serialVersionUID = 3726081452620594176L;

  public static final String TOO_SHORT = "com.ibm.passwordrules.LengthConstraint.TOO_SHORT";

  /**
   * The default of 0 accepts every password, including the empty one.
   */
  private int min = 0;

  /** Constructs the rule. */
  public MinLengthConstraint() {

  }

  /** Constructs the rule.
   *  @param min - the minimum allowed password length.
   */
  public MinLengthConstraint(int min) {
    this.min = min;
  }

  /** Returns the minimum allowed password length. */
  public int getMin() {
    return min;
  }

  // Documented in parent.
  public void constrain(PasswordGenerator generator) {
    // A min of -1 or below leaves the generator length untouched. A min of 0 is still passed on.
    if (min > -1) {
      generator.setLength(min);
    }
  }

  /** @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo). */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {
    // The length counts UTF-16 chars, so a supplementary character counts as 2.
    boolean minOK = (password.length() >= min);
    if (!minOK) {
      throw new InvalidPasswordException(this, TOO_SHORT);
    }
    return minOK;
  }

  /** @see com.ibm.passwordrules.Rule#join(Rule rule). */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    if (rule instanceof MinLengthConstraint) {
      int newMin = ((MinLengthConstraint)rule).getMin();
      // The stricter minimum wins, e.g. 8 joined with 6 stays 8.
      min = Math.max(min, newMin);
      return true;
    }
    // Unlike the character-count rules, join does not check against LengthConstraint.
    return false;
  }

  /** @see com.ibm.passwordrules.Rule#cumulate(Rule rule). */
  public boolean cumulate(Rule rule) throws IncompatibleRulesException {
    if (rule instanceof MinLengthConstraint) {
      int newMin = ((MinLengthConstraint)rule).getMin();
      min = Math.max(min, newMin);
      return true;
    }
    else
      return false;
  }

}
