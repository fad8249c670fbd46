<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.AccessTypeDetailsView,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- An access type's details (AccessTypeDetailsView, kept under its page name): its key (fixed once stored) and
     description as the view holds them, OK (create or change, by the view's submit name) and Cancel, for the list
     page's action listener. --%>
<%!
    static WMessageBox box(HttpServletRequest request, String id) {
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID(id);
        return box;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccessTypeDetailsView view = (AccessTypeDetailsView) wrapper.getAttribute(AccessTypeDetailsView.SESSION_ID);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = (ICommandListener) wrapper.getAttribute(view.getAccessTypesActionListenerId());
        pg.addMessageBox(box(request, view.getMessageBoxId()), actions);
        pg.addText("details.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.getText(l, view.getKeyFieldLabelKey()) + " ", true);
        WTextEntry key = new WTextEntry(new Id(view.getKeyFieldId()));
        key.setText(view.getAccessTypeName() == null ? "" : view.getAccessTypeName());
        key.setReadOnly(!AccessTypeDetailsView.ACCESS_TYPE_ACTION_CREATE.equals(view.getOperation()));
        key.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getRequiredValidatorId()));
        key.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getKeyValueValidatorId()));
        pg.add(key);
        pg.addText("details.description", "<br/>" + NLSUtils.getText(l, view.getDescriptionFieldLabelKey()) + " ", true);
        WTextArea description = new WTextArea(new Id(view.getDescriptionFieldId()));
        description.setText(view.getAccessTypeDescription() == null ? "" : view.getAccessTypeDescription());
        pg.add(description);
        pg.addButton(view.getSubmitName(), view.getSubmitLabelKey(), actions).setType("submit");
        pg.addButton(view.getCancelName(), view.getCancelLabelKey(), actions);
    }
    out.write(pg.render(request));
%>
