package com.ibm.itim.ui.customizer;

import com.ibm.itim.common.formModel.constraints.ConstraintType;

/** A constraint that a widget checks itself, through its CustomValidator, with its own message code. */
public class CustomConstraint extends ConstraintType {

	private final CustomValidator validator;
	private String messageCode;
	private String typeName;

	public CustomConstraint(CustomValidator validator) {
		super(-1);
		this.validator = validator;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}


	/** Checked by the widget itself; the data and parameter are the widget's own. */
	public boolean isValid(String data, String parameter) {
		return validator.isValid();
	}

	public String getMessageCode() {
		return messageCode;
	}
}
