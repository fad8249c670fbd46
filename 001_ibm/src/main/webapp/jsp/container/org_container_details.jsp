<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.BusinessUnit,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.WidgetFactory,com.ibm.itim.ui.listener.container.ManageOrgStructureSubmitListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.container.OrgContainerDetailsView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- A business unit's form (OrgContainerDetailsView), to create a unit below the tree row or to change it: the
     widgets of the unit's form template (WidgetFactory, in the page's custom form layout) and OK (the view's command,
     OK_create or OK_change) and Cancel, which reach ManageOrgStructureSubmitListener for the unit and its tree row. --%>
<%@ include file="form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    OrgContainerDetailsView view = (OrgContainerDetailsView) wrapper.getAttribute(OrgContainerDetailsView.ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    BusinessUnit bu = (BusinessUnit) wrapper.getAttribute("businessunit.org_container_details");
    int treeIndex = ((Integer) wrapper.getAttribute("treeindex.org_container_details")).intValue();
    String command = (String) wrapper.getAttribute("command.org_container_details");
    boolean readOnly = Boolean.TRUE.equals(wrapper.getAttribute("readonly.org_container_details"));

    // the page is kept while its view shows it, so a search control's picker (e.g. the unit's supervisor) writes its choice into it
    WPage pg = (WPage) wrapper.getAttribute(view.getPageName());
    if (pg == null || wrapper.getAttribute("view.org_container_details") != view) {
        pg = new WPage(bu.getName() == null ? NLSUtils.getText(locale, "CREATE") + " " + NLSUtils.getLocalizedCustomLabelName(locale, bu.getProfileName()) : bu.getName());
        WForm form = new WForm(new Id("form.org_container_details"));
        form.setVisible(false);
        form.add(formLayout(view.getFormXml(), readOnly, request));
        ManageOrgStructureSubmitListener listener = new ManageOrgStructureSubmitListener(bu, treeIndex);
        WButton ok = new WButton(new Id(command));
        ok.addCommandListener(listener);
        WButton cancel = new WButton(new Id("cancel"));
        cancel.addCommandListener(listener);
        form.add(ok);
        form.add(cancel);
        pg.add(form);
        WTextComponent markup = new WTextComponent(new Id("markup.org_container_details"), "");
        markup.setMarkupRendered(true);
        pg.add(markup);
        wrapper.setAttribute("view.org_container_details", view);
    }
    WForm form = (WForm) pg.findComponentById("form.org_container_details");
    WContainer layout = (WContainer) pg.findComponentById(WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
    StringBuilder html = new StringBuilder("<form method=\"post\" action=\"")
            .append(esc(rc.encodeURL(form.getURL(rc.getTriggerFactory())))).append("\">").append(formFields(layout, readOnly, rc));
    if (!readOnly) html.append("<input type=\"submit\" name=\"").append(esc(command)).append("\" value=\"").append(esc(NLSUtils.getText(locale, "OK"))).append("\"/> ");
    html.append("<input type=\"submit\" name=\"cancel\" value=\"").append(esc(NLSUtils.getText(locale, "CANCEL"))).append("\"/></form>");
    ((WTextComponent) pg.findComponentById("markup.org_container_details")).setText(html.toString());
    wrapper.setAttribute(view.getPageName(), pg);
    out.write(pg.getOutput(rc).toString());
%>
