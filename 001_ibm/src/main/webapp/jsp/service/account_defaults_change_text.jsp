<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.AccountDefaultsChangeTextView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Locale" %>
<%-- The text default of a text attribute (AccountDefaultsChangeTextView, kept under its page name): the text before
     ("textentry.prepend_text"), the person attribute ("textentry.attribute"; Select
     opens account_defaults_person_attrs.jsp, Clear takes it away: "listener.account_defaults.attr"), the text after
     ("textentry.append_text") and the case (the view's cases list); OK / Cancel ("button.ok", "button.cancel": the
     view's submit and cancel listeners). --%>
<%!
    static WTextEntry entry(String id, String label, String text) {
        WTextEntry entry = new WTextEntry(new Id(id));
        entry.setName(id);
        entry.setLabel(label);
        entry.setText(text == null ? "" : text);
        return entry;
    }
%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccountDefaultsChangeTextView view = AccountDefaultsChangeTextView.get(wrapper);
    Locale locale = request.getLocale();
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addText("text.attribute", view.getAttributeLabel(), false);
        pg.add(entry("textentry.prepend_text", NLSUtils.getText(locale, "TEXT"), view.getTextDefaultView().getPrependText()));
        WTextEntry attribute = entry("textentry.attribute", NLSUtils.getText(locale, "ATTRIBUTE"), view.getTextDefaultView().getPersonAttributeLabel());
        attribute.setReadOnly(true);
        pg.add(attribute);
        ICommandListener attr = (ICommandListener) wrapper.getAttribute("listener.account_defaults.attr");
        pg.addButton("button.select", "SELECT_ATTRIBUTE", attr);
        pg.addButton("button.clear", "CLEAR", attr).setEnabled(view.getTextDefaultView().getPersonAttributeName() != null);
        pg.add(entry("textentry.append_text", NLSUtils.getText(locale, "TEXT"), view.getTextDefaultView().getAppendText()));
        pg.add(new WComboBox(new Id("combobox.account_defaults.cases"), view.getCasesListModel()));
        pg.addButton("button.ok", "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton("button.cancel", "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
