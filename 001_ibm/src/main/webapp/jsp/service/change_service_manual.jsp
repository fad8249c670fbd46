<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WFileInput,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.CustomFormView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Change Service for a manual service (kept under "pagename.change_service_manual" while it shows the service's form
     view): the notebook "notebook.change_service" of the service's form, the messages and participants
     (service_parts.jspf) and the reconciliation file ("fileinput.recon_file", sent by Upload to "listener.upload_file",
     and "checkbox.manual.service.recon.supporting.data.only"); OK, Apply and Cancel reach the notebook's listener
     ("listener.submission") with the notebook as their source; the listener's messages go to "messagebox.info",
     "messagebox.warn" and the form's box "messagebox.CUSTOM_FORM_LAYOUT0"; the service's access part follows
     (service_access_fields.jspf), which the notebook's listener saves with the service. --%>
<%@ include file="../container/form_fields.jspf" %>
<%@ include file="service_parts.jspf" %>
<%@ include file="service_access_fields.jspf" %>
<%!
    static ICommandListener notebookCommand(final WNotebook notebook, final ICommandListener listener, final String command) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(notebook, ce.getTriggerContext(), command));
            }
        };
    }

    static WNotebookPage notebookPage(WNotebook notebook, String title, WContainer content) {
        WNotebookPage page = new WNotebookPage(title);
        page.add(new WTextComponent(Id.NONE, "<h3>" + esc(title) + "</h3>"));
        ((WTextComponent) page.getChildComponent(0)).setMarkupRendered(true);
        page.add(content);
        notebook.add(page);
        return page;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CustomFormView view = CustomFormView.get(wrapper);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.change_service_manual", view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.submission");
        long period = ((com.ibm.itim.ui.api.Service) wrapper.getAttribute("service")).getEscalationPeriod(); // the kept period, OK keeps it
        pg.add(new WMessageBox(new Id("messagebox.info")));
        pg.add(new WMessageBox(new Id("messagebox.warn")));
        WNotebook notebook = new WNotebook(new Id("notebook.change_service"));
        WContainer general = new WContainer(Id.NONE);
        general.add(new WMessageBox(new Id("messagebox.CUSTOM_FORM_LAYOUT0")));
        general.add(new WTextComponent(Id.NONE, view.getInstructions()));
        general.add(formLayout(view.getFormXml(), false, request));
        notebookPage(notebook, NLSUtils.getText(locale, "GENERAL_INFORMATION"), general);
        notebookPage(notebook, NLSUtils.getText(locale, "MESSAGES"), messagesPart(wrapper, locale));
        notebookPage(notebook, NLSUtils.getText(locale, "PARTICIPANTS"), participantsPart(wrapper, locale, period < 0 ? "" : String.valueOf(period)));
        WContainer recon = new WContainer(Id.NONE);
        WFileInput file = new WFileInput(new Id("fileinput.recon_file"));
        file.setName("fileinput.recon_file");
        recon.add(file);
        WCheckBox supporting = new WCheckBox(new Id("checkbox.manual.service.recon.supporting.data.only"));
        supporting.setName("checkbox.manual.service.recon.supporting.data.only");
        supporting.setText(NLSUtils.getText(locale, "SUPPORTING_DATA_ONLY"));
        recon.add(supporting);
        notebookPage(notebook, NLSUtils.getText(locale, "RECONCILIATION"), recon);
        pg.add(notebook);
        addAccessFields(pg, (com.ibm.itim.ui.view.service.ServiceAccessFormPopulator) wrapper.getAttribute("id.access.form.populator"),
                (com.ibm.itim.ui.api.Service) wrapper.getAttribute("service"), wrapper, locale);
        pg.addButton("button.upload", "UPLOAD_FILE", (ICommandListener) wrapper.getAttribute("listener.upload_file"));
        pg.addButton("button.ok", "OK", notebookCommand(notebook, listener, "OK")).setType("submit");
        pg.addButton("button.apply", "APPLY", notebookCommand(notebook, listener, "Apply")).setType("submit");
        pg.addButton("button.cancel", "CANCEL", notebookCommand(notebook, listener, "cancel"));
    }
    out.write(pg.render(request));
%>
