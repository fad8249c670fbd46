/*
 * Holds the state of the advanced person search page and turns it into an LDAP filter. The
 * constructor fills the status list and puts list models and listeners into the session-object
 * map. initForPersonFilter takes the submit listener from the person filter page. loadPersonTypes,
 * loadFormForSearchAttributes and loadPersonAttributeNames then read the type list, the form and
 * the attribute names; the last two both go through formType(). generateLDAPFilter joins the form
 * values, the added field terms and the status choice. set() stores the view under ID so that
 * get() can find it.
 */
package com.ibm.itim.ui.view.person;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.PersonType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.Body;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AdvancedSearchMoreFieldsListener;
import com.ibm.itim.ui.listener.person.AdvancedPersonSearchListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Advanced person search: the person type (all types at first), the business unit (with its
 * sub-units or not), the status and a form of the type's attributes, whose values (with "*" for
 * any text) make the LDAP filter.
 */
public class AdvancedPersonSearchView extends AbstractAdvancedSearchView {

	public static final String ID = "view.advanced_person_search";

	/**
	 * Starts as all persons, so getProfileName returns null and formType() falls back to the first
	 * real type until a type is chosen.
	 */
	private PersonType selectedPersonType = PersonType.ALL_PERSONS;
	private BusinessUnit selectedBusinessUnit;
	/**
	 * Holds only an empty list until loadPersonTypes runs.
	 */
	private List personTypes = new ArrayList();
	private ICommandListener submitListener;
	/**
	 * A single instance is created per view: the same object goes into the session map and is
	 * returned by getActionListener.
	 */
	private final ICommandListener actionListener = new AdvancedPersonSearchListener(this);
	private final DefaultExtendedListModel statusListModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel attributeListModel = new DefaultExtendedListModel();
	private WContainer moreFieldsContainer = new WContainer();

	public AdvancedPersonSearchView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		// The order fixes the indexes at 0 ALL, 1 ACTIVE and 2 INACTIVE, and generateLDAPFilter
		// relies on these indexes.
		for (String status : new String[] { "ALL", "ACTIVE", "INACTIVE" }) {
			statusListModel.addElement(NLSUtils.getText(locale, status));
		}
		// Selecting ALL means the status adds no filter term until it is changed.
		statusListModel.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put("listmodel.advanced_person_search.status", statusListModel);
		_sessionObjectsMap.put("listmodel.advanced_person_search.attributes", attributeListModel);
		_sessionObjectsMap.put("listener.advanced_person_search", actionListener);
		_sessionObjectsMap.put("listener.advanced_person_search.more_fields", new AdvancedSearchMoreFieldsListener(this));
	}

	/** Takes the title and the find listener (the page's submit) of the person filter page. */
	public void initForPersonFilter(PersonFilterView filterView) {
		setTitle(NLSUtils.getArrowed(_locale, filterView.getTitle(), NLSUtils.getTitle(_locale, "ADVANCED_SEARCH")));
		submitListener = filterView.getFindListener();
		// The submit listener is registered only here, so getSubmitListener returns null before
		// this runs.
		_sessionObjectsMap.put("listener.advanced_person_search.submit", submitListener);
	}

	/** The types to choose from: all types, then each type of person. */
	public void loadPersonTypes() {
		// A fresh list is built on each call, so reloading does not duplicate types, and
		// ALL_PERSONS always sits at index 0.
		personTypes = new ArrayList();
		personTypes.add(PersonType.ALL_PERSONS);
		personTypes.addAll(AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()).getPersonTypes());
	}

	public List getPersonTypes() {
		return personTypes;
	}

	/** The search form: the fields of the selected type's form (of the first type for all types). */
	public void loadFormForSearchAttributes(HttpServletRequest request) throws ITIMUIException {
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		// The form XML is produced for a person created of formType(), so for all types the first
		// real type's form is shown.
		String xml = factory.getPersonSearch(_wrapper.getSession()).getPersonXML(_locale,
				factory.createPerson(_wrapper.getSession(), formType()), new HashMap());
		Body body = new PageFactory().loadDocument(xml).getBody();
		// Elements of a plain form and of every tab of a tabbed form are flattened into one list,
		// plain form first. A body with neither yields an empty widget list.
		List elements = new ArrayList();
		if (body.getForm() != null)
			for (int i = 0; i < body.getForm().getFormElementCount(); i++)
				elements.add(body.getForm().getFormElement(i));
		if (body.getTabbedForm() != null)
			for (int t = 0; t < body.getTabbedForm().getTabCount(); t++)
				for (int i = 0; i < body.getTabbedForm().getTab(t).getFormElementCount(); i++)
					elements.add(body.getTabbedForm().getTab(t).getFormElement(i));
		// Replaces any container stored earlier under this key, so loading after a type change
		// swaps the whole form.
		_sessionObjectsMap.put("container.advanced_person_search.form",
				WidgetFactory.createWidgets(elements, false, WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request));
	}

	/** The names of the attributes of the selected type (its class), to search by. */
	public void loadPersonAttributeNames() throws ITIMUIException {
		// The profile is found by the type's name. Its custom class, when set, names the LDAP
		// class whose attributes are listed; otherwise the profile name itself is used.
		com.ibm.itim.dataservices.model.ObjectProfile profile = com.ibm.itim.dataservices.model.ProfileLocator
				.getProfileByName(null, formType().getName());
		// Cleared first, so that a type change replaces the attribute list rather than appending
		// to it.
		attributeListModel.removeAllElements();
		try {
			for (String name : new com.ibm.itim.dataservices.schema.LDAPSchema().getClassSchemaAttributes(
					profile.getCustomClass() != null ? profile.getCustomClass() : profile.getName())) {
				attributeListModel.addElement(new DisplayableValue(NLSUtils.getLocalizedCustomLabelName(_locale, name), name));
			}
		} catch (com.ibm.itim.dataservices.schema.SchemaException e) {
			// Schema failures surface as ITIMUIException with the ERROR_INTERNAL key, keeping the
			// cause.
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	/**
	 * Returns the type whose form and attributes stand for the search: the chosen type, or the
	 * first type the system search returns when all persons is chosen. An empty type list throws
	 * IndexOutOfBoundsException.
	 */
	private PersonType formType() {
		if (!selectedPersonType.isCategoryAllPerson()) {
			return selectedPersonType;
		}
		return (PersonType) AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()).getPersonTypes()
				.get(0);
	}

	public void setSelectedPersonType(PersonType type) {
		selectedPersonType = type;
	}

	public void setSelectedBusinessUnit(BusinessUnit bu) {
		selectedBusinessUnit = bu;
	}

	/** All, active or inactive people. */
	public DefaultExtendedListModel getStatusListModel() {
		return statusListModel;
	}

	public WContainer getMoreFieldsContainer() {
		return moreFieldsContainer;
	}

	public void setMoreFieldsContainer(WContainer container) {
		moreFieldsContainer = container;
		// Kept both in the field and in the session map, replacing any earlier container under
		// that key.
		_sessionObjectsMap.put("container.advanced_person_search.more_fields", container);
	}

	/** The names of the attributes (of the attribute list) that an added search field may search by. */
	public String[] getAttributeNames() {
		String[] names = new String[attributeListModel.getSize()];
		for (int i = 0; i < names.length; i++) {
			// Every element must be a DisplayableValue, as loadPersonAttributeNames adds; the
			// value, not the localized label, is taken.
			names[i] = String.valueOf(((DisplayableValue) attributeListModel.getElementAt(i)).getValue());
		}
		return names;
	}

	public ICommandListener getSubmitListener() {
		return submitListener;
	}

	public ICommandListener getActionListener() {
		return actionListener;
	}

	public String getFilterButtonId() {
		return "button.advanced_person_search.filter";
	}

	public String getChangeTypeButtonId() {
		return "button.advanced_person_search.change_type";
	}

	public String getChangeBusinessUnitButtonId() {
		return "button.advanced_person_search.change_business_unit";
	}

	public String getClearBusinessUnitButtonId() {
		return "button.advanced_person_search.clear_business_unit";
	}

	public String getTypeEntryId() {
		return "textentry.advanced_person_search.type";
	}

	public String getBusinessUnitEntryId() {
		return "textentry.advanced_person_search.business_unit";
	}

	public String getSubUnitCheckboxId() {
		return "checkbox.advanced_person_search.subunits";
	}

	public String getUrl() {
		return "/jsp/person/advanced_person_search.jsp";
	}

	public String getPageName() {
		return "page.advanced_person_search";
	}

	/** The filled-in values of the page's form and of the added search fields joined (AND) into an LDAP filter; "" when none is filled in. */
	public String generateLDAPFilter() {
		// The rendered page is looked up by page name; without it, only the added fields and the
		// status contribute terms.
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		StringBuilder filter = new StringBuilder();
		int terms = 0;
		if (page != null) {
			for (AttributeValue value : WidgetFactory.retrieveCustomFields(page).values()) {
				for (Object v : value.getValues()) {
					// Null or blank values are skipped, and each kept value is trimmed into its
					// own term. A multi-valued attribute therefore adds one term per value, all
					// ANDed.
					if (v != null && v.toString().trim().length() > 0) {
						filter.append(FilterFactory.create(value.getName(), v.toString().trim()));
						terms++;
					}
				}
			}
		}
		// Each term from the added search fields counts as one term.
		for (String term : getMoreFieldsFilterTerms()) {
			filter.append(term);
			terms++;
		}
		// Index 1 (ACTIVE) adds (!(erpersonstatus=1)) and index 2 (INACTIVE) adds
		// (erpersonstatus=1); index 0 (ALL) or lower adds nothing.
		int status = statusListModel.getMinSelectionIndex();
		if (status > 0) {
			filter.append(status == 1 ? "(!(erpersonstatus=1))" : "(erpersonstatus=1)");
			terms++;
		}
		// Two terms A and B give (&AB). A single term is returned bare, because wrapping needs
		// more than one, and no terms give the empty string.
		return terms > 1 ? "(&" + filter + ")" : filter.toString();
	}

	/** The selected person type's profile; null for all types. */
	public String getProfileName() {
		return selectedPersonType.isCategoryAllPerson() ? null : selectedPersonType.getName();
	}

	public PersonType getSelectedPersonType() {
		return selectedPersonType;
	}

	public BusinessUnit getSelectedBusinessUnit() {
		return selectedBusinessUnit;
	}

	/** Whether the search takes in the sub-units of the business unit (the page's check box; yes without one). */
	public boolean isIncludeSubUnits() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		WCheckBox box = page == null ? null : (WCheckBox) page.findComponentById(getSubUnitCheckboxId());
		// Any state of the check box other than unchecked counts as included.
		return box == null || box.isChecked();
	}

	public void set() {
		// The base setup runs first, then the view is stored under ID, which the static get()
		// reads back.
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static AdvancedPersonSearchView get(SessionWrapper wrapper) {
		return (AdvancedPersonSearchView) wrapper.getAttribute(ID);
	}
}
