<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.CustomWidget,com.ibm.itim.ui.view.role.AssignmentAttributeDetailsView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WComponent" %>
<%-- An assignment attribute's values (AssignmentAttributeDetailsView, from an attribute name's link on the role
     assignment values page): the instructions, the list of values (the view's custom widget: a value, Add, the values,
     Delete), OK and Cancel for the view's details listener, which goes back to the values page. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AssignmentAttributeDetailsView view = (AssignmentAttributeDetailsView) wrapper.getAttribute(AssignmentAttributeDetailsView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getStaticDetailsTitle());
    if (pg.isNew()) {
        ICommandListener listener = (ICommandListener) wrapper.getAttribute(view.getEntitlementParamDetailsListenerId());
        pg.addMessageBox(new WMessageBox(new Id(view.getAttrDetailsMsgBoxId())), listener);
        pg.addText("instructions", view.getPageInstruction(), true);
        pg.addText("label.attribute", "<b>" + com.ibm.itim.ui.resources.NLSUtils.escapeHtml(view.getAssignmentAttrNameLabel()) + "</b>", true);
        CustomWidget widget = view.getCustomWidget();
        // the widget's parts (its layout), so that the page's form gives each part the value sent for it
        com.ibm.psw.wcl.core.WContainer built = (com.ibm.psw.wcl.core.WContainer) widget.getBuilder().build();
        WComponent parts = built.getChildComponentCount() == 1 ? built.getChildComponent(0) : built;
        pg.add(parts);
        // the widget's values keep its constraints (the form's validator checks the custom widgets in it)
        com.ibm.psw.wcl.core.form.AWInputComponent.findWForm(parts).addValidator((com.ibm.psw.wcl.core.form.IValidator) wrapper.getAttribute(view.getWidgetValidatorId()));
        pg.addButton(view.getStaticSaveName(), view.getStaticSaveLabelKey(), listener).setType("submit");
        pg.addButton(view.getParamDetailCancelName(), view.getParamDetailCancelLabelKey(), listener);
    }
    out.write(pg.render(request));
%>
