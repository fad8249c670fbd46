package com.ibm.psw.wcl.core.renderer.output;

import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentWrapper;
import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.html.HTMLDocument;

/**
 * Makes the documents and fragments renderers write into. All of them share one HTML DOM
 * document, so nodes made by one renderer can be put into the output of another.
 */
public class DocumentFactory
{
	private final HTMLDocument document_ = new HTMLDocumentImpl();

	public HTMLDocumentWrapper createHTMLDocumentWrapper(String title)
	{
		return new HTMLDocumentWrapper(document_, title);
	}

	public HTMLDocumentFragmentWrapper createHTMLDocumentFragmentWrapper()
	{
		return new HTMLDocumentFragmentWrapper(document_);
	}
}
