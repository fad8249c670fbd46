<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.account.PasswordRulesView,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- The rules of a password policy (PasswordRulesView, kept under its page name), read from the view's policy when the
     page is sent. --%>
<%
    final PasswordRulesView view = (PasswordRulesView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(PasswordRulesView.ID);
    final Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        WTextComponent rules = new WTextComponent(new com.ibm.psw.wcl.core.Id("password.rules"), "") {
            public String getText() {
                return PasswordRulesView.getRulesHtml(view.getPasswordPolicy(), locale);
            }
        };
        rules.setMarkupRendered(true);
        pg.add(rules);
    }
    out.write(pg.render(request));
%>
