/*
 * Loads a business unit's children when its node in the org tree is about to expand, and adds them
 * to the tree model under that node. If fetching the children fails, the expansion is vetoed.
 * Collapsing does nothing.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.viewmodel.container.OrgTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

public class OrgTreeWillExpandListener implements IExtendedTreeWillExpandListener {

	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Inc. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private OrgTreeModel model = null;

	
	public OrgTreeWillExpandListener(OrgTreeModel model) {
		this.model = model;
	}

	/**
	 * Implementation of {@link IExtendedTreeWillExpandListener}.treeWillExpand
	 * method
	 * 
	 * @param event an {@link ExtendedTreeExpansionEvent} event
	 * 
	 * @see IExtendedTreeWillExpandListener
	 */
	public void treeWillExpand(ExtendedTreeExpansionEvent event) throws ExpandVetoException {
		TreePath path = event.getPath();		
		DefaultMutableTreeNode nodeExpanded = 
		    		(DefaultMutableTreeNode) path.getLastPathComponent();
		// Every node handled here is expected to carry a BusinessUnit as its user object,
		// otherwise the cast fails.
		BusinessUnit bu = (BusinessUnit) nodeExpanded.getUserObject();
		List children = null;
        try {
                children = bu.getChildren();
            } catch (ITIMUIException e) {
            // Turning the lookup failure into ExpandVetoException stops the expansion, so the node
            // is not opened with missing children.
            throw new ExpandVetoException(event);
            }
        // Children are inserted each time the node expands; the model receives exactly the list
        // getChildren returned.
        model.insertChildren(nodeExpanded, children);
	}

	/**
	 * Implementation of {@link IExtendedTreeWillExpandListener}.treeWillCollapse
	 * method - this method is not implemented in this application.
	 * 
	 * @param event an {@link ExtendedTreeExpansionEvent} event
	 * 
	 * @see IExtendedTreeWillExpandListener
	 */
	
	public void treeWillCollapse(ExtendedTreeExpansionEvent event) throws ExpandVetoException {
	}
}
