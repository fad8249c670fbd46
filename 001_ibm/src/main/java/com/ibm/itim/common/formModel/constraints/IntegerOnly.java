package com.ibm.itim.common.formModel.constraints;

/** A value that must be a whole number. */
public class IntegerOnly extends ConstraintType {

	public IntegerOnly() {
		super(ConstraintFactory.getTypeCode("INTEGER_ONLY"));
	}

	public boolean isValid(String data, String parameter) {
		return data == null || data.length() == 0 || data.trim().matches("[-+]?\\d+");
	}
}
