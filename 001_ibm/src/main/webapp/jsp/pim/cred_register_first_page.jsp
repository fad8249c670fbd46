<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.CredRegisterView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup,java.util.Locale" %>
<%-- Add to the vault, first page (CredRegisterView): how the credential is shared (the default setting, with the
     checkout, without it, later) and whether its password is managed on an account; Continue (RegisterCredFirstPageNextListener)
     goes to the credential's page, or to the account search when the password is managed; Cancel goes back. --%>
<%!
    /** The console's message box of the ID (the type the listeners look it up as). */
    static WMessageBox msgBox(javax.servlet.http.HttpServletRequest request, String id) {
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(id);
        return box;
    }
%>
<%!
    /** The console's radio button group of the ID over the model. */
    static WRadioButtonGroup radioGroup(String id, com.ibm.psw.wcl.core.form.IExtendedListModel model) {
        WRadioButtonGroup group = new WRadioButtonGroup();
        group.setID(id);
        group.setModel(model);
        return group;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CredRegisterView view = (CredRegisterView) wrapper.getAttribute(CredRegisterView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle(locale));
    if (pg.isNew()) {
        ICommandListener next = (ICommandListener) wrapper.getAttribute(view.getContinueListenerId());
        pg.addMessageBox(msgBox(request, "messagebox.register_cred"), next);
        pg.addText("register_cred.default_mode", NLSUtils.escapeHtml(NLSUtils.getText(locale, "ACCESS_MODE") + ": "
                + view.getDefaultAccessMode()), true);
        WRadioButtonGroup mode = radioGroup(view.getGlobalSettingOptionId(),
                (IExtendedListModel) wrapper.getAttribute(view.getGlobalSettingOptionListModelId()));
        mode.setName(view.getGlobalSettingOptionId());
        mode.setSelectedIndex(view.getCurrentVaultSettingIndex());
        pg.add(mode);
        WCheckBox password = new WCheckBox(new Id(view.getPasswordOptionId()));
        password.setName(view.getPasswordOptionId());
        password.setText(NLSUtils.getText(locale, "REGISTER_CRED_MANAGE_PASSWORD"));
        pg.add(password);
        pg.addButton(view.getContinueButtonName(), "CONTINUE", next);
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
