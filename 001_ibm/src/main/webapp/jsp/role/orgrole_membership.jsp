<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.FilterResultsView,com.ibm.itim.ui.view.role.OrgRoleMembershipView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.layout.WBoxLayout,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.ArrayList,java.util.Arrays,java.util.List" %>
<%-- A role's members (OrgRoleMembershipView, from Manage Roles' View Members and Manage Child Roles): when the role may
     show child roles, the choice of users or roles (the view's type selection listener); for users the search of the
     role's members (the view's find listener), the results with Add, Remove, Set Attributes (in the table's toolbar) and Close (the view's
     membership submit listener); for roles the role's child roles with Add, Remove (enabled by the rows selected) and
     Refresh (the view's child role listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final OrgRoleMembershipView view = (OrgRoleMembershipView) wrapper.getAttribute(OrgRoleMembershipView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        final FilterResultsView results = view.getResultsView();
        ItimExtendedTableModel model = results.getTableModel();
        List commands = new ArrayList();
        if (results.getCommandInfos() != null) {
            commands.addAll(Arrays.asList(results.getCommandInfos()));
        }
        List pageCommands = Arrays.asList(view.getPageCommandInfos());
        List producers = new ArrayList();
        for (Object info : commands) {
            producers.add(((CommandInfo) info).getCommandListener());
        }
        for (Object info : pageCommands) {
            producers.add(((CommandInfo) info).getCommandListener());
        }
        producers.add(view.getFindListener());
        ICommandListener roleListener = (ICommandListener) wrapper.getAttribute(view.getsubRolesActionListenerId());
        pg.add(new WTextComponent(new Id("instructions"), "") {
            public String getText() {
                return view.getInstructions();
            }
        });
        if (view.isChoiceButtonVisible() && view.isStaticRole()) {
            DefaultExtendedListModel types = (DefaultExtendedListModel) wrapper.getAttribute(view.getPersonOrRoleTypeModelId());
            types.setSelectionInterval(view.getSelectedTypeIndex(), view.getSelectedTypeIndex(), null);
            WRadioButtonGroup type = new WRadioButtonGroup(new Id(view.getPersonOrRoleTypeId()), types);
            type.addCommandListener((ICommandListener) wrapper.getAttribute(view.getActionListenerId()));
            pg.add(type);
        }
        // the users: shown while users are chosen
        WBoxLayout users = new WBoxLayout(new Id(view.getPersonTypeContainerId())) {
            public boolean isVisible() {
                return !view.isRoleTypeSelected();
            }
        };
        pg.add(users);
        WMessageBox box = new WMessageBox(new Id(view.getMessageBoxId()));
        users.add(box);
        for (Object producer : producers) {
            if (producer instanceof com.ibm.psw.wcl.components.message.IMessageProducer) {
                ((com.ibm.psw.wcl.components.message.IMessageProducer) producer).addConsumer(box);
            }
        }
        IExtendedListModel criteria = view.getCriteriaListModel();
        if (criteria != null) {
            users.add(new WComboBox(new Id(view.getCriteriaListId()), criteria));
        }
        WTextEntry text = new WTextEntry(new Id(view.getCriteriaEntryId()));
        text.setText(view.getSearchText() == null ? "" : view.getSearchText());
        users.add(text);
        users.add(button(view.getFindButtonId(), "SEARCH", view.getFindListener(), request));
        users.add(new WTextComponent(new Id("results.instructions"), "") {
            public String getText() {
                return results.getInstructions();
            }
        });
        users.add(new WTextComponent(new Id("text.results"), results.getInitialResultsText() == null ? "" : results.getInitialResultsText()));
        com.ibm.itim.ui.customizer.widgets.WTable table = new com.ibm.itim.ui.customizer.widgets.WTable(new Id(results.getResultTableId()), model, null, 0);
        users.add(table);
        for (Object o : commands) { // in the table's toolbar, where the view finds Remove
            CommandInfo info = (CommandInfo) o;
            WButton b = button(info.getCommandName(), info.getLabelKey(), info.getCommandListener(), request);
            b.setEnabled(info.getEnableMode() == CommandInfo.MODE_ENABLE_ALWAYS || info.getEnableMode() == CommandInfo.MODE_MANUAL);
            table.getToolbarLayout().add(b);
        }
        model.addListSelectionListener(new com.ibm.itim.ui.listener.TableModelMultiSelectionListener(view.getPageName(), commands));
        // the child roles: shown while roles are chosen
        WBoxLayout roles = new WBoxLayout(new Id(view.getRoleTypeContainerId())) {
            public boolean isVisible() {
                return view.isRoleTypeSelected();
            }
        };
        pg.add(roles);
        WMessageBox roleBox = new WMessageBox(new Id(OrgRoleMembershipView.ID_MESSAGEBOX_ROLE_FILTER));
        ((com.ibm.psw.wcl.components.message.IMessageProducer) roleListener).addConsumer(roleBox);
        roles.add(roleBox);
        roles.add(new WTextComponent(new Id(view.getRoleResultSubtitleId()), view.getRoleResultSubtitle()));
        roles.add(new WTextComponent(new Id("role.results.instructions"), view.getRoleResultsInstructions()));
        roles.add(new com.ibm.itim.ui.customizer.widgets.WTable(new Id(view.getRoleResultsTableId()), view.getRoleResultsTableModel(), null, 0));
        WButton add = button(view.getRoleMemberAddButtonId(), null, roleListener, request);
        add.setText(view.getAddLabelKey());
        add.setEnabled(!view.getSelectedRole().getAttributeAccess().isSubRolesReadOnly());
        roles.add(add);
        WButton remove = button(view.getRoleMemberRemoveButtonId(), null, roleListener, request);
        remove.setText(view.getRemoveLabelKey());
        remove.setEnabled(false);
        roles.add(remove);
        pg.setAttribute(view.getRoleMemberRemoveButtonId(), remove);
        WButton refresh = button(view.getRoleMemberRefreshButtonId(), null, roleListener, request);
        refresh.setText(view.getRefreshLabelKey());
        roles.add(refresh);
        // the page's commands (Close)
        for (Object o : pageCommands) {
            CommandInfo info = (CommandInfo) o;
            pg.add(button(info.getCommandName(), info.getLabelKey(), info.getCommandListener(), request));
        }
        // the child roles are listed when the page opens
        view.getRoleResultsTableModel().clear();
        for (Object o : view.getSelectedRole().getMemberRoles()) {
            com.ibm.itim.ui.api.OrgRole role = (com.ibm.itim.ui.api.OrgRole) o;
            com.ibm.itim.ui.api.BusinessUnit bu = role.getBusinessUnit();
            view.getRoleResultsTableModel().addRow(new Object[] { role.getName(), role.getDescription(), bu == null ? "" : bu.getName() }, role);
        }
    }
    out.write(pg.render(request));
%>
<%!
    /** A button of the name (its ID too), showing the text of the label key when there is one, sending to the listener. */
    private static WButton button(String name, String labelKey, ICommandListener listener, HttpServletRequest request) {
        WButton button = new WButton(new Id(name));
        button.setName(name);
        if (labelKey != null) {
            button.setText(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), labelKey));
        }
        button.addCommandListener(listener);
        return button;
    }
%>
