/*
 * Builds the page for picking the person attribute of a text default. loadPersonTypes collects the
 * searchable attribute names of each person type's profile class and refills the one-column table
 * the constructor registered in the session. It must run before the page has any rows.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/** The page that picks the person attribute of a text default: the attributes of every person type. */
public class AccountDefaultsPersonAttrsView extends AbstractPageView {

	private final AccountDefaultsChangeTextView changeTextView;
	private final ItimExtendedTableModel tableModel;

	public AccountDefaultsPersonAttrsView(SessionWrapper wrapper, Locale locale, AccountDefaultsChangeTextView changeTextView) {
		super(wrapper, locale);
		this.changeTextView = changeTextView;
		tableModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "ATTRIBUTE") }, 0);
		// This is registered once, here, and later loads refill this same model, so the page keeps
		// its reference.
		_sessionObjectsMap.put("tablemodel.account_defaults.person_attrs", tableModel);
	}

	public String getUrl() {
		return "/jsp/service/account_defaults_person_attrs.jsp";
	}

	public String getPageName() {
		return "pagename.account_defaults.person_attrs";
	}

	public void setAttributeLabel(String label) {
		_sessionObjectsMap.put("account_defaults.attribute_label", label);
	}

	/** One row (label holding the name) for each attribute of the person types' classes. */
	public void loadPersonTypes() throws ITIMUIException {
		SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
		// Case-insensitive order sorts the names and drops any that differ only in case: "mail"
		// and "Mail" give one row, and the first one seen is kept.
		Set<String> names = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
		for (Object o : search.getPersonTypes()) {
			PersonType type = (PersonType) o;
			com.ibm.itim.dataservices.model.ObjectProfile profile = com.ibm.itim.dataservices.model.ProfileLocator
					.getProfileByName(null, type.getName());
			// A person type with no profile adds no names.
			for (String n : profile == null ? new String[0] : search.getSearchableAttributeNames(profile.getCustomClass())) {
				names.add(n);
			}
		}
		// The table is cleared only after every search has finished, so an ITIMUIException thrown
		// above leaves the earlier rows in place.
		tableModel.clear();
		for (String n : names) {
			// Each row shows the label in the locale's language and carries the raw attribute name
			// as its row object.
			tableModel.addRow(new Object[] { new DisplayableValue<String>(NLSUtils.getLocalizedCustomLabelName(_locale, n), n) }, n);
		}
	}

	public ItimExtendedTableModel getTableModel() {
		return tableModel;
	}
}
