<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.listener.system.ManageServiceTypeTableModelListener,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManageServiceTypeView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Manage Service Types (ManageServiceTypeView, kept under its page name): the types' table (a row's link selects it),
     Create and Change (the view's create and change listeners; Change, enabled while one type is selected, opens the
     notebook of the row selected). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageServiceTypeView view = ManageServiceTypeView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener create = (ICommandListener) wrapper.getAttribute(ManageServiceTypeView.ID_LISTENER_CREATE);
        ICommandListener change = (ICommandListener) wrapper.getAttribute(ManageServiceTypeView.ID_LISTENER_CHANGE);
        WMessageBox box = (WMessageBox) wrapper.getAttribute(ManageServiceTypeView.ID_MESSAGE_BOX);
        box.setID(ManageServiceTypeView.ID_MESSAGE_BOX);
        pg.addMessageBox(box, create, change);
        pg.addText("service_types.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        pg.addTable("table.service.types[manage.service.type.view.id]", view.getServiceTypeTableModel());
        pg.addButton("button.create.service.type[manage.service.type.view.id]", "CREATE", create);
        pg.addButton("button.change.service.type[manage.service.type.view.id]", "CHANGE", change).setEnabled(false);
        // a single type selected enables Change (ManageServiceTypeTableModelListener)
        view.getServiceTypeTableModel().addListSelectionListener(new ManageServiceTypeTableModelListener(view.getPageName(),
                java.util.Arrays.asList(new CommandInfo("button.change.service.type[manage.service.type.view.id]", "CHANGE", change,
                        CommandInfo.MODE_ENABLE_SINGLE_SELECT)), "change.service.type[manage.service.type.view.id]"));
    }
    out.write(pg.render(request));
%>
