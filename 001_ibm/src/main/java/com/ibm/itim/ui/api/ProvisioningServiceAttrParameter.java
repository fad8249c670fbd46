package com.ibm.itim.ui.api;

import com.ibm.itim.ui.resources.NLSUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * One value a provisioning policy entitlement gives an account attribute: the attribute, the value,
 * how it is enforced and the kind of its expression (30 constant, 20 regular expression, 10 script,
 * 40 null).
 */
public class ProvisioningServiceAttrParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private Object value;

	private int enforcement;

	private int expressionType;

	private String label;

	private String displayValue;

	private boolean requiredBySchema;

	ProvisioningServiceAttrParameter(String name, Object value, int enforcement, int expressionType) {
		this.name = name;
		this.value = value;
		this.enforcement = enforcement;
		this.expressionType = expressionType;
	}

	public String getParameterName() {
		return name;
	}

	public void setParameterName(String name) {
		this.name = name;
	}

	/** The label of the attribute in the account schema. */
	public void setParameterLabel(String label) {
		this.label = label;
	}

	public String getParameterLabel() {
		return label;
	}

	/** The attribute's label (its custom label in the locale when none was set). */
	public String getParameterLabelName(Locale locale) {
		return label != null ? label : NLSUtils.getLocalizedCustomLabelName(locale, name);
	}

	public String getParameterLabel(Locale locale) {
		return getParameterLabelName(locale);
	}

	/** The kind of the value's expression, as the entitlement keeps it. */
	public int getUIExpressionType() {
		return expressionType;
	}

	/** The value as the page gives it, of the kind; a null expression (40) keeps no value. */
	public void setUIParameterValue(int expressionType, String value) {
		this.expressionType = expressionType;
		this.value = expressionType == 40 ? null : value;
	}

	/** The value as the page shows it ("" for none). */
	public String getUIParameterValue() {
		return value == null ? "" : String.valueOf(value);
	}

	public void setEnforcementType(int enforcement) {
		this.enforcement = enforcement;
	}

	public int getEnforcementType() {
		return enforcement;
	}

	/** The text a constant is shown by (its value when none was given). */
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}

	public String getDisplayValue() {
		return displayValue != null ? displayValue : getUIParameterValue();
	}

	public void setRequiredBySchema(boolean required) {
		requiredBySchema = required;
	}

	public boolean isRequiredBySchema() {
		return requiredBySchema;
	}

	/** Whether the kind gives one value (a constant or null); scripts and regular expressions may give several, "::" apart. */
	public boolean isSingleValuedType() {
		return expressionType == 30 || expressionType == 40;
	}

	Object getValue() {
		return value;
	}

	int getEnforcement() {
		return enforcement;
	}
}
