package com.ibm.itim.ui.view.account;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.xmlschema.beans.Body;
import com.ibm.itim.ui.customizer.widgets.WContainer;
import com.ibm.itim.ui.customizer.xmlschema.beans.PageFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AdvancedSearchMoreFieldsListener;
import com.ibm.itim.ui.listener.account.AdvancedAccountSearchListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractAdvancedSearchView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Advanced account search: a form of the account type's attributes (account status, compliance,
 * owners chosen from the people), whose values (with "*" for any text) make the LDAP filter.
 */
public class AdvancedAccountSearchView extends AbstractAdvancedSearchView {

	public static final String ID = "view.advanced_account_search";

	/** The compliance choices; past "ALL", choice i stands for eraccountcompliance i - 1. */
	private static final String[] COMPLIANCE = { "ALL", "UNKNOWN", "COMPLIANT", "UNAUTHORIZED", "NONCOMPLIANT" };

	private String selectedAccountType;
	private ICommandListener submitListener;
	private final ICommandListener actionListener = new AdvancedAccountSearchListener(this);
	private final DefaultExtendedListModel statusListModel;
	private final DefaultExtendedListModel complianceListModel;
	private DefaultExtendedListModel ownerListModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel attributeListModel = new DefaultExtendedListModel();
	private WContainer moreFieldsContainer = new WContainer();

	public AdvancedAccountSearchView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		statusListModel = createListModel(new String[] { "ALL", "ACTIVE", "INACTIVE" });
		complianceListModel = createListModel(COMPLIANCE);
		_sessionObjectsMap.put("listmodel.advanced_account_search.status", statusListModel);
		_sessionObjectsMap.put("listmodel.advanced_account_search.compliance", complianceListModel);
		_sessionObjectsMap.put("listmodel.advanced_account_search.owners", ownerListModel);
		_sessionObjectsMap.put("listmodel.advanced_account_search.attributes", attributeListModel);
		_sessionObjectsMap.put("listener.advanced_account_search", actionListener);
		_sessionObjectsMap.put("listener.advanced_account_search.more_fields", new AdvancedSearchMoreFieldsListener(this));
	}

	/** A list model of the texts of the keys, the first one selected. */
	public DefaultExtendedListModel createListModel(String[] keys) {
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		for (String key : keys) {
			model.addElement(NLSUtils.getText(_locale, key));
		}
		if (keys.length > 0) {
			model.setSelectionInterval(0, 0, null);
		}
		return model;
	}

	/** Takes the title and the find listener (the page's submit) of the account filter page. */
	public void initForAccountFilter(AbstractAccountFilterView filterView) {
		setTitle(NLSUtils.getArrowed(_locale, filterView.getTitle(), NLSUtils.getTitle(_locale, "ADVANCED_SEARCH")));
		submitListener = filterView.getFindListener();
		_sessionObjectsMap.put("listener.advanced_account_search.submit", submitListener);
	}

	/** The search form: the fields of the account form of the selected type; none when no type is chosen. */
	public void loadFormForSearchAttributes(HttpServletRequest request) throws ITIMUIException {
		List elements = new ArrayList();
		if (selectedAccountType != null) {
			String xml = AbstractITIMManagerFactory.getFactory().getAccountSearch(_wrapper.getSession())
					.getAccountXML(_locale, selectedAccountType);
			Body body = new PageFactory().loadDocument(xml).getBody();
			if (body.getForm() != null)
				for (int i = 0; i < body.getForm().getFormElementCount(); i++)
					elements.add(body.getForm().getFormElement(i));
			if (body.getTabbedForm() != null)
				for (int t = 0; t < body.getTabbedForm().getTabCount(); t++)
					for (int i = 0; i < body.getTabbedForm().getTab(t).getFormElementCount(); i++)
						elements.add(body.getTabbedForm().getTab(t).getFormElement(i));
		}
		_sessionObjectsMap.put("container.advanced_account_search.form",
				WidgetFactory.createWidgets(elements, false, WidgetFactory.CUSTOM_FORM_LAYOUT + "0", request));
	}

	/** The names of the attributes of the selected type's class (of any account without one), to search by. */
	public void loadAccountAttributeNames() throws ITIMUIException {
		attributeListModel.removeAllElements();
		try {
			for (String name : new com.ibm.itim.dataservices.schema.LDAPSchema().getClassSchemaAttributes(
					selectedAccountType != null ? selectedAccountType : "erAccountItem")) {
				attributeListModel.addElement(new DisplayableValue(NLSUtils.getLocalizedCustomLabelName(_locale, name), name));
			}
		} catch (com.ibm.itim.dataservices.schema.SchemaException e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	/** The account profile (object class) the search is kept to; null for any account. */
	public String getSelectedAccountType() {
		return selectedAccountType;
	}

	/** All, active or inactive accounts. */
	public DefaultExtendedListModel getStatusListModel() {
		return statusListModel;
	}

	public DefaultExtendedListModel getComplianceListModel() {
		return complianceListModel;
	}

	/** The owners (each a DisplayableValue of a Person) the accounts must belong to; any when empty. */
	public DefaultExtendedListModel getOwnerListModel() {
		return ownerListModel;
	}

	public void setOwnerListModel(DefaultExtendedListModel model) {
		ownerListModel = model;
		_sessionObjectsMap.put("listmodel.advanced_account_search.owners", model);
	}

	public WContainer getMoreFieldsContainer() {
		return moreFieldsContainer;
	}

	public void setMoreFieldsContainer(WContainer container) {
		moreFieldsContainer = container;
		_sessionObjectsMap.put("container.advanced_account_search.more_fields", container);
	}

	/** The names of the attributes (of the attribute list) that an added search field may search by. */
	public String[] getAttributeNames() {
		String[] names = new String[attributeListModel.getSize()];
		for (int i = 0; i < names.length; i++) {
			names[i] = String.valueOf(((DisplayableValue) attributeListModel.getElementAt(i)).getValue());
		}
		return names;
	}

	public ICommandListener getSubmitListener() {
		return submitListener;
	}

	public String getFilterButtonId() {
		return "button.advanced_account_search.filter";
	}

	public String getOwnerAddButtonId() {
		return "button.advanced_account_search.owner_add";
	}

	public String getOwnerRemoveButtonId() {
		return "button.advanced_account_search.owner_remove";
	}

	public String getUrl() {
		return "/jsp/account/advanced_account_search.jsp";
	}

	public String getPageName() {
		return "page.advanced_account_search";
	}

	/** The filled-in values of the page's form and of the added search fields, the status, compliance and owners joined (AND) into an LDAP filter; "" when none. */
	public String generateLDAPFilter() {
		AWPage page = (AWPage) _wrapper.getAttribute(getPageName());
		List<String> terms = new ArrayList<String>();
		if (page != null) {
			for (AttributeValue value : WidgetFactory.retrieveCustomFields(page).values()) {
				for (Object v : value.getValues()) {
					if (v != null && v.toString().trim().length() > 0) {
						terms.add(FilterFactory.create(value.getName(), v.toString().trim()));
					}
				}
			}
		}
		terms.addAll(getMoreFieldsFilterTerms());
		int status = statusListModel.getMinSelectionIndex();
		if (status > 0) {
			terms.add(status == 1 ? "(!(eraccountstatus=1))" : "(eraccountstatus=1)");
		}
		int compliance = complianceListModel.getMinSelectionIndex();
		if (compliance == 1) {
			terms.add("(|(eraccountcompliance=0)(!(eraccountcompliance=*)))");
		} else if (compliance > 1) {
			terms.add("(eraccountcompliance=" + (compliance - 1) + ")");
		}
		StringBuilder owners = new StringBuilder();
		for (int i = 0; i < ownerListModel.getSize(); i++) {
			Person owner = (Person) ((DisplayableValue) ownerListModel.getElementAt(i)).getValue();
			owners.append(FilterFactory.create("owner", owner.getId()));
		}
		if (ownerListModel.getSize() > 0) {
			terms.add(ownerListModel.getSize() > 1 ? "(|" + owners + ")" : owners.toString());
		}
		return terms.size() > 1 ? "(&" + String.join("", terms) + ")" : String.join("", terms);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	public static AdvancedAccountSearchView get(SessionWrapper wrapper) {
		return (AdvancedAccountSearchView) wrapper.getAttribute(ID);
	}
}
