<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.container.OrgTreeMgmtView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm" %>
<%-- Manage Organization Structure (OrgTreeMgmtView): the organization tree, a page of units at a time; each unit's
     menu (create, change, delete, move) reaches ManageOrgStructureListener, and so does Search (the view's "search"
     command: the business unit search, whose name menus work on the units found). The page, with its message box, stays in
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
        WForm form = new WForm(new Id("form.manage_org_tree"));
        WButton search = new WButton(new Id(OrgTreeMgmtView.SEARCH));
        search.setName(OrgTreeMgmtView.SEARCH);
        search.setText(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "SEARCH"));
        search.addCommandListener((com.ibm.psw.wcl.core.ICommandListener) wrapper.getAttribute(OrgTreeMgmtView.ID_SUBMIT_LISTENER));
        form.add(search);
        pg.add(form);
        wrapper.setAttribute(view.getPageName(), pg);
    }
    out.write(pg.getOutput(rc).toString());
%>
