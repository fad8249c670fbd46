/*
 * Tree node that marks the selected page of a pager. It keeps a page number beside the usual user
 * object. The pager tree model moves selection on collapse and routes selection events by this
 * type.
 */
package com.ibm.itim.ui.pager;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Indicates a Currently selected page number element in a Pager
 * structure.
 */
public class CurrentPageNode extends DefaultMutableTreeNode {

	/**
	 * Set only by the constructors; there is no setter.
	 */
	private int pageNumber;

	public CurrentPageNode(int pageNumber) {
		super();
		this.pageNumber = pageNumber;
	}

	public CurrentPageNode(int pageNumber, Object userObject) {
		super(userObject);
		this.pageNumber = pageNumber;
	}

	public CurrentPageNode(int pageNumber, Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
		this.pageNumber = pageNumber;
	}

	public int getPageNumber() {
		return pageNumber;
	}

}
