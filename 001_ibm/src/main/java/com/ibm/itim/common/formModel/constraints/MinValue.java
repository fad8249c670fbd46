package com.ibm.itim.common.formModel.constraints;

import java.math.BigDecimal;

/** A number not below the parameter; a value that is no number fails. */
public class MinValue extends ConstraintType {

	public MinValue() {
		super(ConstraintFactory.getTypeCode("MIN_VALUE"));
	}

	public boolean isValid(String data, String parameter) {
		if (data == null || data.length() == 0 || parameter == null) {
			return true;
		}
		BigDecimal value = number(data);
		BigDecimal limit = number(parameter);
		return value != null && limit != null && value.compareTo(limit) >= 0;
	}
}
