<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.listener.todo.ItemWorkOrderGroupCloseListener,com.ibm.itim.ui.listener.todo.WorkOrderGroupFailListener,com.ibm.itim.ui.listener.todo.WorkOrderGroupLockListener,com.ibm.itim.ui.listener.todo.WorkOrderGroupUnlockListener,com.ibm.itim.ui.listener.todo.WorkOrderGroupSuccessListener,com.ibm.itim.ui.listener.todo.WorkOrderGroupWarnListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Work orders of one activity (ViewListItemListener, a group): the work orders' table ("table.todo.workorder", a row's
     link selects it), each subject a link to the work order's details (WorkOrderGroupDetailsListener), comments and
     justification, Success, Warning and Failure for the rows selected, Lock, Unlock and
     Assign (enabled by the rows selected), and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.workorder");
    HyperlinkTableCell cell = (HyperlinkTableCell) wrapper.getAttribute("tablecell.todo.workorder");
    KeptPage pg = KeptPage.of(request, "page.todo.workorder.group", table, JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils.getPortfolio(request, "VIEW_TODO_LIST")));
    if (pg.isNew()) {
        ICommandListener success = new WorkOrderGroupSuccessListener();
        ICommandListener warn = new WorkOrderGroupWarnListener();
        ICommandListener fail = new WorkOrderGroupFailListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), cell.getListener());
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.success")), success, warn, fail);
        pg.addText("todo.instructions", "<h2>" + esc(pg.getTitle()) + "</h2>", true);
        pg.addTable("table.todo.workorder", table).setColumnVisible(7, false); // the row-enabled flag (TodoListenerUtils)
        pg.add(liveRows("todo.workorder.rows", table, cell.getListener(), "todo.workorder", 3, 1, 2, 3, 4));
        pg.add(labelled(new WTextArea(new Id("text.approval.comments")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "COMMENTS")));
        pg.add(labelled(new WTextArea(new Id("text.workorder.justification")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "JUSTIFICATION")));
        pg.addButton("button.workorder.success", "SUCCESS", success);
        pg.addButton("button.workorder.warning", "WARNING", warn);
        pg.addButton("button.workorder.failure", "FAILURE", fail);
        // lock, unlock and assign, enabled by the rows selected (WorkOrderGroupSelectionListener)
        pg.addButton("button.viewlist.lock", "LOCK", new WorkOrderGroupLockListener()).setEnabled(false);
        pg.addButton("button.viewlist.unlock", "UNLOCK", new WorkOrderGroupUnlockListener()).setEnabled(false);
        pg.addButton("button.viewlist.fwd", "ASSIGN", (ICommandListener) wrapper.getAttribute("todo.listener.assign")).setEnabled(false);
        pg.addButton("button.close", "CLOSE", new ItemWorkOrderGroupCloseListener());
    }
    out.write(pg.render(request));
%>
