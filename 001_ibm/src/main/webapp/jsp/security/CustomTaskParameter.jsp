<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.security.CustomTaskParameterView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- A custom task's parameter (CustomTaskParameterView, kept under its page name): its name and value, OK and Cancel for
     the view's listeners (CustomTaskParameterListener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CustomTaskParameterView view = CustomTaskParameterView.get(wrapper);
    Locale l = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener ok = (ICommandListener) wrapper.getAttribute(CustomTaskParameterView.BUTTON_OK_LISTENER);
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute(CustomTaskParameterView.BUTTON_CANCEL_LISTENER);
        pg.addMessageBox(new WMessageBox(new Id(CustomTaskParameterView.MESSAGE_BOX)), ok, cancel);
        pg.addText("parameter.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.getText(l, view.getParameterNameLabelKey()) + " ", true);
        WTextEntry name = new WTextEntry(new Id(view.getParameterNameId()));
        name.setText(view.getParameterName() == null ? "" : view.getParameterName());
        name.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getParameterNameValidatorId()));
        pg.add(name);
        pg.addText("parameter.value", "<br/>" + NLSUtils.getText(l, view.getParameterValueLabelKey()) + " ", true);
        WTextEntry value = new WTextEntry(new Id(view.getParameterValueId()));
        value.setText(view.getParameterValue() == null ? "" : view.getParameterValue());
        value.addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getParameterValueValidatorId()));
        pg.add(value);
        pg.addButton(CustomTaskParameterView.BUTTON_OK, "OK", ok).setType("submit");
        pg.addButton(CustomTaskParameterView.BUTTON_CANCEL, "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>
