<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.reports.ReportPropertiesView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,java.text.DateFormatSymbols,java.util.Locale" %>
<%-- Report Properties (ReportPropertiesView): the state of the report data synchronization (status, last run when
     valid, next scheduled run) and its schedules; Add keeps a schedule (day of week or every day, hour, minute), Remove
     drops the schedules checked, both through the view's ReportPropertiesListener. --%>
<%!
    static String esc(Object o) {
        return NLSUtils.escapeHtml(o == null ? "" : o.toString());
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ReportPropertiesView view = ReportPropertiesView.get(wrapper);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    String[] days = new DateFormatSymbols(locale).getWeekdays();

    WPage pg = new WPage(view.getTitle());
    WTextComponent head = new WTextComponent("<h1>" + esc(view.getTitle()) + "</h1>");
    head.setMarkupRendered(true);
    pg.add(head);
    pg.add(view.getMessageBox());
    WForm form = new WForm(new Id("form.report_properties"));
    form.setVisible(false);
    pg.add(form);
    WButton add = new WButton(new Id("button.report_properties.add"));
    add.addCommandListener(view.getAddListener());
    WButton remove = new WButton(new Id("button.report_properties.remove"));
    remove.addCommandListener(view.getRemoveListener());
    form.add(add);
    form.add(remove);

    StringBuilder html = new StringBuilder("<table id=\"report.sync\">");
    html.append("<tr><td>").append(esc(NLSUtils.getText(locale, "REPORTS_SYNC_STATUS"))).append("</td><td id=\"sync.status\">")
            .append(esc(view.getStatusMessage())).append("</td></tr>");
    if (view.isVisible()) {
        html.append("<tr><td>").append(esc(NLSUtils.getText(locale, "REPORTS_SYNC_LAST"))).append("</td><td id=\"sync.last\">")
                .append(esc(view.getLastSyncDate())).append("</td></tr>");
    }
    html.append("<tr><td>").append(esc(NLSUtils.getText(locale, "REPORTS_SYNC_NEXT"))).append("</td><td id=\"sync.next\">")
            .append(view.getNextSyncDate() == null ? "" : esc(NLSUtils.getLocalizedDateTimeString(locale, view.getNextSyncDate(), request)))
            .append("</td></tr></table>");
    html.append("<form method=\"post\" name=\"schedules\" action=\"").append(esc(rc.encodeURL(remove.getFormURL(rc.getTriggerFactory()))))
            .append("\"><table id=\"sync.schedules\">");
    for (Object o : view.getSchedules()) {
        int[] s = (int[]) o;
        html.append("<tr><td><input type=\"checkbox\" name=\"schedule\" value=\"").append(s[0]).append("\"/></td><td>")
                .append(esc(s[1] == 0 ? NLSUtils.getText(locale, "REPORTS_SYNC_EVERY_DAY") : days[s[1]])).append("</td><td>")
                .append(String.format("%02d:%02d", s[2], s[3])).append("</td></tr>");
    }
    html.append("</table><input type=\"submit\" value=\"").append(esc(NLSUtils.getText(locale, "REMOVE"))).append("\"/></form>");
    html.append("<form method=\"post\" name=\"add_schedule\" action=\"").append(esc(rc.encodeURL(add.getFormURL(rc.getTriggerFactory()))))
            .append("\"><select name=\"dayOfWeek\"><option value=\"0\">").append(esc(NLSUtils.getText(locale, "REPORTS_SYNC_EVERY_DAY")))
            .append("</option>");
    for (int d = 1; d <= 7; d++) {
        html.append("<option value=\"").append(d).append("\">").append(esc(days[d])).append("</option>");
    }
    html.append("</select> <input type=\"text\" name=\"hour\" size=\"2\" value=\"0\"/>:<input type=\"text\" name=\"minute\" size=\"2\" value=\"0\"/> ")
            .append("<input type=\"submit\" value=\"").append(esc(NLSUtils.getText(locale, "ADD"))).append("\"/></form>");
    WTextComponent markup = new WTextComponent(html.toString());
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
