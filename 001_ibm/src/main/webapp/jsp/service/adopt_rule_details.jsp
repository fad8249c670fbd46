<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.service.ARDetailsActionsListener,com.ibm.itim.ui.listener.service.ARDetailsAdvSimpleListener,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.itim.ui.listener.service.ARDetailsServicesAddRemoveListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.ARDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.notebook.WNotebook,com.ibm.psw.wcl.components.notebook.WNotebookPage,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- An adoption rule (ARDetailsView, kept under its page name "id.adopt.rule.detail.page", which its listeners read):
     the notebook "id.adopt.rule.detail.nbook" of its name and description, its services (the view's table model; Add
     opens the service search, Remove takes the rows selected off), or in Global Adoption Rules its service type, and its rule (the view's pairs of an account attribute and the person attribute it must
     equal, or its script); OK, Apply and Cancel reach
     ARDetailsActionsListener under its command names, and Apply's message shows in the view's box. --%>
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
    ARDetailsView view = (ARDetailsView) wrapper.getAttribute(ARDetailsView.ID);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, NLSUtils.getTitle(locale, "ADOPT_RULE_DETAILS"));
    if (pg.isNew()) {
        pg.add(new WMessageBox(new Id(view.getApplyMessageBoxId())));
        WNotebook notebook = new WNotebook(new Id("id.adopt.rule.detail.nbook"));
        WNotebookPage general = new WNotebookPage(NLSUtils.getText(locale, "GENERAL"));
        WTextEntry name = new WTextEntry(new Id(view.getNotebookGeneralNameId()));
        name.setName(view.getNotebookGeneralNameId());
        name.setLabel(NLSUtils.getText(locale, "NAME"));
        name.setText(view.getAdoptionRule().getName() == null ? "" : view.getAdoptionRule().getName());
        general.add(name);
        WTextArea description = new WTextArea(new Id(view.getNotebookGeneralDescriptionId()));
        description.setName(view.getNotebookGeneralDescriptionId());
        description.setText(view.getAdoptionRule().getAttributeValue("description") == null ? "" : view.getAdoptionRule().getAttributeValue("description"));
        general.add(description);
        notebook.add(general);
        WNotebookPage services = new WNotebookPage(NLSUtils.getText(locale, "SERVICES"));
        services.add(new WMessageBox(new Id(view.getNotebookServicesMessageBoxId())));
        services.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id("adopt.rule.details.services.table"), view.getNotebookServicesTableModel(), null, 0));
        if (view.getScope() == 0 && !view.getAdoptionRule().isGlobal()) { // a service type's rule (a new one: the first type)
            com.ibm.itim.ui.viewmodel.ItimExtendedTableModel types = view.getNotebookServiceTypeTableModel();
            types.setSelectionMode(0);
            if (types.getSelectedRowCount() == 0 && types.getRowCount() > 0) types.setSelectionInterval(0, 0, null);
            services = new WNotebookPage(NLSUtils.getText(locale, "SERVICE_TYPE"));
            services.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id("adopt.rule.details.service.type.table"), types, null, 0));
        }
        if (!view.getAdoptionRule().isGlobal()) { // the rule for every service has no services (its notebook: two pages)
            notebook.add(services);
        }
        WNotebookPage rule = new WNotebookPage(NLSUtils.getText(locale, "RULE"));
        // simple (the pairs, "Add a row" adds one) or the script, as the option chosen shows (ARDetailsAdvSimpleListener)
        DefaultExtendedListModel kinds = new DefaultExtendedListModel();
        kinds.addElement(NLSUtils.getText(locale, "SIMPLE"));
        kinds.addElement(NLSUtils.getText(locale, "PARAM_TYPE_SCRIPT"));
        kinds.setSelectionInterval(view.isSimple() ? 0 : 1, view.isSimple() ? 0 : 1, null);
        WRadioButtonGroup kind = new WRadioButtonGroup(new Id(view.getOptionAdvSimpleId()), kinds);
        kind.addCommandListener(new ARDetailsAdvSimpleListener());
        rule.add(kind);
        rule.add(view.getMoreFieldsContainer());
        WButton addRow = new WButton(new Id(view.getAddLinkId()));
        addRow.setName(view.getAddLinkId());
        addRow.setText(NLSUtils.getText(locale, "ADD_ROW"));
        final ARDetailsView rows = view;
        addRow.addCommandListener(new ICommandListener() {
            public void commandPerformed(CommandEvent ce) {
                java.util.List[] pairs = rows.getAttributeValuesForMoreFields();
                pairs[0].add(null);
                pairs[1].add(null);
                rows.getAdoptionRule().setSelectedAcctAttribute(pairs[0]);
                rows.getAdoptionRule().setSelectedPersonAttribute(pairs[1]);
                rows.reformatRuleTab();
            }
        });
        rule.add(addRow);
        WTextArea script = new WTextArea(new Id(view.getNotebookRulesScriptTextId()));
        script.setName(view.getNotebookRulesScriptTextId());
        script.setText(view.isSimple() || view.getAdoptionRule().getAttributeValue("erjavascript") == null ? "" : view.getAdoptionRule().getAttributeValue("erjavascript"));
        rule.add(script);
        view.getMoreFieldsContainer().setVisible(view.isSimple());
        addRow.setVisible(view.isSimple());
        script.setVisible(!view.isSimple());
        notebook.add(rule);
        pg.add(notebook);
        // Add and Remove of the services on the services page (none for the rule for every service)
        services.add(pg.addButton("id.adopt.rule.detail.add", "ADD", new ARDetailsServicesAddRemoveListener(ARDetailsServicesAddRemoveListener.ADD)));
        services.add(pg.addButton("id.adopt.rule.detail.remove", "REMOVE", new ARDetailsServicesAddRemoveListener(ARDetailsServicesAddRemoveListener.REMOVE)));
        // OK and Apply refuse services (or a service type) that another rule has (CTGIMU133E, CTGIMU142E)
        com.ibm.itim.ui.customizer.widgets.WTableValidator others = new com.ibm.itim.ui.customizer.widgets.WTableValidator();
        others.setID(view.getNotebookServicesTableValidatorId() + "MANAGE_POLICIES-MANAGE_ADOPTION_RULES");
        others.addValidator(new com.ibm.itim.ui.validator.ServiceWithAdoptionRulesValidator("id.adopt.rule.detail.services.table.model", "tablemodel.adopt.rule.service.types"));
        services.add(others);
        ICommandListener actions = new ARDetailsActionsListener();
        pg.addButton("id.adopt.rule.detail.ok", "OK", named(actions, "OK_id.adopt.rule.detail.ok")).setType("submit");
        pg.addButton("id.adopt.rule.detail.apply", "APPLY", named(actions, "OK_id.adopt.rule.detail.apply")).setType("submit");
        pg.addButton("id.adopt.rule.detail.cancel", "CANCEL", named(actions, "id.adopt.rule.detail.cancel"));
    }
    out.write(pg.render(request));
%>
