package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.constants.ServiceConstants;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This listener is used to process submissions from the change global password
 * policy page.
 */
public class ChangePasswordPolicyGlobalSubmissionListener extends ITIMListener {
  /**
   * Logger.
   */
  private static final Logger logger = Logger
      .getLogger(ChangePasswordPolicyGlobalSubmissionListener.class.getPackage()
          .getName());
  private static final int COLUMNINDEX_RULE_VALUES = 1;

  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);
    String commandName = ce.getCommandName();

    if (commandName.equals("OK")) {
      PasswordPolicy policy = null;
      try {
        policy = savePolicy();
      } catch (ITIMUIException e) {
        forwardToErrorPage(ce, e);
      }

      // An ITIMUIException goes to the error page and leaves policy null. A recoverable validation
      // failure also returns null. In both cases no success page is set up.
      if (policy != null) {
        logger.finest("Policy saved; showing success page.");
        setupSuccessPage(policy);
        setForward(ce, "/jsp/common/success.jsp");
      }
    } else if (commandName.equals("Apply")) {
      PasswordPolicy policy = null;
      try {
        policy = savePolicy();
      } catch (ITIMUIException e) {
        forwardToErrorPage(ce, e);
      }

      if (policy != null) {
        logger.finest("Policy saved; showing success message.");
        WMessageBox infoMessageBox = getInfoMessageBox();
        infoMessageBox.removeAllMessages(); // this Apply's message only
        // add appropriate success message
        MessageInfo messageInfo = new MessageInfo(locale,
            "APPLY_PASSWORD_POLICY_SUCCESS", UISuccessResources.class.getName(),
            null, 3, 0, null, false);
        infoMessageBox.addMessage(messageInfo);
      }
    } else if (commandName.equals("cancel")) {
      logger.finest("Task cancelled; returning to service filter.");
      sessionWrapper
          .removeAttribute("id_policy_password_policy_details");
      // The details attribute is removed before the saved state is popped, so the filter page does
      // not see stale policy details.
      sessionWrapper.popState();
      setForward(ce, "/jsp/service/password_policy_filter.jsp");
    }
  }

  /**
   * Get the message box to display information messages on the page.
   *
   * @return <code>WMessageBox</code> to show information messages
   */
  private WMessageBox getInfoMessageBox() {
    AWPage page = (AWPage) sessionWrapper
        .getAttribute("pagename.change_password_policy_global");

    return (WMessageBox) page.findComponentById("messagebox.info"); //$NON-NLS-1$
  }

  /**
   * Validate the policy and update it.
   *
   * @return <code>PasswordPolicy</code> object corresponding to saved policy,
   *         or <code>null</code> if the policy was invalid
   * @exception ITIMUIException
   *              if the policy could not be saved
   */
  private PasswordPolicy savePolicy() throws ITIMUIException {
    // Password policy object.
    PasswordPolicy policy = (PasswordPolicy) sessionWrapper
        .getAttribute("passwordpolicy");

    // Save copy of old rules (policy not committed until validation ok ).
    @SuppressWarnings("unchecked")
    Map<String, Object> ruleMapBackup = policy.getRuleMap(locale);

    // Set customized rules
    setPolicyRules(policy);

    // Validate policy.
    try {
      // setPolicyRules has already written the table values into the session policy, so a
      // recoverable failure from validate or update must roll them back below.
      policy.validate();

      // No exception, policy was valid. Save it.
      policy.update();
    } catch (ITIMUIRecoverableException e) {
      WMessageBox infoMessageBox = getInfoMessageBox();
      // remove all existing messages
      infoMessageBox.removeAllMessages();
      // add the message
      addMessageInfoForException(e, locale);
      // Puts back the rules captured before setPolicyRules ran. The session policy then keeps its
      // last committed rules after a rejected submit.
      policy.setRulesFromMap(ruleMapBackup);
      // Null tells commandPerformed to stay on the page with the message just added rather than
      // report success.
      policy = null;
    }

    return policy;
  }

  /**
   * Copies data from the rules table model to the associated policy object.
   *
   * @param policy
   *          <code>PasswordPolicy</code> object to copy data into
   * @exception ITIMUIException
   *              if any data in the table model is invalid
   */
  @SuppressWarnings("unchecked")
  private void setPolicyRules(PasswordPolicy policy) throws ITIMUIException {
    // Abbreviate variable name.
    DefaultExtendedTableModel rulesTableModel = (DefaultExtendedTableModel) sessionWrapper
        .getAttribute("tablemodel.rules");

    // Rows are read strictly in this order, and each value is found by position alone. The rules
    // table model must list the rules in the same sequence.
    int currentRow = 0;
    // General rules
    policy.setMinLength((Integer) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setMaxLength((Integer) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setMaxRepeatedCharacters((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES));
    policy.setMinUniqueCharacters((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES));
    policy.setMinAlphanumCharacters((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES));
    policy.setMinNumericCharacters((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES));
    policy.setInvalidCharacters((String) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setRequiredCharacters((String) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setRestrictedToCharacters((String) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES));
    policy.setStartsWithCharacters((String) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setRepeatedHistoryLength((Integer) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setReversedHistoryLength((Integer) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));

    // Complimented prohibition fields (booleans).
    policy.setUserNameAllowed(!((Boolean) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).booleanValue());
    // Each checkbox row holds a prohibition, so its value is inverted. A checked row (true) gives
    // allowed = false.
    policy
        .setUserNameAllowedCaseInsensitive(!((Boolean) rulesTableModel.getValueAt(
            currentRow++, COLUMNINDEX_RULE_VALUES)).booleanValue());
    policy.setUserIdAllowed(!((Boolean) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).booleanValue());
    policy.setUserIdAllowedCaseInsensitive(!((Boolean) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).booleanValue());
    policy.setPasswordComplexity(((Boolean) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).booleanValue());
    // The dictionary row exists only while a dictionary is in use. Without this guard, every
    // custom rule would be read from the row before its own.
    if (policy.isDictionaryInUse()) {
      policy.setInDictionaryAllowed(!((Boolean) rulesTableModel.getValueAt(
          currentRow++, COLUMNINDEX_RULE_VALUES)).booleanValue());
    }
    // Custome rules
    List<PasswordPolicy.CustomPasswordRule> rules = policy.getCustomRules(locale);
    // Custom rule values follow the fixed rows, one row per rule, in the order getCustomRules
    // returns them.
    for (PasswordPolicy.CustomPasswordRule rule : rules) {
      rule.setValue(rulesTableModel.getValueAt(currentRow++,
          COLUMNINDEX_RULE_VALUES));
    }
    policy.setCustomRules(rules);

    logger.finest("Policy rules saved.");
  }

  /**
   * Sets up the success page
   *
   * @param policy
   *          password policy that was changed
   */
  private void setupSuccessPage(PasswordPolicy policy) {
    SuccessView view = new SuccessView(sessionWrapper, locale,
        "MANAGE_POLICIES",
        "MANAGE_PASSWORD_POLICIES");

    view.setSuccessMessageKey("CHANGE_PASSWORD_POLICY_GLOBAL");
    view
        .setSuccessMessageArgs(new String[] {
      policy.getName()});
    view.addOtherTasks(ServiceConstants.PASSWORD_POLICY_OTHER_TASKS);

    view.set();
  }
}
