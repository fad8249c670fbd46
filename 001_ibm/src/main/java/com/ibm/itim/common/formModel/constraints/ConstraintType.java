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

	/** The key of its message in CustomizerConstants.CONSTRAINT_CODES: its type name. */
	public String getMessageCode() {
		return typeCode >= 0 && typeCode < ConstraintFactory.TYPES.size() ? ConstraintFactory.TYPES.get(typeCode) : null;
	}

	/** The values of its message: the parameters. */
	public Object[] getValues() {
		return parameter == null ? new Object[0] : parameter instanceof Object[] ? (Object[]) parameter : new Object[] { parameter };
	}

	/** Whether data meets the constraint with the given parameter; an empty value meets all but REQUIRED. */
	public boolean isValid(String data, String parameter) {
		String type = getMessageCode();
		if ("REQUIRED".equals(type)) {
			return "false".equalsIgnoreCase(parameter) || (data != null && data.trim().length() > 0);
		}
		if (data == null || data.length() == 0 || parameter == null) {
			return true;
		}
		if ("MIN_LENGTH".equals(type)) {
			return data.length() >= Integer.parseInt(parameter.trim());
		}
		if ("MAX_LENGTH".equals(type)) {
			return data.length() <= Integer.parseInt(parameter.trim());
		}
		if ("REGULAR_EXPRESSION".equals(type)) {
			return data.matches(parameter);
		}
		return true;
	}

	/** data as a number, or null when it is none. */
	static java.math.BigDecimal number(String data) {
		try {
			return new java.math.BigDecimal(data.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
