/*
 * Base of the wrappers that build output on one HTMLDocument. Its methods make elements and text
 * nodes owned by that document, and each subclass turns what was built into an IOutput through
 * createOutput. Text flagged as markup with the MARKUP user data is later written by
 * HTMLMarkupWriter without escaping.
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import org.w3c.dom.Text;
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLDocument;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLFrameElement;
import org.w3c.dom.html.HTMLFrameSetElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLScriptElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/** Makes the HTML elements a renderer writes, and turns what it wrote into output. */
public abstract class AHTMLWrapper
{
	/** User data key of a text node whose text is markup, written as is. */
	static final String MARKUP = "wcl.markup";

	/**
	 * Every node made here is owned by this document. DOM only lets nodes be appended under nodes
	 * of the same document, so wrappers sharing it can pass nodes to each other.
	 */
	protected final HTMLDocument document_;

	protected AHTMLWrapper(HTMLDocument document)
	{
		document_ = document;
	}

	public abstract IOutput createOutput(RenderingContext context);

	public HTMLElement createElement(String tagName)
	{
		// The cast expects the HTML DOM to return an HTMLElement for the tag. The create methods
		// below cast further, to the interface matching each uppercase tag name.
		return (HTMLElement) document_.createElement(tagName);
	}

	public Text createTextNode(String text)
	{
		// Null text becomes an empty text node.
		return document_.createTextNode(text == null ? "" : text);
	}

	/** A text node whose text is markup (an entity such as "&amp;nbsp;"), written without escaping. */
	public Text createMarkupTextNode(String markup)
	{
		Text text = document_.createTextNode(markup);
		// HTMLMarkupWriter only tests this key for non-null. No UserDataHandler is given, so
		// nothing is done with the flag when the node is cloned or imported.
		text.setUserData(MARKUP, Boolean.TRUE, null);
		return text;
	}

	public HTMLAnchorElement createAElement() { return (HTMLAnchorElement) createElement("A"); }
	public HTMLDivElement createDIVElement() { return (HTMLDivElement) createElement("DIV"); }
	public HTMLElement createSPANElement() { return createElement("SPAN"); }
	public HTMLImageElement createIMGElement() { return (HTMLImageElement) createElement("IMG"); }
	public HTMLScriptElement createSCRIPTElement()
	{
		HTMLScriptElement script = (HTMLScriptElement) createElement("SCRIPT");
		// Every script element gets this type, so renderers need not set it.
		script.setType("text/javascript");
		return script;
	}
	public HTMLFormElement createFORMElement() { return (HTMLFormElement) createElement("FORM"); }
	public HTMLInputElement createINPUTElement() { return (HTMLInputElement) createElement("INPUT"); }
	public HTMLLabelElement createLABELElement() { return (HTMLLabelElement) createElement("LABEL"); }
	public HTMLTableElement createTABLEElement() { return (HTMLTableElement) createElement("TABLE"); }
	public HTMLTableRowElement createTRElement() { return (HTMLTableRowElement) createElement("TR"); }
	public HTMLTableCellElement createTDElement() { return (HTMLTableCellElement) createElement("TD"); }
	public HTMLFrameSetElement createFRAMESETElement() { return (HTMLFrameSetElement) createElement("FRAMESET"); }
	public HTMLFrameElement createFRAMEElement() { return (HTMLFrameElement) createElement("FRAME"); }
}
