<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.ManualNotificationMessagesView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.components.message.WMessageBox" %>
<%-- Configure Manual Notification Messages (ManualNotificationMessagesView): the messages table (a row's link selects
     it), each operation a link to its message (the view's change listener), Change for the row selected (off until one is), and Close. --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    ManualNotificationMessagesView view = (ManualNotificationMessagesView) wrapper.getAttribute("id_view_configure_system_manual_notification_messages");
    ItimExtendedTableModel table = view.getMessageTableModel();
    ICommandListener change = (ICommandListener) wrapper.getAttribute(view.getChangeListenerId());
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(new WMessageBox(new Id("id_manual_notification_messages_box")), change);
        pg.addText("messages.title", "<h2>" + esc(view.getTitle()) + "</h2><p>" + esc(view.getInstruction()) + "</p>", true);
        pg.addTable(ManualNotificationMessagesView.ID_TABLE_MESSAGES, table);
        pg.add(liveRows("messages.rows", table, change, "messages.change", 0, 0, 1));
        // Change opens the first row picked: off until one is (the table selection listener)
        pg.addCommandButtons(java.util.Arrays.asList(new CommandInfo("CHANGE", "CHANGE", change, CommandInfo.MODE_ENABLE_SELECTION)), table);
        pg.add(button(view.getCloseActionValue(), NLSUtils.getText(request.getLocale(), "CLOSE"), change));
    }
    out.write(pg.render(request));
%>
