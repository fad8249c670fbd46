<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Todo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.todo.RFIProvideInfoListener,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton" %>
<%-- Request for information details (ViewListItemListener, one RFI): the item (current.todo), Provide Information (its
     label from the item: RFIProvideInfoListener opens the RFI form) and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    KeptPage pg = KeptPage.of(request, "page.todo.rfi.details", todo, (String) wrapper.getAttribute("title.rfi.details"));
    if (pg.isNew()) {
        ICommandListener provide = new RFIProvideInfoListener();
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), provide);
        details(pg, request, todo, todo.getDescription());
        pg.add(button("button.rfi.provide", (String) wrapper.getAttribute("id.provide.information"), provide));
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.todo.rfi.details.close"));
    }
    out.write(pg.render(request));
%>
