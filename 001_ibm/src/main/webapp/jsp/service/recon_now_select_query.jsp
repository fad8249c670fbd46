<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.ColumnCustomizerInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.service.ReconNowSetupSelectQueryListener,com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.ReconNowSelectQueryView,com.ibm.psw.wcl.components.duallist.WDualList,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.table.WTable,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Reconcile Now of a service whose type names a provider (ReconNowSelectQueryView, kept under its page name): the
     query option (none, an existing reconciliation's query - the view's table, a name's link shows it -, or a query
     defined here: supporting data only, the search filter and the attributes), shown by the option chosen (the view's
     select query listener), and OK / Cancel (the view's listeners). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ReconNowSelectQueryView view = (ReconNowSelectQueryView) wrapper.getAttribute(ReconNowSelectQueryView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitleSetupReconTableTitle());
    if (pg.isNew()) {
        int option = view.getRadioSelectQuerySelectedIndex();
        pg.add(new WMessageBox(new Id(view.getMessageBoxSelectQueryId())));
        pg.add(new WMessageBox(new Id(view.getMessageBoxReconNowSuccessId())));
        pg.addText("text.instructions", view.getInstruction(), false);
        pg.addText("text.query", NLSUtils.getText(request.getLocale(), view.getRadioSelectQueryLabelKey()), false);
        WRadioButtonGroup options = new WRadioButtonGroup(new Id(view.getSelectQueryRadioGroupId()), view.getRadioSelectQueryModel());
        options.addCommandListener(new ReconNowSetupSelectQueryListener());
        pg.add(options);
        WTable table = pg.addTable(view.getExistingReconWTableId(), view.getTableModelExistingReconTable());
        for (Object o : view.getTableReconNowCustomizerInfos()) {
            ColumnCustomizerInfo info = (ColumnCustomizerInfo) o;
            table.setColumnRenderer(Integer.parseInt(info.getViewColumn()), new HyperlinkTableCellRenderer(), info.getLinkCell());
        }
        table.setVisible(option == ReconNowSelectQueryView.EXISTING_SCHEDULE);
        // the view's supporting-data-only box (in its container), on the page itself where the listeners find it
        pg.add(((WContainer) wrapper.getAttribute(view.getSupportDataWContainerId())).findComponentById(view.getSupportDataWCheckboxId()));
        WTextEntry filter = new WTextEntry(new Id(view.getTextSearchFilterId()));
        filter.setName(view.getTextSearchFilterId());
        filter.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getSearchFilterValidatorId()));
        pg.add(filter);
        WComponent attrs = pg.addText(view.getSelectAttrToReconLabelTextId(), view.getSelectAttrToReconLabelText(), false);
        WDualList dualList = new WDualList(new Id(view.getDualListId()));
        dualList.getLeftSelectionBox().setModel((DefaultExtendedListModel) wrapper.getAttribute(view.getLeftListModelId()));
        dualList.getLeftSelectionBox().setName(view.getLeftListModelId());
        dualList.getRightSelectionBox().setModel((DefaultExtendedListModel) wrapper.getAttribute(view.getRightListModelId()));
        dualList.getRightSelectionBox().setName(view.getRightListModelId());
        dualList.getAddButton().setName(view.getDualListId() + "_add");
        dualList.getAddButton().setText(NLSUtils.getText(request.getLocale(), "ADD"));
        dualList.getRemoveButton().setName(view.getDualListId() + "_remove");
        dualList.getRemoveButton().setText(NLSUtils.getText(request.getLocale(), "REMOVE"));
        // a query defined here returns at least one attribute
        dualList.getRightSelectionBox().addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getReturnAttributesValidatorId()));
        pg.add(dualList);
        boolean define = option == ReconNowSelectQueryView.DEFINE_QUERY;
        filter.setVisible(define);
        attrs.setVisible(define);
        dualList.setVisible(define);
        pg.addButton(view.getSUBMITName(), view.getSUBMITLabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconNowSubmitListenerId())).setType("submit");
        pg.addButton(view.getCANCELName(), view.getCANCELLabelKey(), (ICommandListener) wrapper.getAttribute(view.getReconSetupCancelListenerId()));
    }
    out.write(pg.render(request));
%>
