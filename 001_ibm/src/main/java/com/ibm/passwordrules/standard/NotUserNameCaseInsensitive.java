package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.StringTokenizer;

public class NotUserNameCaseInsensitive extends BehavioralRule
{
  private static final long serialVersionUID = 5618690956653638852L;
  /**
   * Shares the NotUserName message key, so both rules report the same failure.
   */
  public static final String USER_NAME_USED = "com.ibm.passwordrules.NotUserName.USER_NAME_USED";


  /**
   * Constructor for NotUserNameCaseInsensitive.
   */
  public NotUserNameCaseInsensitive()
  {
    super();
  }


  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {

    if (validationInfo != null) {

      // See if the password contains any parts of the user's name, ignoring case.
      boolean tf = false;
      String userName = validationInfo.getUserName();
      // A null name yields no tokens, so any password passes.
      StringTokenizer tokenizer = new StringTokenizer(userName == null ? "" : userName);
      String singleToken = "";
      int testInt;

      // Decompose the userName into individual tokens; if the token is longer than
      // one character, see if the password contains such a token; if so, fail.
      while (tokenizer.hasMoreTokens()) {
        // Tokens and the password are both lowercased with the default locale, so "Ann Li" rejects
        // "xLI9". One-letter tokens are still ignored.
        singleToken = tokenizer.nextToken().toLowerCase();

        if (singleToken.length() > 1) {
          testInt = password.toLowerCase().indexOf(singleToken);

          if (testInt >= 0) {
            tf = true;
            break;
          }
        }
      }

      // Flag failure if appropriate.
      if (tf) {
        throw new InvalidPasswordException(this, USER_NAME_USED);
      }
      return (true);
    }
    return (true);
  }


  public boolean join(Rule rule) throws IncompatibleRulesException
  {
    // Merges only with its own class, not with the case-sensitive NotUserName.
    if (rule instanceof NotUserNameCaseInsensitive) {
      return (true);
    } else {
      return (false);
    }
  }


  public boolean cumulate(Rule rule) throws IncompatibleRulesException
  {
    return join(rule);
  }

}
