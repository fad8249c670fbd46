/*
 * Handles selection of paging nodes in a tree by moving the pager of the parent's Pageable to that
 * page or set. It then rebuilds the parent's children through the shared PagerTreeHelper, reloads
 * the model and reselects the first entry. Any ITIMUIException is sent to the error page instead
 * of escaping the event.
 */
package com.ibm.itim.ui.pager;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * This class listens to tree nodes selection and expands the tree
 * with the actual entries in the appropriate set and/or page.
 *
 */
public class PagerTreeSelectionListener extends ITIMListener implements IExtendedTreeSelectionListener{
	
	private PagerTreeHelper pagerTreeHelper_ = null;
	
	public void valueChanged(ExtendedTreeSelectionEvent event) {
		try {
			safeValueChanged(event);
		} catch (ITIMUIException e) {
			CommandEvent ce = new CommandEvent(event.getSource(), (TriggerContext)event.getContext(), "ExtendedTreeSelectionEvent");
			forwardToErrorPage(ce, e);
		}
	}
	
	public void safeValueChanged(ExtendedTreeSelectionEvent event) throws ITIMUIException {
		
		TreeNode selectedNode = null;
		
		// Obtains the session helper once, preferring the inherited session wrapper and otherwise
		// the event context.
		if(pagerTreeHelper_ == null && sessionWrapper != null){
			pagerTreeHelper_ = PagerTreeHelper.getInstance(sessionWrapper);
		}else if(pagerTreeHelper_ == null && event.getContext() != null){
			pagerTreeHelper_ = PagerTreeHelper.getInstance(event.getContext());
		}
		
		DefaultExtendedTreeModel treeModel = (DefaultExtendedTreeModel)event.getSource();
		TreeNode treeNode = (TreeNode)event.getPath().getLastPathComponent();
		
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode)treeNode.getParent();
		
		if(parent != null && treeNode instanceof CurrentPageNode){
			CurrentPageNode child = (CurrentPageNode)treeNode;
			// The paging node's parent must hold the Pageable as its user object; that key selects
			// the pager.
			Pageable key = (Pageable)parent.getUserObject();
			
			// The page is requested from the pager before loadChildren rebuilds the parent from
			// the pager's state.
			pagerTreeHelper_.register(key).getPageFromSet(child.getPageNumber());
			selectedNode = pagerTreeHelper_.loadChildren(key, parent);
		}
		else if(parent != null && treeNode instanceof SetNode){
			SetNode child = (SetNode)treeNode;
			Pageable key = (Pageable)parent.getUserObject();
			
			if(child.isPrevious())
				pagerTreeHelper_.register(key).loadPrevSet();
			else
				pagerTreeHelper_.register(key).loadNextSet();
			
			selectedNode = pagerTreeHelper_.loadChildren(key, parent);
		}
		
		//Reload the tree and reselect the selectedNode if provided.
		treeModel.reload();
		pagerTreeHelper_.selectNode(treeModel, selectedNode, event.getContext());
	}
}
