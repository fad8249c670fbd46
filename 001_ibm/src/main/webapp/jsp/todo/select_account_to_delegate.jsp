<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.view.todo.SelectAccountToDelegateView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- The person's console accounts, one to choose whose to-do items are delegated (SelectAccountToDelegateView): the
     person, the accounts ("tablemodel.results", a row's link selects it), OK and Cancel
     ("listener.todo.select.account.delegate"). --%>
<%@ include file="todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.results");
    KeptPage pg = KeptPage.of(request, "page.todo.select.account.delegate", table, (String) wrapper.getAttribute("select.account.delegate.person"));
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("listener.todo.select.account.delegate");
        pg.addMessageBox(new WMessageBox(new Id("id_select_account_delegate_message_box")), listener);
        pg.addText("todo.select.account", "<h2>" + esc(pg.getTitle()) + "</h2>", true);
        pg.addTable("id_select_account_delegate_table", table);
        pg.addButton("OK", "OK", listener);
        pg.addButton("CANCEL", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
