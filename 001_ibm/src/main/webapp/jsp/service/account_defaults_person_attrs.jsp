<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener,java.util.Locale" %>
<%-- The person attribute of a text default (AccountDefaultsPersonAttrsView, from the text default's Select): the
     account attribute's label and the person types' attributes ("tablemodel.account_defaults.person_attrs", a row's
     link selects it); OK (off until a row is selected) and Cancel ("button.ok", "button.cancel") reach the view's submit listener
     (AccountDefaultsPersonAttrsSubmitListener), which puts the selected attribute on the text default's page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ItimExtendedTableModel attributes = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.account_defaults.person_attrs");
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, "pagename.account_defaults.person_attrs", attributes, NLSUtils.getTitle(locale, "SELECT_ATTRIBUTE"));
    if (pg.isNew()) {
        pg.addText("text.attribute", (String) wrapper.getAttribute("account_defaults.attribute_label"), false);
        pg.addTable("table.account_defaults.person_attrs", attributes);
        ICommandListener submit = (ICommandListener) wrapper.getAttribute("listener.submit");
        // OK acts on the row picked: off until one is (the table selection listener)
        pg.addCommandButtons(java.util.Arrays.asList(new CommandInfo("button.ok", "OK", submit, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new CommandInfo("button.cancel", "CANCEL", submit, CommandInfo.MODE_ENABLE_ALWAYS)), attributes);
    }
    out.write(pg.render(request));
%>
