<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.listener.RemoveButtonListSelectionListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.security.AccessControlOwnersView,com.ibm.itim.ui.view.security.ManageAccessControlsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton" %>
<%-- Access control owners (AccessControlOwnersView, kept under its page name): the groups owning the access control items
     of the business unit (the view's table, "tablemodel.aci.owners"; a row's link selects it), Add (the group search),
     Remove for the rows selected (enabled while rows are selected, RemoveButtonListSelectionListener), OK (stores the owners) for the view's submit listener, Cancel back to Manage Access
     Control Items. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccessControlOwnersView view = (AccessControlOwnersView) wrapper.getAttribute(AccessControlOwnersView.ID);
    String title = NLSUtils.getArrowed(request.getLocale(), NLSUtils.getTitle(request.getLocale(), "MANAGE_ACI"), NLSUtils.getText(request.getLocale(), "ACI_OWNERS"));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, title);
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(new WMessageBox(new Id("messagebox")), listener);
        pg.addText("owners.title", "<h2>" + NLSUtils.escapeHtml(title) + "</h2>" + NLSUtils.getText(request.getLocale(), "BUSINESS_UNIT")
                + ": " + NLSUtils.escapeHtml(view.getBusinessUnit().getName()), true);
        DefaultExtendedTableModel owners = (DefaultExtendedTableModel) wrapper.getAttribute("tablemodel.aci.owners");
        pg.addTable("table.aci.owners", owners);
        pg.addButton(view.getAddButtonId(), "ADD", listener);
        // Remove: enabled while rows are selected
        WButton remove = pg.addButton(view.getRemoveButtonId(), "REMOVE", listener);
        remove.setEnabled(owners.getSelectedRowCount() > 0);
        owners.addListSelectionListener(new RemoveButtonListSelectionListener(remove));
        pg.addButton(view.getSubmitButtonId(), "OK", listener);
        pg.addButton(view.getCancelButtonId(), "CANCEL", new BackListener(ManageAccessControlsView.get(wrapper).getUrl()));
    }
    out.write(pg.render(request));
%>
