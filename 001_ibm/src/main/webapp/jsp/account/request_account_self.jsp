<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.RequestAccountForSelfView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,java.util.ArrayList,java.util.List" %>
<%-- Manage My Accounts › Request Account, its first step (RequestAccountForSelfView): the service search (the shared
     service search page) with the wizard ("wizard.request_account_self"), whose steps the service selected sets
     (RequestAccountWizardTableSelectListener), and its Next ("nextStep"), Finish ("finish") and Cancel, which reach the
     wizard's listener (the view's select-service listener) with the wizard as their source; Next leads to the account
     form. --%>
<%!
    static WButton wizardButton(final WWizard wizard, final ICommandListener listener, String name, String labelKey,
            final String command, java.util.Locale locale) {
        WButton button = new WButton(new Id(name));
        button.setName(name);
        button.setText(NLSUtils.getText(locale, labelKey));
        button.addCommandListener(new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), command));
            }
        });
        wizard.add(button);
        return button;
    }
%>
<%
    SessionWrapper self = SessionWrapperUtils.getSessionWrapper(request);
    RequestAccountForSelfView requestView = (RequestAccountForSelfView) RequestAccountForSelfView.get(self);
    ICommandListener wizardListener = (ICommandListener) self.getAttribute(requestView.getSelectServiceListenerId());
    WWizard wizard = new WWizard(new Id(requestView.getSelectServiceWizardId()));
    wizard.add(new WWizardStep(NLSUtils.getText(request.getLocale(), "SELECT_SERVICE")));
    wizardButton(wizard, wizardListener, "nextStep", "NEXT", "wizardStepChanged", request.getLocale()).setEnabled(false);
    wizardButton(wizard, wizardListener, "finish", "FINISH", "wizardCompleted", request.getLocale()).setEnabled(false);
    wizardButton(wizard, wizardListener, "cancel", "CANCEL", "wizardCanceled", request.getLocale());
    List wizardFields = new ArrayList();
    wizardFields.add(wizard);
    request.setAttribute("filter.fields", wizardFields);
%>
<jsp:include page="../service/service_filter.jsp"/>
