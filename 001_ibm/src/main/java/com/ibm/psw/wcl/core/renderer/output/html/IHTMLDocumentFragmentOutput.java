package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;
import org.w3c.dom.Node;

/** The output of a part of a page: nodes for the page's head and nodes for its content. */
public interface IHTMLDocumentFragmentOutput extends IOutput
{
	/** Moves the head nodes under the parent. */
	public void appendHeadFragment(Node parent);

	/** Moves the content nodes under the parent. */
	public void appendContentFragment(Node parent);

	/** The content nodes as markup. */
	public String serializeContentFragment();
}
