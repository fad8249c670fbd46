<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.CredentialPoolChangeView,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Change a credential pool (CredentialPoolChangeView): the pool's fields (pool_fields.jspf); Cancel goes to the view's
     cancel listener. --%>
<%@ include file="pool_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CredentialPoolChangeView view = (CredentialPoolChangeView) wrapper.getAttribute(CredentialPoolChangeView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        addPoolFields(pg, view, wrapper, request, (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()),
                (com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getReqiredValidatorId()));
    }
    out.write(pg.render(request));
%>
