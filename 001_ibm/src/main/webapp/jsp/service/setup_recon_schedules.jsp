<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.service.SetupReconSchedulesView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WRadioButtonGroup" %>
<%-- Setup Reconciliation (SetupReconSchedulesView, kept under its page name): the service's reconciliations (the view's
     table model; a row's link selects it), Create / Change / Delete (the view's listeners, enabled by the rows
     selected), whether policies are checked, and OK / Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SetupReconSchedulesView view = (SetupReconSchedulesView) wrapper.getAttribute(SetupReconSchedulesView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitleSetupReconTableTitle());
    if (pg.isNew()) {
        pg.add(new WMessageBox(new Id(view.getMessageBoxReconScheduleId())));
        pg.add(new WMessageBox(new Id(view.getMessageBoxScheduleSuccessId())));
        pg.addText("text.instructions", view.getInstruction(), false);
        pg.addTable(view.getTableModelTableSetupReconId(), view.getTableModelTableSetupRecon());
        pg.addButton(view.getCREATEName(), view.getCREATELabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconScheduleCreateListenerId()));
        pg.addButton(view.getCHANGEName(), view.getCHANGELabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconScheduleChangeListenerId()))
                .setEnabled(view.getTableModelTableSetupRecon().getSelectedRowCount() == 1);
        pg.addButton(view.getDELETEName(), view.getDELETELabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconScheduleDeleteListenerId()))
                .setEnabled(view.getTableModelTableSetupRecon().getSelectedRowCount() > 0);
        pg.addText("text.policy_checking", com.ibm.itim.ui.resources.NLSUtils.getInstruction(request.getLocale(), view.getPolicyCheckInstruction()), false);
        pg.add(new WRadioButtonGroup(new Id(view.getRadioCheckPolicyModelId()), view.getRadioCheckPolicyModel()));
        pg.addButton(view.getSUBMITName(), view.getSUBMITLabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconSetupSubmitListenerId()));
        pg.addButton(view.getCANCELName(), view.getCANCELLabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconSetupCancelListenerId()));
    }
    out.write(pg.render(request));
%>
