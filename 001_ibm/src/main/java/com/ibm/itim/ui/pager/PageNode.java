package com.ibm.itim.ui.pager;

/**
 * A page number element of a Pager structure other than the currently selected one. It is a
 * CurrentPageNode to the pager's selection listener, so choosing it loads its page.
 */
public class PageNode extends CurrentPageNode {

	public PageNode(int pageNumber, Object userObject) {
		super(pageNumber, userObject);
	}
}
