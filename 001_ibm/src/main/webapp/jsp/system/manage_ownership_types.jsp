<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.system.ManageOwnershipTypesView" %>
<%-- Manage Ownership Types (ManageOwnershipTypesView, kept under its page name): the ownership types' table (a row's link
     selects it), Create, Delete for the rows selected (off until one is) and Close (the view's action listener, by its command). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    ManageOwnershipTypesView view = (ManageOwnershipTypesView) wrapper.getAttribute(ManageOwnershipTypesView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = (ICommandListener) wrapper.getAttribute(ManageOwnershipTypesView.ID_ACTION_LISTENER);
        WMessageBox box = (WMessageBox) wrapper.getAttribute(view.getMessageBoxId());
        box.setID(view.getMessageBoxId());
        pg.addMessageBox(box, actions);
        WMessageBox inline = (WMessageBox) wrapper.getAttribute(view.getInlineMessageBoxId());
        inline.setID(view.getInlineMessageBoxId());
        pg.add(inline);
        pg.addText("ownership.title", "<h2>" + esc(view.getTitle()) + "</h2>", true);
        pg.addTable(ManageOwnershipTypesView.ID_TABLE_OWNERSHIP_TYPES, view.getTableModelOwnershipTypesTable());
        // Delete off until a row is selected (the table selection listener)
        pg.addCommandButtons(java.util.Arrays.asList(new CommandInfo(ManageOwnershipTypesView.ID_CREATE, "CREATE", actions, CommandInfo.MODE_ENABLE_ALWAYS),
                new CommandInfo(ManageOwnershipTypesView.ID_DELETE, "DELETE", actions, CommandInfo.MODE_ENABLE_SELECTION)),
                view.getTableModelOwnershipTypesTable());
        pg.addButton(ManageOwnershipTypesView.ID_CLOSE, "CLOSE", actions);
    }
    out.write(pg.render(request));
%>
