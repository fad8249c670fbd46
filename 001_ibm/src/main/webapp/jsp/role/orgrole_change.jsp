<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.role.OrgRoleChangeSubmitListener,com.ibm.itim.ui.view.role.OrgRoleChangeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.core.Id" %>
<%-- Change Role (OrgRoleChangeView, kept as "org_role_change"): the notebook "idrolechangenotebook" with the role's form
     template (xml.orgrole_create, filled with the role's values), a dynamic role's filter and scope, a static role's
     assignment attributes (Add, Remove), OK (a dynamic role's: submit now, or Schedule later) and Cancel for the change listener
     (OrgRoleChangeSubmitListener), whose messages show in "messagebox_org_role_change". --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    OrgRoleChangeView view = (OrgRoleChangeView) wrapper.getAttribute(OrgRoleChangeView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        OrgRoleChangeSubmitListener listener = new OrgRoleChangeSubmitListener(view.getOrgRole());
        pg.addMessageBox(new WMessageBox(new Id("messagebox_org_role_change")), listener);
        WNotebook notebook = new WNotebook(new Id("idrolechangenotebook"));
        notebook.add(formLayout((String) wrapper.getAttribute("xml.orgrole_create"), false, request));
        pg.add(notebook);
        if (view.getOrgRole().isDynamicRole()) {
            // a dynamic role's filter and scope (index 0 one level, else subtree), read by the change listener
            com.ibm.psw.wcl.core.form.WTextArea filter = new com.ibm.psw.wcl.core.form.WTextArea(new Id("idorgroledefination"));
            filter.setText(view.getOrgRole().getAttributeValue("erjavascript"));
            pg.add(filter);
            com.ibm.psw.wcl.core.form.DefaultExtendedListModel scopes = new com.ibm.psw.wcl.core.form.DefaultExtendedListModel(new String[] {
                    com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "ONE_LEVEL"), com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "SUBTREE") });
            int scope = "1".equals(view.getOrgRole().getAttributeValue("erscope")) ? 0 : 1;
            scopes.setSelectionInterval(scope, scope, null);
            pg.add(new com.ibm.psw.wcl.core.form.WRadioButtonGroup(new Id("idorgrolescope"), scopes));
        }
        if (!view.getOrgRole().isDynamicRole()) { // a static role's assignment attributes (the view's table), Add and Remove
            pg.add(new com.ibm.psw.wcl.core.form.WTextEntry(new Id("idattributename")));
            pg.add(new com.ibm.psw.wcl.components.table.WTable(new Id("idattributetable"), view.getAssignmentAttributeTableModel(), null, 0));
            pg.addButton("idattributeaddbutton", "ADD", listener);
            pg.addButton("idattributeremovebutton", "REMOVE", listener);
        }
        // a dynamic role's change is submitted now or scheduled (the listener's dynamic commands)
        boolean dynamic = view.getOrgRole().isDynamicRole();
        pg.addButton(dynamic ? OrgRoleChangeSubmitListener.SUBMIT_NOW_COMMAND : OrgRoleChangeSubmitListener.OK_COMMAND, "OK", listener);
        if (dynamic) pg.addButton(OrgRoleChangeSubmitListener.SCHEDULE_FOR_LATER_COMMAND, "SCHEDULE_LATER", listener);
        pg.addButton(OrgRoleChangeSubmitListener.CANCEL_COMMAND, "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
