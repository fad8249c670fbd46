/*
 * Holds the html, head and body of a page. Merging a fragment output appends its head into the
 * head and its content into the body. If the body then holds a frameset, the first frameset is
 * moved up under html, in place of the body. write prefixes the Frameset doctype.
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;
import java.io.IOException;
import java.io.Writer;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLBodyElement;
import org.w3c.dom.html.HTMLFrameSetElement;
import org.w3c.dom.html.HTMLHeadElement;
import org.w3c.dom.html.HTMLHtmlElement;

/** The output of a whole page. A frameset merged into it takes the place of the body. */
public class HTMLDocumentOutput implements IOutput
{
	private final HTMLHtmlElement html_;
	private final HTMLHeadElement head_;
	private final HTMLBodyElement body_;

	public HTMLDocumentOutput(HTMLHtmlElement html, HTMLHeadElement head, HTMLBodyElement body)
	{
		html_ = html;
		head_ = head;
		body_ = body;
	}

	public void mergeOutput(IOutput output)
	{
		if (!(output instanceof IHTMLDocumentFragmentOutput))
			return;
		IHTMLDocumentFragmentOutput fragment = (IHTMLDocumentFragmentOutput) output;
		fragment.appendHeadFragment(head_);
		fragment.appendContentFragment(body_);
		// The whole body is searched, not just the nodes just merged, and break stops at the first
		// frameset.
		for (Node n = body_.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof HTMLFrameSetElement)
			{
				// On the first frameset the body is still html's child and is replaced. After that
				// the body is detached, so a frameset found by a later merge is appended after the
				// first one.
				if (body_.getParentNode() == html_)
					html_.replaceChild(n, body_);
				else
					html_.appendChild(n);
				break;
			}
		}
	}

	public void write(Writer writer) throws IOException
	{
		// This Frameset doctype is written for every page, whether or not it has a frameset.
		writer.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\">\n");
		HTMLMarkupWriter.write(html_, writer);
	}

	public String toString()
	{
		return HTMLMarkupWriter.toString(this);
	}
}
