<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.container.OrgTreeMgmtView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage" %>
<%-- Manage Organization Structure (OrgTreeMgmtView): the organization tree, a page of units at a time; each unit's
     menu (create, change, delete, move) reaches ManageOrgStructureListener. The page, with its message box, stays in
     the session while it shows the view's tree, so the tree's listeners find the box for their messages. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    OrgTreeMgmtView view = (OrgTreeMgmtView) wrapper.getAttribute(OrgTreeMgmtView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    WPage pg = (WPage) wrapper.getAttribute(view.getPageName());
    if (pg == null || pg.findComponentById(view.getTreeId()) != view.getTree()) {
        pg = new WPage(view.getTitle());
        pg.add(new WMessageBox(new Id(OrgTreeMgmtView.ID_MESSAGEBOX)));
        view.getTree().setID(view.getTreeId());
        pg.add(view.getTree());
        wrapper.setAttribute(view.getPageName(), pg);
    }
    out.write(pg.getOutput(rc).toString());
%>
