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
	private StringBuffer headBuffer_;
	private StringBuffer contentBuffer_;
	private final java.util.Map reusable_ = new java.util.HashMap();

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

	/** Keeps one element of each name: a later element made reusable under a name already used is taken out again. */
	public void makeElementReusable(org.w3c.dom.html.HTMLElement element, String name)
	{
		if (reusable_.containsKey(name) && reusable_.get(name) != element)
		{
			if (element.getParentNode() != null)
				element.getParentNode().removeChild(element);
		}
		else
			reusable_.put(name, element);
	}

	/** Starts the markup buffers (once), for renderers that write markup as text. */
	public void createBuffers()
	{
		if (headBuffer_ == null)
		{
			headBuffer_ = new StringBuffer();
			contentBuffer_ = new StringBuffer();
		}
	}

	/** Markup for the page's head, written as is after the head fragment. */
	public void appendToHeadBuffer(String markup)
	{
		headBuffer_.append(markup);
	}

	/** Markup for the content, written as is after the content fragment. */
	public void appendToContentBuffer(String markup)
	{
		contentBuffer_.append(markup);
	}

	public IOutput createOutput(RenderingContext context)
	{
		if (headBuffer_ != null)
		{
			if (headBuffer_.length() > 0)
				head_.appendChild(createMarkupTextNode(headBuffer_.toString()));
			if (contentBuffer_.length() > 0)
				content_.appendChild(createMarkupTextNode(contentBuffer_.toString()));
			headBuffer_.setLength(0);
			contentBuffer_.setLength(0);
		}
		return new HTMLDocumentFragmentOutput(head_, content_);
	}
}
