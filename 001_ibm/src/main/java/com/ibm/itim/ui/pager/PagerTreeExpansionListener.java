package com.ibm.itim.ui.pager;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.pager.image.PagerImageCell;
import com.ibm.itim.ui.pager.image.PagerImageTreeCellRenderer;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeExpansionListener;
import com.ibm.psw.wcl.components.tree.WTree;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import com.ibm.psw.wcl.core.trigger.TriggerManager;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Loads and discards the children of pageable tree nodes on expansion and collapse.
 */
public class PagerTreeExpansionListener extends ITIMListener
implements IExtendedTreeExpansionListener {

	private static final long serialVersionUID = -804031842348753659L;
	private WTree tree = null;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.psw.wcl.components.tree.IExtendedTreeExpansionListener#treeCollapsed(com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent)
	 */
	@Override
	public void treeCollapsed(ExtendedTreeExpansionEvent event) {

		// The collapsed node's user object must be Pageable, or the cast fails.
		Pageable key = null;
		DefaultMutableTreeNode node = null;
		PagerTreeHelper h = null;
		DefaultExtendedTreeModel model = null;
		
		/* what was collapsed? */
		node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
		key = (Pageable)node.getUserObject();
		
		/*
		 * PagerTreeHelper to do the work
		 */
		if (sessionWrapper != null) {
			// The helper comes from the session wrapper when one was set, and from the event
			// context otherwise.
			h = PagerTreeHelper.getInstance(sessionWrapper);
			// Unregistering drops the node's pager; its loaded children are removed below before
			// reload publishes the smaller subtree.
			h.unregister(key);
			h = PagerTreeHelper.getInstance(sessionWrapper);
		} else {
			h = PagerTreeHelper.getInstance(event.getContext());
			h.unregister(key);
			h = PagerTreeHelper.getInstance(event.getContext());
		}

		/*
		 * Everything started with a tree... so we must have one
		 */
		model = (DefaultExtendedTreeModel)event.getSource();

		node.removeAllChildren();
		/*
		 * After we discard all the children, post the event
		 */
		model.reload(node);

		/* make sure the node is selected */
		h.selectNode(model, node, event.getContext());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.psw.wcl.components.tree.IExtendedTreeExpansionListener#treeExpanded(com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent)
	 */
	public void treeExpanded(ExtendedTreeExpansionEvent event) {
		try {
			safeTreeExpanded(event);
		} catch (ITIMUIException e) {
			/* then, forward to the error page */
			CommandEvent ce = new CommandEvent(event.getSource(), 
					(TriggerContext)event.getContext(), "ExtendedTreeExpansionEvent");
			// The event context is cast to TriggerContext to build the command event that reaches
			// the error page.
			forwardToErrorPage(ce, e);
		}
	}

	/**
	 * Loads the children of the expanded node and selects the resulting node.
	 * 
	 * @param event the expansion event
	 */
	public void safeTreeExpanded(ExtendedTreeExpansionEvent event) 
	throws ITIMUIException {
		
		/* check to see if we have the WTree or not */
		if (tree == null) {
			// If the tree cannot be obtained, tree stays null and the next expansion tries again.
			registerCellRendering(event.getContext());
		}
		/*
		 * Everything started with a tree... so we must have one
		 */
		DefaultExtendedTreeModel model = 
			(DefaultExtendedTreeModel)event.getSource();
		/*
		 * What was the node that was expanded?
		 */
		DefaultMutableTreeNode node = 
			(DefaultMutableTreeNode) event.getPath().getLastPathComponent();

		/* this is our paging object -- provides all paging smarts */
		Pageable key = (Pageable)node.getUserObject();
		/*
		 * PagerTreeHelper to do the work
		 */
		PagerTreeHelper h = null;
		
		if (sessionWrapper != null) {
			h = PagerTreeHelper.getInstance(sessionWrapper);
		} else {
			h = PagerTreeHelper.getInstance(event.getContext());
		}

		/* this is what must be selected after the children have been loaded */
		TreeNode selectedNode = h.loadChildren(key, node);

		/* if we couldn't actually get any children, turn off the grippy */
		if (selectedNode == null) {
			// Marks the node as a leaf so it no longer offers expansion.
			node.setAllowsChildren(false); 
		} 
		/*
		 * After we load the children, post the event
		 */
		model.reload(node);
		/* make sure the new CurrentPageToken is selected */
		h.selectNode(model, selectedNode, event.getContext());
	}

	/**
	 * First time we see getting to the tree, set it up with the PagerImageCell
	 * as the cell rendering component
	 */
	private void registerCellRendering(AContext context) {
		try {
			tree = (WTree)((TriggerManager)((TriggerContext)context).getTriggerFactory()).getTargetComponent((TriggerContext)context);
			if (tree != null) {
				// The renderer applies to every PagerNodeLabel user object in this tree.
				tree.setCellRenderer(PagerNodeLabel.class, PagerImageTreeCellRenderer.class, new PagerImageCell(), new RendererInfo());	
			}
		} catch (Exception e) {
			/* if we can't register the renderer, no big deal */
		}
		
	}
}
