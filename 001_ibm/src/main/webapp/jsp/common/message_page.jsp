<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.MessagePageView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- A page that only tells the user something (MessagePageView, kept under its page name): the message, and OK sending
     its command to the view's submit listener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final MessagePageView view = (MessagePageView) wrapper.getAttribute(MessagePageView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        WTextComponent message = new WTextComponent(new com.ibm.psw.wcl.core.Id("message_page.message"), "") {
            public String getText() {
                return view.getMessage();
            }
        };
        pg.add(message);
        pg.addButton(view.getSubmitButtonId(), "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
    }
    out.write(pg.render(request));
%>
