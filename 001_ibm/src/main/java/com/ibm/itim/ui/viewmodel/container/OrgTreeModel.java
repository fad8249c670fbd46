package com.ibm.itim.ui.viewmodel.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;

import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree model of the organization tree whose nodes hold business units; a node's children are
 * inserted when it expands.
 */
public class OrgTreeModel extends DefaultExtendedTreeModel {

	private static final long serialVersionUID = -4381806150623207958L;

	public OrgTreeModel(BusinessUnit root) {
		super(new DefaultMutableTreeNode(root, true), true);
	}

	/** Replaces the children of the node with one node for each business unit of the list. */
	public void insertChildren(DefaultMutableTreeNode node, List children) {
		node.removeAllChildren();
		for (Iterator it = children.iterator(); it.hasNext();) {
			node.add(new DefaultMutableTreeNode(it.next(), true));
		}
		reload(node);
	}
}
