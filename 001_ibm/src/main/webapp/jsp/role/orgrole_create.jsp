<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.role.OrgRoleCreateSubmitListener,com.ibm.itim.ui.view.role.OrgRoleCreateView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Create Role (OrgRoleCreateView, kept as "org_role_create"): the create wizard "idcreaterolewizard" whose steps hold
     the components the view and its submit listener (OrgRoleCreateSubmitListener) look up by their IDs: the role type
     and scope, the role's form template (xml.orgrole_create), the classification, the business unit (Search opens the
     business unit picker, OrgRoleBusinessUnitSearchListener), the members table over the view's
     membership model with Add (the person search) and Remove of the selected (OrgRoleAddMembershipListener), the
     schedule of the members added (its boxes, which the add listener moves to the membership step's sub-step) and the
     assignment attributes; Next, Finish and Cancel send the wizard's commands. --%>
<%@ include file="../container/form_fields.jspf" %>
<%!
    static WWizardStep step(WWizard wizard, String id, String title) {
        WWizardStep step = new WWizardStep(title);
        step.setID(id);
        wizard.add(step);
        return step;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    OrgRoleCreateView view = (OrgRoleCreateView) wrapper.getAttribute(OrgRoleCreateView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        OrgRoleCreateSubmitListener listener = new OrgRoleCreateSubmitListener(view);
        WMessageBox box = new WMessageBox(new Id("idcreaterolemessagebox"));
        pg.addMessageBox(box, listener);
        WWizard wizard = new WWizard(new Id("idcreaterolewizard"));
        pg.add(wizard);
        WWizardStep type = step(wizard, "wizard_step_role_type", "ROLE_TYPE");
        DefaultExtendedListModel types = (DefaultExtendedListModel) wrapper.getAttribute("idroletypelistmodel");
        if (types.getMinSelectionIndex() < 0) types.setSelectionInterval(0, 0, null);
        for (int i = 0; i < types.getSize(); i++) // the view's type keys (static_role, dynamic_role) shown as their texts
            if (types.get(i) instanceof String) types.set(i, new com.ibm.itim.ui.customizer.DisplayableValue<String>(
                    com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), (String) types.get(i)), (String) types.get(i)));
        type.add(new WRadioButtonGroup(new Id("idroletyperadiobuttons"), types));
        // the dynamic role's scope (the submit listener reads index 1 as one level) and filter
        DefaultExtendedListModel scopes = new DefaultExtendedListModel(new String[] { com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "SUBTREE"),
                com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "ONE_LEVEL") });
        scopes.setSelectionInterval(0, 0, null);
        type.add(new WRadioButtonGroup(new Id("idcorgrolecreatescope"), scopes));
        type.add(new WTextArea(new Id("idorgroledefination")));
        WWizardStep general = step(wizard, "wizard_step_general", "GENERAL_INFORMATION");
        general.add(formLayout((String) wrapper.getAttribute("xml.orgrole_create"), false, request));
        general.add(new WComboBox(new Id("ID_COMBOBOX_ROLE_CLASSIFICATION"), new DefaultExtendedListModel()));
        // the business unit the role is made in (its name; Search opens the business unit picker)
        WTextEntry unit = new WTextEntry(new Id("idrolebusinessunittextentry"));
        unit.setText(view.getBusinessUnit() == null ? "" : view.getBusinessUnit().getName());
        unit.setEnabled(false);
        general.add(unit);
        pg.addButton("idrolebusinessunitsearchbutton", "SEARCH", new com.ibm.itim.ui.listener.role.OrgRoleBusinessUnitSearchListener(view));
        WWizardStep members = step(wizard, "wizard_step_role_membership", "ROLE_MEMBERSHIP");
        members.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id("idrolemembershiptable"), view.getMembershipTableModel(), null, 0));
        // Add (the person search) and Remove of the members, in their step (OrgRoleAddMembershipListener)
        com.ibm.itim.ui.listener.role.OrgRoleAddMembershipListener membership = new com.ibm.itim.ui.listener.role.OrgRoleAddMembershipListener(view);
        members.add(pg.addButton("name_add_person", "ADD", membership));
        com.ibm.psw.wcl.core.form.WButton remove = pg.addButton("name_remove", "REMOVE", membership);
        remove.setID("idroleremovememberbutton");
        remove.setEnabled(false); // while no member is selected
        view.getMembershipTableModel().addListSelectionListener(new com.ibm.itim.ui.listener.TableModelSelectionListener(view.getPageName(),
                new String[] { "idroleremovememberbutton" }));
        members.add(remove);
        // when the members are added: the boxes the membership listener moves to the members step's schedule sub-step
        WWizardStep schedule = step(wizard, "wizard_step_role_members_scheduling", "SCHEDULE");
        DefaultExtendedListModel when = new DefaultExtendedListModel(new Object[] { com.ibm.itim.ui.view.ScheduleFragmentView.OPTION_IMMEDIATE,
                com.ibm.itim.ui.view.ScheduleFragmentView.OPTION_SCHEDULED });
        when.setSelectionInterval(0, 0, null);
        com.ibm.psw.wcl.core.layout.WBoxLayout option = new com.ibm.psw.wcl.core.layout.WBoxLayout(new Id("layout_box_schedule"));
        option.add(new WRadioButtonGroup(new Id(com.ibm.itim.ui.view.ScheduleFragmentView.ID_OPTION), when));
        schedule.add(option);
        com.ibm.psw.wcl.core.layout.WBoxLayout date = new com.ibm.psw.wcl.core.layout.WBoxLayout(new Id("layout_box_date"));
        com.ibm.psw.wcl.core.form.WDateChooser day = new com.ibm.psw.wcl.core.form.WDateChooser(new Id(com.ibm.itim.ui.view.ScheduleFragmentView.ID_DATE));
        day.setSelectedDate(new java.util.Date());
        day.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "DATE_CALENDAR")); // as schedule_fragment.jsp's
        date.add(day);
        com.ibm.psw.wcl.core.form.WTimeChooser time = new com.ibm.psw.wcl.core.form.WTimeChooser(new Id(com.ibm.itim.ui.view.ScheduleFragmentView.ID_TIME));
        time.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "TIME"));
        date.add(time);
        schedule.add(date);
        WWizardStep attributes = step(wizard, "wizard_step_attribute", "ASSIGNMENT_ATTRIBUTES");
        attributes.add(new WTextEntry(new Id("idattributename")));
        attributes.add(new com.ibm.psw.wcl.components.table.WTable(new Id("idattributetable"), view.getAssignmentAttributeTableModel(), null, 0));
        // Add and Remove in their step, shown while it is
        attributes.add(pg.addWizardButton("idattributeaddbutton", "ADD", wizard, listener, "idattributeaddbutton"));
        attributes.add(pg.addWizardButton("idattributeremovebutton", "REMOVE", wizard, listener, "idattributeremovebutton"));
        pg.addWizardButton("nextStep", "NEXT", wizard, listener, "wizardStepChanged");
        pg.addWizardButton("finish", "OK", wizard, listener, "wizardCompleted");
        pg.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
    }
    out.write(pg.render(request));
%>
