<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.account.CreatePasswordOptionListener,com.ibm.itim.ui.listener.person.CreatePersonPasswordSubmitListener,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.CreatePasswordView,com.ibm.itim.ui.view.account.PasswordRulesView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextArea,com.ibm.psw.wcl.core.form.WTextEntry,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- A new password (CreatePasswordView, kept under its page name): the message box, the instructions, generate or enter
     the password (PASSWORD, CONFIRM_PASSWORD; read only while generating, CreatePasswordOptionListener), the rules of the view's policy, the schedule fragment and the justification when the view
     shows them, and OK (the view's submit listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final CreatePasswordView view = CreatePasswordView.get(wrapper);
    final Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        WMessageBox box = (WMessageBox) wrapper.getAttribute(view.getErrorMessageBoxId());
        box.setID(view.getErrorMessageBoxId());
        pg.addMessageBox(box);
        if (view.getInstructions() != null) {
            pg.addText("create_password.instructions", view.getInstructions(), true);
        }
        WRadioButtonGroup option = new WRadioButtonGroup(new Id("radio.password_option"), (IExtendedListModel) wrapper.getAttribute("listmodel.password_option"));
        option.addCommandListener(new CreatePasswordOptionListener()); // the password and its confirmation read only while generating
        pg.add(option);
        for (String id : new String[] { "PASSWORD", "CONFIRM_PASSWORD" }) {
            WTextEntry password = new WTextEntry(new Id(id));
            password.setPassword(true);
            password.setReadOnly(view.isGeneratePasswordOptionSelected());
            pg.add(password);
        }
        if (view.getPasswordRulesView().getInstructionKey() != null) {
            pg.addText("password.rules.instructions", NLSUtils.getInstruction(locale, view.getPasswordRulesView().getInstructionKey()), true);
        }
        WTextComponent rules = new WTextComponent(new Id("password.rules"), "") {
            public String getText() {
                return PasswordRulesView.getRulesHtml(view.getPasswordRulesView().getPasswordPolicy(), locale);
            }
        };
        rules.setMarkupRendered(true);
        pg.add(rules);
        if (Boolean.TRUE.equals(wrapper.getAttribute("schedule.visible"))) {
%><%@ include file="schedule_fragment.jsp" %><%
            pg.add(new WTextArea(new Id(CreatePersonPasswordSubmitListener.TEXT_AREA_ID)));
        }
        pg.addButton(view.getSubmitButtonId(), "OK", view.getSubmitListener());
    }
    out.write(pg.render(request));
%>
