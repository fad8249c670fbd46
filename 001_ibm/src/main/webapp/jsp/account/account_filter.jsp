<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.account.AccountFilterByPeopleView,com.ibm.itim.ui.view.account.AccountFilterByServiceView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.form.WButton,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.account.AbstractAccountFilterView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.DefaultExtendedListModel,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WRadioButtonGroup,com.ibm.psw.wcl.core.form.WTextEntry,java.util.ArrayList,java.util.List" %>
<%-- The account search (AbstractAccountFilterView and its kinds: a service's accounts, a person's, orphans): the shared
     results page with the account search's own fields in place of the shared criteria, which the find listeners read
     from the page: the text "id.textentry.account.info", search by user ID or owner ("id.radiogroup.account.criteria",
     the view's criteria) and, with more than one ownership type, the type ("id_combobox_ownership_types"); a service's or a person's accounts also offer the advanced search
     (the view's advanced listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AbstractAccountFilterView view = (AbstractAccountFilterView) AbstractAccountFilterView.get(wrapper);
    List fields = new ArrayList();
    WTextEntry text = new WTextEntry(new Id("id.textentry.account.info"));
    text.setText("*");
    fields.add(text);
    DefaultExtendedListModel criteria = view.getCriteriaListModel();
    if (criteria.getMinSelectionIndex() < 0) criteria.setSelectionInterval(0, 0, null);
    fields.add(new WRadioButtonGroup(new Id("id.radiogroup.account.criteria"), criteria));
    if (view.isOwnershipTypeVisible()) {
        fields.add(new WComboBox(new Id("id_combobox_ownership_types"), (IExtendedListModel) wrapper.getAttribute("id.listmodel.ownership.type.criteria")));
    }
    if (view instanceof AccountFilterByServiceView || view instanceof AccountFilterByPeopleView) { // their advanced search
        WButton advanced = new WButton(new Id("link.advanced"));
        advanced.setName("link.advanced");
        advanced.setText(NLSUtils.getTitle(request.getLocale(), "ADVANCED_SEARCH"));
        advanced.addCommandListener((ICommandListener) wrapper.getAttribute("listener.advanced"));
        fields.add(advanced);
    }
    request.setAttribute("filter.fields", fields);
    request.setAttribute("filter.criteria", Boolean.FALSE);
%>
<jsp:include page="../common/filter_results.jsp"/>
