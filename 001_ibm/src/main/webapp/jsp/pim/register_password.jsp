<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.ScheduleConfirmationView,com.ibm.itim.ui.view.pim.CredentialRegisterPasswordView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- Manage Credential Vault › Register Password (CredentialRegisterPasswordView): the credentials chosen, the new password
     twice ("PASSWORD", "CONFIRM_PASSWORD"); Submit (CredentialRegisterPasswordConfirmListener) keeps it for them in the
     vault, Back returns to the credentials. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final CredentialRegisterPasswordView view = (CredentialRegisterPasswordView) wrapper.getAttribute(CredentialRegisterPasswordView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(view.getMessageBox());
        WTextComponent question = new WTextComponent(new Id(view.getMessageInfoId()), "") {
            public String getText() {
                return view.getConfirmationText();
            }
        };
        question.setMarkupRendered(true);
        pg.add(question);
        for (String id : new String[] { "PASSWORD", "CONFIRM_PASSWORD" }) {
            WTextEntry entry = new WTextEntry(new Id(id));
            entry.setLabel(NLSUtils.getText(request.getLocale(), id));
            entry.setPassword(true);
            // the password is required, and its confirmation must match it
            entry.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(id.equals("PASSWORD") ? view.getRequiredValidatorId() : view.getMatchValidatorId()));
            pg.add(entry);
        }
        // Submit: the confirmation's submit listener (CredentialRegisterPasswordConfirmListener)
        pg.addButton(view.getSubmitButtonName(), view.getSubmitButtonTextKey(),
                (ICommandListener) wrapper.getAttribute(ScheduleConfirmationView.ID_SUBMIT_LISTENER)).setType("submit");
        pg.addButton(view.getBackButtonId(), view.getBackButtonTextKey(), (ICommandListener) wrapper.getAttribute(ScheduleConfirmationView.ID_BACK_LISTENER));
    }
    out.write(pg.render(request));
%>
