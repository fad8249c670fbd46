<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.listener.account.NoncompliantAccountAttributInfoListener,com.ibm.itim.ui.view.account.NoncompliantAccountAttributInfoView,com.ibm.itim.ui.viewmodel.ItimExtendedTableModel,com.ibm.psw.wcl.core.CommandEvent,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- A noncompliant account's attributes (NoncompliantAccountAttributInfoView, from the compliance image of an account
     list, NoncompliantAccountAttributInfoListener): the view's instructions (the account and its service), the table of
     each attribute with its current value and the value the provisioning policies want, and Close (the listener's
     "close" command), which goes back to the view's page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final NoncompliantAccountAttributInfoView view = (NoncompliantAccountAttributInfoView) wrapper.getAttribute(NoncompliantAccountAttributInfoView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addText("noncompliant.title", "<h2>" + com.ibm.itim.ui.resources.NLSUtils.escapeHtml(view.getTitle()) + "</h2>", true);
        pg.add(new WTextComponent(new Id("noncompliant.instructions"), "") {
            public String getText() {
                return view.getInstructions();
            }
        });
        pg.addTable("table.noncompliant_account_attributes", (ItimExtendedTableModel) wrapper.getAttribute(view.getTableModelId()));
        pg.addButton("close", "CLOSE", new NoncompliantAccountAttributInfoListener(null, null) {
            public void commandPerformed(CommandEvent event) {
                backUrl = view.getBackUrl(); // the page the view was last opened from
                super.commandPerformed(event);
            }
        });
    }
    out.write(pg.render(request));
%>
