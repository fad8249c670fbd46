package com.ibm.itim.ui.viewmodel.access;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.pager.PagerExtendedTreeModel;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Pager tree model rooted at an access type.
 *
 */
public class AccessTypeTreePagerExtendedTreeModel
		extends
			PagerExtendedTreeModel {


    private static final long serialVersionUID = -1565943199634353297L;

    public AccessTypeTreePagerExtendedTreeModel(AccessTypeVO root,
            boolean asksAllowsChildren, SessionWrapper sessionWrapper) {
        // The access type value object is wrapped in a plain tree node so that it becomes the root
        // of the pager tree.
        super(new DefaultMutableTreeNode(root), asksAllowsChildren,
                sessionWrapper);
        // expand the parent node of the whole tree to make children visible
        expandPath(new TreePath(getRoot()), null);
    }
}
