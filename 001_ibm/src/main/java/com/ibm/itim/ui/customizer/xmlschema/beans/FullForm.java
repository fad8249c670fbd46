/*
 * Reads a fullForm element's width and height attributes (each null when absent) and its input
 * children, as Input beans by index in document order.
 */
package com.ibm.itim.ui.customizer.xmlschema.beans;

import com.ibm.itim.ui.customizer.xmlschema.BaseType;

import org.w3c.dom.Element;

/** A whole form shown in a frame. */
public class FullForm extends BaseType {

	public FullForm(Element element) {
		super(element);
	}

	public String getWidth() {
		return getAttributeValue("width");
	}

	public String getHeight() {
		return getAttributeValue("height");
	}

	public int getInputCount() {
		return getChildCount("input");
	}

	public Input getInput(int index) {
		return (Input) getChild("input", index);
	}
}
