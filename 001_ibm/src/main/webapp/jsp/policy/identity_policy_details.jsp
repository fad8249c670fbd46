<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.IdentityPolicy,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.policy.IPDetailsServicesAddRemoveListener,com.ibm.itim.ui.view.policy.IPDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- An identity policy's details (IPDetailsView, kept under its page name): name, description, the type of the people it is for ("combobox.person_type"), scope and status, the
     services or service types it is for (the view's table; Add opens identity_policy_targets.jsp, Remove takes the
     rows selected out, IPDetailsServicesAddRemoveListener) and its rule (erjavascript); OK and Cancel reach the
     view's listener ("id_identity_policy_detail_listener", IPDetailsActionsListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    IPDetailsView view = (IPDetailsView) wrapper.getAttribute(IPDetailsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        IdentityPolicy policy = view.getIdentityPolicy();
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("id_identity_policy_detail_listener");
        pg.addMessageBox(new WMessageBox(new Id("messagebox.identity_policy")), listener);
        WTextEntry name = new WTextEntry(new Id(view.getNameId()));
        name.setText(policy.getName() == null ? "" : policy.getName());
        name.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "NAME"));
        pg.add(name);
        WTextArea description = new WTextArea(new Id(view.getDescriptionId()));
        description.setText(policy.getDescription() == null ? "" : policy.getDescription());
        description.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "DESCRIPTION"));
        pg.add(description);
        com.ibm.psw.wcl.core.form.DefaultExtendedListModel types = new com.ibm.psw.wcl.core.form.DefaultExtendedListModel();
        for (Object type : com.ibm.itim.ui.api.AbstractITIMManagerFactory.getFactory().getSystemSearch(request.getSession()).getPersonTypes()) {
            types.addElement(((com.ibm.itim.ui.api.PersonType) type).getName());
            if (types.getSize() == 1 || types.lastElement().equals(policy.getAttributeValue("erobjectprofilename"))) {
                types.setSelectionInterval(types.getSize() - 1, types.getSize() - 1, null);
            }
        }
        pg.add(new com.ibm.psw.wcl.core.form.WComboBox(new Id("combobox.person_type"), types));
        pg.add(new WRadioButtonGroup(new Id("radiogroup.scope"), view.getScopeListModel()));
        pg.add(new WRadioButtonGroup(new Id("radiogroup.status"), view.getStatusListModel()));
        pg.addTable("table.identity_policy.services", view.getNotebookServicesTableModel());
        if (!view.isReadOnly()) {
            pg.addButton("button.services_add", "ADD", new IPDetailsServicesAddRemoveListener(IPDetailsServicesAddRemoveListener.ADD));
            pg.addCommandButtons(java.util.Collections.singletonList(new com.ibm.itim.ui.common.CommandInfo("button.services_remove", "REMOVE", // off until a row is picked
                    new IPDetailsServicesAddRemoveListener(IPDetailsServicesAddRemoveListener.REMOVE), com.ibm.itim.ui.common.CommandInfo.MODE_ENABLE_SELECTION)), view.getNotebookServicesTableModel());
        }
        WTextArea script = new WTextArea(new Id(view.getScriptId()));
        String rule = policy.getAttributeValue("erjavascript");
        script.setText(rule == null ? "" : rule);
        script.setLabel(com.ibm.itim.ui.resources.NLSUtils.getText(request.getLocale(), "RULE"));
        pg.add(script);
        if (!view.isReadOnly()) {
            pg.addButton("id_identity_policy_detail_ok", "OK", listener);
        }
        pg.addButton("id_identity_policy_detail_cancel", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
