<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.group.GroupCreateView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.wizard.WWizard,com.ibm.psw.wcl.components.wizard.WWizardStep,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.itim.ui.view.ScheduleFragmentView,com.ibm.psw.wcl.core.layout.WBoxLayout,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WDateChooser,com.ibm.psw.wcl.core.form.WTimeChooser,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.components.tree.WTree,com.ibm.itim.ui.view.group.GroupAccessFormPopulator" %>
<%-- Create Group (GroupCreateView, kept as "id_group_create_group_form_page_name"): the wizard "id_create_group_wizard"
     whose listener is the view's ("id_group_create_wizard_listener"): for a group of the console's own service its name,
     description, view ("idcreategroupviewcombobox") and business unit ("text_business_unit", whose Search opens the
     business unit picker of the view's "id_group_business_unit_search_listener"), for a service's group the group type's form template
     (xml.group_create) and the access it offers; the members to add (the view's membership table; Add opens the member search of the view's
     membership listener) and when they are added (the boxes the listener moves to the members' sub-step); Next, Finish
     and Cancel send the wizard's commands. --%>
<%@ include file="../container/form_fields.jspf" %>
<%@ include file="group_access_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    GroupCreateView view = (GroupCreateView) wrapper.getAttribute(GroupCreateView.ID);
    java.util.Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"), NLSUtils.getPortfolio(locale, "CREATE_GROUP")));
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("id_group_create_wizard_listener");
        ICommandListener members = (ICommandListener) wrapper.getAttribute("id_group_add_membership_listener");
        pg.addMessageBox(new WMessageBox(new Id("messagebox")), listener, members);
        WWizard wizard = new WWizard(new Id("id_create_group_wizard"));
        pg.add(wizard);
        WWizardStep general = new WWizardStep(NLSUtils.getText(request.getLocale(), "GENERAL_INFORMATION"));
        general.setID("id_group_create_general_step");
        wizard.add(general);
        // where the submit listener puts a refused group's message (the form's step, PSUtils.addMessageToCustomForm)
        com.ibm.itim.ui.customizer.widgets.WMessageBox formMessages = new com.ibm.itim.ui.customizer.widgets.WMessageBox(session);
        formMessages.setID("messagebox." + com.ibm.itim.ui.customizer.WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
        general.add(formMessages);
        if (view.isITIMServiceGroup()) {
            WTextEntry name = new WTextEntry(new Id("text_name"));
            name.setLabel(NLSUtils.getText(locale, "GROUP_NAME"));
            general.add(name);
            WTextArea description = new WTextArea(new Id("text_description"));
            description.setLabel(NLSUtils.getText(locale, "DESCRIPTION"));
            general.add(description);
            DefaultExtendedListModel views = (DefaultExtendedListModel) wrapper.getAttribute("id_group_view_list_model");
            WComboBox viewBox = new WComboBox(new Id("idcreategroupviewcombobox"), views != null ? views : new DefaultExtendedListModel());
            viewBox.setLabel(NLSUtils.getText(locale, "GROUP_VIEW"));
            general.add(viewBox);
            // the business unit the group is made in (its name; Search opens the business unit picker)
            WTextEntry unit = new WTextEntry(new Id("text_business_unit"));
            unit.setText(view.getBusinessUnit() == null ? "" : view.getBusinessUnit().getName());
            unit.setEnabled(false);
            unit.setLabel(NLSUtils.getText(locale, "BUSINESS_UNIT"));
            general.add(unit);
            pg.addButton("id_group_business_unit_search", "SEARCH", (ICommandListener) wrapper.getAttribute("id_group_business_unit_search_listener"));
        } else {
            general.add(formLayout((String) wrapper.getAttribute("xml.group_create"), false, request));
            // the access the service's group offers (group_access_fields.jspf)
            WWizardStep access = new WWizardStep(NLSUtils.getText(request.getLocale(), "ACCESS_DETAILS"));
            access.setID(view.getGroupAccessWizardStepId());
            wizard.add(access);
            addAccessFields(access, view.getAccessFormPopulator(), wrapper, false, request);
        }
        WWizardStep memberStep = new WWizardStep(NLSUtils.getText(request.getLocale(), "GROUP_MEMBERS_ADD"));
        memberStep.setID(view.getAddMembersWizardStepId());
        wizard.add(memberStep);
        memberStep.add(new com.ibm.psw.wcl.components.table.WTable(new Id("id_group_membership_table"), view.getMembershipTableModel(), null, 0));
        pg.addButton("name_add_account", "ADD", members);
        // when the members are added: the boxes the membership listener moves to the members step's schedule sub-step
        WWizardStep schedule = new WWizardStep(NLSUtils.getText(request.getLocale(), "GROUP_MEMBERS_SCHEDULE"));
        schedule.setID(view.getAddMemberScheduleHolderStepId());
        wizard.add(schedule);
        DefaultExtendedListModel when = new DefaultExtendedListModel(new Object[] {
                new com.ibm.psw.wcl.core.form.Option(ScheduleFragmentView.OPTION_IMMEDIATE, NLSUtils.getText(request.getLocale(), "IMMEDIATE")),
                new com.ibm.psw.wcl.core.form.Option(ScheduleFragmentView.OPTION_SCHEDULED, NLSUtils.getText(request.getLocale(), "SCHEDULE_LATER")) });
        when.setSelectionInterval(0, 0, null);
        WBoxLayout option = new WBoxLayout(new Id("layout_box_schedule"));
        option.add(new WRadioButtonGroup(new Id(ScheduleFragmentView.ID_OPTION), when));
        schedule.add(option);
        WBoxLayout date = new WBoxLayout(new Id("layout_box_date"));
        WDateChooser day = new WDateChooser(new Id(ScheduleFragmentView.ID_DATE));
        day.setSelectedDate(new java.util.Date());
        date.add(day);
        date.add(new WTimeChooser(new Id(ScheduleFragmentView.ID_TIME)));
        schedule.add(date);
        pg.addWizardButton("nextStep", "NEXT", wizard, listener, "wizardStepChanged");
        pg.addWizardButton("finish", "OK", wizard, listener, "wizardCompleted").setType("submit");
        pg.addWizardButton("cancel", "CANCEL", wizard, listener, "wizardCanceled");
    }
    out.write(pg.render(request));
%>
