package com.ibm.itim.common.formModel.constraints;

import java.math.BigDecimal;

/** A number not above the parameter; a value that is no number fails. */
public class MaxValue extends ConstraintType {

	public MaxValue() {
		super(ConstraintFactory.getTypeCode("MAX_VALUE"));
	}

	public boolean isValid(String data, String parameter) {
		if (data == null || data.length() == 0 || parameter == null) {
			return true;
		}
		BigDecimal value = number(data);
		BigDecimal limit = number(parameter);
		return value != null && limit != null && value.compareTo(limit) <= 0;
	}
}
