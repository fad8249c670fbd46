<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- Assign the selected items to another of their potential owners (ViewListAssignListener): the owners' table
     ("table.todo.assign": name, telephone, mail; a row's link selects it, a name links to the person's details through
     "tablecell.todo.assign"), OK ("listener.todo.assign.ok", the selection listener's) and Cancel. --%>
<%@ include file="todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.assign");
    String title = JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils.getPortfolio(request, "VIEW_TODO_LIST"), JspUtils.getTitle(request, "TODO_ASSIGN"));
    KeptPage pg = KeptPage.of(request, "page.todo.assign", table, title);
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute("listener.todo.assign.ok");
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute("listener.todo.assign.cancel");
        HyperlinkTableCell name = (HyperlinkTableCell) wrapper.getAttribute("tablecell.todo.assign");
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), ok, cancel, name.getListener());
        pg.addText("todo.assign.title", "<h2>" + esc(title) + "</h2>", true);
        pg.addTable("table.todo.assign", table).setColumnRenderer(0, new com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer(), name);
        pg.addButton("button.assign.ok", "OK", ok).setEnabled(table.getSelectedRowCount() > 0);
        pg.addButton("button.assign.cancel", "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>
