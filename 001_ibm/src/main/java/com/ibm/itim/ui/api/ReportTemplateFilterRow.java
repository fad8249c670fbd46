package com.ibm.itim.ui.api;

import java.io.Serializable;
import java.util.Locale;
import java.util.Map;

/**
 * A row of a designed report's filter: the attribute (column1) of an entity (entity1, its class name) with
 * function1, compared by the operator (an index of the designer's operator list) with the value the user
 * gives when running the report (entity2 '_USERINPUT_') or with another entity's attribute, joined to the
 * next row by the condition (0 none, 1 AND, 2 OR).
 */
public class ReportTemplateFilterRow implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The entity2 of a row compared with the value the user gives. */
	public static final String USER_INPUT = "'_USERINPUT_'";

	/** The operators (those a report run offers) and conditions, by index. */
	public static final String[] OPERATORS = { "contains", "equals", "startsWith" };

	public static final String[] CONDITIONS = { "", "AND", "OR" };

	private final Map columnsMap;

	private String entity1 = "";

	private String column1 = "";

	private String entity2 = USER_INPUT;

	private String column2 = "";

	private String function1 = "NONE";

	private String function2 = "NONE";

	private int operator;

	private int condition;

	ReportTemplateFilterRow(Map columnsMap) {
		this.columnsMap = columnsMap;
	}

	public String getLabel(String key, Locale locale) {
		return ReportTemplateColumn.label(columnsMap, key);
	}

	public String getEntity1() {
		return entity1;
	}

	public void setEntity1(String entity1) {
		this.entity1 = entity1;
	}

	public String getColumn1() {
		return column1;
	}

	public void setColumn1(String column1) {
		this.column1 = column1;
	}

	public String getEntity2() {
		return entity2;
	}

	public void setEntity2(String entity2) {
		this.entity2 = entity2;
	}

	public String getColumn2() {
		return column2;
	}

	public void setColumn2(String column2) {
		this.column2 = column2;
	}

	public String getFunction1() {
		return function1;
	}

	public void setFunction1(String function1) {
		this.function1 = function1;
	}

	public String getFunction2() {
		return function2;
	}

	public void setFunction2(String function2) {
		this.function2 = function2;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public int getCondition() {
		return condition;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	/** Whether the row compares with the value the user gives when running the report. */
	public boolean isUserInput() {
		return USER_INPUT.equals(entity2);
	}

	/** As the filter list shows it: Person.cn = ? AND */
	public String toString() {
		String right = isUserInput() ? "?" : getLabel(entity2, null) + "." + column2;
		return (getLabel(entity1, null) + "." + column1 + " " + OPERATORS[operator] + " " + right + " " + CONDITIONS[condition]).trim();
	}
}
