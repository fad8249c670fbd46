<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.view.HomePageView,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.resources.UIOtherTasksResources,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.RenderingContext,com.ibm.psw.wcl.core.WPage,com.ibm.psw.wcl.core.markup.WHyperlink,com.ibm.psw.wcl.core.markup.WTextComponent,java.util.Locale" %>
<%-- The home page of the console: its instruction and the common tasks, as the home task's view (HomePageView) built
     them; each task's link reaches the view's common tasks listener, which opens the task. --%>
<%
    SessionWrapper wrapper = (SessionWrapper) request.getAttribute("session_wrapper");
    HomePageView view = (HomePageView) wrapper.getAttribute(HomePageView.SESSION_ID);
    RenderingContext rc = (RenderingContext) request.getAttribute("rendering.context");
    Locale locale = request.getLocale();
    WPage pg = new WPage(NLSUtils.getPortfolio(locale, "HOME"));
    pg.add(new WTextComponent(new Id("home.instruction"), view.getInstruction()));
    String[] tasks = view.getCommonTaskTextKeys();
    if (tasks.length > 0)
        pg.add(new WTextComponent(new Id("home.common_tasks"), view.getCommonTaskHyperlinkText(locale)));
    for (int i = 0; i < tasks.length; i++) {
        // the listener finds the task by the index at the end of the link's id
        WHyperlink link = new WHyperlink(new Id("hyperlink.common_tasks." + i));
        link.setText(NLSUtils.getLocalizedString(locale, UIOtherTasksResources.class.getName(), view.getDisplayKey(tasks[i])));
        link.setTitle(view.getTaskDescription(tasks[i]));
        link.addCommandListener((ICommandListener) wrapper.getAttribute(view.getListenerIdForCommonTaskTextKey(tasks[i])));
        pg.add(link);
    }
    out.write(pg.getOutput(rc).toString());
%>
