<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.CustomFormView,com.ibm.itim.ui.view.service.CreateServiceConfigPolicyView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create Service for a manual service type (kept under "pagename.create_service_manual" while it shows the service's
     form view): the wizard's steps, one shown at a time: the type (going back to it leaves for create_service.jsp), the
     service type's form (the CustomFormView the wizard listener set), the messages of the manual operations
     and the participant and escalation (service_parts.jspf) and, where the caller may, the default
     provisioning policy ("radiobuttons.config_policy_options"). Back, Next, Finish ("finish") and Cancel reach the manual
     wizard's listener ("listener.submission") with the wizard as their source. --%>
<%@ include file="../container/form_fields.jspf" %>
<%@ include file="service_parts.jspf" %>
<%!
    /** A wizard button: moves by the steps given, then the wizard's listener hears the command from the wizard. */
    static ICommandListener wizardCommand(final WWizard wizard, final ICommandListener listener, final String command, final int move) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                if (move != 0) {
                    wizard.setCurrentStepIndex(wizard.getCurrentStepIndex() + move);
                }
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), command));
                showCurrentStep(wizard);
            }
        };
    }

    /** Only the wizard's current step is shown, and Next while a step follows. */
    static void showCurrentStep(WWizard wizard) {
        for (int i = 0; i < wizard.getStepCount(); i++) {
            wizard.getStepAt(i).setVisible(i == wizard.getCurrentStepIndex());
        }
        wizard.getAWPage().findComponentById("next").setVisible(wizard.getCurrentStepIndex() < wizard.getStepCount() - 1);
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CustomFormView view = CustomFormView.get(wrapper);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.create_service_manual", view, view.getTitle());
    WWizard wizard = (WWizard) pg.findComponentById("wizard.create_service");
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.submission");
        wizard = new WWizard(new Id("wizard.create_service"));
        wizard.add(new WWizardStep(NLSUtils.getText(locale, "SELECT_SERVICE_TYPE")));
        WWizardStep general = new WWizardStep(NLSUtils.getText(locale, "GENERAL_INFORMATION"));
        general.add(new WTextComponent(new Id("text.instructions"), view.getInstructions()));
        general.add(formLayout(view.getFormXml(), false, request));
        wizard.add(general);
        WWizardStep messages = new WWizardStep(NLSUtils.getText(locale, "MESSAGES"));
        messages.add(messagesPart(wrapper, locale));
        wizard.add(messages);
        WWizardStep participants = new WWizardStep(NLSUtils.getText(locale, "PARTICIPANTS"));
        participants.add(participantsPart(wrapper, locale, ""));
        CreateServiceConfigPolicyView policy = (CreateServiceConfigPolicyView) wrapper.getAttribute(CreateServiceConfigPolicyView.ID);
        if (policy != null && policy.isCreatable()) {
            participants.add(new WRadioButtonGroup(new Id("radiobuttons.config_policy_options"), (IExtendedListModel) wrapper.getAttribute("listmodel.config_policy_options")));
        }
        wizard.add(participants);
        wizard.setCurrentStepIndex(1);
        pg.add(wizard);
        pg.addButton("back", "BACK", wizardCommand(wizard, listener, "wizardStepChanged", -1));
        pg.addButton("next", "NEXT", wizardCommand(wizard, listener, "wizardStepChanged", 1));
        WButton finish = new WButton(new Id("finish"));
        finish.setName("finish");
        finish.setType("submit"); // the shown step's fields checked first (the escalation period)
        finish.setText(NLSUtils.getText(locale, "FINISH"));
        finish.addCommandListener(wizardCommand(wizard, listener, "wizardCompleted", 0));
        wizard.add(finish);
        pg.addButton("cancel", "CANCEL", wizardCommand(wizard, listener, "wizardCanceled", 0));
    }
    showCurrentStep(wizard);
    out.write(pg.render(request));
%>
