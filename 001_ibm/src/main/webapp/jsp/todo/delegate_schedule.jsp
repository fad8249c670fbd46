<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.todo.DelegateScheduleView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- A delegation schedule (DelegateScheduleView, "todo_delegate_schedule"): its delegate (the name the account search
     chose, "todo.delegate.schedule.delegate"), Search (the view's search listener, the console account search), its
     start and end date choosers, and Cancel back to the schedules. --%>
<%@ include file="todo_details.jspf" %>
<%
    final DelegateScheduleView view = (DelegateScheduleView) wrapper.getAttribute("todo_delegate_schedule");
    final java.util.Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener search = (ICommandListener) wrapper.getAttribute("listener.todo.delegate.schedule.search");
        pg.addMessageBox(new WMessageBox(new Id("id_delegate_schedule_message_box")), search);
        pg.addText("todo.delegate.schedule", "<h2>" + esc(view.getTitle()) + "</h2>", true);
        WTextComponent delegate = new WTextComponent(new Id("todo.delegate.schedule.delegate"), "") {
            public String getText() {
                return "<p>" + NLSUtils.getText(l, "DELEGATE") + ": " + esc(wrapper.getAttribute("todo.delegate.schedule.delegate")) + "</p>";
            }
        };
        delegate.setMarkupRendered(true);
        pg.add(delegate);
        pg.addButton("id_delegate_schedule_search", "SEARCH", search);
        pg.add(labelled((com.ibm.psw.wcl.core.form.AWInputComponent) wrapper.getAttribute("id_delegate_schedule_start"), NLSUtils.getText(l, "START_DATE")));
        pg.add(labelled((com.ibm.psw.wcl.core.form.AWInputComponent) wrapper.getAttribute("id_delegate_schedule_end"), NLSUtils.getText(l, "END_DATE")));
        pg.addButton("id_delegate_schedule_cancel", "CANCEL", new BackListener("/jsp/todo/manage_delegate_schedules.jsp"));
    }
    out.write(pg.render(request));
%>
