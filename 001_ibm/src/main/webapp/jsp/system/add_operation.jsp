<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.AddOperationView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Add Operation (AddOperationView, from Manage Operations' Add): the operation's name and level; OK and Cancel reach
     the view's AddOperationButtonListener (OK opens Define Operation). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AddOperationView view = AddOperationView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener buttons = (ICommandListener) wrapper.getAttribute(AddOperationView.LISTENER_BUTTON);
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID("message.box" + AddOperationView.SUFFIX);
        pg.addMessageBox(box, buttons);
        pg.addText("add_operation.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.escapeHtml(view.getInstructions()) + "<br/>" + NLSUtils.getText(request.getLocale(), "OPERATION"), true);
        pg.add(new WTextEntry(new Id(AddOperationView.ID_OPERATION_NAME)));
        pg.add(new WRadioButtonGroup(new Id(AddOperationView.ID_LEVEL), view.getLevelModel()));
        pg.addButton(AddOperationView.BUTTON_OK, "OK", buttons);
        pg.addButton(AddOperationView.BUTTON_CANCEL, "CANCEL", buttons);
    }
    out.write(pg.render(request));
%>
