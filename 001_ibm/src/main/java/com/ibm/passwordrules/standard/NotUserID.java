package com.ibm.passwordrules.standard;

import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/**
 * Constrains the new password from containing the user's User ID (that had been passed
 * into this rule as ValidationInfo during validation).
 * 
 * Can be cumulated with itself but not with other rules.
 */
public class NotUserID extends BehavioralRule
{
  private static final long serialVersionUID = 1389435312317961409L;
  public static final String UID_USED = "com.ibm.passwordrules.NotUserID.UID_USED";


  /**
   * Constructor for NotUserId.
   */
  public NotUserID()
  {
    super();
  }


  /**
   * Passes when validationInfo is null or has no user ID. Otherwise it throws, and never returns
   * false, if the password holds the ID as an exact, case-sensitive substring. For example, ID
   * "jdoe" rejects "xjdoe1" but not "JDoe1".
   */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException
  {
    if (validationInfo != null) {

      // Make sure the password does not contain the current ID of the user.
      String uid = validationInfo.getUserID();
      boolean tf = false;
      int testInt = 0;

      // Just in case... also check for the empty string.
      if (uid != null && (!uid.equals(""))) {
        testInt = password.indexOf(uid);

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
    // Merges only with another NotUserID. Any other rule returns false rather than throwing.
    if (rule instanceof NotUserID) {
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
