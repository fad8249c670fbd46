package com.ibm.itim.ui.customizer.xmlschema.beans;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/** Reads a custom form's XML into its beans. */
public class PageFactory {

	public Page loadDocument(String xml) {
		try {
			return new Page(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement());
		} catch (Exception e) {
			throw new IllegalArgumentException("Not a form document: " + e.getMessage(), e);
		}
	}
}
