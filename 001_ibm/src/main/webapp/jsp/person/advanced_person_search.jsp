<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.customizer.widgets.WContainer,com.ibm.itim.ui.customizer.widgets.WMessageBox,com.ibm.itim.ui.view.person.AdvancedPersonSearchView,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.WComponent,com.ibm.psw.wcl.core.form.WCheckBox,com.ibm.psw.wcl.core.form.WComboBox,com.ibm.psw.wcl.core.form.WTextEntry" %>
<%-- Advanced search of people (AdvancedPersonSearchView, from Manage People's Advanced Search): the person type with
     Change (the type page), the business unit with Change (a unit search), Clear and its sub-units, the status, the
     type's form fields ("container.advanced_person_search.form"), the fields that its add link adds (an attribute and a
     value, the view's more-fields listener), the LDAP filter page (the view's listener), and Search (the person search's
     find listener, which builds the view's filter and shows the people found on the person search page). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AdvancedPersonSearchView view = AdvancedPersonSearchView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener actions = view.getActionListener();
        ICommandListener more = (ICommandListener) wrapper.getAttribute("listener.advanced_person_search.more_fields");
        pg.addMessageBox(new WMessageBox(session), actions, more, view.getSubmitListener());
        WTextEntry type = new WTextEntry(new Id(view.getTypeEntryId()));
        type.setText(view.getSelectedPersonType().getLabel(request.getLocale()));
        type.setEnabled(false);
        pg.add(type);
        pg.addButton(view.getChangeTypeButtonId(), "CHANGE", actions);
        boolean unit = view.getSelectedBusinessUnit() != null;
        WTextEntry unitName = new WTextEntry(new Id(view.getBusinessUnitEntryId()));
        unitName.setText(unit ? view.getSelectedBusinessUnit().getName() : "");
        unitName.setEnabled(false);
        pg.add(unitName);
        pg.addButton(view.getChangeBusinessUnitButtonId(), "CHANGE", actions);
        pg.addButton(view.getClearBusinessUnitButtonId(), "CLEAR", actions).setEnabled(unit);
        WCheckBox subUnits = new WCheckBox(new Id(view.getSubUnitCheckboxId()));
        subUnits.setName(view.getSubUnitCheckboxId());
        subUnits.setEnabled(unit);
        pg.add(subUnits);
        pg.add(new WComboBox(new Id("combobox.advanced_person_search.status"), view.getStatusListModel()));
        pg.add((WComponent) wrapper.getAttribute("container.advanced_person_search.form"));
        WContainer fields = new WContainer();
        view.setMoreFieldsContainer(fields);
        pg.add(fields);
        pg.addButton(view.getAddLinkId(), "ADD", more);
        pg.addButton(view.getFilterButtonId(), "LDAP_FILTER", actions);
        pg.addButton("button.advanced_person_search.search", "SEARCH", view.getSubmitListener());
    }
    out.write(pg.render(request));
%>
