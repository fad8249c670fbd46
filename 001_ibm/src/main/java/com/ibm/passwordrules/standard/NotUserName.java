package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.StringTokenizer;

/**
 * Constrains the new password from containing the user's Name tokens (that had been passed
 * into this rule as ValidationInfo during validation). Note that each "token" must be at least
 * two characters wide.
 *
 * Can be cumulated with itself but not with other rules.
 */
public class NotUserName extends BehavioralRule
{
  private static final long serialVersionUID = 7048357047092704490L;
  public static final String USER_NAME_USED = "com.ibm.passwordrules.NotUserName.USER_NAME_USED";


  /**
   * Constructor for NotUserName.
   */
  public NotUserName()
  {
    super();
  }


  /**
   * Splits the name on whitespace and rejects the password if any token of two or more characters
   * appears in it, matching case. For example, "Ann Li B" rejects "xLi9" but ignores the
   * one-letter token "B".
   */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {

    if (validationInfo != null) {

      // See if the password contains any parts of the user's name.
      boolean tf = false;
      String userName = validationInfo.getUserName();
      // A null name becomes an empty tokenizer, so the loop never runs and the password passes.
      StringTokenizer tokenizer = new StringTokenizer(userName == null ? "" : userName);
      String singleToken = "";
      int testInt;

      // Decompose the userName into individual tokens; if the token is longer than
      // one character, see if the password contains such a token; if so, fail.
      while (tokenizer.hasMoreTokens()) {
        singleToken = tokenizer.nextToken();

        if (singleToken.length() > 1) {
          testInt = password.indexOf(singleToken);

          if (testInt >= 0) {
            tf = true;
            // One matching token is enough to fail, so the remaining tokens are not checked.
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
    // Merges only with another NotUserName and returns false for all other rules.
    if (rule instanceof com.ibm.passwordrules.standard.NotUserName) {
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
