<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManageAccessTypesView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id" %>
<%-- Manage Access Types (ManageAccessTypesView, kept under its page name): its message boxes, the tree of access types
     (each type's menu: create below it, change, delete, for the view's action listener; a type's name opens its
     details) and Close. --%>
<%!
    static WMessageBox box(HttpServletRequest request, String id) {
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(id);
        return box;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageAccessTypesView view = (ManageAccessTypesView) wrapper.getAttribute(ManageAccessTypesView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = (ICommandListener) wrapper.getAttribute(view.getAccessTypesActionListenerId());
        pg.addMessageBox(box(request, view.getMessageBoxId()), actions);
        pg.add(box(request, view.getInlineMessageBoxId()));
        pg.addText("access_types.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.getInstruction(request.getLocale(), view.getInstructionKey()), true);
        view.getTree().setID(view.getTreeId());
        pg.add(view.getTree());
        pg.addButton(view.getCloseId(), view.getCloseLabelKey(), actions);
    }
    out.write(pg.render(request));
%>
