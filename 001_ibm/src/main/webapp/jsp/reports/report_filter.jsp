<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.xmlschema.beans.FormElement,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.reports.FilterView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.List,java.util.Locale" %>
<%-- A report's filter (FilterView): for each user input of the report its attribute, an operator (operatorN) and a
     value (the custom form's field data.UserInputN), then the output format (PDF or CSV); OK runs the report, Cancel
     goes back to the list, both through the view's ReportsFilterListener. The form's fields are the view's custom
     widgets (CUSTOM_FORM_LAYOUT0), which take the values sent. --%>
<%!
    static String esc(Object o) {
        return NLSUtils.escapeHtml(o == null ? "" : o.toString());
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    FilterView view = FilterView.get(wrapper);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();

    WPage pg = new WPage(view.getTitle());
    WTextComponent head = new WTextComponent("<h1>" + esc(view.getTitle()) + "</h1><p>" + esc(view.getInstructions()) + "</p>");
    head.setMarkupRendered(true);
    pg.add(head);
    pg.add(view.getMessageBox());
    WForm form = new WForm(new Id("form.report_filter"));
    form.setVisible(false);
    pg.add(form);
    form.add(view.getLayout(request));
    WButton ok = new WButton(new Id("button.report_filter.ok"));
    ok.addCommandListener(view.getOkListener());
    WButton cancel = new WButton(new Id("button.report_filter.cancel"));
    cancel.addCommandListener(view.getCancelListener());
    form.add(ok);
    form.add(cancel);

    List<FormElement> elements = view.getFormElements();
    StringBuilder html = new StringBuilder();
    html.append("<form method=\"post\" name=\"report_filter\" action=\"").append(esc(rc.encodeURL(form.getURL(rc.getTriggerFactory()))))
            .append("\"><table id=\"report.filter\">");
    for (int i = 0; i < view.getUserInputCount(); i++) {
        FormElement e = elements.get(i);
        html.append("<tr><td>").append(esc(e.getLabel())).append("</td><td><select name=\"operator").append(i).append("\">");
        for (String op : FilterView.OPERATORS) {
            html.append("<option value=\"").append(op).append("\">").append(esc(NLSUtils.getText(locale, "REPORT_OPERATOR_" + op))).append("</option>");
        }
        html.append("</select></td><td><input type=\"text\" name=\"").append(esc(e.getName())).append("\" value=\"\"/></td></tr>");
    }
    FormElement format = elements.get(view.getUserInputCount());
    html.append("<tr><td>").append(esc(NLSUtils.getText(locale, format.getLabel()))).append("</td><td></td><td><select name=\"")
            .append(esc(format.getName())).append("\"><option value=\"pdf\">PDF</option><option value=\"csv\">CSV</option></select></td></tr>");
    html.append("</table><input type=\"submit\" name=\"button.report_filter.ok\" value=\"OK\"/> <input type=\"submit\" name=\"button.report_filter.cancel\" value=\"")
            .append(esc(NLSUtils.getText(locale, "CANCEL"))).append("\"/></form>");
    WTextComponent markup = new WTextComponent(html.toString());
    markup.setMarkupRendered(true);
    pg.add(markup);
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
