<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.WidgetFactory,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.customizer.xmlschema.beans.Body,com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory,com.ibm.itim.ui.customizer.xmlschema.beans.Tab,com.ibm.itim.ui.view.CustomFormView,com.ibm.psw.wcl.components.message.MessageInfo,com.ibm.psw.wcl.core.ICommandListener,java.util.ArrayList,java.util.List" %>
<%-- A form designed with the form designer (CustomFormView, kept under its page name): the message box with the view's
     messages, the widgets of the view's form XML (WidgetFactory, a layout CUSTOM_FORM_LAYOUT0, 1, ... for the form or
     each tab, which the listeners read the values from), OK (the view's submit listener, when it has one: else the
     form is shown only; the view's validators check the form first) and Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CustomFormView view = CustomFormView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute(view.getCancelListenerId());
        WMessageBox box = new WMessageBox(request.getSession());
        box.setID("messagebox." + WidgetFactory.CUSTOM_FORM_LAYOUT + "0"); // where listeners put a refusal (PSUtils.addMessageToCustomForm)
        List messages = (List) wrapper.getAttribute("messages.custom_form");
        for (int i = 0; messages != null && i < messages.size(); i++) {
            box.addMessage((MessageInfo) messages.get(i));
        }
        pg.addMessageBox(box, submit, cancel);
        Body body = new PageFactory().loadDocument(view.getFormXml()).getBody();
        int layout = 0;
        if (body.getForm() != null) {
            List elements = new ArrayList();
            for (int i = 0; i < body.getForm().getFormElementCount(); i++) {
                elements.add(body.getForm().getFormElement(i));
            }
            pg.add(WidgetFactory.createWidgets(elements, submit == null, WidgetFactory.CUSTOM_FORM_LAYOUT + layout++, request));
        }
        if (body.getTabbedForm() != null) {
            for (int t = 0; t < body.getTabbedForm().getTabCount(); t++) {
                Tab tab = body.getTabbedForm().getTab(t);
                if (tab.getTitle() != null) {
                    pg.addText("custom_form.tab." + t, tab.getTitle().getElementValue(), false);
                }
                List elements = new ArrayList();
                for (int i = 0; i < tab.getFormElementCount(); i++) {
                    elements.add(tab.getFormElement(i));
                }
                pg.add(WidgetFactory.createWidgets(elements, submit == null, WidgetFactory.CUSTOM_FORM_LAYOUT + layout++, request));
            }
        }
        for (Object validator : view.getValidators()) { // the view's checks of the whole form (an account's compliance), run by OK
            ((com.ibm.psw.wcl.core.form.WForm) pg.findChildComponent("form.page")).addValidator((com.ibm.psw.wcl.core.form.IValidator) validator);
        }
        if (submit != null) {
            pg.addButton(view.getSubmitButtonId(), "OK", submit).setType("submit");
        }
        if (cancel != null) {
            pg.addButton(view.getCancelButtonId(), "CANCEL", cancel);
        }
    }
    out.write(pg.render(request));
%>
