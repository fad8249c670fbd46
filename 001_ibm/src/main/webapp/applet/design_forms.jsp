<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.FormDesignerView,java.net.URLEncoder" %>
<%-- Design Forms (FormDesignerView "formdesignerview.id", kept under its page name): its title and instructions, and
     the link that starts the form designer: the view's JNLP markup (DesignFromJnlpServlet, /jnlp/DesignFromJnlp),
     whose code base is this console's address. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    FormDesignerView view = (FormDesignerView) wrapper.getAttribute(FormDesignerView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        String clientUrl = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
        pg.addText("design_forms.text", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2><p>" + view.getInstructions()
                + "</p><a href=\"" + request.getContextPath() + "/jnlp/DesignFromJnlp?clientUrl=" + URLEncoder.encode(clientUrl, "UTF-8")
                + "\">" + NLSUtils.escapeHtml(view.getTitle()) + "</a>", true);
    }
    out.write(pg.render(request));
%>
