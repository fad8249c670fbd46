<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.WidgetFactory,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.person.CreatePersonView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WContainer,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WForm,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- Create Person (CreatePersonView): the fields of the person type's form template ("xml.person.create") and OK, which
     reaches the view's submit listener. The page is kept while the view shows it: a refused OK shows it again with the
     values sent and the listener's messages (the custom form's message box). --%>
<%@ include file="../container/form_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CreatePersonView view = CreatePersonView.get(wrapper);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();

    WPage pg = (WPage) wrapper.getAttribute(view.getPageName());
    WTextComponent markup = pg == null ? null : (WTextComponent) pg.findComponentById("markup.create_person");
    if (markup == null) {
        pg = new WPage(view.getTitle());
        WMessageBox messages = new WMessageBox(session);
        messages.setID("messagebox." + WidgetFactory.CUSTOM_FORM_LAYOUT + "0");
        pg.add(messages);
        WForm form = new WForm(new Id("form.create_person"));
        form.setVisible(false);
        form.add(formLayout((String) wrapper.getAttribute("xml.person.create"), false, request));
        WButton ok = new WButton(new Id("submit"));
        ok.addCommandListener((ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        form.add(ok);
        pg.add(form);
        markup = new WTextComponent(new Id("markup.create_person"), "");
        markup.setMarkupRendered(true);
        pg.add(markup);
        wrapper.setAttribute(view.getPageName(), pg);
    }
    WForm form = (WForm) pg.findComponentById("form.create_person");
    markup.setText("<form method=\"post\" action=\"" + esc(rc.encodeURL(form.getURL(rc.getTriggerFactory()))) + "\">"
            + formFields((WContainer) pg.findComponentById(WidgetFactory.CUSTOM_FORM_LAYOUT + "0"), false, rc)
            + "<input type=\"submit\" name=\"submit\" value=\"" + esc(NLSUtils.getText(locale, "OK")) + "\"/></form>");
    out.write(pg.getOutput(rc).toString());
%>
