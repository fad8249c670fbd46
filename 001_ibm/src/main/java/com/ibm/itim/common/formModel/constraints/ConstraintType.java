package com.ibm.itim.common.formModel.constraints;

/** A constraint of a form element, by its type code, with the parameters its form gives. */
public class ConstraintType {

	private final int typeCode;
	private Object parameter;

	public ConstraintType(int typeCode) {
		this.typeCode = typeCode;
	}

	public int getTypeCode() {
		return typeCode;
	}

	/** One parameter stands alone; several stay an array. */
	public void setParameter(String[] parameter) {
		this.parameter = parameter.length == 1 ? parameter[0] : parameter;
	}

	public Object getParameter() {
		return parameter;
	}
}
