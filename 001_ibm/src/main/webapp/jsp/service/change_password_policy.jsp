<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.PasswordPolicy,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.service.ChangePasswordPolicyGlobalSubmissionListener,com.ibm.itim.ui.listener.service.ChangePasswordPolicyNotebookListener,com.ibm.itim.ui.listener.service.PasswordPolicyActionsListener,com.ibm.itim.ui.listener.service.PasswordPolicyServicesAddRemoveListener,com.ibm.itim.ui.renderer.EditableCellRenderer,com.ibm.itim.ui.renderer.PasswordRulesTableCell,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.PasswordPolicyDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.components.table.WTable,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- A password policy's notebook (PasswordPolicyDetailsView, kept as "pagename.change_password_policy"; "mode" is
     mode.create or mode.change): General (name, description, caption, keywords, scope and status radio buttons over
     the view's models, the business unit, a new policy's chosen by Search and Clear, PasswordPolicyActionsListener), Services (all services, or the table "tablemodel.services"
     with Add and Remove (off until a row is picked), hidden while All services is ticked, PasswordPolicyServicesAddRemoveListener) and Rules (the table "tablemodel.rules" whose value
     column is edited in PasswordRulesTableCell, whose check refuses a value that is not a number from 0 to 64). OK, Apply and Cancel send the notebook's commands to
     ChangePasswordPolicyNotebookListener with the notebook as their source. The global policy (Change Global Policy,
     PasswordPolicyChangeGlobalListener, which puts it in "passwordpolicy") shows only its Rules, kept as
     "pagename.change_password_policy_global", whose OK, Apply and Cancel reach ChangePasswordPolicyGlobalSubmissionListener. --%>
<%!
    /** A message box of the ID, of the kind the rules' cells (PasswordRulesTableCell) put their messages in. */
    static WMessageBox box(String id, javax.servlet.http.HttpServletRequest request) {
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID(id);
        return box;
    }

    static WNotebookPage notebookPage(WNotebook notebook, String title) {
        WNotebookPage page = new WNotebookPage(title);
        WTextComponent head = new WTextComponent(Id.NONE, "<h3>" + title + "</h3>");
        head.setMarkupRendered(true);
        page.add(head);
        notebook.add(page);
        return page;
    }

    static WTextEntry entry(String id, String text) {
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setName(id);
        entry.setText(text == null ? "" : text);
        return entry;
    }

    static WTextEntry labelled(WTextEntry entry, Locale locale, String labelKey) {
        entry.setLabel(NLSUtils.getText(locale, labelKey));
        return entry;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    if (wrapper.getAttribute("passwordpolicy") instanceof PasswordPolicy) {
        PasswordPolicy global = (PasswordPolicy) wrapper.getAttribute("passwordpolicy");
        Locale locale = request.getLocale();
        KeptPage pg = KeptPage.of(request, "pagename.change_password_policy_global", global, NLSUtils.getArrowed(locale,
                NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_POLICIES"), NLSUtils.getTitle(locale, "MANAGE_PASSWORD_POLICIES")),
                NLSUtils.getText(locale, "CHANGE_GLOBAL")));
        if (pg.isNew()) {
            final ChangePasswordPolicyGlobalSubmissionListener listener = new ChangePasswordPolicyGlobalSubmissionListener();
            pg.addMessageBox(box("messagebox.info", request), listener);
            pg.add(box("messagebox.rules.error", request)); // a rule's value refused (PasswordRulesTableCell)
            pg.addText("text.name", global.getName(), false);
            WTable rulesTable = pg.addTable("table.rules", (DefaultExtendedTableModel) wrapper.getAttribute("tablemodel.rules"));
            PasswordRulesTableCell cell = new PasswordRulesTableCell(true);
            wrapper.setAttribute("tablecell.rules", cell);
            rulesTable.setColumnRenderer(2, new EditableCellRenderer(), cell);
            for (final String[] command : new String[][] { { "button.ok", "OK", "OK" }, { "button.apply", "APPLY", "Apply" },
                    { "button.cancel", "CANCEL", "cancel" } }) {
                pg.addButton(command[0], command[1], new ICommandListener() {
                    public void commandPerformed(CommandEvent ce) {
                        listener.commandPerformed(new CommandEvent(ce.getSource(), ce.getTriggerContext(), command[2]));
                    }
                }).setType(command[2].equals("cancel") ? "button" : "submit"); // OK and Apply: the rules' values checked first
            }
        }
        out.write(pg.render(request));
        return;
    }
    PasswordPolicyDetailsView view = (PasswordPolicyDetailsView) wrapper.getAttribute(PasswordPolicyDetailsView.ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        PasswordPolicy policy = view.getPasswordPolicy();
        final ChangePasswordPolicyNotebookListener listener = new ChangePasswordPolicyNotebookListener();
        pg.addMessageBox(box("messagebox.info", request), listener);
        final WNotebook notebook = new WNotebook(new Id(view.getFormName()));

        WNotebookPage general = notebookPage(notebook, NLSUtils.getText(locale, "GENERAL_INFORMATION"));
        general.add(labelled(entry("textentry.name", policy.getName()), locale, "NAME"));
        WTextArea description = new WTextArea(new Id("textarea.description"));
        description.setName("textarea.description");
        description.setLabel(NLSUtils.getText(locale, "DESCRIPTION"));
        description.setText(policy.getDescription() == null ? "" : policy.getDescription());
        general.add(description);
        general.add(labelled(entry(view.getNotebookGeneralCaptionId(), policy.getProperty("caption")), locale, "CAPTION"));
        general.add(labelled(entry(view.getNotebookGeneralKeywordsId(), policy.getProperty("keywords")), locale, "KEYWORDS"));
        general.add(new WRadioButtonGroup(new Id("radiogroup.scope"), view.getScopeRadioButtonsModel()));
        general.add(new WRadioButtonGroup(new Id("radiogroup.status"), view.getStatusRadioButtonsModel()));
        // the business unit the policy is in; a new one's is chosen by Search (the business unit search) and Clear
        WTextEntry unit = labelled(entry(view.getBusinessUnitNameTextEntryId(), policy.getBusinessUnit() == null ? "" : policy.getBusinessUnit().getName()), locale, "BUSINESS_UNIT");
        unit.setEnabled(false);
        general.add(unit);
        if (!view.isPolicyUpdate()) {
            PasswordPolicyActionsListener actions = new PasswordPolicyActionsListener(view);
            general.add(pg.addButton("id_password_policy_details_search", "SEARCH", actions));
            general.add(pg.addButton("id_password_policy_details_clear", "CLEAR", actions));
            pg.setAttribute(view.getFormName(), pg.findChildComponent("form.page")); // the form Clear finds the field in
        }

        // every policy's notebook has its Services (a policy for all services too: Change Global Policy shows only the rules)
        WNotebookPage services = notebookPage(notebook, NLSUtils.getText(locale, "SERVICES"));
        services.add(new WMessageBox(new Id(view.getNotebookServicesMessageBoxId())));
        WCheckBox all = new WCheckBox(new Id(view.getNotebookServicesAllId()));
        all.setName(view.getNotebookServicesAllId());
        all.setText(NLSUtils.getText(locale, "ALL_SERVICES"));
        all.setChecked(policy.isAllServiceTypes());
        // a click sends the form: PasswordPolicyActionsListener's PASSWORD_POLICY_TARGETS_ALL hides the services table,
        // Add and Remove while All services is ticked
        final PasswordPolicyActionsListener allListener = new PasswordPolicyActionsListener(view);
        all.addCommandListener(new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                allListener.commandPerformed(new CommandEvent(ce.getSource(), ce.getTriggerContext(), "PASSWORD_POLICY_TARGETS_ALL"));
            }
        });
        services.add(all);
        WTextEntry targets = entry("HiddenFieldForTargets", "");
        targets.setVisible(false);
        services.add(targets);
        WContainer tableContainer = new WContainer(new Id(view.getNotebookServicesTableContainerId()));
        tableContainer.setVisible(!policy.isAllServiceTypes());
        tableContainer.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id("table.services"),
                view.getNotebookServicesTableModel(), null, 0));
        services.add(tableContainer);
        pg.add(notebook); // the services' buttons find their page
        // Remove acts on the rows picked: off until one is (the table selection listener), as Remove leaves it
        pg.addCommandButtons(java.util.Arrays.asList(new com.ibm.itim.ui.common.CommandInfo("button.services_add", "ADD",
                new PasswordPolicyServicesAddRemoveListener(PasswordPolicyServicesAddRemoveListener.ADD), com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_ALWAYS),
                new com.ibm.itim.ui.common.CommandInfo(view.getNotebookServicesRemoveId(), "REMOVE", new PasswordPolicyServicesAddRemoveListener(
                        PasswordPolicyServicesAddRemoveListener.REMOVE), com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SELECTION)),
                view.getNotebookServicesTableModel(), "", tableContainer);

        WNotebookPage rules = notebookPage(notebook, NLSUtils.getText(locale, "RULE"));
        rules.add(box("messagebox.rules.error", request));
        WTextEntry hidden = entry("HiddenField", "");
        hidden.setVisible(false);
        rules.add(hidden);
        WTable rulesTable = new com.ibm.itim.ui.customizer.widgets.WTable(new Id("table.rules"),
                (DefaultExtendedTableModel) wrapper.getAttribute("tablemodel.rules"), null, 0);
        PasswordRulesTableCell cell = new PasswordRulesTableCell(!Boolean.FALSE.equals(wrapper.getAttribute("rules.editable")));
        wrapper.setAttribute("tablecell.rules", cell);
        rulesTable.setColumnRenderer(2, new EditableCellRenderer(), cell);
        rules.add(rulesTable);

        for (final String[] command : new String[][] { { "button.ok", "OK", "OK" }, { "button.apply", "APPLY", "Apply" },
                { "button.cancel", "CANCEL", "cancel" } }) {
            pg.addButton(command[0], command[1], new ICommandListener() {
                public void commandPerformed(CommandEvent ce) {
                    listener.commandPerformed(new CommandEvent(notebook, ce.getTriggerContext(), command[2]));
                }
            }).setType(command[2].equals("cancel") ? "button" : "submit"); // OK and Apply: the fields and rules checked first
        }
    }
    out.write(pg.render(request));
%>
