<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Todo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.todo.WorkOrderDetailsFailListener,com.ibm.itim.ui.listener.todo.WorkOrderDetailsSuccessListener,com.ibm.itim.ui.listener.todo.WorkOrderDetailsWarnListener,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Work order details (ViewListItemListener, one work order): the item (current.todo), comments and justification,
     and Success, Warning, Failure and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    KeptPage pg = KeptPage.of(request, "page.todo.workorder.details", todo, (String) wrapper.getAttribute("title.workorder.details"));
    if (pg.isNew()) {
        ICommandListener success = new WorkOrderDetailsSuccessListener();
        ICommandListener warn = new WorkOrderDetailsWarnListener();
        ICommandListener fail = new WorkOrderDetailsFailListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), success, warn, fail);
        details(pg, request, todo, todo.getDescription());
        pg.add(labelled(new WTextArea(new Id("text.approval.comments")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "COMMENTS")));
        pg.add(labelled(new WTextArea(new Id("text.workorder.justification")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "JUSTIFICATION")));
        pg.addButton("button.success", "SUCCESS", success);
        pg.addButton("button.warning", "WARNING", warn);
        pg.addButton("button.failure", "FAILURE", fail);
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.todo.workorder.details.close"));
    }
    out.write(pg.render(request));
%>
