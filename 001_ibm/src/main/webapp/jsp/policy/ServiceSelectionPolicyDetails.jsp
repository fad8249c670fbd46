<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.ServiceSelectionPolicy,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.TaskCloseListener,com.ibm.itim.ui.view.policy.ServiceSelectionPolicyDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- A service selection policy's details (ServiceSelectionPolicyDetailsView, kept under its page name): name,
     description, caption, keywords, its business unit, scope and status, the service type it picks for (the view's
     table, one selected) and its script; OK and Schedule Later reach the view's submit listener, Cancel closes the task. --%>
<%!
    static WTextEntry entry(KeptPage pg, String id, String text, String label) {
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setText(text == null ? "" : text);
        entry.setLabel(label);
        pg.add(entry);
        return entry;
    }

    static WTextArea area(KeptPage pg, String id, String text, String label) {
        WTextArea area = new WTextArea(new Id(id));
        area.setText(text == null ? "" : text);
        area.setLabel(label);
        pg.add(area);
        return area;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ServiceSelectionPolicyDetailsView view = (ServiceSelectionPolicyDetailsView) wrapper.getAttribute(ServiceSelectionPolicyDetailsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ServiceSelectionPolicy policy = view.getServiceSelectionPolicy();
        java.util.Locale l = request.getLocale();
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getServiceSelectionPolicySubmitListenerId());
        pg.addMessageBox(new WMessageBox(new Id("messagebox.service_selection_policy")), listener);
        entry(pg, view.getNameTextEntryId(), policy.getName(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "NAME"));
        area(pg, view.getDescriptionTextAreaId(), policy.getDescription(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "DESCRIPTION"));
        entry(pg, view.getCaptionTextEntryId(), policy.getProperty("caption"), com.ibm.itim.ui.resources.NLSUtils.getText(l, "CAPTION"));
        entry(pg, view.getKeywordsTextEntryId(), policy.getProperty("keywords"), com.ibm.itim.ui.resources.NLSUtils.getText(l, "KEYWORDS"));
        entry(pg, view.getBusinessUnitNameTextEntryId(), policy.getBusinessUnit() == null ? "" : policy.getBusinessUnit().getName(), com.ibm.itim.ui.resources.NLSUtils.getText(l, "BUSINESS_UNIT")).setEnabled(false);
        pg.add(new WRadioButtonGroup(new Id("radiogroup.scope"), view.getScopeRadioButtonsModel()));
        pg.add(new WRadioButtonGroup(new Id("radiogroup.status"), view.getStatusRadioButtonsModel()));
        pg.addTable("table.service_types", view.getNotebookServiceTypeTableModel());
        area(pg, view.getScriptTextAreaId(), policy.getAttributeValue("erjavascript"), com.ibm.itim.ui.resources.NLSUtils.getText(l, "PARAM_TYPE_SCRIPT"));
        pg.addButton("OK_id_policy_service_selection_policy_details_submit", "OK", listener);
        pg.addButton("OK_id_policy_service_selection_policy_details_schedule_later", "SCHEDULE_LATER", listener);
        pg.addButton("command.close", "CANCEL", TaskCloseListener.getInstance());
    }
    out.write(pg.render(request));
%>
