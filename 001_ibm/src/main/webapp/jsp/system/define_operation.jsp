<%@ page contentType="text/html; charset=UTF-8" import="java.net.URLEncoder,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.DefineOperationView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Define Operation (DefineOperationView, from Add Operation's OK or Manage Operations' Change): the operation's name,
     the link that starts its workflow designer (/jnlp/DefineOperationJnlp answers its JNLP file), OK, Apply (save the
     workflow; a workflow whose design was not saved refused) and Cancel, reaching the view's DefineOperationButtonListener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    DefineOperationView view = DefineOperationView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener buttons = (ICommandListener) wrapper.getAttribute(DefineOperationView.LISTENER_BUTTON);
        pg.addMessageBox((WMessageBox) wrapper.getAttribute(DefineOperationView.MESSAGE_BOX), buttons);
        String clientUrl = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
        pg.addText("define_operation.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.escapeHtml(view.getInstructions()) + "<p>" + NLSUtils.getText(request.getLocale(), "OPERATION") + ": "
                + NLSUtils.escapeHtml(view.getWorkflowDefinition().getOperationName()) + "</p><a href=\"" + request.getContextPath()
                + "/jnlp/DefineOperationJnlp?clientUrl=" + URLEncoder.encode(clientUrl, "UTF-8") + "\">"
                + NLSUtils.getText(request.getLocale(), "ADVANCED") + "</a>", true);
        // OK and Apply refuse a workflow whose design was not saved (the view's designer check, CTGIMU303E)
        com.ibm.psw.wcl.core.form.WButton ok = pg.addButton(DefineOperationView.BUTTON_OK, "OK", buttons);
        ok.setType("submit");
        ok.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getAppletValidatorId()));
        pg.addButton(DefineOperationView.BUTTON_APPLY, "APPLY", buttons).setType("submit");
        pg.addButton(DefineOperationView.BUTTON_CANCEL, "CANCEL", buttons);
    }
    out.write(pg.render(request));
%>
