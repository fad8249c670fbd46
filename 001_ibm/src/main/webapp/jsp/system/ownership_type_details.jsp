<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.OwnershipTypeDetailsView,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- Create an ownership type (OwnershipTypeDetailsView, kept under its page name): its name (the key field), personal or
     not, its description, OK and Cancel (the list page's action listener, by its command). --%>
<%@ include file="/jsp/todo/todo_details.jspf" %>
<%
    OwnershipTypeDetailsView view = (OwnershipTypeDetailsView) wrapper.getAttribute(OwnershipTypeDetailsView.SESSION_ID);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = (ICommandListener) wrapper.getAttribute(view.getOwnershipTypesActionListenerId());
        pg.addMessageBox(new WMessageBox(request.getSession()), actions);
        pg.addText("details.title", "<h2>" + esc(view.getTitle()) + "</h2>" + NLSUtils.getText(l, view.getKeyFieldLabelKey()) + " ", true);
        pg.add(new WTextEntry(new Id(view.getKeyFieldId())));
        WCheckBox personal = new WCheckBox(new Id(view.getIsAccountCategoryId()));
        personal.setText(NLSUtils.getText(l, "OWNERSHIP_TYPE_PERSONAL"));
        pg.add(personal);
        pg.add(new WTextEntry(new Id(view.getKeyFieldId2())));
        pg.addText("details.description", "<br/>" + NLSUtils.getText(l, view.getDescriptionFieldLabelKey()) + " ", true);
        pg.add(new WTextArea(new Id(view.getDescriptionFieldId())));
        pg.addButton(view.getSubmitName(), view.getSubmitLabelKey(), actions);
        pg.addButton(view.getCancelName(), view.getCancelLabelKey(), actions);
    }
    out.write(pg.render(request));
%>
