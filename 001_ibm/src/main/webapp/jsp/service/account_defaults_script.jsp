<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.BackListener,com.ibm.itim.ui.view.service.AccountDefaultsScriptView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- The script default of one account attribute (AccountDefaultsScriptView, kept under its page name), opened by
     Manage Account Defaults' Change advanced: the attribute ("account_defaults.attribute_label") and its script
     ("account_defaults.script"), read only, since the view names no listener that saves it; Cancel (the view's cancel
     listener, else back to the manage page). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccountDefaultsScriptView view = (AccountDefaultsScriptView) wrapper.getAttribute(AccountDefaultsScriptView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addText("text.attribute", (String) wrapper.getAttribute("account_defaults.attribute_label"), false);
        WTextArea script = new WTextArea(new Id("textarea.account_defaults.script"));
        String text = (String) wrapper.getAttribute("account_defaults.script");
        script.setText(text == null ? "" : text);
        script.setReadOnly(true);
        pg.add(script);
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute(view.getCancelListenerId());
        pg.addButton(view.getCancelButtonId(), "CANCEL", cancel != null ? cancel : new BackListener("/jsp/service/account_defaults_manage.jsp"));
    }
    out.write(pg.render(request));
%>
