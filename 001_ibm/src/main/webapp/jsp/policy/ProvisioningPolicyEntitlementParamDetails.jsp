<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.CustomWidget,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.customizer.widgets.WTitledLayout,com.ibm.itim.ui.listener.policy.ProvisioningPolicyEntitlementParamDetailsListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementParamDetailsView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- A value of an entitlement parameter (ProvisioningPolicyEntitlementParamDetailsView, from the attributes chosen or
     Change on the parameters page): the attribute, the kind of value (a constant given in the attribute's form widget,
     a script, null, a regular expression in their text areas), its enforcement; Continue (new values) or OK, and Cancel
     (ProvisioningPolicyEntitlementParamDetailsListener). The widget is the current attribute's: the page shows the one
     the view holds. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ProvisioningPolicyEntitlementParamDetailsView view = (ProvisioningPolicyEntitlementParamDetailsView) wrapper.getAttribute(ProvisioningPolicyEntitlementParamDetailsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    String prefix = "id_policy_provisioning_policy_entitlement_param_details_";
    if (pg.isNew()) {
        ProvisioningPolicyEntitlementParamDetailsListener listener = new ProvisioningPolicyEntitlementParamDetailsListener(view);
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(view.getParamDetailsMsgBoxId());
        pg.addMessageBox(box, listener);
        WTitledLayout title = new WTitledLayout(new Id(view.getTitleLayoutId()), view.getTitle());
        title.setDescription(view.getPageInstruction());
        pg.add(title);
        pg.addText("label.attribute", "", true);
        pg.add(new WRadioButtonGroup(new Id(prefix + "param_type_radio"), view.getParamTypeListModel()));
        pg.add(new WContainer(new Id(view.getWidgetId())));
        for (String id : new String[] { view.getJavascriptValueFieldId(), view.getRegExpressionValueFieldId(), view.getNullValueFieldId() }) {
            pg.add(new WTextArea(new Id(id)));
        }
        pg.addText("label.enforcement", NLSUtils.getText(request.getLocale(), "ENFORCEMENT"), false);
        pg.add(new WRadioButtonGroup(new Id(prefix + "enforcement_radio"), view.getEnforcementListModel()));
        pg.addButton("OK_" + prefix + (view.isParamCreateViewMode() ? "param_detail_continue" : "static_save"), "OK", listener);
        pg.addButton(prefix + "param_detail_cancel", "CANCEL", listener);
    }
    CustomWidget widget = view.getCustomWidget();
    if (pg.getAttribute(view.getCustomWidgetId()) != widget) {
        // the value's attribute: its label, its widget (the widget's parts, so that the form gives each the value sent)
        ((com.ibm.psw.wcl.core.markup.WTextComponent) pg.findChildComponent("label.attribute")).setText("<b>"
                + NLSUtils.escapeHtml(view.getProvisioningParameter().getParameterLabelName(request.getLocale())) + "</b>");
        WContainer holder = (WContainer) pg.findChildComponent(view.getWidgetId());
        holder.removeAll();
        if (widget != null) {
            WContainer built = (WContainer) widget.getBuilder().build();
            holder.add(built.getChildComponentCount() == 1 ? built.getChildComponent(0) : built);
        }
        int type = view.getProvisioningParameter().getUIExpressionType();
        String value = view.getSelectedParamIndex() == -1 || type == 30 ? "" : view.getProvisioningParameter().getUIParameterValue();
        ((WTextArea) pg.findChildComponent(view.getJavascriptValueFieldId())).setText(type == 10 ? value : "");
        ((WTextArea) pg.findChildComponent(view.getRegExpressionValueFieldId())).setText(type == 20 ? value : "");
        ((WTextArea) pg.findChildComponent(view.getNullValueFieldId())).setText("");
        for (String id : new String[] { view.getJavascriptValueFieldId(), view.getRegExpressionValueFieldId(), view.getNullValueFieldId() }) {
            pg.findChildComponent(id).setVisible(true);
        }
        pg.setAttribute(view.getCustomWidgetId(), widget);
    }
    out.write(pg.render(request));
%>
