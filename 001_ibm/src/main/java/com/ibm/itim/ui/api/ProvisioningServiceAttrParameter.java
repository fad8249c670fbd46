package com.ibm.itim.ui.api;

import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * One value a provisioning policy entitlement gives an account attribute: the attribute, the value,
 * how it is enforced and the kind of its expression (constant, regular expression, script, null).
 */
public class ProvisioningServiceAttrParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final Object value;

	private final int enforcement;

	private final int expressionType;

	private String label;

	ProvisioningServiceAttrParameter(String name, Object value, int enforcement, int expressionType) {
		this.name = name;
		this.value = value;
		this.enforcement = enforcement;
		this.expressionType = expressionType;
	}

	public String getParameterName() {
		return name;
	}

	/** The label of the attribute in the account schema. */
	public void setParameterLabel(String label) {
		this.label = label;
	}

	/** The attribute's label (its custom label in the locale when none was set). */
	public String getParameterLabelName(Locale locale) {
		return label != null ? label : NLSUtils.getLocalizedCustomLabelName(locale, name);
	}

	/** The kind of the value's expression, as the entitlement keeps it. */
	public int getUIExpressionType() {
		return expressionType;
	}

	Object getValue() {
		return value;
	}

	int getEnforcement() {
		return enforcement;
	}
}
