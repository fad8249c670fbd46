<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.JspUtils,com.ibm.itim.ui.listener.todo.ItemRFIGroupCloseListener,com.ibm.itim.ui.listener.todo.RFIGroupSubmitListener,com.ibm.itim.ui.listener.todo.RFIGroupUnlockListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Requests for information of one activity (ViewListItemListener, a group): their table ("table.todo.rfi", a row's
     link selects it), each subject a link to the RFI's details (RFIGroupDetailsListener), justification, Submit for
     the rows selected (RFIGroupSubmitListener), Unlock and Assign, and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.rfi");
    HyperlinkTableCell cell = (HyperlinkTableCell) wrapper.getAttribute("tablecell.todo.rfi");
    KeptPage pg = KeptPage.of(request, "page.todo.rfi.group", table, JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), JspUtils.getPortfolio(request, "VIEW_TODO_LIST")));
    if (pg.isNew()) {
        ICommandListener submit = new RFIGroupSubmitListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), cell.getListener());
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.success")), submit);
        pg.addText("todo.instructions", "<h2>" + esc(pg.getTitle()) + "</h2>", true);
        pg.addTable("table.todo.rfi", table).setColumnVisible(7, false); // the row-enabled flag (TodoListenerUtils)
        pg.add(liveRows("todo.rfi.rows", table, cell.getListener(), "todo.rfi", 3, 1, 2, 3, 4));
        pg.add(labelled(new WTextArea(new Id("text.rfi.justification")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "JUSTIFICATION")));
        pg.addButton("button.rfi.submit", "SUBMIT", submit);
        // unlock and assign, enabled by the rows selected (RFIGroupSelectionListener, which also sets the state of a
        // lock button, for which the group names no listener)
        WButton lock = new WButton(new Id("button.viewlist.lock"));
        lock.setName("button.viewlist.lock");
        lock.setText(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "LOCK"));
        lock.setEnabled(false);
        pg.add(lock);
        pg.addButton("button.viewlist.unlock", "UNLOCK", new RFIGroupUnlockListener()).setEnabled(false);
        pg.addButton("button.viewlist.fwd", "ASSIGN", (ICommandListener) wrapper.getAttribute("todo.listener.assign")).setEnabled(false);
        pg.addButton("button.close", "CLOSE", new ItemRFIGroupCloseListener());
    }
    out.write(pg.render(request));
%>
