// Stands in for the LDAP toolkit's search filter model (com.ibm.ldap.filter): an AND, OR or NOT of
// its operands; its text is the LDAP form, e.g. (&(a=1)(b=2)).
package com.ibm.ldap.filter;

public class LogicalExpression extends SearchFilterExpression {

	public enum LogicalOperator { AND, OR, NOT }

	private final LogicalOperator operator;

	public LogicalExpression(FilterType type, LogicalOperator operator) {
		super(type);
		this.operator = operator;
	}

	public LogicalOperator getOperator() {
		return operator;
	}

	public void addOperand(ISearchFilterExpression operand) {
		getChildren().add(operand);
		if (operand instanceof SearchFilterExpression)
			((SearchFilterExpression) operand).parent = this;
	}

	public String toString() {
		StringBuilder buf = new StringBuilder("(");
		buf.append(operator == LogicalOperator.AND ? "&" : operator == LogicalOperator.OR ? "|" : "!");
		for (ISearchFilterExpression child : getChildren())
			buf.append(child);
		return buf.append(')').toString();
	}
}
