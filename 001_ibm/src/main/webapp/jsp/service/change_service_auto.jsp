<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.api.Service,com.ibm.itim.ui.listener.service.ServiceAccessInformationListener,com.ibm.itim.ui.view.service.ServiceAccessFormPopulator,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,java.util.Locale" %>
<%-- Change Service for a service whose type names a provider other than the manual one (kept under
     "pagename.change_service_auto" while it changes the session's "service"): the notebook
     "id_notebook_modify_service_auto" of the service's form ("xml", with its values); OK and Cancel reach the notebook's
     listener ("listener.submission", ChangeServiceAutoSubmissionListener) with the notebook as their source; the form's
     messages go to "messagebox.CUSTOM_FORM_LAYOUT0". Its access part (not for a person feed: the task's
     "id.access.form.populator"): "define access" (ServiceAccessInformationListener enables the access fields or not),
     the access name, type and description, which the notebook's listener saves with the service. --%>
<%@ include file="../container/form_fields.jspf" %>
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
        // on the page itself, where the access listener finds them
        ServiceAccessFormPopulator access = (ServiceAccessFormPopulator) wrapper.getAttribute("id.access.form.populator");
        if (access != null) {
            Service service = (Service) wrapper.getAttribute("service");
            boolean defined = service.isAccess();
            pg.addText("text.access", NLSUtils.getText(locale, "ACCESS_DETAILS"), false);
            WCheckBox define = new WCheckBox(new Id("id_service_access_define_access_checkbox"));
            define.setName("id_service_access_define_access_checkbox");
            define.setText(NLSUtils.getText(locale, "DEFINE_SERVICE_ACCESS"));
            define.setChecked(defined);
            define.setEnabled(access.isDefineAccessOperationAllowed());
            define.addCommandListener(new ServiceAccessInformationListener(access));
            pg.add(define);
            WTextEntry name = new WTextEntry(new Id("id_service_access_name_field"));
            name.setLabel(NLSUtils.getText(locale, "ACCESS_NAME"));
            name.setText(service.getAttributeValue("eraccessname") == null ? "" : service.getAttributeValue("eraccessname"));
            WComboBox type = new WComboBox(new Id("id_service_access_types_field"), (IExtendedListModel) wrapper.getAttribute("id_service_access_types_field"));
            WTextArea description = new WTextArea(new Id("id_service_access_desc_field"));
            description.setText(service.getAttributeValue("eraccessdescription") == null ? "" : service.getAttributeValue("eraccessdescription"));
            name.setEnabled(defined);
            name.setReadOnly(!defined);
            type.setEnabled(defined);
            description.setReadOnly(!defined);
            pg.add(name);
            pg.add(type);
            pg.add(description);
        }
        for (final String[] b : new String[][] { { "button.ok", "OK", "OK" }, { "button.cancel", "CANCEL", "cancel" } }) {
            pg.addButton(b[0], b[1], new ICommandListener() {
                public void commandPerformed(CommandEvent ce) {
                    listener.commandPerformed(new CommandEvent(notebook, ce.getTriggerContext(), b[2]));
                }
            });
        }
    }
    out.write(pg.render(request));
%>
