package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.constants.ServiceConstants;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.renderer.PasswordRulesTableCell;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.PasswordPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This listener is used to process submissions from the change password policy
 * notebook page.
 */
public class ChangePasswordPolicyNotebookListener extends ITIMListener {
  /**
   * Logger.
   */
  private static final Logger logger = Logger
      .getLogger(ChangePasswordPolicyNotebookListener.class.getPackage()
          .getName());

  /**
   * Column index for the value column of the rules table.
   */
  private static final int COLUMNINDEX_RULE_VALUES = 1;
  /**
   * Page indicies, used for validation.
   */
  private static final int PAGEINDEX_GENERAL = 0,
      PAGEINDEX_SERVICES = 1,
      PAGEINDEX_RULES = 2;

  /**
   * The previous page index.
   */
  private int previousPageIndex_;

  public void commandPerformed(CommandEvent ce) {
    super.commandPerformed(ce);

    WNotebook notebook = (WNotebook) ce.getSource();
    String commandName = ce.getCommandName();
    if (notebook.getAWPage() != sessionWrapper.getAttribute("pagename.change_password_policy")) {
      // the notebook of a task closed or launched again (the browser's Back): nothing is stored
      forwardToErrorPage(ce, new ITIMUIException("SYSTEM_PROPS_NO_CHANGE"));
      return;
    }
    logger.finest("Command event: " + commandName); //$NON-NLS-1$

    if (commandName.equals("pageChanged")) {
      handlePageChange(notebook, ce.getTriggerContext());
    } else if (commandName.equals("OK")) {
      PasswordPolicy policy = null;

      try {
        policy = savePolicy(notebook);
      } catch (ITIMUIException e) {
        // Only a cause whose message starts with this code is shown inside the notebook, on the
        // services tab. Any other ITIMUIException goes to the error page. A null cause or null
        // message also goes to the error page.
        if (e.getCause() != null && e.getCause().getMessage() != null
            && e.getCause().getMessage().startsWith("CTGIME801E")) { //$NON-NLS-1$
          PasswordPolicyDetailsView detailsView = (PasswordPolicyDetailsView) sessionWrapper
              .getAttribute("policy_password_policy_details");
          String cause = AbstractITIMManagerFactory.getFactory()
              .getLocalizedThrowableText(locale, e.getCause());
          getInfoMessageBox(notebook).removeAllMessages();
          // Print err msg in service notebook
          addMessageInfoForException(new ITIMUIException(cause),
              getServicesMessageBox(detailsView, notebook), locale);

          // Index 1 is PAGEINDEX_SERVICES, where the services message box was just filled.
          notebook.setCurrentPageIndex(1);
          AWPage page = notebook.getAWPage();
          WTextEntry textEntry = (WTextEntry) page
              .findComponentById("HiddenFieldForTargets"); //$NON-NLS-1$
          textEntry.setStatus(2, true);
        } else {
          forwardToErrorPage(ce, e);
        }
      }

      if (policy != null) {
        logger.finest("Policy saved; showing success page.");
        setupSuccessPage(policy);
        setForward(ce, "/jsp/common/success.jsp");
      }
    } else if (commandName.equals("Apply")) {
      PasswordPolicy policy = null;

      try {
        // Recoverable validation errors are caught inside savePolicy. So this point is reached
        // whenever savePolicy does not throw, including when it returns null.
        policy = savePolicy(notebook);
        PasswordPolicyDetailsView detailsView = (PasswordPolicyDetailsView) sessionWrapper
            .getAttribute("policy_password_policy_details");

        // Clearing the removed-service set here means a later cancel no longer tracks these
        // removals.
        Set removedService = detailsView.getRemovedService();
        removedService.clear();
      } catch (ITIMUIException e) {
        if (e.getCause() != null && e.getCause().getMessage() != null
            && e.getCause().getMessage().startsWith("CTGIME801E")) { //$NON-NLS-1$
          PasswordPolicyDetailsView detailsView = (PasswordPolicyDetailsView) sessionWrapper
              .getAttribute("policy_password_policy_details");
          String cause = AbstractITIMManagerFactory.getFactory()
              .getLocalizedThrowableText(locale, e.getCause());
          getInfoMessageBox(notebook).removeAllMessages();
          // Print err msg in service notebook
          addMessageInfoForException(new ITIMUIException(cause),
              getServicesMessageBox(detailsView, notebook), locale);

          notebook.setCurrentPageIndex(1);
          AWPage page = notebook.getAWPage();
          WTextEntry textEntry = (WTextEntry) page
              .findComponentById("HiddenFieldForTargets"); //$NON-NLS-1$
          textEntry.setStatus(2, true);
        } else {
          forwardToErrorPage(ce, e);
        }
      }

      if (policy != null) {
        logger.finest("Policy saved; showing success message.");

        WMessageBox infoMessageBox = getInfoMessageBox(notebook);
        infoMessageBox.removeAllMessages(); // this Apply's message only
        // add appropriate success message
        MessageInfo messageInfo = new MessageInfo(locale,
            "APPLY_PASSWORD_POLICY_SUCCESS", UISuccessResources.class.getName(),
            null, 3, 0, null, false);
        infoMessageBox.addMessage(messageInfo);
      }
    } else if (commandName.equals("cancel")) {
      logger.finest("Task cancelled; returning to policy filter.");

      // Clean up the detailsView session object
      PasswordPolicyDetailsView view = (PasswordPolicyDetailsView) sessionWrapper
          .getAttribute("policy_password_policy_details");

      // Restore the targets stored at the last save, discarding edits to the
      // services.
      PasswordPolicy passwordPolicy = view.getPasswordPolicy();
      // "oldServices" is refreshed after every successful save. Cancel therefore drops only the
      // service edits made since the last OK or Apply.
      passwordPolicy.setTargets((ArrayList) sessionWrapper
          .getAttribute("oldServices")); //$NON-NLS-1$

      Set removedService = view.getRemovedService();
      removedService.clear();
      // Unsetting the view removes the notebook state from the session before returning to the
      // filter page.
      view.unset();
      setForward(ce, "/jsp/service/password_policy_filter.jsp");
    }
  }

  /**
   * Get the message box to display information messages on the page.
   *
   * @param notebook
   *          <code>WNotebook</code> reference to the notebook
   *
   * @return <code>WMessageBox</code> to show information messages
   */
  private WMessageBox getInfoMessageBox(WNotebook notebook) {
    AWPage page = notebook.getAWPage();

    return (WMessageBox) page.findComponentById("messagebox.info"); //$NON-NLS-1$
  }

  /**
   * Gets the message box for services tab.
   *
   * @param view
   *          <code>PasswordPolicyDetailsView</code> reference to the view
   * @param notebook
   *          <code>WNotebook</code> reference to the notebook
   *
   * @return <code>WMessageBox</code> reference to the message box of services
   *         tab
   */
  private WMessageBox getServicesMessageBox(PasswordPolicyDetailsView view,
      WNotebook notebook) {
    AWPage page = notebook.getAWPage();

    return (WMessageBox) page.findComponentById(view.getNotebookServicesMessageBoxId());
  }

  /**
   * Handles changes in notebook pages. The page switch may or may not take
   * place, depending if any page validations fail.
   *
   * @param notebook
   *          <code>WNotebook</code> reference to notebook that changed pages
   * @param tc
   *          <code>TriggerContext</code> containing trigger information
   */
  private void handlePageChange(WNotebook notebook, TriggerContext tc) {
    int pageIndex = notebook.getCurrentPageIndex();

    // Determine index of rules tab; it depends on policy type.
    PasswordPolicyDetailsView view = (PasswordPolicyDetailsView) sessionWrapper
        .getAttribute("policy_password_policy_details");
    PasswordPolicy policy = view.getPasswordPolicy();
    // A global policy has its rules tab at index 1; any other policy has it at index 2. A global
    // policy therefore never validates the services index as a services tab.
    int rulesPageIndex = policy.isGlobalPolicy() ? PAGEINDEX_SERVICES
        : PAGEINDEX_RULES;

    // If changing from the rules tab, validate the rules.
    if (previousPageIndex_ == rulesPageIndex) {
      PasswordRulesTableCell rulesCell = (PasswordRulesTableCell) sessionWrapper
          .getAttribute("tablecell.rules"); //$NON-NLS-1$

      logger.finest("Validating password rules..."); //$NON-NLS-1$
      // Validation runs only when leaving the rules tab. Moving between other tabs never checks
      // the rules.
      if (!rulesCell.handleValidate(tc)) {
        // Invalid.
        notebook.setCurrentPageIndex(rulesPageIndex);
        // An invalid rules tab forces the notebook back to that tab. pageIndex is set to match, so
        // the next page change validates the rules again.
        pageIndex = rulesPageIndex;
        logger.finest("Password rules invalid."); //$NON-NLS-1$
      } else {
        // Valid.
        logger.finest("Password rules valid."); //$NON-NLS-1$
      }
    }

    // Set previous page to current, so we know what to validate on
    // next page change event.
    previousPageIndex_ = pageIndex;
  }

  /**
   * Validate policy, and save it.
   *
   * @param notebook
   *          <code>WNotebook</code> reference to policy notebook page
   *
   * @return <code>PasswordPolicy</code> object corresponding to saved policy,
   *         or <code>null</code> if it was not saved
   * @exception ITIMUIException
   *              if the policy could not be saved
   */
  private PasswordPolicy savePolicy(WNotebook notebook) throws ITIMUIException {
    // Password policy object.
    PasswordPolicyDetailsView view = (PasswordPolicyDetailsView) sessionWrapper
        .getAttribute("policy_password_policy_details");
    PasswordPolicy policy = view.getPasswordPolicy();
    ItimExtendedTableModel table = view.getNotebookServicesTableModel();

    // Set values from notebook GUI.
    try {
      WCheckBox allServicesCheckbox = (WCheckBox) notebook
          .findComponentById(view.getNotebookServicesAllId());

      // If no service is selected and it is not all services
      if (table.getRowCount() == 0 && !allServicesCheckbox.isChecked()) {
        // Neither specific services nor all services: the policy is not saved. An error shows on
        // the services tab instead.
        WMessageBox infoBox = getInfoMessageBox(notebook);
        // remove all existing messages
        infoBox.removeAllMessages();
        WMessageBox servicesMessageBox = getServicesMessageBox(view, notebook);
        // remove all the messages from Services message box if any
        servicesMessageBox.removeAllMessages();
        // create custom message info
        CustomMessageInfo noServicesSelected = new CustomMessageInfo(locale,
            "ERROR_NO_SERVICE_SELECTED", UIMessageResources.class.getName(),
            super.getTmsId("ERROR_NO_SERVICE_SELECTED"),
            1, 0, null, false);
        // The id ties the message to the services message box rather than the page-level info box.
        noServicesSelected.setId(view.getNotebookServicesMessageBoxId());
        // Add the messsage
        addMessageInfo(noServicesSelected);

        // All services is not selected and no service from the service list is
        // selected, flag to be shown that no service is selected in red at
        // services tab

        WCheckBox checkBox = (WCheckBox) notebook.findComponentById(view
            .getNotebookServicesAllId());
        checkBox.setStatus(2, true);

        // Display the services tab
        notebook.setCurrentPageIndex(PAGEINDEX_SERVICES);

        // Refreshing discards in-memory edits, so the session policy matches what is stored.
        // Returning null keeps the notebook open.
        policy.refresh(); // override any changes made to the policy
        policy = null;
      } else {
        setPolicyAttributes(policy, notebook, view);

        // Validate policy.
        policy.validate();

        // No exception, policy was valid. Save it.
        policy.save();
        // Snapshot of the saved targets. Cancel restores from it, so it must be taken only after
        // save succeeds.
        sessionWrapper.setAttribute(
            "oldServices", policy
                .getTargets());
        logger.finest("Policy saved.");
      }
    } catch (ITIMUIRecoverableException e) {
      WMessageBox infoBox = getInfoMessageBox(notebook);
      // remove all existing messages
      infoBox.removeAllMessages();
      // add the message
      addMessageInfoForException(e, locale);
      // A policy-invalid error points at the rules. The notebook switches to the rules tab and its
      // hidden field is flagged.
      if (e.getMessageKey().equals("PASSWORD_POLICY_INVALID")) { //$NON-NLS-1$
        WMessageBox servicesMessageBox = getServicesMessageBox(view, notebook);
        // remove all the messages from Services message box if any
        servicesMessageBox.removeAllMessages();
        // PAGEINDEX_RULES is fixed at 2 here regardless of policy type.
        notebook.setCurrentPageIndex(PAGEINDEX_RULES);
        AWPage page = notebook.getAWPage();
        WTextEntry textEntry = (WTextEntry) page
            .findComponentById("HiddenField"); //$NON-NLS-1$
        textEntry.setStatus(2, true);
      }
      // setPolicyAttributes may already have changed the policy, so refresh drops those edits
      // before null is returned.
      policy.refresh(); // override any changes made to the policy
      policy = null;
    }

    return policy;
  }

  /**
   * Copies data from the notebook GUI to the policy object. This method also
   * copies data from the policy rules table to the policy object.
   * <P>
   * <b>Note:</b> Assignments to policy object are not validated here.
   * </P>
   *
   * @param policy
   *          <code>PasswordPolicy</code> object to copy data into
   * @param notebook
   *          <code>WNotebook</code> reference to notebook
   * @param view
   *          <code>PasswordPolicyDetailsView</code> reference to the view
   * @exception ITIMUIException
   *              if any data in the table model is invalid
   */
  @SuppressWarnings("unchecked")
  private void setPolicyAttributes(PasswordPolicy policy, WNotebook notebook,
      PasswordPolicyDetailsView view) throws ITIMUIException {
    // Name and description.
    WTextEntry nameEntry = (WTextEntry) notebook
        .findComponentById("textentry.name"); //$NON-NLS-1$
    policy.setName(nameEntry.getText());
    WTextArea descArea = (WTextArea) notebook
        .findComponentById("textarea.description"); //$NON-NLS-1$
    policy.setDescription(descArea.getText());

    // Caption and keywords.
    WTextEntry caption = (WTextEntry) notebook.findComponentById(view
        .getNotebookGeneralCaptionId());
    WTextEntry keywords = (WTextEntry) notebook.findComponentById(view
        .getNotebookGeneralKeywordsId());
    policy.setCaption(caption.getText());
    policy.setKeywords(keywords.getText());

    // Scope.
    DefaultExtendedListModel scopeModel = view.getScopeRadioButtonsModel();
    DisplayableValue scopeVal = (DisplayableValue) scopeModel
        .get(scopeModel.getMinSelectionIndex());
    // The selected scope radio button carries an Integer value. A different value type fails this
    // cast with ClassCastException.
    policy.setScope(((Integer) scopeVal.getValue()).intValue());

    // Status.
    DefaultExtendedListModel statusModel = view.getStatusRadioButtonsModel();
    DisplayableValue statusVal = (DisplayableValue) statusModel
        .get(statusModel.getMinSelectionIndex());
    policy.setIsEnabled(((Boolean) statusVal.getValue()).booleanValue());

    // Services.
    // Get the checkbox -- all services
    WCheckBox allServicesCheckbox = (WCheckBox) notebook
        .findComponentById(view.getNotebookServicesAllId());
    boolean isAllServiceChecked = allServicesCheckbox.isChecked();
    policy.setAllServiceTypes(isAllServiceChecked);
    // If it is specified service
    if (!isAllServiceChecked) {
      ItimExtendedTableModel servicesModel = view.getNotebookServicesTableModel();
      // We want a Set, but the table model gives us a collection, so convert
      // it.
      Set currentServices = new HashSet(servicesModel.getAllObjects());
      // Passing through the set drops duplicate rows. For example, services [a, b, a] give two
      // targets, in no fixed order.
      policy.setTargets(new ArrayList(currentServices));
    }

    // Rules. These all are stored on the rules table model.
    // Abbreviate variable name.
    DefaultExtendedTableModel rulesTableModel = (DefaultExtendedTableModel) sessionWrapper
        .getAttribute("tablemodel.rules");

    // Values are read by position only, so this order must match the rows of the rules table
    // model. A null numeric cell throws NullPointerException at intValue().
    int currentRow = 0;
    policy.setMinLength(((Integer) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setMaxLength(((Integer) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setMaxRepeatedCharacters(((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setMinUniqueCharacters(((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setMinAlphanumCharacters(((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setMinNumericCharacters(((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setInvalidCharacters((String) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setRequiredCharacters((String) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setRestrictedToCharacters((String) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES));
    policy.setStartsWithCharacters((String) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES));
    policy.setRepeatedHistoryLength(((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).intValue());
    policy.setReversedHistoryLength(((Integer) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).intValue());

    // Complimented prohibition fields (booleans).
    // Since these prohibitions are appear as negatives in the GUI, invert
    // them.
    policy.setUserNameAllowed(!((Boolean) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).booleanValue());
    // Like the row above, this checkbox is a prohibition, so true becomes allowed = false.
    policy
        .setUserNameAllowedCaseInsensitive(!((Boolean) rulesTableModel.getValueAt(
            currentRow++, COLUMNINDEX_RULE_VALUES)).booleanValue());
    policy.setUserIdAllowed(!((Boolean) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).booleanValue());
    policy.setUserIdAllowedCaseInsensitive(!((Boolean) rulesTableModel.getValueAt(
        currentRow++, COLUMNINDEX_RULE_VALUES)).booleanValue());
    // Password complexity is copied as shown, not inverted. Its row sits between the user ID rows
    // and the optional dictionary row.
    policy.setPasswordComplexity(((Boolean) rulesTableModel.getValueAt(currentRow++,
        COLUMNINDEX_RULE_VALUES)).booleanValue());
    // The dictionary row is present only when a dictionary is in use. Skipping it otherwise keeps
    // the custom rule rows aligned.
    if (policy.isDictionaryInUse()) {
      policy.setInDictionaryAllowed(!((Boolean) rulesTableModel.getValueAt(
          currentRow++, COLUMNINDEX_RULE_VALUES)).booleanValue());
    }

    // Custome rules
    List<PasswordPolicy.CustomPasswordRule> rules = policy.getCustomRules(locale);
    // Custom rule values follow the fixed rows, one per rule, in the order getCustomRules returns
    // them.
    for (PasswordPolicy.CustomPasswordRule rule : rules) {
      rule.setValue(rulesTableModel.getValueAt(currentRow++,
          COLUMNINDEX_RULE_VALUES));
    }
    policy.setCustomRules(rules);

    logger.finest("Policy attributes set."); //$NON-NLS-1$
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

    view.setSuccessMessageKey("SAVE_PASSWORD_POLICY"); //$NON-NLS-1$
    view
        .setSuccessMessageArgs(new String[] {
      policy.getName()});
    view.addOtherTasks(ServiceConstants.PASSWORD_POLICY_OTHER_TASKS);

    view.set();
  }
}
