<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.service.CreateServiceWizardListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.CreateServiceSelectTypeView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.TriggerContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create Service, first step (CreateServiceSelectTypeView): the service types (the view's table model; the row sent
     is selected in it) and the business unit; Continue is the wizard's step change, which CreateServiceWizardListener
     turns into the wizard of the chosen type. --%>
<%!
    /** The chosen row of the type table. */
    static class TypeRow extends WTextEntry {
        final ItimExtendedTableModel model;

        TypeRow(ItimExtendedTableModel model) {
            super(new Id("row.service_type"));
            setName("row.service_type");
            this.model = model;
        }

        protected void setSentValue(TriggerContext tc, String value) {
            if (value != null) {
                model.setSelectionInterval(Integer.parseInt(value), Integer.parseInt(value), null);
            }
        }
    }

    /** A wizard button: the wizard's listener hears the command with the wizard as its source. */
    static ICommandListener wizardCommand(final WWizard wizard, final ICommandListener listener, final String command) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(wizard, ce.getTriggerContext(), command));
            }
        };
    }

    static String esc(Object o) {
        return NLSUtils.escapeHtml(o == null ? "" : o.toString());
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CreateServiceSelectTypeView view = CreateServiceSelectTypeView.get(wrapper);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    ItimExtendedTableModel types = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.service_type");

    WPage pg = new WPage(view.getTitle());
    WWizard wizard = new WWizard(new Id("wizard.create_service"));
    WWizardStep step = new WWizardStep(NLSUtils.getText(locale, "SELECT_SERVICE_TYPE"));
    wizard.add(step);
    WForm form = new WForm(new Id("form.service_type"));
    form.setVisible(false);
    form.add(new TypeRow(types));
    ICommandListener listener = new CreateServiceWizardListener();
    WButton next = new WButton(new Id("button.next"));
    next.addCommandListener(wizardCommand(wizard, listener, "wizardStepChanged"));
    WButton cancel = new WButton(new Id("button.cancel"));
    cancel.addCommandListener(wizardCommand(wizard, listener, "wizardCanceled"));
    form.add(next);
    form.add(cancel);
    step.add(form);
    pg.add(wizard);

    int selected = types.getSelectedModelRows().length > 0 ? types.getSelectedModelRows()[0] : -1;
    StringBuilder html = new StringBuilder("<p>").append(esc(view.getInstructions())).append("</p><form method=\"post\" action=\"")
            .append(esc(rc.encodeURL(form.getURL(rc.getTriggerFactory())))).append("\"><table>");
    for (int row = 0; row < types.getRowCount(); row++) {
        html.append("<tr><td><input type=\"radio\" name=\"row.service_type\" value=\"").append(row).append("\"")
                .append(row == selected ? " checked" : "").append("/></td><td>").append(esc(types.getValueAt(row, 0)))
                .append("</td><td>").append(esc(types.getValueAt(row, 1))).append("</td></tr>");
    }
    html.append("</table><p>").append(esc(NLSUtils.getText(locale, "BUSINESS_UNIT"))).append(": ")
            .append(esc(view.getSelectedBusinessUnit() == null ? "" : view.getSelectedBusinessUnit().getName()))
            .append("</p><input type=\"submit\" name=\"button.next\" value=\"").append(esc(NLSUtils.getText(locale, "CONTINUE")))
            .append("\"/> <input type=\"submit\" name=\"button.cancel\" value=\"").append(esc(NLSUtils.getText(locale, "CANCEL"))).append("\"/></form>");
    WTextComponent markup = new WTextComponent(html.toString());
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
