<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.listener.system.ManageServiceTypeNotebookLinkListener,com.ibm.itim.ui.listener.system.ManageServiceTypeNotebookSearchListener,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.dataservices.model.ServiceProfile,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManageServiceTypeNotebookView,com.ibm.itim.ui.view.system.ManageServiceTypeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- The service type notebook (ManageServiceTypeNotebookView, kept under its page name): the type's name (fixed once
     stored), the object class of its services with their attributes' table, and of their accounts with theirs (an
     attribute's name opens its page; the class found by its search, ManageServiceTypeNotebookSearchListener), each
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

    /**
     * The tab's class search (the class's superclass and OID, which a class chosen fills; Search and Superclass search
     * open the class search page, whose OK the search listener of the action after each takes; Clear, shown once a
     * class is chosen), while the type may be changed.
     */
    static void searches(WNotebookPage tab, String kind, String superClassId, String oidId, int classSearch, int superClassSearch, Locale l) {
        final String SUFFIX = "[" + ManageServiceTypeNotebookView.ID + "]";
        entry(tab, superClassId, NLSUtils.getText(l, "SUPERCLASS"), "", false);
        entry(tab, oidId, NLSUtils.getText(l, "OBJECT_IDENTIFIER"), "", false);
        tab.add(button("mst.nbook." + kind + ".ldapclass.search" + SUFFIX, NLSUtils.getText(l, "SEARCH"),
                new ManageServiceTypeNotebookSearchListener(classSearch)));
        tab.add(button("mst.nbook." + kind + ".superclass.search" + SUFFIX, NLSUtils.getText(l, "SUPERCLASS_SEARCH"),
                new ManageServiceTypeNotebookSearchListener(superClassSearch)));
        com.ibm.psw.wcl.core.form.WButton clear = button("mst.nbook." + kind + ".ldapclass.clear" + SUFFIX, NLSUtils.getText(l, "CLEAR"), null);
        clear.setVisible(false);
        tab.add(clear);
    }

    static com.ibm.psw.wcl.core.form.WButton button(String name, String text, ICommandListener listener) {
        com.ibm.psw.wcl.core.form.WButton button = new com.ibm.psw.wcl.core.form.WButton(new Id(name));
        button.setName(name);
        button.setText(text);
        button.addCommandListener(listener);
        return button;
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
        if (!ro) {
            searches(service, "service", ManageServiceTypeNotebookView.ID_SERVICE_SUPERCLASS, ManageServiceTypeNotebookView.ID_SERVICE_OID,
                    ManageServiceTypeNotebookSearchListener.SERVICE_LDAPCLASS_SEARCH, ManageServiceTypeNotebookSearchListener.SERVICE_SUPERCLASS_SEARCH, l);
        }
        service.add(attributes("table.service.attributes" + SUFFIX, view.getServiceAttributesTableModel(),
                ManageServiceTypeNotebookLinkListener.SERVICE_HYPERLINK));
        WNotebookPage account = new WNotebookPage(NLSUtils.getText(l, "ACCOUNT"));
        notebook.add(account);
        account.add(new WMessageBox(new Id("message.box.acocunt" + SUFFIX)));
        entry(account, ManageServiceTypeNotebookView.ID_ACCOUNT_LDAP_CLASS, NLSUtils.getText(l, "OBJECT_CLASS"), profile.getAccountClass(), ro);
        if (!ro) {
            searches(account, "account", ManageServiceTypeNotebookView.ID_ACCOUNT_SUPERCLASS, ManageServiceTypeNotebookView.ID_ACCOUNT_OID,
                    ManageServiceTypeNotebookSearchListener.ACCOUNT_LDAPCLASS_SEARCH, ManageServiceTypeNotebookSearchListener.ACCOUNT_SUPERCLASS_SEARCH, l);
        }
        account.add(attributes("table.account.attributes" + SUFFIX, view.getAccountAttributesTableModel(),
                ManageServiceTypeNotebookLinkListener.ACCOUNT_HYPERLINK));
        pg.addButton("button.ok", "OK", ok);
        pg.addButton("button.apply", "APPLY", apply);
        pg.addButton("button.cancel", "CANCEL", new BackListener(ManageServiceTypeView.URL));
    }
    out.write(pg.render(request));
%>
