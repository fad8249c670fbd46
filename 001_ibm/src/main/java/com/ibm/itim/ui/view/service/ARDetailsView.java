/*
 * Keeps the state of the adoption rule notebook between requests: the rule being edited, a table
 * of its target services, a table of reconcilable service types, and the container of
 * attribute-pair rows. The constructor fills the service type table once from the system search
 * and puts the three models in the session map. setAdoptionRule reloads the services table and,
 * with fill, selects the rule's type and rebuilds the pairs through reformatRuleTab.
 * getAttributeValuesForMoreFields reads the pairs back from the container, two combo boxes per
 * row. set() publishes the view under ID.
 */
package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AdoptionRule;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WComboBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The notebook of an adoption rule ("ardetails.sessionid"): its name and description, its targets
 * (services, or one service type; scope 0 is the global rule) and the rule, as a script or simple:
 * pairs of an account attribute and the person attribute it must equal, one row of two choices in
 * the "more fields" container each.
 */
public class ARDetailsView extends AbstractPageView {

	public static final String ID = "ardetails.sessionid";

	/**
	 * Fixed at construction; only getUrl and getScope read it.
	 */
	private final int scope;
	private AdoptionRule adoptionRule;
	private int targetType;
	private boolean serviceTypeChanged;
	private boolean simple = true;
	private boolean ruleMoreFieldsChanged;
	/**
	 * These two lists are stored and returned as given; this class never fills them itself.
	 */
	private List savedSelectedAcctAttribute = new ArrayList();
	private List savedSelectedPersonAttribute = new ArrayList();
	private final WContainer moreFields = new WContainer(new Id("container.more_fields.id.adopt.rule.detail.page"));
	private final ItimExtendedTableModel servicesModel;
	private final ItimExtendedTableModel serviceTypeModel;

	public ARDetailsView(SessionWrapper wrapper, Locale locale, CommandEvent ce, int scope) {
		super(wrapper, locale);
		this.scope = scope;
		servicesModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "SELECTABLE"),
				NLSUtils.getText(locale, "NAME"), NLSUtils.getText(locale, "DESCRIPTION") }, 0);
		serviceTypeModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "SELECTABLE"),
				NLSUtils.getText(locale, "SERVICE_TYPE") }, 0);
		try {
			for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(wrapper.getSession()).getReconcilableServiceTypes()) {
				// Each row starts checked and keeps the ServiceType as its row object, which fill
				// later compares by name.
				serviceTypeModel.addRow(new Object[] { Boolean.TRUE, ((ServiceType) o).getName(locale) }, o);
			}
		} catch (ITIMUIException e) {
			// The checked ITIMUIException is rethrown unchecked with its message key, so the
			// constructor declares no exceptions. setAdoptionRule and reformatRuleTab wrap their
			// calls the same way.
			throw new IllegalStateException(e.getMessageKey(), e);
		}
		_sessionObjectsMap.put("id.adopt.rule.detail.services.table.model", servicesModel);
		_sessionObjectsMap.put("tablemodel.adopt.rule.service.types", serviceTypeModel);
		_sessionObjectsMap.put("container.adopt.rule.more.fields", moreFields);
	}

	public String getUrl() {
		return scope == 0 ? "/jsp/system/global_adopt_rule_details.jsp" : "/jsp/service/adopt_rule_details.jsp";
	}

	public String getPageName() {
		return "id.adopt.rule.detail.page";
	}

	public int getScope() {
		return scope;
	}

	public AdoptionRule getAdoptionRule() {
		return adoptionRule;
	}

	/** The rule shown, its services put in the table; with fill, its type is chosen and its rule tab made. */
	public void setAdoptionRule(AdoptionRule rule, boolean fill) {
		adoptionRule = rule;
		// The rule is also stored in the session map under adoption.rule.
		_sessionObjectsMap.put("adoption.rule", rule);
		try {
			// The table is cleared first, so a repeated call replaces the rows rather than
			// appending to them.
			servicesModel.clear();
			for (Object o : rule.getServices()) {
				Service s = (Service) o;
				// Each service row starts checked, with the Service as its row object.
				servicesModel.addRow(new Object[] { Boolean.TRUE, s.getName(), s.getDescription() }, s);
			}
			if (fill) {
				fill();
			}
		} catch (ITIMUIException e) {
			throw new IllegalStateException(e.getMessageKey(), e);
		}
	}

	private void fill() throws ITIMUIException {
		AdoptionRule rule = adoptionRule;
		ServiceType type = rule.getServiceType();
		// The selection is cleared first, so a rule with no service type ends with no type
		// selected; with type null the loop below does not run at all.
		serviceTypeModel.clearSelection(null);
		for (int i = 0; type != null && i < serviceTypeModel.getRowCount(); i++) {
			// Types are matched by getName(), so the rule's ServiceType need not be the same
			// object as the table's.
			if (((ServiceType) serviceTypeModel.get(i)).getName().equals(type.getName())) {
				serviceTypeModel.setSelectionInterval(i, i, null);
			}
		}
		// The script is parsed into pairs only when none are loaded yet, so pairs already on the
		// rule are kept.
		if (rule.getSelectedAcctAttribute().isEmpty()) {
			rule.loadRule(rule.getAdoptionRuleScript());
		}
		// a script that holds no attribute pairs is shown as the script
		simple = rule.getAttributeValue("erjavascript") == null || !rule.getSelectedAcctAttribute().isEmpty();
		reformatRuleTab();
	}

	/** The kind of target the notebook offers: 0 services, 1 a service type. */
	public void setTargetType(int type) {
		targetType = type;
		// The type is also stored in the session map under adopt.rule.target.type, boxed as an
		// Integer.
		_sessionObjectsMap.put("adopt.rule.target.type", Integer.valueOf(type));
	}

	public int getTargetTypeSelection() {
		return targetType;
	}

	public boolean isServiceTypeChanged() {
		return serviceTypeChanged;
	}

	public void setServiceTypeChanged(boolean changed) {
		serviceTypeChanged = changed;
	}

	public boolean isSimple() {
		return simple;
	}

	public void setIsSimple(boolean simple) {
		this.simple = simple;
	}

	public boolean isRuleMoreFieldsChanged() {
		return ruleMoreFieldsChanged;
	}

	public void setIsRuleMoreFieldsChanged(boolean changed) {
		ruleMoreFieldsChanged = changed;
	}

	public List getSavedSelectedAcctAttribute() {
		return savedSelectedAcctAttribute;
	}

	public void setSavedSelectedAcctAttribute(List attributes) {
		savedSelectedAcctAttribute = attributes;
	}

	public List getSavedSelectedPersonAttribute() {
		return savedSelectedPersonAttribute;
	}

	public void setSavedSelectedPersonAttribute(List attributes) {
		savedSelectedPersonAttribute = attributes;
	}

	public WContainer getMoreFieldsContainer() {
		return moreFields;
	}

	/**
	 * Builds the simple rule's rows again: one pair of choices (the attributes of the accounts of
	 * the rule's type or first service, else of all accounts; those of people) for each pair of the rule, or one empty row.
	 */
	public void reformatRuleTab() {
		try {
			reformat();
		} catch (ITIMUIException e) {
			throw new IllegalStateException(e.getMessageKey(), e);
		}
	}

	private void reformat() throws ITIMUIException {
		// All rows are dropped first, so each call builds the rows from the rule's lists alone,
		// and choices made in the old combo boxes are lost.
		moreFields.removeAll();
		ServiceType type = adoptionRule.getServiceType();
		// Without a service type, the account attributes come from the type of the rule's first
		// service.
		if (type == null && !adoptionRule.getServices().isEmpty()) {
			type = ((Service) adoptionRule.getServices().get(0)).getServiceType(false);
		}
		com.ibm.itim.ui.api.SystemSearch search = AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession());
		// With neither a type nor any service, the generic erAccountItem class is searched.
		String[] accountAttrs = search.getSearchableAttributeNames(type == null ? "erAccountItem" : type.getServiceProfile().getAccountClass());
		String[] personAttrs = search.getSearchableAttributeNames("erPersonItem");
		List acct = adoptionRule.getSelectedAcctAttribute();
		List person = adoptionRule.getSelectedPersonAttribute();
		// Rows follow the account list, with at least one row. Two account attributes give two
		// rows; none gives one row whose boxes fall back to their first names. A shorter person
		// list leaves the later person boxes on their default.
		for (int row = 0; row < Math.max(1, acct.size()); row++) {
			moreFields.add(choice(accountAttrs, row < acct.size() ? (String) acct.get(row) : null));
			moreFields.add(choice(personAttrs, row < person.size() ? (String) person.get(row) : null));
		}
		moreFields.setDirty(true);
	}

	private WComboBox choice(String[] names, String selected) {
		DefaultExtendedListModel model = new DefaultExtendedListModel();
		for (String n : names) {
			model.addElement(new DisplayableValue<String>(n, n));
			// The match ignores case. A null selected never matches, because
			// equalsIgnoreCase(null) is false.
			if (n.equalsIgnoreCase(selected)) {
				// This selects the element just added, which sits at index getSize() - 1.
				model.setSelectionInterval(model.getSize() - 1, model.getSize() - 1, null);
			}
		}
		// With no match, the first name is selected. An empty names array leaves the box with
		// nothing selected.
		if (model.getMinSelectionIndex() < 0 && model.getSize() > 0) {
			model.setSelectionInterval(0, 0, null);
		}
		return new WComboBox(Id.NONE, model);
	}

	/** The attributes chosen in the rows: [0] those of the accounts, [1] those of people. */
	public List[] getAttributeValuesForMoreFields() {
		List[] lists = { new ArrayList(), new ArrayList() };
		// Children are read in the pairs reformat adds: i is the account box and i + 1 the person
		// box. The test i + 1 < count skips an odd trailing child. For example, 4 children give i
		// = 0 and i = 2, so each list gets two values.
		for (int i = 0; i + 1 < moreFields.getChildComponentCount(); i += 2) {
			for (int k = 0; k < 2; k++) {
				Object selected = ((WComboBox) moreFields.getChildComponent(i + k)).getSelectedObject();
				// A box with nothing selected adds null, which keeps both lists as long as the
				// number of rows.
				lists[k].add(selected == null ? null : ((DisplayableValue) selected).getValue());
			}
		}
		return lists;
	}

	public ItimExtendedTableModel getNotebookServicesTableModel() {
		return servicesModel;
	}

	public ItimExtendedTableModel getNotebookServiceTypeTableModel() {
		return serviceTypeModel;
	}

	public String getApplyMessageBoxId() {
		return "id.adopt.rule.detail.apply.mbox";
	}

	public String getNotebookServicesMessageBoxId() {
		return "id.adopt.rule.detail.mbox2";
	}

	public String getNotebookGeneralNameId() {
		return "id.adopt.rule.detail.name";
	}

	public String getNotebookGeneralDescriptionId() {
		return "id.adopt.rule.detail.description";
	}

	public String getNotebookRulesScriptTextId() {
		return "id.adopt.rule.detail.script.text";
	}

	public String getNotebookServicesTableValidatorId() {
		return "id.adopt.rule.detail.services.validator";
	}

	public String getOptionAdvSimpleId() {
		return "adopt.rule.details.rules.advsimple";
	}

	public String getAddLinkId() {
		return "link.add";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
