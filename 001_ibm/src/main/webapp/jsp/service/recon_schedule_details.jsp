<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.service.ReconQueryListener,com.ibm.psw.wcl.components.duallist.WDualList,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.ReconScheduleDetailsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A reconciliation's details (ReconScheduleDetailsView, kept under its page name): name, description, when it runs
     (frequency, day of the week or of the month, time "H:mm", "H:mm AM": the time's check, TimeValidator, refuses others on OK), the query's filter, the attributes it brings back (the view's
     two lists) and supporting data only, whose switch hides the filter and the attributes (ReconQueryListener); OK and Cancel ("id_page_schedule_details_ok", "..._cancel") go to the view's submit listener,
     or Back (read only) to its back listener. The fields start from the view's reconciliation. --%>
<%!
    static WTextEntry entry(String id, String label, String text) {
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setName(id);
        entry.setLabel(label);
        entry.setText(text == null ? "" : text);
        return entry;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ReconScheduleDetailsView view = (ReconScheduleDetailsView) wrapper.getAttribute(ReconScheduleDetailsView.SESSION_ID);
    Locale locale = request.getLocale();
    String p = "id_page_schedule_details_";
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "RECON_SCHEDULE_DETAILS"));
    if (pg.isNew()) {
        ReconciliationUnit unit = view.getReconciliationUnit();
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID(p + "message_box");
        pg.addMessageBox(box);
        pg.addText("text.service", (String) wrapper.getAttribute(p + "service_name"), false);
        pg.add(entry(p + "name", NLSUtils.getText(locale, "NAME"), unit.getName()));
        pg.add(entry(p + "description", NLSUtils.getText(locale, "DESCRIPTION"), unit.getDescription()));
        pg.add(new WComboBox(new Id(p + "frequency"), (IExtendedListModel) wrapper.getAttribute(p + "frequency")));
        pg.add(new WComboBox(new Id(p + "days_of_week"), (IExtendedListModel) wrapper.getAttribute(p + "days_of_week")));
        pg.add(new WComboBox(new Id(p + "days_of_month"), (IExtendedListModel) wrapper.getAttribute(p + "days_of_month")));
        WTextEntry time = entry(p + "time", NLSUtils.getText(locale, "TIME"), unit.getName() == null ? "0:00" : unit.getHour() + ":" + (unit.getMinute() < 10 ? "0" : "") + unit.getMinute());
        time.addValidator(new com.ibm.itim.ui.validator.TimeValidator()); // OK refuses a time that is none (CTGIMU565E)
        pg.add(time);
        com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery query = unit.getReconQueries() == null || unit.getReconQueries().isEmpty()
                ? null : (com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery) unit.getReconQueries().iterator().next();
        boolean supportingOnly = query != null && query.isSupportDataOnlyQuery();
        WComponent filter = entry(view.getTextSearchFilterId(), NLSUtils.getText(locale, "SEARCH_FILTER"), query == null ? "" : query.getFilter());
        pg.add(filter);
        WComponent attrs = pg.addText(view.getSelectAttrToReconLabelTextId(), NLSUtils.getText(locale, "SELECT_ATTRIBUTES_TO_RECONCILE"), false);
        WDualList dualList = new WDualList(new Id(view.getDualListId()));
        dualList.getLeftSelectionBox().setModel((DefaultExtendedListModel) wrapper.getAttribute(view.getDualListId()));
        dualList.getLeftSelectionBox().setName(view.getDualListId());
        dualList.getRightSelectionBox().setModel((DefaultExtendedListModel) wrapper.getAttribute(view.getDualListId() + "_chosen"));
        dualList.getRightSelectionBox().setName(view.getDualListId() + "_chosen");
        dualList.getAddButton().setName(view.getDualListId() + "_add");
        dualList.getAddButton().setText(NLSUtils.getText(locale, "ADD"));
        dualList.getRemoveButton().setName(view.getDualListId() + "_remove");
        dualList.getRemoveButton().setText(NLSUtils.getText(locale, "REMOVE"));
        pg.add(dualList);
        filter.setVisible(!supportingOnly);
        attrs.setVisible(!supportingOnly);
        dualList.setVisible(!supportingOnly);
        WCheckBox supporting = new WCheckBox(new Id(view.getSupportingDataOnlyId()));
        supporting.setName(view.getSupportingDataOnlyId());
        supporting.setText(NLSUtils.getText(locale, "SUPPORTING_DATA_ONLY"));
        supporting.setChecked(supportingOnly);
        supporting.addCommandListener(new ReconQueryListener());
        pg.add(supporting);
        if (view.isReadOnly()) {
            pg.addButton(p + "back", "BACK", (ICommandListener) wrapper.getAttribute(p + "back_listener"));
        } else {
            ICommandListener submit = (ICommandListener) wrapper.getAttribute(p + "submit_listener");
            pg.addButton(p + "ok", "OK", submit).setType("submit");
            pg.addButton(p + "cancel", "CANCEL", submit);
        }
    }
    out.write(pg.render(request));
%>
