<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.api.Service,com.ibm.itim.ui.view.service.ServiceAccessFormPopulator,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,java.util.Locale" %>
<%-- Change Service for a service whose type names a provider other than the manual one (kept under
     "pagename.change_service_auto" while it changes the session's "service"): the notebook
     "id_notebook_modify_service_auto" of the service's form ("xml", with its values); OK and Cancel reach the notebook's
     listener ("listener.submission", ChangeServiceAutoSubmissionListener) with the notebook as their source; the form's
     messages go to "messagebox.CUSTOM_FORM_LAYOUT0"; its access part (service_access_fields.jspf; not for a person feed:
     the task's "id.access.form.populator"), which the notebook's listener saves with the service. --%>
<%@ include file="../container/form_fields.jspf" %>
<%@ include file="service_access_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.change_service_auto", wrapper.getAttribute("service"), NLSUtils.getArrowed(locale,
            NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"), NLSUtils.getTitle(locale, "CHANGE_SERVICE")));
    if (pg.isNew()) {
        final ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.submission");
        final WNotebook notebook = new WNotebook(new Id("id_notebook_modify_service_auto"));
        WNotebookPage general = new WNotebookPage(NLSUtils.getText(locale, "GENERAL_INFORMATION"));
        general.add(new WMessageBox(new Id("messagebox.CUSTOM_FORM_LAYOUT0")));
        general.add(formLayout((String) wrapper.getAttribute("xml"), false, request));
        notebook.add(general);
        pg.add(notebook);
        ServiceAccessFormPopulator access = (ServiceAccessFormPopulator) wrapper.getAttribute("id.access.form.populator");
        if (access != null) {
            addAccessFields(pg, access, (Service) wrapper.getAttribute("service"), wrapper, locale);
        }
        for (final String[] b : new String[][] { { "button.ok", "OK", "OK" }, { "button.cancel", "CANCEL", "cancel" } }) {
            pg.addButton(b[0], b[1], new ICommandListener() {
                public void commandPerformed(CommandEvent ce) {
                    listener.commandPerformed(new CommandEvent(notebook, ce.getTriggerContext(), b[2]));
                }
            }).setType("OK".equals(b[2]) ? "submit" : "button"); // OK checks the form (the access name required)
        }
    }
    out.write(pg.render(request));
%>
