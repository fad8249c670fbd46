<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.listener.system.ManageServiceTypeNotebookLinkListener,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.dataservices.model.ServiceProfile,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManageServiceTypeNotebookView,com.ibm.itim.ui.view.system.ManageServiceTypeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- The service type notebook (ManageServiceTypeNotebookView, kept under its page name): the type's name (fixed once
     stored), the object class of its services with their attributes' table, and of their accounts with theirs (an
     attribute's name opens its page), each
     tab with its message box; OK and Apply for the view's OK and Apply listeners (fields read only while the type has
     services), Cancel back to Manage Service Types. --%>
<%!
    static WTextEntry entry(WNotebookPage tab, String id, String label, String value, boolean readOnly) {
        tab.add(new com.ibm.psw.wcl.core.markup.WTextComponent(new Id(id + ".label"), "<br/>" + label + " ") {
            { setMarkupRendered(true); }
        });
        WTextEntry e = new WTextEntry(new Id(id));
        e.setText(value == null ? "" : value);
        e.setReadOnly(readOnly);
        tab.add(e);
        return e;
    }

    /** A table of attributes whose names open the attribute's page (the notebook's link listener of the kind). */
    static com.ibm.psw.wcl.components.table.WTable attributes(String id, com.ibm.itim.ui.viewmodel.ItimExtendedTableModel model, int kind) {
        com.ibm.psw.wcl.components.table.WTable table = new com.ibm.itim.ui.customizer.widgets.WTable(new Id(id), model, null, 0);
        table.setColumnRenderer(2, new com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer(),
                new com.ibm.itim.ui.renderer.HyperlinkTableCell(new ManageServiceTypeNotebookLinkListener(kind)));
        return table;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageServiceTypeNotebookView view = ManageServiceTypeNotebookView.get(wrapper);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        final String SUFFIX = "[" + ManageServiceTypeNotebookView.ID + "]";
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_LISTENER_OK);
        ICommandListener apply = (ICommandListener) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_LISTENER_APPLY);
        WMessageBox box = (WMessageBox) wrapper.getAttribute(ManageServiceTypeNotebookView.ID_MESSAGE_BOX);
        box.setID(ManageServiceTypeNotebookView.ID_MESSAGE_BOX);
        pg.addMessageBox(box, ok, apply);
        pg.addText("service_type.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        ServiceProfile profile = view.getServiceType().getServiceProfile();
        boolean ro = view.isReadOnly();
        WNotebook notebook = new WNotebook(new Id(ManageServiceTypeNotebookView.ID_NOTEBOOK));
        pg.add(notebook);
        WNotebookPage general = new WNotebookPage(NLSUtils.getText(l, "GENERAL_INFORMATION"));
        notebook.add(general);
        entry(general, ManageServiceTypeNotebookView.ID_NAME, NLSUtils.getText(l, "NAME"),
                view.isModify() ? view.getServiceType().getName(l) : "", ro || view.isModify());
        WNotebookPage service = new WNotebookPage(NLSUtils.getText(l, "SERVICE"));
        notebook.add(service);
        service.add(new WMessageBox(new Id("message.box.service" + SUFFIX)));
        entry(service, ManageServiceTypeNotebookView.ID_SERVICE_LDAP_CLASS, NLSUtils.getText(l, "OBJECT_CLASS"), profile.getCustomClass(), ro);
        service.add(attributes("table.service.attributes" + SUFFIX, view.getServiceAttributesTableModel(),
                ManageServiceTypeNotebookLinkListener.SERVICE_HYPERLINK));
        WNotebookPage account = new WNotebookPage(NLSUtils.getText(l, "ACCOUNT"));
        notebook.add(account);
        account.add(new WMessageBox(new Id("message.box.acocunt" + SUFFIX)));
        entry(account, ManageServiceTypeNotebookView.ID_ACCOUNT_LDAP_CLASS, NLSUtils.getText(l, "OBJECT_CLASS"), profile.getAccountClass(), ro);
        account.add(attributes("table.account.attributes" + SUFFIX, view.getAccountAttributesTableModel(),
                ManageServiceTypeNotebookLinkListener.ACCOUNT_HYPERLINK));
        pg.addButton("button.ok", "OK", ok);
        pg.addButton("button.apply", "APPLY", apply);
        pg.addButton("button.cancel", "CANCEL", new BackListener(ManageServiceTypeView.URL));
    }
    out.write(pg.render(request));
%>
