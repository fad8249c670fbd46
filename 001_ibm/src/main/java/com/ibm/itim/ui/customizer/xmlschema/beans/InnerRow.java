package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A row of an inner table: its text is the row value. */
public class InnerRow extends BaseType {

	public InnerRow(Element element) {
		super(element);
	}
}
