package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.LexicalRule;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Requires the new password to contain at least one of the special characters that
 * PasswordComplexity counts as its symbol class.
 */
public class SpecialCharIncluded extends LexicalRule
{
  private static final long serialVersionUID = 1L;

  protected static final String SPECIAL_CHARS = "~!@#$%^&*_-+=`|\\(){}[]:;\"'<>,.?/";

  public SpecialCharIncluded()
  {
    super();
  }

  /**
   * Like the other single-class rules, reports failure by returning false rather than throwing.
   */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {
    for (int i = 0; i < password.length(); i++) {
      if (SPECIAL_CHARS.indexOf(password.charAt(i)) >= 0) {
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
