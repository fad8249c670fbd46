<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.CredConnectPasswordSettingView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Connect, the password of the account chosen for the credential (CredConnectPasswordSettingView): reset it or keep
     it (a choice sent without a button reaches CredConnectPwdSettingOptionListener), for an exclusive credential whether it changes at each check-in, the justification; Submit
     (CredConnectPwdSettingListener) connects them, Cancel returns to the accounts. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CredConnectPasswordSettingView view = (CredConnectPasswordSettingView) wrapper.getAttribute(CredConnectPasswordSettingView.SESSION_ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID(view.getIdForMessageBox());
        pg.addMessageBox(box, submit);
        WTextComponent instructions = new WTextComponent(new Id("cred_connect.instructions"), view.getInstructions());
        instructions.setMarkupRendered(true);
        pg.add(instructions);
        WRadioButtonGroup options = new WRadioButtonGroup(new Id(view.getIdForPwdSettingButtonGroup()),
                (IExtendedListModel) wrapper.getAttribute(view.getIdForPwdSettingOptionListModel()));
        options.setName(view.getIdForPwdSettingButtonGroup());
        options.setSelectedIndex(0);
        options.addCommandListener(new com.ibm.itim.ui.listener.pim.CredConnectPwdSettingOptionListener(view)); // no option changes the page
        pg.add(options);
        if (view.isCredentialExclusive()) {
            WCheckBox checkin = new WCheckBox(new Id(view.getIdForChangePwdOnCheckinCheckBox()));
            checkin.setName(view.getIdForChangePwdOnCheckinCheckBox());
            checkin.setText(NLSUtils.getText(locale, "RESET_PASSWORD_ON_CHECKIN"));
            checkin.setChecked(true);
            pg.add(checkin);
        }
        WTextArea justification = new WTextArea(new Id(view.getIdForJustification()));
        justification.setLabel(NLSUtils.getText(locale, view.getLabelKeyForJustification()));
        justification.setText(view.getJustification());
        pg.add(justification);
        pg.addButton(view.getSubmitButtonName(), "SUBMIT", submit);
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
