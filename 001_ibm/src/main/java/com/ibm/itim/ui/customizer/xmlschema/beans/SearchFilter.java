/*
 * Reads a searchFilter's input and select children as beans. Inputs and selects are counted and
 * indexed separately, each in document order, and an index past the end gives null.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A search filter widget: its inputs and selects. */
public class SearchFilter extends BaseType {

	public SearchFilter(Element element) {
		super(element);
	}

	public int getInputCount() {
		return getChildCount("input");
	}

	public Input getInput(int index) {
		return (Input) getChild("input", index);
	}

	public int getSelectCount() {
		return getChildCount("select");
	}

	public Select getSelect(int index) {
		return (Select) getChild("select", index);
	}
}
