<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.ServiceStatusInfoView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- A service's status (ServiceStatusInfoView, kept under its page name), opened by the status image of a service
     found by Manage Services: read-only fields under the view's IDs, which Refresh (the view's refresh listener,
     ServiceStatusInfoListener) fills again from the service read anew; Close (the view's close listener) goes back to
     the search. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ServiceStatusInfoView view = (ServiceStatusInfoView) wrapper.getAttribute(ServiceStatusInfoView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        java.util.Locale locale = request.getLocale();
        pg.addText("status.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2><p>"
                + NLSUtils.escapeHtml(view.getInstructions()) + "</p>", true);
        String[][] fields = { { view.getServiceNameId(), "NAME", view.getServiceName() },
                { view.getServiceDescriptionId(), "DESCRIPTION", view.getServiceDescription() },
                { view.getServiceStatusId(), "STATUS", view.getStatus() },
                { view.getServiceFailedSinceId(), "SERVICE_STATUS_FAILED_SINCE", view.getFailureDate() },
                { view.getServiceLastAttemptId(), "SERVICE_STATUS_LAST_ATTEMPT", view.getLastAttemptDate() },
                { view.getServiceBlockedCountId(), "SERVICE_STATUS_BLOCKED_COUNT", String.valueOf(view.getBlockedRequestCount()) },
                { view.getServiceOldestPendingRequestId(), "SERVICE_STATUS_OLDEST_REQUEST", view.getEarliestBlockedRequestDate() },
                { view.getServiceOldestPendingRequestIdId(), "SERVICE_STATUS_OLDEST_REQUEST_ID", view.getOldestRequestId() },
                { view.getServiceLastExecutingServerId(), "SERVICE_STATUS_LAST_SERVER", view.getLastServer() } };
        for (String[] f : fields) {
            pg.addText(f[0] + ".label", "<label for=\"" + f[0] + "\">" + NLSUtils.escapeHtml(NLSUtils.getText(locale, f[1])) + "</label>", true);
            WTextEntry entry = new WTextEntry(new Id(f[0]));
            entry.setText(f[2] == null ? "" : f[2]);
            entry.setReadOnly(true);
            pg.add(entry);
        }
        pg.addText("reason.label", "<label>" + NLSUtils.escapeHtml(NLSUtils.getText(locale, "SERVICE_STATUS_LAST_FAILURE_REASON")) + "</label>", true);
        WTextArea reason = new WTextArea(new Id(view.getServiceLastFailedRequestReasonId()));
        reason.setText(view.getLastFailureReason());
        pg.add(reason);
        pg.addButton("refresh", "REFRESH", (ICommandListener) wrapper.getAttribute(view.getRefreshListenerId()));
        pg.addButton("close", "CLOSE", (ICommandListener) wrapper.getAttribute(view.getCloseListenerId()));
    }
    out.write(pg.render(request));
%>
