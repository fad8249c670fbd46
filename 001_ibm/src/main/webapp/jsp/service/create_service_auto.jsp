<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.PSUtils,com.ibm.psw.wcl.core.form.WTimeChooser,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.CreateServiceConfigPolicyView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create Service for a service type whose provider is not the manual one (kept under "pagename.create_service_auto"
     while it shows the wizard's CreateServiceConfigPolicyView): the wizard "wizard.create_service" of the steps the
     auto wizard's listener ("listener.submission", CreateServiceAutoWizardListener) walks: the type (Back leaves for
     create_service.jsp), the service type's form ("xml"), the manual participants (hidden: the service is not manual),
     the reconciliation ("wizardstep.reconcile": its schedule, schedule_frequency.jsp, and "checkbox.reconcile_now") and,
     where the caller may, the default provisioning policy ("wizardstep.config_policy"), then the service's access. All steps are shown at once;
     Next, Finish and Cancel send the wizard's commands with the wizard as their source. --%>
<%@ include file="../container/form_fields.jspf" %>
<%@ include file="service_access_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CreateServiceConfigPolicyView view = (CreateServiceConfigPolicyView) wrapper.getAttribute(CreateServiceConfigPolicyView.ID);
    Locale locale = request.getLocale();
    KeptPage kept = KeptPage.of(request, "pagename.create_service_auto", view, NLSUtils.getArrowed(locale,
            NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"), NLSUtils.getTitle(locale, "CREATE_SERVICE")));
    if (kept.isNew()) {
        final ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.submission");
        kept.add(new WMessageBox(new Id("messagebox.CUSTOM_FORM_LAYOUT0")));
        final WWizard wizard = new WWizard(new Id("wizard.create_service"));
        String[][] steps = { { "wizardstep.select_type", "SELECT_SERVICE_TYPE" }, { "wizardstep.general", "GENERAL_INFORMATION" },
                { "wizardstep.manual.participants", "PARTICIPANTS" }, { "wizardstep.reconcile", "RECONCILIATION" },
                { "wizardstep.config_policy", "PROVISIONING_POLICY" } };
        for (String[] s : steps) {
            WWizardStep step = new WWizardStep(NLSUtils.getText(locale, s[1]));
            step.setID(s[0]);
            WTextComponent title = new WTextComponent(Id.NONE, "<h3>" + NLSUtils.escapeHtml(step.getTitle()) + "</h3>");
            title.setMarkupRendered(true);
            step.add(title);
            wizard.add(step);
        }
        wizard.findStepById("wizardstep.general").add(formLayout((String) wrapper.getAttribute("xml"), false, request));
        wizard.findStepById("wizardstep.manual.participants").setVisible(false);
        {
            WWizardStep pg = wizard.findStepById("wizardstep.reconcile");
%><%@ include file="../common/schedule_frequency.jsp" %><%
            try { // the time the wizard's listener proposes ("timestring.reconcile")
                ((WTimeChooser) pg.findComponentById("widget_time_chooser")).setCurrentTime(
                        PSUtils.getTimeChooserFormat(locale).parse((String) wrapper.getAttribute("timestring.reconcile")));
            } catch (Exception e) {
                // none proposed
            }
            WCheckBox now = new WCheckBox(new Id("checkbox.reconcile_now"));
            now.setName("checkbox.reconcile_now");
            now.setText(NLSUtils.getTitle(locale, "RECONCILE_NOW"));
            pg.add(now);
        }
        WWizardStep policy = wizard.findStepById("wizardstep.config_policy");
        if (view.isCreatable()) {
            policy.add(new WRadioButtonGroup(new Id("radiobuttons.config_policy_options"),
                    (IExtendedListModel) wrapper.getAttribute("listmodel.config_policy_options")));
        } else {
            policy.setVisible(false);
        }
        wizard.setCurrentStepIndex(1);
        kept.add(wizard);
        if (!view.isHrFeed()) { // the access part, on the page itself (service_access_fields.jspf), which Finish writes into the service
            addAccessFields(kept, view.getAccessFormPopulator(), (com.ibm.itim.ui.api.Service) wrapper.getAttribute("service"), wrapper, locale);
        }
        // Back to the type: the wizard's step change at its first step
        kept.addButton("back", "BACK", new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                wizard.setCurrentStepIndex(0);
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), "wizardStepChanged"));
            }
        });
        kept.addWizardButton("nextStep", "NEXT", wizard, listener, "wizardStepChanged");
        kept.addWizardButton("finish", "FINISH", wizard, listener, "wizardCompleted").setType("submit");
        kept.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
    }
    out.write(kept.render(request));
%>
