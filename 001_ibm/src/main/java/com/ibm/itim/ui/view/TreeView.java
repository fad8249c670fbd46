package com.ibm.itim.ui.view;

import com.ibm.psw.wcl.components.tree.IExtendedTreeModel;

import java.io.Serializable;

/** A tree of a page: its model, shown under the id with the features (bit flags) given. */
public class TreeView implements Serializable {

	private final IExtendedTreeModel treeModel;

	public TreeView(String id, IExtendedTreeModel treeModel, int features) {
		this.treeModel = treeModel;
	}

	public IExtendedTreeModel getTreeModel() {
		return treeModel;
	}
}
