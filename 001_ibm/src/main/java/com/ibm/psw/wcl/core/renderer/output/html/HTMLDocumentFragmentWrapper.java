package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLDocument;

/** A part of a page being written: a head fragment and a content fragment. */
public class HTMLDocumentFragmentWrapper extends AHTMLWrapper
{
	private final DocumentFragment head_;
	private final DocumentFragment content_;

	public HTMLDocumentFragmentWrapper(HTMLDocument document)
	{
		super(document);
		head_ = document.createDocumentFragment();
		content_ = document.createDocumentFragment();
	}

	public DocumentFragment getHeadFragment()
	{
		return head_;
	}

	public DocumentFragment getContentFragment()
	{
		return content_;
	}

	public void appendToHeadFragment(Node node)
	{
		head_.appendChild(node);
	}

	public void appendToContentFragment(Node node)
	{
		content_.appendChild(node);
	}

	public IOutput createOutput(RenderingContext context)
	{
		return new HTMLDocumentFragmentOutput(head_, content_);
	}
}
