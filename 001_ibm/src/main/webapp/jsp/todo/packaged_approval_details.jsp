<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.todo.ApprovalDetailsApproveListener,com.ibm.itim.ui.listener.todo.ApprovalDetailsRejectListener,com.ibm.itim.ui.view.AbstractPageView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- A packaged approval (PackagedApprovalDetailsView, "view_packaged_approval_details_session_id"): the item
     ("current.todo"), comments, Approve and Reject (the approval listeners of the current item) and Close (back to the
     group or the to-do list, "id_packaged_approval_details_close_listener"). --%>
<%@ include file="todo_details.jspf" %>
<%
    AbstractPageView view = (AbstractPageView) wrapper.getAttribute("view_packaged_approval_details_session_id");
    String title = com.ibm.itim.ui.common.JspUtils.getArrowed(request, com.ibm.itim.ui.common.JspUtils.getPortfolio(request, "MANAGE_TODO_LIST"),
            com.ibm.itim.ui.common.JspUtils.getPortfolio(request, "VIEW_TODO_LIST"), com.ibm.itim.ui.common.JspUtils.getTitle(request, "TODO_APPROVE_DETAILS"));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, title);
    if (pg.isNew()) {
        ICommandListener approve = new ApprovalDetailsApproveListener();
        ICommandListener reject = new ApprovalDetailsRejectListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), approve, reject);
        details(pg, request, todo, todo.getDescription());
        pg.add(labelled(new WTextArea(new Id("text.approval.comments")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "COMMENTS")));
        pg.addButton("button.approve", "APPROVE", approve);
        pg.addButton("button.reject", "REJECT", reject);
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("id_packaged_approval_details_close_listener"));
    }
    out.write(pg.render(request));
%>
