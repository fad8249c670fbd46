/*
 * Offers a chooser of the person types the caller passes in, each labelled in the page locale and
 * carrying the PersonType as its value, and shares the list model with the page under
 * "listmodel.person_types". getSelectedType reads the choice back from that model; set stores the
 * view under ID and get reads it back.
 */
package com.ibm.itim.ui.view.person;

import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.List;
import java.util.Locale;

/** Page where the user picks a type of person from a list (the current type chosen first). */
public class SelectPersonTypeView extends AbstractPageView {

	public static final String ID = "view.select_person_type";

	private static final String URL = "/jsp/person/select_person_type.jsp";

	private final DefaultExtendedListModel typeListModel = new DefaultExtendedListModel();

	public SelectPersonTypeView(SessionWrapper wrapper, Locale locale, List types, PersonType selected) {
		super(wrapper, locale);
		for (int i = 0; i < types.size(); i++) {
			PersonType type = (PersonType) types.get(i);
			typeListModel.addElement(new DisplayableValue(type.getLabel(locale), type));
			// Index 0 is selected as the default, and a type equal to selected is selected as
			// well; with no match index 0 is the only selection, and with an empty list nothing is
			// selected, so getSelectedType returns null.
			if (i == 0 || type.equals(selected))
				typeListModel.setSelectionInterval(i, i, null);
		}
		_sessionObjectsMap.put("listmodel.person_types", typeListModel);
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return "pagename.select_person_type";
	}

	/** The type chosen in the list, or null. */
	public PersonType getSelectedType() {
		// A negative index means no selection and yields null.
		int i = typeListModel.getMinSelectionIndex();
		return i < 0 ? null : (PersonType) ((DisplayableValue) typeListModel.get(i)).getValue();
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static SelectPersonTypeView get(SessionWrapper wrapper) {
		return (SelectPersonTypeView) wrapper.getAttribute(ID);
	}
}
