/*
 * Builds the page for choosing which account attributes get a new entitlement parameter.
 * setAccountAttributes fills a two-column table, and each row carries its SchemaAttribute as the
 * row object. The constructor registers that table under a session-object key, so the page and the
 * getter share one model. A separate vector holds the chosen attributes that still need values,
 * and hasMoreSelectedAttributes tests it. set publishes the view in the wrapper under ID.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.List;
import java.util.Locale;

/** The page where the account attributes a new entitlement parameter is given for are chosen (each row's object a SchemaAttribute). */
public class ProvisioningPolicyEntitlementParamSelectView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_param_select";

	/**
	 * The two headers are a checkbox column and the attribute label, and the table starts with
	 * zero rows.
	 */
	private final ItimExtendedTableModel attributes = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(_locale, "SELECTABLE"), NLSUtils.getText(_locale, "ATTRIBUTE") }, 0);

	private java.util.Vector selected;

	public ProvisioningPolicyEntitlementParamSelectView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_sessionObjectsMap.put("id_provisioning_policy_entitlement_param_select_table_model", attributes);
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementParamSelect.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.param.select";
	}

	/** The attributes offered. */
	public void setAccountAttributes(List list) {
		// Clearing first means each call replaces the rows instead of adding to them: a call with
		// 3 attributes and then one with 2 leaves 2 rows.
		attributes.clear();
		for (Object o : list) {
			// Every element must be a SchemaAttribute, or the cast throws ClassCastException; a
			// null list fails at the loop.
			SchemaAttribute a = (SchemaAttribute) o;
			// Boolean.TRUE starts every row checked.
			attributes.addRow(new Object[] { Boolean.TRUE, a.getLabel() }, a);
		}
	}

	public ItimExtendedTableModel getTableModelSelectAttributes() {
		return attributes;
	}

	/** The attributes chosen whose values are still to be given. */
	public void setSelectedAttributes(java.util.Vector selected) {
		this.selected = selected;
	}

	public java.util.Vector getSelectedAttributes() {
		return selected;
	}

	public boolean hasMoreSelectedAttributes() {
		// Returns false for both null and an empty vector, and true while at least one attribute
		// remains.
		return selected != null && !selected.isEmpty();
	}

	public void set() {
		super.set();
		// Runs after the superclass set, and makes this view retrievable from the wrapper by ID.
		_wrapper.setAttribute(ID, this);
	}
}
