package com.ibm.passwordrules.standard;

import com.ibm.itim.util.EncryptionManager;
import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Iterator;
import java.util.List;

/** A BehavioralRule representing a password change constraint known as "not repeated",
 *  which enforces that a password cannot repeat within a specified time period.
 *  <br/><br/>
 *  The NotRepeated rule may be customized with an integer parameter, given by the
 *  number of changes ago that the new password may not repeat. By default, this
 *  value is 10, meaning that a password can not repeat itself unless it has been changed
 *  at least ten times.
 */
public class NotRepeated extends BehavioralRule {

  private static final long serialVersionUID = 8042727720378513539L;

  public static final String REUSED = "com.ibm.passwordrules.NotRepeated.REUSED";

  /**
   * The default is 10. A value of 0 or less checks no history entries and accepts every password.
   */
  private int historyLength = 10;

  /** Constructs the rule.
   *
   */
  public NotRepeated() {

  }

  /** Constructs the rule.
   *  @param historyLength - number of changes to look for a repeat.
   */
  public NotRepeated(int historyLength) {
    this.historyLength = historyLength;
  }

  /** Returns the history length. */
  public int getHistoryLength() {
    return historyLength;
  }

  /** Sets the history length.
   *  @param historyLength - number of changes to look for a repeat.
   */
  public void setHistoryLength(int historyLength) {
    this.historyLength = historyLength;
  }

  /** Returns true if the provided clear text password satisfies the constraint imposed by the rule.
   * @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo)
   */
  public boolean validate(String password, ValidationInfo validationInfo) throws InvalidPasswordException {
    // Without validationInfo or a history list, the rule accepts.
    if (validationInfo != null) {
      List passwordlist = validationInfo.getPasswordHistory();
      if (passwordlist==null)
        return true;
      boolean isIn = false;
      Iterator iter = passwordlist.iterator();
      // At most the first historyLength entries are examined. A shorter list simply runs out, with
      // no error.
      for (int i=0; i<historyLength; i++) {
        if (iter.hasNext()) {
          PasswordHistoryItem phi = (PasswordHistoryItem)iter.next();
          // Null entries are skipped but still use up one of the historyLength slots.
          if (phi != null) {
            byte[] pbytes = phi.getPasswordHash();
            // Each entry is compared through hashAndCompare against its stored forward hash. The
            // first match ends the search.
            if (EncryptionManager.getInstance().hashAndCompare(password,pbytes)) {
              isIn=true;
              break;
            }
          }
        }
      }
      if (isIn) {
        throw new InvalidPasswordException(this,REUSED);
      }
      else {
        return true;
      }
    }
    return true;
  }

  /** Returns true if this rule may be joined with the given join partner.
   * @see com.ibm.passwordrules.Rule#join(Rule rule)
   */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    if (rule instanceof NotRepeated) {
      int newHistoryLength = ((NotRepeated)rule).getHistoryLength();
      // The longer history wins, e.g. 10 joined with 24 gives 24.
      historyLength = Math.max(historyLength, newHistoryLength);
      return true;
    }
    return false;
  }

  /** @see com.ibm.passwordrules.Rule#cumulate(Rule rule). */
  public boolean cumulate(Rule rule) throws IncompatibleRulesException {
    // Cumulating behaves exactly like joining.
    return join(rule);
  }

}
