<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.todo.DelegateOkListener,com.ibm.itim.ui.listener.todo.DelegateSearchListener,com.ibm.itim.ui.listener.todo.DelegateStopListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.todo.DelegateView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Delegate To Do Items (DelegateView, "todo_delegate", kept under its page name): the delegation running now, Stop
     (DelegateStopListener), the delegate (Search: DelegateSearchListener, the shared person search), start and end
     date choosers, OK (DelegateOkListener). --%>
<%@ include file="todo_details.jspf" %>
<%
    final DelegateView view = (DelegateView) wrapper.getAttribute("todo_delegate");
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener ok = new DelegateOkListener(view);
        ICommandListener stop = new DelegateStopListener(view);
        ICommandListener search = new DelegateSearchListener(view);
        pg.addMessageBox(new WMessageBox(new Id(view.getErrorMessageBoxId())), ok, stop, search);
        pg.addText("delegate.title", "<h2>" + esc(view.getTitle()) + "</h2>", true);
        WTextComponent current = new WTextComponent(new Id("todo.delegate.current"), "") {
            public String getText() {
                return view.getDelegateCurrentMessage() == null ? "" : "<p>" + esc(view.getDelegateCurrentMessage()) + "</p>";
            }
        };
        current.setMarkupRendered(true);
        pg.add(current);
        WButton stopButton = pg.addButton("button.delegate.stop", "STOP", stop);
        stopButton.setEnabled(Boolean.parseBoolean(view.isStopDelegateEnabled()));
        pg.addText("delegate.name", "<p>" + NLSUtils.getText(l, "DELEGATE") + ": "
                + esc(view.getDelegate() == null ? "" : view.getDelegate().getName()) + "</p>", true);
        pg.addButton("button.delegate.search", "SEARCH", search);
        pg.add(labelled((com.ibm.psw.wcl.core.form.AWInputComponent) wrapper.getAttribute("todo.delegate.start"), NLSUtils.getText(l, "START_DATE")));
        pg.add(labelled((com.ibm.psw.wcl.core.form.AWInputComponent) wrapper.getAttribute("todo.delegate.end"), NLSUtils.getText(l, "END_DATE")));
        pg.addButton("button.delegate.ok", "OK", ok).setEnabled(view.getDelegate() != null);
    }
    out.write(pg.render(request));
%>
