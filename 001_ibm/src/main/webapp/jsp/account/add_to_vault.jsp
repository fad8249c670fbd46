<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.AddToVaultView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IValidator,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Add to the vault (AddToVaultView): the accounts chosen; their password (reset, the current one typed in "PASSWORD",
     or later: "radio.generate"); unless the vault's own Add chose it, the vault setting ("radio.credentialsetting":
     the default, exclusive with its options, non-exclusive, not shared); whether the credential lies in the service's
     business unit; the justification. From Manage Credential Vault Submit adds them at once, else Continue shows the
     confirmation (add_to_vault_submit.jsp); both go to the view's AddToVaultSubmitListener; Back and Cancel as the
     view names them. --%>
<%!
    /** The console's radio button group of the ID over the model (the type the listener looks it up as). */
    static WRadioButtonGroup radioGroup(String id, IExtendedListModel model) {
        WRadioButtonGroup group = new WRadioButtonGroup();
        group.setID(id);
        group.setModel(model);
        return group;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AddToVaultView view = (AddToVaultView) wrapper.getAttribute(AddToVaultView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle(locale));
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.isFromManageCredentialVault() ? view.getSubmitListenerId() : view.getContinueListenerId());
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID("messagebox.add_to_vault");
        ICommandListener passwordOption = (ICommandListener) wrapper.getAttribute(view.getPasswordOptionListenerId());
        pg.addMessageBox(box, submit, passwordOption);
        pg.addTable("table.add_to_vault.accounts", view.getAccountTableModel());
        WRadioButtonGroup password = radioGroup(view.getOptionModelId(), (IExtendedListModel) wrapper.getAttribute(view.getOptionListModelId()));
        password.setName(view.getOptionModelId());
        password.setSelectedIndex(view.isGenerating() ? 0 : 1);
        // another choice sent without a button reaches the view's RegisterPasswordOptionListener, which shows the
        // password and its confirmation only for the current password
        password.addCommandListener(passwordOption);
        pg.add(password);
        for (String id : new String[] { "PASSWORD", "CONFIRM_PASSWORD" }) {
            WTextEntry current = new WTextEntry(new Id(id));
            current.setLabel(NLSUtils.getText(locale, id));
            current.setPassword(true);
            current.setVisible(!view.isGenerating());
            // the password typed is required, and its confirmation must match it
            current.addValidator((IValidator) wrapper.getAttribute(id.equals("PASSWORD") ? view.getRequiredValidatorId() : view.getMatchValidatorId()));
            pg.add(current);
        }
        if (!view.isFromManageCredentialVault()) {
            WRadioButtonGroup setting = radioGroup(view.getCredentialSettingOptionId(),
                    (IExtendedListModel) wrapper.getAttribute(view.getVaultSettingOptionListModelId()));
            setting.setName(view.getCredentialSettingOptionId());
            pg.add(setting);
            String[][] boxes = { { "option.enable.changepass", "RESET_PASSWORD_ON_CHECKIN" },
                    { "cb.searchoption", "SHARED_ACCOUNTS_SEARCHABLE" }, { "cb.passwordoption", "PASSWORD_VIEWABLE" } };
            for (String[] b : boxes) {
                WCheckBox option = new WCheckBox(new Id(b[0]));
                option.setName(b[0]);
                option.setText(NLSUtils.getText(locale, b[1]));
                pg.add(option);
            }
            WTextEntry duration = new WTextEntry(new Id("option.enable.duration.value"));
            duration.setText("8");
            duration.addValidator((IValidator) wrapper.getAttribute(view.getMaxDurationValidatorId()));
            pg.add(duration);
            pg.add(new WComboBox(new Id("option.enable.duration.unit"), (IExtendedListModel) wrapper.getAttribute(view.getVaultSettingUnitListModelID())));
        }
        WCheckBox serviceBU = new WCheckBox(new Id(view.getIdForUseServiceBUCheckBox()));
        serviceBU.setName(view.getIdForUseServiceBUCheckBox());
        serviceBU.setText(NLSUtils.getText(locale, "USE_SERVICE_BUSINESS_UNIT"));
        serviceBU.setChecked(true);
        pg.add(serviceBU);
        WTextArea justification = new WTextArea(new Id(view.getIdForJustification()));
        justification.setLabel(NLSUtils.getText(locale, "JUSTIFICATION"));
        pg.add(justification);
        pg.addButton(view.isFromManageCredentialVault() ? "SUBMIT" : "CONTINUE", view.isFromManageCredentialVault() ? "SUBMIT" : "CONTINUE", submit).setType("submit");
        pg.addButton("BACK", "BACK", (ICommandListener) wrapper.getAttribute(view.getBackListenerId()));
        pg.addButton("CANCEL", "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
