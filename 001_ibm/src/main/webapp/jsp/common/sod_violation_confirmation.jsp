<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.listener.ForwardListener,com.ibm.itim.ui.view.SoDViolationConfirmationView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- A change that violates separation of duty policies (SoDViolationConfirmationView, kept under its page name): the
     message box, the details text, the violations table over the view's model, Continue (on to the view's next page)
     and Cancel (the view's cancel listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SoDViolationConfirmationView view = (SoDViolationConfirmationView) wrapper.getAttribute(SoDViolationConfirmationView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox((WMessageBox) wrapper.getAttribute("messagebox.sod_violation"));
        String details = (String) wrapper.getAttribute("text.sod_violation_details");
        if (details != null) {
            pg.addText("sod_violation.details", details, false);
        }
        ItimExtendedTableModel violations = (ItimExtendedTableModel) wrapper.getAttribute("tablemodel.sod_violations");
        if (violations != null) {
            pg.addTable("table.sod_violations", violations);
        }
        String next = (String) wrapper.getAttribute("url.sod_violation_next");
        if (next != null) {
            pg.addButton("button.continue", "CONTINUE", new ForwardListener(next));
        }
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
