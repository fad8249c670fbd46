<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Todo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.todo.ApprovalGroupApproveListener,com.ibm.itim.ui.listener.todo.ApprovalGroupRejectListener,com.ibm.itim.ui.listener.todo.ItemApprovalGroupCloseListener,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Approvals of one activity (ViewListItemListener, a group): the approvals' table ("table.todo.approve", a row's link
     selects it), each subject a link to the approval's details (ApprovalGroupDetailsListener), comments, Approve and Reject
     for the rows selected, and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    ItimExtendedTableModel table = (ItimExtendedTableModel) wrapper.getAttribute("table.todo.approve");
    HyperlinkTableCell cell = (HyperlinkTableCell) wrapper.getAttribute("tablecell.todo.approve");
    KeptPage pg = KeptPage.of(request, "page.todo.approve", table, com.ibm.itim.ui.common.JspUtils.getArrowed(request, com.ibm.itim.ui.common.JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"), com.ibm.itim.ui.common.JspUtils.getPortfolio(request, "VIEW_TODO_LIST")));
    if (pg.isNew()) {
        ICommandListener approve = new ApprovalGroupApproveListener();
        ICommandListener reject = new ApprovalGroupRejectListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), cell.getListener());
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.success")), approve, reject);
        pg.addText("todo.instructions", "<h2>" + esc(pg.getTitle()) + "</h2><p>" + esc(wrapper.getAttribute("approval.instructions")) + "</p>", true);
        pg.addTable("table.todo.approve", table).setColumnVisible(7, false); // the row-enabled flag (TodoListenerUtils)
        pg.add(liveRows("todo.approve.rows", table, cell.getListener(), "todo.approve", 3, 1, 2, 3, 4));
        pg.add(labelled(new WTextArea(new Id("text.approval.comments")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "COMMENTS")));
        pg.add(button("button.approval.approve", (String) wrapper.getAttribute("approval.button.text"), approve));
        pg.add(button("button.approval.reject", (String) wrapper.getAttribute("rejection.button.text"), reject));
        pg.addButton("button.close", "CLOSE", new ItemApprovalGroupCloseListener());
    }
    out.write(pg.render(request));
%>
