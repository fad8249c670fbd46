<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Todo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.regex.Matcher,java.util.regex.Pattern" %>
<%-- The RFI form (RFIProvideInfoListener): a text field "rfi.field.<name>" for each field of the form's XML
     ("todo.rfi.xml", RFITodo.getFormXML) with its label and value, justification, Submit (the form's submit listener)
     and Close. --%>
<%@ include file="todo_details.jspf" %>
<%
    KeptPage pg = KeptPage.of(request, "page.todo.rfi.form", wrapper.getAttribute("todo.rfi.xml"), (String) wrapper.getAttribute("title.rfi.details"));
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute("listener.todo.rfi.form.submit");
        pg.addMessageBox(new WMessageBox(new Id("messagebox.todo.error")), submit);
        details(pg, request, todo, todo.getDescription());
        Matcher m = Pattern.compile("<field name=\"([^\"]*)\" label=\"([^\"]*)\">([^<]*)</field>").matcher(String.valueOf(wrapper.getAttribute("todo.rfi.xml")));
        while (m.find()) {
            pg.addText("rfi.label." + m.group(1), "<br/>" + m.group(2) + ": ", true);
            WTextEntry field = new WTextEntry(new Id("rfi.field." + m.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&")));
            field.setText(m.group(3).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&"));
            pg.add(field);
        }
        pg.add(labelled(new WTextArea(new Id("text.rfi.justification")), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "JUSTIFICATION")));
        pg.add(button("button.rfi.submit", (String) wrapper.getAttribute("rfi.action.text"), submit));
        pg.addButton("button.close", "CLOSE", (ICommandListener) wrapper.getAttribute("listener.todo.rfi.form.close"));
    }
    out.write(pg.render(request));
%>
