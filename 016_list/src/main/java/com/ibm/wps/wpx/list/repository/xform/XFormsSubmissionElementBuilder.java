package com.ibm.wps.wpx.list.repository.xform;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XFormsSubmissionElementBuilder
 *
 * Builds an XForms <submission action="..."> element
 */
public interface XFormsSubmissionElementBuilder {
	
	/**
	 * Creates a submission element
	 * @param doc the owner document
	 * @return the created element
	 */
	public Element createXFormsSubmissionElement(Document doc);
}
