<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.security.CreateOrChangeCustomTaskView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Create or change a custom task (CreateOrChangeCustomTaskView, kept under its page name): its identifier (after the
     task prefix), description, application URL, icon, header category, the home page and new window boxes, the
     console it belongs to (the view's list), its other parameters' table (a name opens it; Create, Change, Delete by
     the view's command infos), OK and Cancel for the view's listeners. --%>
<%!
    static WTextEntry entry(KeptPage pg, String id, String label, String value) {
        pg.addText(id + ".label", "<br/>" + NLSUtils.escapeHtml(label) + " ", true);
        WTextEntry e = new WTextEntry(new Id(id));
        e.setText(value == null ? "" : value);
        pg.add(e);
        return e;
    }

    static WCheckBox box(KeptPage pg, String id, String label, String checked) {
        WCheckBox b = new WCheckBox(new Id(id));
        b.setText(label);
        b.setChecked(Boolean.parseBoolean(checked));
        pg.add(b);
        return b;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CreateOrChangeCustomTaskView view = CreateOrChangeCustomTaskView.get(wrapper);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(CreateOrChangeCustomTaskView.LISTENER_BUTTON_OK);
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute(CreateOrChangeCustomTaskView.LISTENER_BUTTON_CANCEL);
        java.util.List producers = new java.util.ArrayList(java.util.Arrays.asList(ok, cancel));
        for (CommandInfo info : view.getCommandInfos()) producers.add(info.getCommandListener());
        pg.addMessageBox(new WMessageBox(new Id(CreateOrChangeCustomTaskView.MESSAGE_BOX)), producers.toArray());
        pg.addText("custom_task.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.getInstruction(l, "CREATE_OR_CHANGE_CUSTOM_TASK"), true);
        WTextEntry identifier = entry(pg, CreateOrChangeCustomTaskView.TEXT_TASK_IDENTIFIER,
                NLSUtils.getText(l, "CUSTOM_TASK_ID") + " " + view.getTaskIdPrefix(), view.getTaskIdentifier());
        identifier.setReadOnly(!view.isNewTask());
        // OK refuses an identifier that is empty or holds a space, ", = or #, and an empty URL (the view's validators)
        identifier.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(CreateOrChangeCustomTaskView.VALIDATOR_REQUIRED_COMPLIANT));
        entry(pg, CreateOrChangeCustomTaskView.TEXT_TASK_DESCRIPTION, NLSUtils.getText(l, "DESCRIPTION"), view.getTaskDescription());
        entry(pg, CreateOrChangeCustomTaskView.TEXT_TASK_URL, NLSUtils.getText(l, "TASK_URL"), view.getTaskURL())
                .addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(CreateOrChangeCustomTaskView.VALIDATOR_REQUIRED));
        entry(pg, CreateOrChangeCustomTaskView.TEXT_TASK_ICON, NLSUtils.getText(l, "TASK_ICON"), view.getTaskIcon());
        entry(pg, CreateOrChangeCustomTaskView.TEXT_TASK_HEADERCATEGORY, NLSUtils.getText(l, "TASK_HEADERCATEGORY"), view.getTaskShowInHeaderCategory());
        pg.addText("custom_task.boxes", "<br/>", true);
        box(pg, CreateOrChangeCustomTaskView.CHECKBOX_TASK_SHOWONHOMEPAGE, NLSUtils.getText(l, view.getShowOnHomePageCheckBoxLabelKey()), view.getTaskShowOnHomePage());
        box(pg, CreateOrChangeCustomTaskView.CHECKBOX_TASK_STARTTASKINNEWWINDOW, NLSUtils.getText(l, view.getStartTaskInNewWindowCheckBoxLabelKey()), view.getTaskStartTaskInNewWindow());
        pg.addText("custom_task.console", "<br/>" + NLSUtils.getText(l, view.getConsoleComboLabelKey()) + " ", true);
        pg.add(new WComboBox(new Id(CreateOrChangeCustomTaskView.COMBO_TASK_CONSOLE),
                (DefaultExtendedListModel) wrapper.getAttribute(CreateOrChangeCustomTaskView.COMBO_LIST_TASK_CONSOLE)));
        pg.addText("custom_task.parameters", "<p>" + view.getParameterInstructions() + "</p>", true);
        DefaultExtendedTableModel model = (DefaultExtendedTableModel) view.getTableModel();
        com.ibm.psw.wcl.components.table.WTable table = pg.addTable("table.custom_task.parameters", model);
        table.setColumnRenderer(2, new com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer(),
                (HyperlinkTableCell) view.getCustomTaskParameterNameColumnCustomizer().getLinkCell());
        for (CommandInfo info : view.getCommandInfos()) {
            WButton button = pg.addButton(info.getCommandName(), info.getLabelKey(), info.getCommandListener());
            button.setEnabled(info.getEnableMode() == CommandInfo.MODE_ENABLE_ALWAYS
                    || (info.getEnableMode() == CommandInfo.MODE_ENABLE_SELECTION && model.getSelectedRowCount() > 0)
                    || (info.getEnableMode() == CommandInfo.MODE_ENABLE_SINGLE_SELECT && model.getSelectedRowCount() == 1));
        }
        pg.addButton(CreateOrChangeCustomTaskView.BUTTON_OK, "OK", ok).setType("submit");
        pg.addButton(CreateOrChangeCustomTaskView.BUTTON_CANCEL, "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>
