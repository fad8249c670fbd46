<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.RequestAccountManagerView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,java.util.ArrayList,java.util.List" %>
<%-- Manage Subordinates' Accounts › Request Account, the service step (RequestAccountManagerView's service search): the
     shared service search page with the wizard ("wizard.request_account_manager": the person, the service, then the
     steps the service selected sets, RequestAccountWizardTableSelectListener), whose Back, Next, Finish and Cancel
     reach the view's select-service listener (RequestAccountManagerSelectServiceListener) with the wizard as their
     source; Back returns to the person, Next leads to the account form. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    RequestAccountManagerView requestView = (RequestAccountManagerView) RequestAccountManagerView.get(wrapper);
    final ICommandListener listener = (ICommandListener) wrapper.getAttribute(requestView.getSelectServiceListenerId());
    final WWizard wizard = new WWizard(new Id(requestView.getSelectServiceWizardId()));
    wizard.add(new WWizardStep(NLSUtils.getTitle(request.getLocale(), "SELECT_PERSON")));
    wizard.add(new WWizardStep(NLSUtils.getTitle(request.getLocale(), "SELECT_SERVICE")));
    wizard.setCurrentStepIndex(requestView.getSelectServiceStepIndex());
    String[][] buttons = { { "previousStep", "BACK", "wizardStepChanged" }, { "nextStep", "NEXT", "wizardStepChanged" },
            { "finish", "FINISH", "wizardCompleted" }, { "cancel", "CANCEL", "wizardCanceled" } };
    for (final String[] b : buttons) {
        WButton button = new WButton(new Id(b[0]));
        button.setName(b[0]);
        button.setText(NLSUtils.getText(request.getLocale(), b[1]));
        button.addCommandListener(new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                wizard.setCurrentStepIndex(wizard.getCurrentStepIndex() + ("BACK".equals(b[1]) ? -1 : "NEXT".equals(b[1]) ? 1 : 0));
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), b[2]));
            }
        });
        button.setEnabled(!"NEXT".equals(b[1]) && !"FINISH".equals(b[1]));
        wizard.add(button);
    }
    List wizardFields = new ArrayList();
    wizardFields.add(wizard);
    request.setAttribute("filter.fields", wizardFields);
%>
<jsp:include page="../service/service_filter.jsp"/>
