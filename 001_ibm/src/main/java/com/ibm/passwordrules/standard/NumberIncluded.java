package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Requires the new password to contain at least one (arabic) numeric decimal numeral
 * character in the range of 0..9.
 */
public class NumberIncluded extends LexicalRule
{
  private static final long serialVersionUID = -2220138461249871964L;
  /**
   * PasswordComplexity reads this set as its digit class, so editing it changes both rules.
   */
  protected static final String NUMBERS = "0123456789";
  public static final String NO_NUMBER_INCLUDED = "com.ibm.passwordrules.NumberIncluded.NO_NUMBER_INCLUDED";


  /**
   * Constructor for NumberIncluded.
   */
  public NumberIncluded()
  {
    super();
  }


  /**
   * Reports failure by returning false rather than throwing. Only ASCII 0-9 count, so an empty
   * password or one with only other Unicode digits returns false.
   */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {
    // Make sure the string contains a number.
    for (int i = 0; i < password.length(); i++) {
      if (NUMBERS.indexOf(password.charAt(i)) >= 0) {
        return (true);
      }
    }
    return (false);
  }


  public boolean join(Rule rule) throws IncompatibleRulesException
  {
    throw new UnsupportedOperationException();
  }


  public boolean cumulate(Rule rule) throws IncompatibleRulesException
  {
    throw new UnsupportedOperationException();
  }

}
