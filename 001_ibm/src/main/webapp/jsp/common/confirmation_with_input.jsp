<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.ConfirmationView,com.ibm.itim.ui.view.ConfirmationWithInputView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Iterator,java.util.Map" %>
<%-- A confirmation that also asks for a text (ConfirmationWithInputView, kept under its page name): the message box,
     the question, the text area (when the view shows it) and the view's buttons, each named by its label key and
     sending its command to its listener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final ConfirmationWithInputView view = (ConfirmationWithInputView) wrapper.getAttribute(ConfirmationView.ID);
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
        if (!Boolean.FALSE.equals(wrapper.getAttribute(view.getTextAreaId() + "_display"))) {
            WTextArea input = new WTextArea(new com.ibm.psw.wcl.core.Id(view.getTextAreaId()));
            String max = (String) wrapper.getAttribute(view.getTextAreaId() + "_maxlength");
            if (max != null) {
                input.setAttribute("maxlength", max);
            }
            pg.add(input);
        }
        for (Iterator it = view.getActionMap().entrySet().iterator(); it.hasNext();) {
            Map.Entry button = (Map.Entry) it.next();
            pg.addButton((String) button.getKey(), (String) button.getKey(), (ICommandListener) button.getValue());
        }
    }
    out.write(pg.render(request));
%>
