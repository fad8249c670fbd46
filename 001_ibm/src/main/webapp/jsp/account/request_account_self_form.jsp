<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.CustomFormView,com.ibm.itim.ui.view.account.AbstractRequestAccountView,com.ibm.itim.ui.view.account.RequestAccountManagerView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton" %>
<%-- Manage My Accounts › Request Account, after Next on the service (RequestAccountForSelfView.getAccountInfoUrl), and
     Manage Subordinates' Accounts › Request Account (RequestAccountManagerView, the person's step first): the wizard
     whose account information step holds the service's account form (its layout CUSTOM_FORM_LAYOUT0 and its
     message box "messagebox.CUSTOM_FORM_LAYOUT0", where the listener puts a refused request's message); Back, Finish
     and Cancel send the wizard's commands (wizardStepChanged, wizardCompleted, wizardCanceled) to the account form's
     listener (RequestAccountForSelfAccountInfoListener, RequestAccountManagerAccountInfoListener) with the wizard as
     their source. --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final AbstractRequestAccountView view = AbstractRequestAccountView.get(wrapper);
    CustomFormView form = view.getCustomFormView();
    KeptPage pg = KeptPage.of(request, form.getPageName(), form, form.getTitle());
    if (pg.isNew()) {
        final ICommandListener listener = (ICommandListener) wrapper.getAttribute(form.getSubmitListenerId());
        final WWizard wizard = new WWizard(new Id("wizard.request_account_self.form"));
        if (view instanceof RequestAccountManagerView) {
            wizard.add(new WWizardStep(NLSUtils.getTitle(request.getLocale(), "SELECT_PERSON")));
        }
        wizard.add(new WWizardStep(NLSUtils.getText(request.getLocale(), "SELECT_SERVICE")));
        WWizardStep info = new WWizardStep(view.getAccountInfoTitle());
        WMessageBox box = new WMessageBox(session);
        box.setID("messagebox." + com.ibm.itim.ui.customizer.WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
        info.add(box);
        info.add(formLayout(form.getFormXml(), false, request));
        wizard.add(info);
        wizard.setCurrentStepIndex(view.getAccountInfoStepIndex());
        pg.add(wizard);
        WButton back = new WButton(new Id("previousStep"));
        back.setName("previousStep");
        back.setText(NLSUtils.getText(request.getLocale(), "BACK"));
        back.addCommandListener(new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                wizard.setCurrentStepIndex(wizard.getCurrentStepIndex() - 1);
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), "wizardStepChanged"));
            }
        });
        wizard.add(back);
        pg.addWizardButton("finish", "FINISH", wizard, listener, "wizardCompleted");
        pg.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
    }
    out.write(pg.render(request));
%>
