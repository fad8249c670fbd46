/*
 * Tree node that marks a link to the previous or next set of pages, the direction being fixed at
 * construction.
 */
package com.ibm.itim.ui.pager;

import javax.swing.tree.DefaultMutableTreeNode;

public class SetNode extends DefaultMutableTreeNode{
	
	private boolean isPrevious = false;
	
	public SetNode(boolean isPrevious){
		super();
		this.isPrevious = isPrevious;
	}
	
	public SetNode(boolean isPrevious, Object userObject){
		super(userObject);
		this.isPrevious = isPrevious;
	}
	
	public SetNode(boolean isPrevious, Object userObject, boolean allowsChildren){
		super(userObject, allowsChildren);
		this.isPrevious = isPrevious;
	}

	public boolean isPrevious() {
		return isPrevious;
	}

}
