<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.workflow.WDActivitySelectionListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.net.URLEncoder,java.util.Locale" %>
<%-- An account request workflow's notebook (EntitlementWorkflowDetailsView, kept under "page_workflow_details"):
     General holds its name and description (read by WDetailsListenerHelper), Activities the simple activities table
     (the view's model) with Create (of the kind chosen), Change, Delete, Move Up and Move Down (all but Create off until a row is picked) reaching
     WDActivitiesListener by their names, and the designer's link (/jnlp/EntitlementRequestJnlp answers its JNLP file),
     each in its container, which the Simple / Advanced choice shows (WDActivitySelectionListener);
     OK, Apply and Cancel reach WDActionsListener under its command names (with Advanced, OK and Apply refuse a
     design not saved: WorkflowDesignerAppletValidator). --%>
<%!
    static ICommandListener named(final ICommandListener listener, final String name) {
        return new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                listener.commandPerformed(new CommandEvent(ce.getSource(), ce.getTriggerContext(), name));
            }
        };
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    EntitlementWorkflowDetailsView view = (EntitlementWorkflowDetailsView) wrapper.getAttribute("view_workflow_details_session_id");
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "MANAGE_ACCOUNT_REQUEST_WORKFLOWS"));
    if (pg.isNew()) {
        pg.add(new WMessageBox(new Id(view.getMessageBoxId())));
        WNotebook notebook = new WNotebook(new Id(view.getNotebookId()));
        WNotebookPage general = new WNotebookPage(NLSUtils.getText(locale, "GENERAL"));
        String[][] fields = { { "id_workflow_details_general_name", "NAME", "ername" },
                { "id_workflow_details_general_description", "DESCRIPTION", "description" } };
        for (String[] f : fields) {
            WTextEntry entry = new WTextEntry(new Id(f[0]));
            entry.setName(f[0]);
            entry.setLabel(NLSUtils.getText(locale, f[1]));
            String value = view.getWorkflowDefinition().getAttributeValue(f[2]);
            entry.setText(value == null ? "" : value);
            general.add(entry);
        }
        notebook.add(general);
        WNotebookPage activities = new WNotebookPage(NLSUtils.getText(locale, "ACTIVITIES"));
        DefaultExtendedListModel selection = view.getNotebookActivitiesSelectionListModel();
        if (selection.getMinSelectionIndex() < 0) selection.setSelectionInterval(0, 0, null); // the view starts simple
        WRadioButtonGroup choice = new WRadioButtonGroup(new Id("id_workflow_details_activities_selection"), selection);
        choice.addCommandListener(new WDActivitySelectionListener());
        activities.add(choice);
        WContainer simple = new WContainer(new Id(view.getNotebookActivitiesSimpleContainerId()));
        WContainer advanced = new WContainer(new Id(view.getNotebookActivitiesAdvancedContainerId()));
        simple.setVisible(selection.getMinSelectionIndex() == 0);
        advanced.setVisible(selection.getMinSelectionIndex() == 1);
        activities.add(simple);
        activities.add(advanced);
        simple.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id(view.getNotebookActivitiesSimpleTable()),
                (ItimExtendedTableModel) wrapper.getAttribute(view.getNotebookActivitiesSimpleTableModelId()), null, 0));
        simple.add(new WComboBox(new Id("id_workflow_details_activities_simple_type"),
                (DefaultExtendedListModel) wrapper.getAttribute(view.getNotebookActivitiesSimpleTypeModelId())));
        notebook.add(activities);
        pg.add(notebook);
        String clientUrl = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
        advanced.add(pg.addText("text.workflow_details_designer", "<a href=\"" + request.getContextPath()
                + "/jnlp/EntitlementRequestJnlp?clientUrl=" + URLEncoder.encode(clientUrl, "UTF-8") + "\">"
                + NLSUtils.getText(locale, "ADVANCED") + "</a>", true));
        ICommandListener activitiesListener = (ICommandListener) wrapper.getAttribute("id_workflow_details_activities_simple_listener");
        // Change, Move Up and Move Down act on the activity picked, Delete on those picked: off until one is (the table
        // selection listener), as Delete leaves them; Move Up off on the first row, Move Down on the last
        String[][] buttons = { { "create", "CREATE" }, { "change", "CHANGE" }, { "delete", "DELETE" },
                { "moveup", "MOVE_UP" }, { "movedown", "MOVE_DOWN" } };
        java.util.List<CommandInfo> infos = new java.util.ArrayList<>();
        for (String[] b : buttons)
            infos.add(new CommandInfo("id_workflow_details_activities_simple_" + b[0], b[1], activitiesListener, b[0].equals("create")
                    ? CommandInfo.MODE_ENABLE_ALWAYS : b[0].equals("delete") ? CommandInfo.MODE_ENABLE_SELECTION : b[0].equals("moveup")
                    ? CommandInfo.MODE_ENABLE_SINGLE_SELECT_MULTIROW_NOFIRST : b[0].equals("movedown") ? CommandInfo.MODE_ENABLE_SINGLE_SELECT_MULTIROW_NOLAST
                    : CommandInfo.MODE_ENABLE_SINGLE_SELECT));
        pg.addCommandButtons(infos, (ItimExtendedTableModel) wrapper.getAttribute(view.getNotebookActivitiesSimpleTableModelId()), "", simple);
        ICommandListener actions = (ICommandListener) wrapper.getAttribute("id_workflow_details_actions_listener");
        // with Advanced chosen, OK and Apply refuse a workflow whose design was not saved (CTGIMU303E)
        final WContainer designed = advanced;
        final EntitlementWorkflowDetailsView details = view;
        com.ibm.psw.wcl.core.form.WButton ok = pg.addButton("id_workflow_details_ok", "OK", named(actions, "OK_id_workflow_details_ok"));
        ok.setType("submit");
        ok.addValidator(new com.ibm.itim.ui.validator.WorkflowDesignerAppletValidator(view.getWorkflowDesignerApplet()) {
            public boolean isValid(com.ibm.psw.wcl.core.TriggerContext tc, com.ibm.psw.wcl.core.WComponent comp, Object value) {
                return !designed.isVisible() || details.getWorkflowDesignerApplet().isValid();
            }
        });
        pg.addButton("id_workflow_details_apply", "APPLY", named(actions, "OK_id_workflow_details_apply")).setType("submit");
        pg.addButton("id_workflow_details_cancel", "CANCEL", named(actions, "id_workflow_details_cancel"));
    }
    out.write(pg.render(request));
%>
