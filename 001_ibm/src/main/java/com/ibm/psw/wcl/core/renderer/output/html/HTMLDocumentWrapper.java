/*
 * Builds a page skeleton in the shared document at construction: html holding a head with a title,
 * then a body. createOutput wraps those same three elements, so nodes added through the getters
 * before writing still appear in the output.
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import org.w3c.dom.html.HTMLBodyElement;
import org.w3c.dom.html.HTMLDocument;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLHeadElement;
import org.w3c.dom.html.HTMLHtmlElement;

/** A whole page being written: html, head (with its title) and body. */
public class HTMLDocumentWrapper extends AHTMLWrapper
{
	private final HTMLHtmlElement html_;
	private final HTMLHeadElement head_;
	private final HTMLBodyElement body_;

	public HTMLDocumentWrapper(HTMLDocument document, String title)
	{
		super(document);
		// The elements are not attached under the document node; the html element is the page's
		// root.
		html_ = (HTMLHtmlElement) createElement("HTML");
		head_ = (HTMLHeadElement) createElement("HEAD");
		body_ = (HTMLBodyElement) createElement("BODY");
		HTMLElement titleElement = createElement("TITLE");
		// A null title gives an empty title element, through createTextNode.
		titleElement.appendChild(createTextNode(title));
		head_.appendChild(titleElement);
		html_.appendChild(head_);
		html_.appendChild(body_);
	}

	public HTMLHtmlElement getHtmlElement()
	{
		return html_;
	}

	public HTMLHeadElement getHead()
	{
		return head_;
	}

	public HTMLBodyElement getBody()
	{
		return body_;
	}

	/**
	 * Returns the same body element as getBody.
	 */
	public HTMLBodyElement getBodyElement()
	{
		return body_;
	}

	public IOutput createOutput(RenderingContext context)
	{
		// Each call makes a new output over the same three elements, not a copy.
		return new HTMLDocumentOutput(html_, head_, body_);
	}
}
