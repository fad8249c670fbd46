<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.ConfirmationView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Iterator,java.util.Map" %>
<%-- The confirmation page (ConfirmationView, kept under its page name): its message box, its question (or error text),
     and its buttons, each named by its label key and sending its command to the listener the view names. --%>
<%
    final ConfirmationView view = (ConfirmationView) SessionWrapperUtils.getSessionWrapper(request).getAttribute(ConfirmationView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addMessageBox(view.getMessageBox());
        WTextComponent question = new WTextComponent(new com.ibm.psw.wcl.core.Id(view.getMessageInfoId()), "") {
            public String getText() {
                return view.getConfirmationMessage() == null ? "" : view.getConfirmationMessage();
            }
        };
        question.setMarkupRendered(true);
        pg.add(question);
        if (view.getActionMap() != null) {
            for (Iterator it = view.getActionMap().entrySet().iterator(); it.hasNext();) {
                Map.Entry button = (Map.Entry) it.next();
                pg.addButton((String) button.getKey(), (String) button.getKey(), (ICommandListener) button.getValue());
            }
        }
    }
    out.write(pg.render(request));
%>
