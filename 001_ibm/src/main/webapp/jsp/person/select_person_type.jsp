<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.person.SelectPersonTypeView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WComboBox" %>
<%-- The person type of an advanced person search (SelectPersonTypeView): the instructions, the types (the view's list
     model), OK (the view's submit listener) and Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SelectPersonTypeView view = SelectPersonTypeView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        pg.addText("select_person_type.instructions", view.getInstructions(), true);
        pg.add(new WComboBox(new Id("listbox.person_types"), (IExtendedListModel) wrapper.getAttribute("listmodel.person_types")));
        pg.addButton(view.getSubmitButtonId(), "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        pg.addButton(view.getCancelButtonId(), "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
