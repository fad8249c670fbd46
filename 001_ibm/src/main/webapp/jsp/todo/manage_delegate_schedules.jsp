<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.view.todo.ManageDelegateSchedulesView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- Manage My Delegate Schedules (ManageDelegateSchedulesView, "todo_manage_delegate_schedules"): the instructions, the
     account's schedules ("id_manage_delegate_schedules_table_schedules": a row's box selects it, the delegate a link
     to the schedule), Add, Change, Delete (off until a row is picked) and Close; the view's listener ("listener.todo.manage.delegate.schedules")
     takes each. --%>
<%@ include file="todo_details.jspf" %>
<%
    ManageDelegateSchedulesView view = (ManageDelegateSchedulesView) wrapper.getAttribute("todo_manage_delegate_schedules");
    ItimExtendedTableModel table = view.getTableModelTableSchedules();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.todo.manage.delegate.schedules");
        pg.addMessageBox(new WMessageBox(new Id("id_manage_delegate_schedules_message_box")), listener);
        pg.addText("todo.delegate.schedules", "<h2>" + esc(view.getTitle()) + "</h2><p>"
                + esc(wrapper.getAttribute("instruction.todo.delegate.schedules")) + "</p>", true);
        com.ibm.itim.ui.renderer.HyperlinkTableCell delegate = new com.ibm.itim.ui.renderer.HyperlinkTableCell(listener);
        delegate.setName("id_manage_delegate_schedules_login_id_link");
        pg.addTable("id_manage_delegate_schedules_table_schedules", table).setColumnRenderer(2, new com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer(), delegate);
        // Change acts on the row picked, Delete on those picked: off until one is (the table selection listener)
        pg.addCommandButtons(java.util.Arrays.asList(new CommandInfo("id_manage_delegate_schedules_add", "ADD", listener, CommandInfo.MODE_ENABLE_ALWAYS),
                new CommandInfo("id_manage_delegate_schedules_change", "CHANGE", listener, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new CommandInfo("id_manage_delegate_schedules_delete", "DELETE", listener, CommandInfo.MODE_ENABLE_SELECTION)), table);
        pg.addButton("id_manage_delegate_schedules_close", "CLOSE", listener);
    }
    out.write(pg.render(request));
%>
