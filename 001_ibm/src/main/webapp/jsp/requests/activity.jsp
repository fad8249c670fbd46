<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.Activity,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.listener.requests.ActivityOwnerListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.requests.ActivityView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- An activity of a request (ActivityView, "activity_session_id", kept under its page name): its name and status,
     the owner's comments (the result detail), Owners (ActivityOwnerListener: the activity's owners) and Close back to
     the request's details. --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    final ActivityView view = (ActivityView) wrapper.getAttribute("activity_session_id");
    final java.util.Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener owners = new ActivityOwnerListener(wrapper);
        pg.addMessageBox(new WMessageBox(new Id("id_activity_message_box")), owners);
        WTextComponent details = new WTextComponent(new Id("id_activity_details"), "") {
            public String getText() {
                Activity a = view.getActivity();
                return "<h2>" + esc(view.getTitle()) + "</h2><table><tr><th>" + NLSUtils.getText(l, "NAME") + "</th><td>"
                        + esc(a.getName()) + "</td></tr><tr><th>" + NLSUtils.getText(l, "STATUS") + "</th><td>"
                        + esc(view.getStatus()) + "</td></tr><tr><th>" + NLSUtils.getText(l, "RESULT") + "</th><td>"
                        + esc(view.getOwnerComments()) + "</td></tr></table>";
            }
        };
        details.setMarkupRendered(true);
        pg.add(details);
        pg.addButton("id_activity_owners", "OWNERS", owners);
        pg.addButton("id_activity_close", "CLOSE", new BackListener("/jsp/requests/request_details.jsp"));
    }
    out.write(pg.render(request));
%>
