<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Add an account default (AccountDefaultsAddView, kept under its page name while it shows the view's table model
     "tablemodel.account_defaults.add"): the attributes with no default yet (that model; a row's link selects it), and a literal default, a script default or Cancel, all heard by the
     view's submit listener ("listener.submit") by button ID. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ItimExtendedTableModel attributes = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.account_defaults.add");
    KeptPage pg = KeptPage.of(request, "pagename.account_defaults.add", attributes, NLSUtils.getTitle(request.getLocale(), "ADD_ACCOUNT_DEFAULT"));
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute("listener.submit");
        pg.addTable("table.account_defaults.add", attributes);
        pg.addButton("button.add_basic", "ADD", submit);
        pg.addButton("button.add_advanced", "ADVANCED", submit);
        pg.addButton("button.cancel", "CANCEL", submit);
    }
    out.write(pg.render(request));
%>
