<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Add an account default (AccountDefaultsAddView, kept under its page name while it shows the view's table model
     "tablemodel.account_defaults.add"): the attributes with no default yet (that model; a row's link selects it), and a literal default, a script default (both off until a row is selected) or Cancel, all heard by the
     view's submit listener ("listener.submit") by button ID. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ItimExtendedTableModel attributes = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.account_defaults.add");
    KeptPage pg = KeptPage.of(request, "pagename.account_defaults.add", attributes, NLSUtils.getTitle(request.getLocale(), "ADD_ACCOUNT_DEFAULT"));
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute("listener.submit");
        pg.addTable("table.account_defaults.add", attributes);
        // Add and Advanced act on the row picked: off until one is (the table selection listener)
        pg.addCommandButtons(java.util.Arrays.asList(
                new CommandInfo("button.add_basic", "ADD", submit, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new CommandInfo("button.add_advanced", "ADVANCED", submit, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new CommandInfo("button.cancel", "CANCEL", submit, CommandInfo.MODE_ENABLE_ALWAYS)), attributes);
    }
    out.write(pg.render(request));
%>
