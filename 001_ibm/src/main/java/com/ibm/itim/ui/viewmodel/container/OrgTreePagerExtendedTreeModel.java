package com.ibm.itim.ui.viewmodel.container;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.container.ContainerVO;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Pager tree model of the organization tree, rooted at a business unit.
 */
public class OrgTreePagerExtendedTreeModel extends PagerExtendedTreeModel {

	private static final long serialVersionUID = 2806297470416235637L;

	public OrgTreePagerExtendedTreeModel(ContainerVO root, boolean asksAllowsChildren, SessionWrapper sessionWrapper) {
		super(new DefaultMutableTreeNode(root), asksAllowsChildren, sessionWrapper);
		// expand the root so that its first page of business units shows
		expandPath(new TreePath(getRoot()), null);
	}
}
