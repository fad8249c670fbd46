<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Manage My Accounts › Claim Account, after the service (ClaimAccountServiceFilterListener): the user ID and password
     of the account to claim, and OK, which reaches the claim listener ("id.claim.account.listener"); a refused claim
     shows its message in the page's message box ("id.claim.account.mbox"). --%>
<%!
    static WTextEntry entry(String id, String labelKey, boolean password, java.util.Locale locale) {
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setName(id);
        entry.setLabel(NLSUtils.getText(locale, labelKey));
        entry.setPassword(password);
        entry.setText("");
        return entry;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ICommandListener listener = (ICommandListener) wrapper.getAttribute("id.claim.account.listener");
    KeptPage pg = KeptPage.of(request, "pagename.claim_account", listener, (String) wrapper.getAttribute("id.claim.account.auth.title"));
    if (pg.isNew()) {
        WMessageBox box = new WMessageBox(session);
        box.setID("id.claim.account.mbox");
        pg.addMessageBox(box);
        pg.add(entry("id.claim.account.userid", "USER_ID", false, request.getLocale()));
        pg.add(entry("id.claim.account.password", "PASSWORD", true, request.getLocale()));
        pg.addButton("id.claim.account.ok", "OK", listener);
    }
    out.write(pg.render(request));
%>
