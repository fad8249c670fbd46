<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.view.security.AccessControlChangeView,com.ibm.itim.ui.view.security.ManageAccessControlsView,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent" %>
<%-- Change Access Control Item (AccessControlChangeView, kept under its page name): the notebook "notebook" of the item's
     type (shown), its general part, attribute permissions, operations and members; OK ("OK_") and Apply send their
     command to the view's submit listener (AccessControlNotebookListener) with the notebook as its source, Apply's
     success shown in "messagebox.success"; Cancel goes back to Manage Access Control Items. --%>
<%@ include file="aci_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccessControlChangeView view = (AccessControlChangeView) AbstractAccessControlView.get(wrapper);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(l, view.getTaskKey()));
    if (pg.isNew()) {
        final ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener membership = new AccessControlMembershipListener(view);
        WMessageBox success = new WMessageBox(new Id(view.getSuccessMessageBoxId()));
        pg.addMessageBox(success, listener, membership);
        AccessControl aci = view.getAccessControl();
        pg.addText("aci.title", "<h2>" + NLSUtils.escapeHtml(pg.getTitle()) + "</h2>"
                + NLSUtils.getText(l, "PROTECTION_CATEGORY") + ": " + NLSUtils.escapeHtml(aci.getObjectClass().getProtectionCategory().getLabel(l))
                + "<br/>" + NLSUtils.getText(l, "OBJECT_CLASS") + ": " + NLSUtils.escapeHtml(aci.getObjectClass().getLabel(l)), true);
        final WNotebook notebook = new WNotebook(new Id("notebook"));
        pg.add(notebook);
        WNotebookPage general = new WNotebookPage(NLSUtils.getText(l, "GENERAL_INFORMATION"));
        notebook.add(general);
        general(general, view, l);
        WNotebookPage attributes = new WNotebookPage(NLSUtils.getText(l, "ACI_ATTRIBUTE_PERMISSIONS"));
        notebook.add(attributes);
        attributes.add(label("label.attributes", "<h3>" + NLSUtils.getText(l, "ACI_ATTRIBUTE_PERMISSIONS") + "</h3>"));
        permissions(attributes, "table.permissions", view.getPermissionsTableModel(), l, 2, 3);
        attributes.setVisible(view.getPermissionsTableModel().getRowCount() > 0);
        WNotebookPage operations = new WNotebookPage(NLSUtils.getText(l, "ACI_OPERATIONS"));
        notebook.add(operations);
        operations.add(label("label.operations", "<h3>" + NLSUtils.getText(l, "ACI_OPERATIONS") + "</h3>"));
        permissions(operations, "table.operations", view.getOperationsTableModel(), l, 2);
        notebook.add(new WNotebookPage(view.getMembershipTabText()));
        members(pg, view, l, membership); // in the page's form, where the listeners find them

        for (final String[] command : new String[][] { { "button.ok", "OK", "OK_" }, { "button.apply", "APPLY", "APPLY" } }) {
            pg.addButton(command[0], command[1], new ICommandListener() {
                public void commandPerformed(CommandEvent ce) {
                    listener.commandPerformed(new CommandEvent(notebook, ce.getTriggerContext(), command[2]));
                }
            }).setType("submit"); // the filter's check first
        }
        pg.addButton("button.cancel", "CANCEL", new BackListener(ManageAccessControlsView.get(wrapper).getUrl()));
    }
    out.write(pg.render(request));
%>
