package com.ibm.passwordrules.standard;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.PasswordGenerator;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Calendar;
import java.util.Date;

/** A BehavioralRule representing a minimum password age constraint,
 *  which specifies the minimum number of hours that must elapse between two successive password changes.
 *  <br><br>
 *  The MinAgeConstraint may be customized with an integer parameter, which is the number of hours a
 *  password must remain in use, before it can be changed. To disable the minimum age constraint,
 *  call <i><b>setParameter("")</b></i>.
 */
public class MinAgeConstraint extends BehavioralRule {

  private static final long serialVersionUID = -4426009039757716653L;

  public static final String MIN_AGE_VIOLATED = "com.ibm.passwordrules.MinAgeConstraint.MIN_AGE_VIOLATED";

  /**
   * An empty string means no minimum age. Join writes "" back instead of "0", so a disabled rule
   * always reads as "".
   */
  private String minAge = "";

  /** Constructs the rule. */
  public MinAgeConstraint() {

  }

  /** Constructs the rule.
   *  @param minAge - the minimum number of hours that must transpire between password changes.
   */
  public MinAgeConstraint(String minAge) {
    this.minAge = minAge;
  }

  /** Returns the minimum number of hours that must elapse between successive password changes. */
  public String getMinAge() {
    return minAge;
  }

  // Documented in parent.
  public void constrain(PasswordGenerator generator) {
    // All passwords are ok for purposes of this constraint.
  }

  /** @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo). */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {
    // This starts true, so missing ownership, DN or date data lets the change through without an
    // age check.
    boolean minOK = true;
    if (validationInfo != null) {
      String ownershipType = validationInfo.getOwnershipType();
      if (ownershipType != null) {
        // Only individually owned accounts are age-checked. Any other or unknown ownership type is
        // accepted.
        if (ownershipType.equals("Individual")) {
          DistinguishedName userDN = validationInfo.getUserDN();
          DistinguishedName requesterDN = validationInfo.getRequesterDN();
          DistinguishedName passwordLastChangedBy = validationInfo.getLastPasswordChangedBy();
          boolean passwordLastChangedByOwner = false;
          if (userDN != null && passwordLastChangedBy != null) {
            if (userDN.equals(passwordLastChangedBy))
              passwordLastChangedByOwner = true;
          }
          if (userDN != null && requesterDN != null) {
            // The limit applies only when the owner both requests this change and made the
            // previous one. Changes made by, or following, another requester are never held back.
            if (userDN.equals(requesterDN) && passwordLastChangedByOwner) {
              Date lastPswdChanged = validationInfo.getLastPasswordChangedDate();
              // With no recorded last change there is nothing to age, so the password is accepted.
              if (lastPswdChanged == null) {
                return true;
              }
              Calendar cal = Calendar.getInstance();
              long minAgeInt = (minAge.equals("")) ? 0L : Long.parseLong(minAge);
              // This converts hours to milliseconds, e.g. 24 hours is 24 * 3600000 = 86400000 ms.
              long minAgeTimeInMillis = minAgeInt * 3600000L;
              long currentTimeInMillis = cal.getTimeInMillis();
              long lastPswdChangedTimeInMillis = lastPswdChanged.getTime();
              // Equality passes, so a change exactly minAge hours after the last one is accepted.
              minOK = currentTimeInMillis >= (lastPswdChangedTimeInMillis + minAgeTimeInMillis);
              if (!minOK) {
                throw new InvalidPasswordException(this,MIN_AGE_VIOLATED);
              }
            }
          }
        }
      }
    }
    return minOK;
  }

  /** @see com.ibm.passwordrules.Rule#join(Rule rule). */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    if (rule instanceof MinAgeConstraint) {
      String lastMinAge = ((MinAgeConstraint)rule).getMinAge();
      // The larger of the two ages wins, e.g. "12" joined with "" gives "12". A non-numeric
      // parameter throws NumberFormatException here.
      int newMinAge = (lastMinAge.equals("")) ? 0 : Integer.parseInt(lastMinAge);
      int minAgeInt = (minAge.equals("")) ? 0 : Integer.parseInt(minAge);
      minAge = String.valueOf(Math.max(minAgeInt, newMinAge));
      if (minAge.equals("0")) {
        minAge = "";
      }
      return true;
    }
    return false;
  }

  /** Returns the parameter passed upon construction. */
  public String getParameter() {
    return minAge;
  }

  /** Sets the parameter passed upon construction.
   */
  public void setParameter(String parameter) {
    minAge = parameter;
  }

  /** @see com.ibm.passwordrules.Rule#cumulate(Rule rule). */
  public boolean cumulate(Rule rule) throws IncompatibleRulesException {
    // Cumulating behaves exactly like joining.
    return join(rule);
  }

}
