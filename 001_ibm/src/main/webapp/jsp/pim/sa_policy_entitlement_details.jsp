<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.EntitlementCriteriaSubView,com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- An entitlement of a shared access policy by its criteria (SharedAccessPolicyEntitlementDetailsView and its
     EntitlementCriteriaSubView): to credentials or pools, its name, all of them, or those of the user ID (pool name),
     service type, service name and service group; Preview (PolicyEntitlementCriteriaPreviewListener) lists those they
     reach; OK (PolicyEntitlementCriteriaSubmitListener) puts it in the policy's
     table, Cancel goes back to the policy. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SharedAccessPolicyEntitlementDetailsView view = (SharedAccessPolicyEntitlementDetailsView) wrapper.getAttribute(SharedAccessPolicyEntitlementDetailsView.SESSION_ID);
    EntitlementCriteriaSubView criteria = view.getEntitlementCriteriaSubView();
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        pg.addMessageBox(view.getEntitlementMsgBox(), ok);
        WComboBox target = new WComboBox(new Id(criteria.getTargetTypeComboBoxId()), (IExtendedListModel) wrapper.getAttribute(criteria.getTargetTypeModelId()));
        target.setLabel(NLSUtils.getText(locale, criteria.getTargetTypeLabelKey()));
        pg.add(target);
        WTextEntry name = new WTextEntry(new Id(criteria.getEntitlementNameId()));
        name.setLabel(NLSUtils.getText(locale, criteria.getEntitlementNameLabelKey()));
        name.setText(criteria.getEntitlementName());
        pg.add(name);
        WCheckBox all = new WCheckBox(new Id(EntitlementCriteriaSubView.ENTITLEMENT_CRITERIA_ID_ALL));
        all.setName(EntitlementCriteriaSubView.ENTITLEMENT_CRITERIA_ID_ALL);
        all.setText(NLSUtils.getText(locale, criteria.getEntitlementAllLabelKey()));
        pg.add(all);
        String[][] texts = { { criteria.getUserIDId(), criteria.getUserIDLabelKey() }, { criteria.getPoolNameId(), criteria.getPoolNameLabelKey() } };
        for (String[] t : texts) {
            WTextEntry entry = new WTextEntry(new Id(t[0]));
            entry.setLabel(NLSUtils.getText(locale, t[1]));
            pg.add(entry);
        }
        WComboBox type = new WComboBox(new Id(criteria.getServiceTypeComboBoxId()), (IExtendedListModel) wrapper.getAttribute(criteria.getServiceTypeModelId()));
        type.setLabel(NLSUtils.getText(locale, criteria.getServiceTypeLabelKey()));
        pg.add(type);
        String[][] service = { { criteria.getServiceNameId(), criteria.getServiceNameLabelKey() }, { criteria.getServiceGroupId(), criteria.getServiceGroupLabelKey() } };
        for (String[] t : service) {
            WTextEntry entry = new WTextEntry(new Id(t[0]));
            entry.setLabel(NLSUtils.getText(locale, t[1]));
            pg.add(entry);
        }
        pg.addButton("PREVIEW", "PREVIEW", (ICommandListener) wrapper.getAttribute(SharedAccessPolicyEntitlementDetailsView.ID_PREVIEW_LISTENER));
        pg.addButton(view.getSubmitButtonName(), "OK", ok);
        pg.addButton(view.getCancelId(), "CANCEL", ok);
    }
    out.write(pg.render(request));
%>
