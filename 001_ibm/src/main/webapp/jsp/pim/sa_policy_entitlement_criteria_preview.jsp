<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementCriteriaPreview,com.ibm.psw.wcl.components.message.MessageInfo,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.markup.WTextComponent" %>
<%-- Preview of an entitlement's criteria (SharedAccessPolicyEntitlementCriteriaPreview): the criteria entered, the message
     of a list cut short, the credentials (or pools) they reach in the policy's business unit; Close returns to the
     entitlement. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    final SharedAccessPolicyEntitlementCriteriaPreview view = (SharedAccessPolicyEntitlementCriteriaPreview) wrapper.getAttribute(SharedAccessPolicyEntitlementCriteriaPreview.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        com.ibm.itim.ui.customizer.widgets.WMessageBox box = new com.ibm.itim.ui.customizer.widgets.WMessageBox(request.getSession());
        box.setID(view.getEntitlementMsgBoxId());
        if (wrapper.getAttribute(view.getInitialMessageId()) != null) {
            box.addMessage((MessageInfo) wrapper.getAttribute(view.getInitialMessageId()));
        }
        pg.addMessageBox(box);
        pg.add(new WTextComponent(new Id("preview.instructions"), view.getInstructions()) {
            { setMarkupRendered(true); }
        });
        pg.addTable(view.getPreviewTableId(), view.getPreviewTable());
        pg.addButton(view.getCloseButtonName(), "CLOSE", (ICommandListener) wrapper.getAttribute(view.getCloseListenerId()));
    }
    out.write(pg.render(request));
%>
