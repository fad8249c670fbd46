<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.group.GroupCreateSelectTypeView,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup" %>
<%-- Create Group on a service with several group types (GroupCreateSelectTypeView): the wizard
     "id_group_create_type_wizard" whose first step offers the group types ("id_group_create_type_list_model"); Next and
     Cancel send the wizard's commands to the view's wizard listener, which opens the group's create wizard. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    GroupCreateSelectTypeView view = (GroupCreateSelectTypeView) wrapper.getAttribute(GroupCreateSelectTypeView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("id_group_create_type_wizard_listener");
        pg.addMessageBox(view.getMessageBox(), listener);
        WWizard wizard = new WWizard(new Id("id_group_create_type_wizard"));
        pg.add(wizard);
        WWizardStep step = new WWizardStep(NLSUtils.getText(request.getLocale(), "GROUP_TYPE"));
        step.setID("id_group_create_type_step");
        wizard.add(step);
        step.add(new WRadioButtonGroup(new Id("id_group_create_type_radio"), (IExtendedListModel) wrapper.getAttribute("id_group_create_type_list_model")));
        pg.addWizardButton("nextStep", "NEXT", wizard, listener, "wizardStepChanged");
        pg.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
    }
    out.write(pg.render(request));
%>
