<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.PolicyEnforcementAlertDetailsView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- The alert details of a service's Policy Enforcement with Alert chosen (PolicyEnforcementAlertDetailsView): the
     person the compliance alerts go to (none: the system administrator), Browse (a person search) and Clear (the
     view's PolicyEnforcementAlertDetailsListener); OK (the enforcement page's ServicePolicyEnforcementListener) stores
     her with the action, Cancel returns to the enforcement page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    PolicyEnforcementAlertDetailsView view = (PolicyEnforcementAlertDetailsView) wrapper.getAttribute(PolicyEnforcementAlertDetailsView.ID);
    Locale locale = request.getLocale();
    String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"), NLSUtils.getPortfolio(locale, "POLICY_ENFORCEMENT"));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, title);
    if (pg.isNew()) {
        pg.addText("alert.title", "<h2>" + NLSUtils.escapeHtml(title) + ": " + NLSUtils.escapeHtml(NLSUtils.getText(locale, "ENFORCEMENT_ALERT_NONCOMPLIANT")) + "</h2>", true);
        WTextEntry sendTo = new WTextEntry(new Id(view.getSendToPersonFieldId()));
        sendTo.setName(view.getSendToPersonFieldId());
        sendTo.setLabel(NLSUtils.getText(locale, "SEND_COMPLIANCE_ALERT_TO"));
        sendTo.setReadOnly(true);
        pg.add(sendTo);
        pg.addButton("id_policy_enforcement_alert_details_send_to_person_browse", "BROWSE", view.getListener());
        pg.addButton(view.getSendToPersonClearId(), "CLEAR", view.getListener());
        pg.addButton("OK", "OK", view.getOkListener());
        pg.addButton("CANCEL", "CANCEL", view.getCancelListener());
    }
    // the recipient as the view holds it (after the person search's Continue, or Clear), Clear only while there is one
    ((WTextEntry) pg.findComponentById(view.getSendToPersonFieldId())).setText(view.getSendToName());
    pg.findComponentById(view.getSendToPersonClearId()).setEnabled(view.getSendToParticipant() != null);
    out.write(pg.render(request));
%>
