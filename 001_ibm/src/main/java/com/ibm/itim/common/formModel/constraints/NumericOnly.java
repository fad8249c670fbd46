package com.ibm.itim.common.formModel.constraints;

/** A value that must be a number. */
public class NumericOnly extends ConstraintType {

	public NumericOnly() {
		super(ConstraintFactory.getTypeCode("NUMERIC_ONLY"));
	}

	public boolean isValid(String data, String parameter) {
		return data == null || data.length() == 0 || number(data) != null;
	}
}
