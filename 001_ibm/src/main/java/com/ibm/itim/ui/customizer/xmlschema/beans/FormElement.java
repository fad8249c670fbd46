/*
 * Reads a formElement's attributes and child elements as beans, each getter going through
 * BaseType, so the setters write straight into the DOM element. The operation is the exception: it
 * is held only in this bean, not in the XML.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** An attribute of a custom form: its name, label, flags, value, widget and constraints. */
public class FormElement extends BaseType {

	public FormElement(Element element) {
		super(element);
	}

	/**
	 * Kept only on this bean. A new bean from BaseType.wrap for the same element starts at "add"
	 * again, whatever was set on an earlier bean.
	 */
	private String operation = "add";

	public String getName() {
		return getAttributeValue("name");
	}

	public String getLabel() {
		return getAttributeValue("label");
	}

	public String getRequired() {
		return getAttributeValue("required");
	}

	public String getIsReadOnlyOnModify() {
		return getAttributeValue("isReadOnlyOnModify");
	}

	public String getIsReadOnlyAlways() {
		return getAttributeValue("isReadOnlyAlways");
	}

	public String getIsHidden() {
		return getAttributeValue("isHidden");
	}

	public String getIsHiddenOnModify() {
		return getAttributeValue("isHiddenOnModify");
	}

	/** The value of the entry the form shows (its value children), or null. */
	public String getValue() {
		// Takes only the first value child. With values "a" and "b" it gives "a"; with no value
		// children it gives null.
		String[] values = getValues();
		return values.length == 0 ? null : values[0];
	}

	public String[] getValues() {
		java.util.List children = getChildrenList("value");
		String[] values = new String[children.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = ((BaseType) children.get(i)).getElementValue();
		return values;
	}

	/** "add" for a new entry, "modify" for an existing one. */
	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * The first child whose tag is one of BaseType's widget names, such as a select, or null when
	 * there is none.
	 */
	public BaseType getWidget() {
		return getWidgetChild();
	}

	public int getConstraintCount() {
		return getChildCount("constraint");
	}

	public Constraint getConstraint(int index) {
		return (Constraint) getChild("constraint", index);
	}

	/**
	 * The index counts only searchFilter children; an index past the last one gives null rather
	 * than an exception.
	 */
	public SearchFilter getSearchFilter(int index) {
		return (SearchFilter) getChild("searchFilter", index);
	}

	public InnerTable getInnerTable(int index) {
		return (InnerTable) getChild("innerTable", index);
	}

	public FullForm getFullForm(int index) {
		return (FullForm) getChild("fullForm", index);
	}

	public int getSelectCount() {
		return getChildCount("select");
	}

	public Select getSelect(int index) {
		return (Select) getChild("select", index);
	}

	public DateInput getDateInput(int index) {
		return (DateInput) getChild("dateInput", index);
	}

	public int getInnerTableCount() {
		return getChildCount("innerTable");
	}

	public SubForm getSubForm(int index) {
		return (SubForm) getChild("subForm", index);
	}

	public LoginHours getLoginHours(int index) {
		return (LoginHours) getChild("loginHours", index);
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	/**
	 * Replaces the editableTextList at the index, or appends the list when the index is past the
	 * last one.
	 */
	public void setEditableTextList(int index, EditableTextList list) {
		setChild("editableTextList", index, list);
	}
}
