<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.group.GroupChangeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Change Group (GroupChangeView, kept as "group_change"): for a group of the console's own service its name (read
     only), description and view ("idchangegroupviewcombobox", the group's view chosen), for a service's group the
     group type's form template (xml.group_create, in "id_change_service_group_notebook") and the access it offers
     (group_access_fields.jspf, as the group has it); OK and Cancel for the view's
     change listener ("id_group_change_submit_listener"). --%>
<%@ include file="../container/form_fields.jspf" %>
<%@ include file="group_access_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    GroupChangeView view = (GroupChangeView) wrapper.getAttribute(GroupChangeView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute("id_group_change_submit_listener");
        pg.addMessageBox(new WMessageBox(new Id("messagebox")), listener);
        if (view.isITIMServiceGroup()) {
            WTextEntry name = new WTextEntry(new Id("text_name"));
            name.setText(view.getGroup().getName());
            name.setReadOnly(true);
            name.setLabel(NLSUtils.getText(request.getLocale(), "GROUP_NAME"));
            pg.add(name);
            WTextArea description = new WTextArea(new Id("text_description"));
            description.setText(view.getGroup().getDescription());
            description.setLabel(NLSUtils.getText(request.getLocale(), "DESCRIPTION"));
            pg.add(description);
            DefaultExtendedListModel views = (DefaultExtendedListModel) wrapper.getAttribute("id_group_view_list_model");
            if (views == null) views = new DefaultExtendedListModel();
            for (int i = 0; i < views.getSize(); i++)
                if (((com.ibm.itim.dataservices.view.View) views.get(i)).getId() == view.getGroup().getPersona())
                    views.setSelectionInterval(i, i, null);
            WComboBox viewBox = new WComboBox(new Id("idchangegroupviewcombobox"), views);
            viewBox.setLabel(NLSUtils.getText(request.getLocale(), "GROUP_VIEW"));
            pg.add(viewBox);
        } else {
            // where the submit listener puts a refused change's message (PSUtils.addMessageToCustomForm), as Create has it
            com.ibm.itim.ui.customizer.widgets.WMessageBox formMessages = new com.ibm.itim.ui.customizer.widgets.WMessageBox(session);
            formMessages.setID("messagebox." + com.ibm.itim.ui.customizer.WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
            pg.add(formMessages);
            com.ibm.psw.wcl.components.notebook.WNotebook notebook = new com.ibm.psw.wcl.components.notebook.WNotebook(new Id("id_change_service_group_notebook"));
            notebook.add(formLayout((String) wrapper.getAttribute("xml.group_create"), false, request));
            com.ibm.psw.wcl.core.WContainer access = new com.ibm.psw.wcl.core.WContainer(new Id("id_group_change_access"));
            notebook.add(access);
            addAccessFields(access, view.getAccessFormPopulator(), wrapper, view.getAccessFormPopulator().isAccessExisted(), request);
            pg.add(notebook);
        }
        pg.addButton("OK", "OK", listener).setType("submit");
        pg.addButton("CANCEL", "CANCEL", listener);
    }
    out.write(pg.render(request));
%>
