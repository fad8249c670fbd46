/*
 * Builds the first step of person creation: a list model of the system's person types, each
 * labelled in the page locale, plus the business unit passed in, which setSelectedBusinessUnit can
 * later replace. The list model reaches the page through the session objects map under
 * "listmodel.person_types", and getSelectedType reads the selection back from that same model. The
 * submit goes to a CreatePersonSelectTypeListener built with this view, and set stores the view in
 * the session wrapper under ID.
 */
package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.person.CreatePersonSelectTypeListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/**
 * First page of "create person": the type of person and the business unit the person goes in
 * (changed through a business unit search).
 */
public class CreatePersonSelectTypeView extends AbstractPageView {

	public static final String ID = "view.create_person_select_type";

	private static final String URL = "/jsp/person/create_person_select_type.jsp";

	private final DefaultExtendedListModel typeListModel = new DefaultExtendedListModel();

	private BusinessUnit selectedBusinessUnit;

	public CreatePersonSelectTypeView(SessionWrapper wrapper, Locale locale, BusinessUnit bu) {
		super(wrapper, locale);
		selectedBusinessUnit = bu;
		setTitle("MANAGE_PEOPLE", "CREATE_PERSON", "SELECT_PERSON_TYPE");
		setInstructionKey("CREATE_PERSON_SELECT_TYPE");
		setHelpKey("userCreate");
		// The types are fetched once, at construction; the list is not reloaded afterwards.
		List types = AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getPersonTypes();
		for (int i = 0; i < types.size(); i++) {
			PersonType type = (PersonType) types.get(i);
			// Each entry pairs the localized label with the PersonType object itself, so
			// getSelectedType can cast the entry's value straight back to a PersonType.
			typeListModel.addElement(new DisplayableValue(type.getLabel(locale), type));
		}
		// The first type is selected by default only when there is at least one; with an empty
		// list nothing is selected and getSelectedType returns null.
		if (!types.isEmpty())
			typeListModel.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put("listmodel.person_types", typeListModel);
		setSubmitListener(new CreatePersonSelectTypeListener(this));
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.create_person_select_type";
	}

	public String getBusinessUnitEntryId() {
		return "textentry.business_unit";
	}

	public String getChangeBusinessUnitButtonId() {
		return "button.change_business_unit";
	}

	public PersonType getSelectedType() {
		// getMinSelectionIndex gives a negative index when nothing is selected, which is mapped to
		// null instead of indexing the model.
		int i = typeListModel.getMinSelectionIndex();
		return i < 0 ? null : (PersonType) ((DisplayableValue) typeListModel.get(i)).getValue();
	}

	public BusinessUnit getSelectedBusinessUnit() {
		return selectedBusinessUnit;
	}

	public void setSelectedBusinessUnit(BusinessUnit bu) {
		selectedBusinessUnit = bu;
	}

	public void set() {
		// The superclass set runs first, then the view is registered under ID.
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
