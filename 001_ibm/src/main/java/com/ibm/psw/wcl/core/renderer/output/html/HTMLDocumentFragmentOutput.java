/*
 * Pairs a head fragment with a content fragment. Merging appends another fragment output's head
 * and content into these two, and writing serializes the head and then the content.
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;
import java.io.IOException;
import java.io.Writer;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

/** The output of a part of a page. */
public class HTMLDocumentFragmentOutput implements IHTMLDocumentFragmentOutput
{
	private final DocumentFragment head_;
	private final DocumentFragment content_;

	public HTMLDocumentFragmentOutput(DocumentFragment head, DocumentFragment content)
	{
		head_ = head;
		content_ = content;
	}

	public void appendHeadFragment(Node parent)
	{
		// Appending a DocumentFragment moves its children into parent and leaves the fragment
		// empty. Once merged elsewhere, this output writes nothing more.
		parent.appendChild(head_);
	}

	public void appendContentFragment(Node parent)
	{
		parent.appendChild(content_);
	}

	public void mergeOutput(IOutput output)
	{
		// Outputs that are not fragment outputs are ignored without error.
		if (output instanceof IHTMLDocumentFragmentOutput)
		{
			((IHTMLDocumentFragmentOutput) output).appendHeadFragment(head_);
			((IHTMLDocumentFragmentOutput) output).appendContentFragment(content_);
		}
	}

	public String serializeContentFragment()
	{
		java.io.StringWriter w = new java.io.StringWriter();
		try
		{
			HTMLMarkupWriter.write(content_, w);
		}
		catch (IOException e)
		{
			// A StringWriter does not throw in practice; the checked IOException is wrapped as
			// unchecked.
			throw new IllegalStateException(e);
		}
		return w.toString();
	}

	public void write(Writer writer) throws IOException
	{
		// The head is written straight before the content, with nothing between them.
		HTMLMarkupWriter.write(head_, writer);
		HTMLMarkupWriter.write(content_, writer);
	}

	public String toString()
	{
		return HTMLMarkupWriter.toString(this);
	}
}
