<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.reports.ReportSchemaView,com.ibm.psw.wcl.components.duallist.WDualList,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WComboBox" %>
<%-- Report schema mapping (ReportSchemaView, kept under its page name): the entities, and the attributes of the one
     shown, unmapped on the left and mapped on the right, over the view's models. Choosing another entity, OK and Apply
     reach the view's submit listener, Add and Remove its dual list listener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ReportSchemaView view = (ReportSchemaView) wrapper.getAttribute(ReportSchemaView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener move = (ICommandListener) wrapper.getAttribute(ReportSchemaView.ID_DUAL_LIST_LISTENER);
        WMessageBox box = (WMessageBox) wrapper.getAttribute(ReportSchemaView.ID_MESSAGE_BOX);
        box.setID(ReportSchemaView.ID_MESSAGE_BOX);
        pg.addMessageBox(box);
        WComboBox entities = new WComboBox(new Id("id_report_schema_entity"), view.getEntitiesListModel());
        entities.addCommandListener(submit);
        pg.add(entities);
        WDualList dualList = new WDualList(new Id("id_dual_list"));
        dualList.getLeftSelectionBox().setModel(view.getLeftModel());
        dualList.getLeftSelectionBox().setName("id_dual_list_left");
        dualList.getLeftSelectionBox().setSize(12);
        dualList.getRightSelectionBox().setModel(view.getRightModel());
        dualList.getRightSelectionBox().setName("id_dual_list_right");
        dualList.getRightSelectionBox().setSize(12);
        dualList.getAddButton().setName("id_dual_list_add");
        dualList.getAddButton().setText(NLSUtils.getText(request.getLocale(), "ADD"));
        dualList.getAddButton().addCommandListener(move);
        dualList.getRemoveButton().setName("id_dual_list_remove");
        dualList.getRemoveButton().setText(NLSUtils.getText(request.getLocale(), "REMOVE"));
        dualList.getRemoveButton().addCommandListener(move);
        pg.add(dualList);
        pg.addButton("OK", "OK", submit);
        pg.addButton("Apply", "APPLY", submit);
    }
    out.write(pg.render(request));
%>
