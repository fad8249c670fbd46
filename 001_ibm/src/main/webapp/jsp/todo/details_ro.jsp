<%-- A to-do item that another person has locked (ApprovalGroupDetailsListener and the other group listeners): its
     details, read only ("current.todo", "title.details.ro"), and Close ("listener.todo.details.ro.close"). --%>
<%@ page contentType="text/html; charset=UTF-8" %>
<%@ include file="todo_details.jspf" %>
<%
    KeptPage pg = KeptPage.of(request, "page.todo.details.ro", todo, (String) wrapper.getAttribute("title.details.ro"));
    if (pg.isNew()) {
        details(pg, request, todo, todo.getDescription());
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.todo.details.ro.close"));
    }
    out.write(pg.render(request));
%>
