<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.view.HomePageView,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.resources.UIOtherTasksResources,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- The home page of the console: its instruction and the common tasks, as the home task's view (HomePageView) built
     them; each task's link reaches the view's common tasks listener, which opens the task. --%>
<%
    SessionWrapper wrapper = com.ibm.itim.ui.common.SessionWrapperUtils.getSessionWrapper(request); // also when the console shows the kept page again
    HomePageView view = (HomePageView) wrapper.getAttribute(HomePageView.SESSION_ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    WPage pg = new WPage(NLSUtils.getPortfolio(locale, "HOME"));
    WTextComponent text = new WTextComponent("<p id=\"home.instruction\">" + NLSUtils.escapeHtml(view.getInstruction()) + "</p>");
    text.setMarkupRendered(true);
    pg.add(text);
    String[] tasks = view.getCommonTaskTextKeys();
    if (tasks.length > 0) {
        text = new WTextComponent("<h3 id=\"home.common_tasks\">" + NLSUtils.escapeHtml(view.getCommonTaskHyperlinkText(locale)) + "</h3>");
        text.setMarkupRendered(true);
        pg.add(text);
    }
    for (int i = 0; i < tasks.length; i++) {
        // the listener finds the task by the index at the end of the link's id
        WHyperlink link = new WHyperlink(new Id("hyperlink.common_tasks." + i));
        link.setText(NLSUtils.getLocalizedString(locale, UIOtherTasksResources.class.getName(), view.getDisplayKey(tasks[i])));
        link.setTitle(view.getTaskDescription(tasks[i]));
        link.addCommandListener((ICommandListener) wrapper.getAttribute(view.getListenerIdForCommonTaskTextKey(tasks[i])));
        pg.add(link);
        text = new WTextComponent("<br>");
        text.setMarkupRendered(true);
        pg.add(text);
    }
    out.write(pg.getOutput(rc).toString());
%>
