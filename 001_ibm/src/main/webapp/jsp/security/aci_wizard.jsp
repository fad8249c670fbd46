<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.listener.security.AccessControlSelectTypeListener,com.ibm.itim.ui.view.security.AccessControlCreateView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.form.WComboBox" %>
<%-- Create Access Control Item (AccessControlCreateView, kept under its page name): the wizard "wizard" whose steps are
     the item's type (protection category and object class lists for AccessControlSelectTypeListener), its general part
     and business unit (Change Business Unit for the view's business unit listener), the attribute permissions (shown
     while the class has attributes), the operations and the members; Next, Finish and Cancel send the wizard's commands
     to the view's submit listener (AccessControlWizardListener). --%>
<%@ include file="aci_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final AccessControlCreateView view = (AccessControlCreateView) AbstractAccessControlView.get(wrapper);
    final Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(l, view.getTaskKey()));
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener businessUnit = (ICommandListener) wrapper.getAttribute("listener.businessunit");
        ICommandListener membership = new AccessControlMembershipListener(view);
        pg.addMessageBox(new WMessageBox(new Id("messagebox")), listener, businessUnit, membership);
        pg.addText("aci.title", "<h2>" + NLSUtils.escapeHtml(pg.getTitle()) + "</h2>", true);
        WWizard wizard = new WWizard(new Id("wizard"));
        pg.add(wizard);

        WWizardStep type = new WWizardStep(NLSUtils.getText(l, "TYPE"));
        wizard.add(type);
        AccessControlSelectTypeListener select = new AccessControlSelectTypeListener(view);
        type.add(label("label.protcat", NLSUtils.getText(l, "PROTECTION_CATEGORY") + " "));
        WComboBox category = new WComboBox(new Id("name.combo.protcat"), view.getProtectionCategoryListModel());
        category.addCommandListener(select);
        type.add(category);
        type.add(label("label.objclass", "<br/>" + NLSUtils.getText(l, "OBJECT_CLASS") + " "));
        WComboBox objectClass = new WComboBox(new Id("name.combo.objclass"), view.getObjectClassListModel());
        objectClass.addCommandListener(select);
        type.add(objectClass);

        WWizardStep general = new WWizardStep(NLSUtils.getText(l, "GENERAL_INFORMATION"));
        wizard.add(general);
        general(general, view, l);
        general.add(new WTextComponent(new Id("text.business_unit"), "") {
            public String getText() {
                return NLSUtils.getText(l, "BUSINESS_UNIT") + ": "
                        + (view.getBusinessUnit() == null ? "" : view.getBusinessUnit().getName());
            }
        });
        com.ibm.psw.wcl.core.form.WButton change = new com.ibm.psw.wcl.core.form.WButton(new Id("button.change_bu"));
        change.setName("button.change_bu");
        change.setText(NLSUtils.getText(l, "CHANGE_BUSINESS_UNIT"));
        change.addCommandListener(businessUnit);
        general.add(change);

        WWizardStep attributes = new WWizardStep(NLSUtils.getText(l, "ACI_ATTRIBUTE_PERMISSIONS"));
        wizard.add(attributes);
        attributes.add(label("label.attributes", "<h3>" + NLSUtils.getText(l, "ACI_ATTRIBUTE_PERMISSIONS") + "</h3>"));
        permissions(attributes, "table.permissions", view.getPermissionsTableModel(), l, 2, 3);
        attributes.setVisible(view.getPermissionsTableModel().getRowCount() > 0);

        WWizardStep operations = new WWizardStep(NLSUtils.getText(l, "ACI_OPERATIONS"));
        wizard.add(operations);
        operations.add(label("label.operations", "<h3>" + NLSUtils.getText(l, "ACI_OPERATIONS") + "</h3>"));
        permissions(operations, "table.operations", view.getOperationsTableModel(), l, 2);

        WWizardStep step = new WWizardStep(view.getMembershipTabText());
        step.setDescription(view.getMembershipInstructionText());
        wizard.add(step);
        members(pg, view, l, membership); // in the page's form, where the listeners find them

        pg.addWizardButton("nextStep", "NEXT", wizard, listener, "wizardStepChanged").setType("submit"); // the filter's check first
        pg.addWizardButton("finish", "OK", wizard, listener, "wizardCompleted").setType("submit");
        pg.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
    }
    out.write(pg.render(request));
%>
