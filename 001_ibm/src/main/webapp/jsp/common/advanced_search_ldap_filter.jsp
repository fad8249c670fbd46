<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.AdvancedSearchLDAPFilterView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.form.WTextArea" %>
<%-- The LDAP filter of an advanced search (AdvancedSearchLDAPFilterView, kept under its page name): the instructions,
     the filter (starting with the view's default), Search (the view's submit listener), Search Fields (when the view
     offers it) and Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AdvancedSearchLDAPFilterView view = AdvancedSearchLDAPFilterView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener submit = (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId());
        ICommandListener fields = (ICommandListener) wrapper.getAttribute("listener.search_fields");
        ICommandListener cancel = (ICommandListener) wrapper.getAttribute(view.getCancelListenerId());
        pg.addMessageBox(new WMessageBox(request.getSession()), submit, fields, cancel);
        pg.addText("ldap_filter.instructions", view.getInstructions(), true);
        WTextArea filter = new WTextArea(new com.ibm.psw.wcl.core.Id(AdvancedSearchLDAPFilterView.FILTER_TEXT_AREA_ID));
        filter.setText((String) wrapper.getAttribute(AdvancedSearchLDAPFilterView.FILTER_TEXT_AREA_ID + ".default"));
        pg.add(filter);
        pg.addButton(view.getSubmitButtonId(), "SEARCH", submit);
        if (Boolean.TRUE.equals(wrapper.getAttribute("button.search_fields.visible"))) {
            pg.addButton("button.search_fields", "SEARCH_FIELDS", fields);
        }
        pg.addButton(view.getCancelButtonId(), "CANCEL", cancel);
    }
    out.write(pg.render(request));
%>
