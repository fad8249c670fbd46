package com.ibm.passwordrules.standard;

import com.ibm.itim.util.EncryptionManager;
import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

import java.util.Iterator;
import java.util.List;

/* Start revisit: Need to implement logic in a subclass to find and store anPasswordHistoryItem
 * containing the reversed hash for the new password. This storage should be transactionally
 * consistent. Each password must be stored both forward and backward to enforce the not revered
 * constraint.
 */

/** A BehavioralRule representing the password constraint known as "not reversed". Specifically,
 *  it enforces that a password cannot match a reversed (i.e. computed backward) previous password
 *  within a specified time period. A password may still be repeated, but only if it has not been
 *  used in reversed form within the specified time period.
 *  <br/><br/>
 *  The NotReversed rule may be customized with an integer parameter, given by the
 *  number of changes ago that the new password may not be reversed. By default, this
 *  value is 10, meaning that a password can not match a reversed old password unless it has
 *  been changed at least ten times.
 */
public class NotReversed extends BehavioralRule {

  private static final long serialVersionUID = 4257018822669634545L;

  public static final String REUSED = "com.ibm.passwordrules.NotReversed.REUSED";

  /**
   * The default is 10. A value of 0 or less checks no history entries and accepts every password.
   */
  private int historyLength = 10;

  /** Constructs the rule.
   */
  public NotReversed() {

  }

  /** Constructs the rule.
   *  @param historyLength - number of changes to look for a reversed match.
   */
  public NotReversed(int historyLength) {
    this.historyLength = historyLength;
  }

  /** Returns the history length. */
  public int getHistoryLength() {
    return historyLength;
  }

  /** Sets the history length.
   *  @param historyLength - number of changes to look for a reversed match.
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
            // Only the reversed-password hash is compared, so a plain repeat of an old password is
            // not caught here. It can match only on entries that carry a reversed hash.
            byte[] pbytes = phi.getReversedPasswordHash();
            // The new password is passed forward and compared with the stored reversed hash. A
            // match means it equals some earlier password spelled backward.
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
    if (rule instanceof NotReversed) {
      int newHistoryLength = ((NotReversed)rule).getHistoryLength();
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
