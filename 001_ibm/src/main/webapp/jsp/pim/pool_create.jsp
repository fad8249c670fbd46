<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.CredentialPoolCreateView" %>
<%-- Create a credential pool (CredentialPoolCreateView): the pool's fields (pool_fields.jspf); Cancel closes the task. --%>
<%@ include file="pool_fields.jspf" %>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    CredentialPoolCreateView view = (CredentialPoolCreateView) wrapper.getAttribute(CredentialPoolCreateView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        addPoolFields(pg, view, wrapper, request, com.ibm.itim.ui.listener.TaskCloseListener.getInstance(),
                (com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getReqiredValidatorId()));
    }
    out.write(pg.render(request));
%>
