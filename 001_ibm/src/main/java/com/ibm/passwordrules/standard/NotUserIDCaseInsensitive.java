/*
 * Rejects a password that contains the user ID from the validation info anywhere within it,
 * comparing both in lower case. It joins or cumulates only with another rule of the same class.
 */
package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

public class NotUserIDCaseInsensitive extends BehavioralRule
{
  private static final long serialVersionUID = 2034193919367767083L;
  /**
   * Uses the same message key as NotUserID, so the key alone does not tell which of the two rules
   * failed.
   */
  public static final String UID_USED = "com.ibm.passwordrules.NotUserID.UID_USED";


  /**
   * Constructor for NotUserIDCaseInsensitive.
   */
  public NotUserIDCaseInsensitive()
  {
    super();
  }


  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {
    // With no validation info there is no ID to compare, so the password passes.
    if (validationInfo != null) {

      // Make sure the password does not contain the current ID of the user.
      String uid = validationInfo.getUserID();
      boolean tf = false;
      int testInt = 0;

      // Just in case... also check for the empty string.
      if (uid != null && (!uid.equals(""))) {
        // Both strings are lowered with the default locale, so ID "JSmith" is found in
        // "abcjsmith9" at index 3 and the rule fails.
        testInt = password.toLowerCase().indexOf(uid.toLowerCase());

        if (testInt >= 0) {
          tf = true;
        }
      }

      if (tf) {
        throw new InvalidPasswordException(this, UID_USED);
      }
      return (true);
    }
    return (true);
  }


  public boolean join(Rule rule) throws IncompatibleRulesException
  {
    if (rule instanceof NotUserIDCaseInsensitive) {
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
