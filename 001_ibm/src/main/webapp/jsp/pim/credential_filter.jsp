<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.pim.CredentialFilterView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton,com.ibm.psw.wcl.core.form.WTextEntry,java.util.Arrays" %>
<%-- Manage Credential Vault, the credentials (CredentialFilterView): the shared results page over the view, with its own
     search text (the view's account text, which its find listener reads) in place of the shared criteria, and its
     Advanced Search (the view's advanced listener). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CredentialFilterView view = (CredentialFilterView) CredentialFilterView.get(wrapper);
    view.set(); /* the results page shows this view */
    WTextEntry text = new WTextEntry(new Id(view.getAccountTextId()));
    text.setName(view.getAccountTextId());
    text.setText("*");
    WButton advanced = new WButton(new Id("link.advanced"));
    advanced.setName("link.advanced");
    advanced.setText(NLSUtils.getTitle(request.getLocale(), "ADVANCED_SEARCH"));
    advanced.addCommandListener((ICommandListener) wrapper.getAttribute("listener.advanced"));
    request.setAttribute("filter.fields", Arrays.asList(text, advanced));
    request.setAttribute("filter.criteria", Boolean.FALSE);
%>
<jsp:include page="/jsp/common/filter_results.jsp"/>
