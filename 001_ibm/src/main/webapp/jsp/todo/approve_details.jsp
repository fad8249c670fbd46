<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Todo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.todo.ApprovalDetailsApproveListener,com.ibm.itim.ui.listener.todo.ApprovalDetailsRejectListener,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- Approval details (ViewListItemListener, one approval): the item (current.todo) and its instructions, comments, and
     the approve and reject buttons (their labels from the approval) and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    KeptPage pg = KeptPage.of(request, "page.todo.approve.details", todo, (String) wrapper.getAttribute("title.approve.details"));
    if (pg.isNew()) {
        ICommandListener approve = new ApprovalDetailsApproveListener();
        ICommandListener reject = new ApprovalDetailsRejectListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), approve, reject);
        details(pg, request, todo, (String) wrapper.getAttribute("approval.instructions"));
        pg.add(labelled(new WTextArea(new Id("text.approval.comments")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "COMMENTS")));
        pg.add(button("button.approve", (String) wrapper.getAttribute("approval.button.text"), approve));
        pg.add(button("button.reject", (String) wrapper.getAttribute("rejection.button.text"), reject));
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.todo.approve.details.close"));
    }
    out.write(pg.render(request));
%>
