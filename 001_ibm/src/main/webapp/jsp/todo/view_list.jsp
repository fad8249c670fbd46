<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Todo,com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.todo.ViewListAssignListener,com.ibm.itim.ui.listener.todo.ViewListLockListener,com.ibm.itim.ui.listener.todo.ViewListRefreshListener,com.ibm.itim.ui.listener.todo.ViewListUnlockListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- View To Do List (ViewListTaskLauncher): the items of the to-do table ("table.todo.list"), each item's name a link to
     its details (the item cell's listener, ViewListItemListener, reads the row from the link's description), its due
     date, requested for and subject, the number of items, the items' state (a lock) and name in a table whose row's link
     selects it for Lock, Unlock and Assign (ViewListSelectionListener enables them), and Refresh. The rows are made again from the table each
     time the page is sent. --%>
<%@ include file="todo_details.jspf" %>
<%
    final ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.list");
    HyperlinkTableCell itemCell = (HyperlinkTableCell) wrapper.getAttribute("tablecell.todo.item");
    String title = JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils.getPortfolio(request, "VIEW_TODO_LIST"));
    KeptPage pg = KeptPage.of(request, "page.view.todo.list", table, title);
    if (pg.isNew()) {
        ViewListRefreshListener refresh = new ViewListRefreshListener();
        ViewListLockListener lock = new ViewListLockListener();
        ViewListUnlockListener unlock = new ViewListUnlockListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), refresh, itemCell.getListener(), lock, unlock);
        pg.addText("todo.title", "<h2>" + title + "</h2>", true);
        pg.add(new WTextComponent(new Id("todos.list.items"), "") {
            public String getText() {
                return String.valueOf(table.getRowCount());
            }
        });
        com.ibm.psw.wcl.components.table.WTable rows = pg.addTable("table.todo.list", table);
        for (int column = 3; column <= 6; column++) { // state and item: the rows below show the rest (view columns count from 1)
            rows.setColumnVisible(column, false);
        }
        // the state: an item's lock image (ViewListRefreshListener)
        rows.setClassRenderer(com.ibm.psw.wcl.core.markup.WImage.class, com.ibm.itim.ui.renderer.ImageTableCellRenderer.class,
                new com.ibm.psw.wcl.core.cell.DefaultCell(), null);
        pg.add(liveRows("todo.list.rows", table, itemCell.getListener(), "todo.item", 1, 1, 2, 3, 4));
        pg.addButton("button.viewlist.lock", "LOCK", lock).setEnabled(false);
        pg.addButton("button.viewlist.unlock", "UNLOCK", unlock).setEnabled(false);
        pg.addButton("button.viewlist.fwd", "ASSIGN", new ViewListAssignListener()).setEnabled(false);
        pg.addButton("button.viewlist.refresh", "REFRESH", refresh);
    }
    out.write(pg.render(request));
%>
