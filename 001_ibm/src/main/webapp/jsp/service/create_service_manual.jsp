<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.CustomFormView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create Service for a manual service type: the wizard's steps, the type (done) and the service type's form (the
     CustomFormView the wizard listener set); Cancel is the wizard's cancel, which the manual wizard's listener
     ("listener.submission") hears with the wizard as its source. The wizard's messages and participants steps, which its
     completion reads, are not written yet, so the page offers no Finish. --%>
<%@ include file="../container/form_fields.jspf" %>
<%!
    static ICommandListener wizardCommand(final WWizard wizard, final ICommandListener listener, final String command) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), command));
            }
        };
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CustomFormView view = CustomFormView.get(wrapper);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.submission");

    WPage pg = new WPage(view.getTitle());
    WWizard wizard = new WWizard(new Id("wizard.create_service"));
    wizard.add(new WWizardStep(NLSUtils.getText(locale, "SELECT_SERVICE_TYPE")));
    WWizardStep step = new WWizardStep(NLSUtils.getText(locale, "GENERAL_INFORMATION"));
    wizard.add(step);
    wizard.setCurrentStepIndex(1);
    WForm form = new WForm(new Id("form.create_service_manual"));
    form.setVisible(false);
    com.ibm.psw.wcl.core.WContainer layout = formLayout(view.getFormXml(), false, request);
    form.add(layout);
    WButton cancel = new WButton(new Id("button.cancel"));
    cancel.addCommandListener(wizardCommand(wizard, listener, "wizardCanceled"));
    form.add(cancel);
    step.add(form);
    pg.add(wizard);

    WTextComponent markup = new WTextComponent("<p>" + esc(view.getInstructions()) + "</p><form method=\"post\" action=\""
            + esc(rc.encodeURL(cancel.getFormURL(rc.getTriggerFactory()))) + "\">" + formFields(layout, false)
            + "<input type=\"submit\" value=\"" + esc(NLSUtils.getText(locale, "CANCEL")) + "\"/></form>");
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
