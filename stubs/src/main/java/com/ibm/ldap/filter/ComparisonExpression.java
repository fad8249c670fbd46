// Stands in for the LDAP toolkit's search filter model (com.ibm.ldap.filter): a comparison of one
// parameter (attribute) with a value, '*' standing for any text; its text is the LDAP form.
package com.ibm.ldap.filter;

public class ComparisonExpression extends SearchFilterExpression {

	public enum ComparisonOperator { EQ, NE, GT, GE, LT, LE }

	private final ComparisonOperator operator;
	private String parameterName;
	private String parameterValue;

	public ComparisonExpression(FilterType type, ComparisonOperator operator) {
		super(type);
		this.operator = operator;
	}

	public ComparisonOperator getOperator() {
		return operator;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String toString() {
		switch (operator) {
		case NE:
			return "(!(" + parameterName + "=" + parameterValue + "))";
		case GT:
			return "(!(" + parameterName + "<=" + parameterValue + "))";
		case LT:
			return "(!(" + parameterName + ">=" + parameterValue + "))";
		case GE:
			return "(" + parameterName + ">=" + parameterValue + ")";
		case LE:
			return "(" + parameterName + "<=" + parameterValue + ")";
		default:
			return "(" + parameterName + "=" + parameterValue + ")";
		}
	}
}
