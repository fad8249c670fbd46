package com.ibm.passwordrules.standard;

import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.policy.PasswordDictionary;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.BehavioralRule;
import com.ibm.passwordrules.IncompatibleRulesException;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;

/** A BehavioralRule representing a constraint against words in a dictionary.
 */
public class NotInDictionary extends BehavioralRule {
  private static final long serialVersionUID = -5622648403756146482L;

  public static final String FOUND_IN_DICTIONARY =
      "com.ibm.passwordrules.NotInDictionary.FOUND_IN_DICTIONARY";

  // Logging support.
  //
  private static final String CLASS_NAME = NotInDictionary.class.getName();
  private static final PDLogger traceLogger = JLogUtil.getTraceLogger(NotInDictionary.class);
  private static final SystemLog messageLogger = SystemLog.getInstance();

  /** Returns true if a provided password satisfies the constraint imposed by the rule.
   * @see com.ibm.passwordrules.Rule#validate(String password, ValidationInfo validationInfo)
   */
  public boolean validate(String password, ValidationInfo validationInfo)
      throws InvalidPasswordException {
    // inDictionary also returns true when the dictionary cannot be read, so every password is
    // rejected while the store is unavailable.
    if (inDictionary(password))
      throw new InvalidPasswordException(this, FOUND_IN_DICTIONARY);
    else
      return true;
  }

  /** Returns true if this rule may be joined with the provided join partner.
   * @see com.ibm.passwordrules.Rule#join(Rule rule)
   */
  public boolean join(Rule rule) throws IncompatibleRulesException {
    // The rule has no parameter, so joining two dictionary rules simply absorbs the second one.
    if (rule instanceof NotInDictionary)
      return true;
    else
      return false;
  }

  // Documented in parent.
  public boolean cumulate(Rule rule) throws IncompatibleRulesException {
    // Only another NotInDictionary rule is absorbed; other rule types are kept separately.
    return rule instanceof NotInDictionary;
  }

  /** Returns true if the specifiec word was found in the data store dictionary,
   *  or if the dictionary could not be read.
   */
  public boolean inDictionary(String word) {
    // This starts true and is cleared only by a successful lookup that misses. Either model
    // exception leaves it true.
    boolean found = true;
    try {
      if (!PasswordDictionary.getInstance().contains(word))
        found = false;
    }
    catch (ModelCommunicationException mce) {
      // Failures are logged to both the trace and the system log, not rethrown.
      traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"inDictionary",mce);
      messageLogger.logError(CLASS_NAME,mce.getLocalizedMessage());
    }
    catch (ModelIntegrityException mie) {
      traceLogger.exception(Level.DEBUG_MIN,CLASS_NAME,"inDictionary",mie);
      messageLogger.logError(CLASS_NAME,mie.getLocalizedMessage());
    }
    return found;
  }

}
