package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeExpansionListener;
import com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener;

/**
 * Listener for the Tree structure on the Define Views page. This listener captures the event where
 * a node is about to collapse and removes any IExtendedTreeExpansionListeners from the event
 * source.
 * 
 */
public class DefineViewsTreeWillExpansionListener implements IExtendedTreeWillExpandListener {

	/**
	 * WillExpanded/WillCollapse Listener for the Define Views tree
	 * 
	 */
	public DefineViewsTreeWillExpansionListener() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener#treeWillExpand(com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent)
	 */
	public void treeWillExpand(ExtendedTreeExpansionEvent event) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener#treeWillCollapse(com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent)
	 */
	public void treeWillCollapse(ExtendedTreeExpansionEvent event) {
		// A collapse of any node removes every expansion listener on the model, not only those
		// tied to that node.
		ManageViewsTreeModel model = (ManageViewsTreeModel) event
				.getSource();
		// The listeners are taken as an array first, so removing them does not disturb the loop.
		Object[] listeners = model
				.getListeners(IExtendedTreeExpansionListener.class);
		for (int index = 0; index < listeners.length; index++) {
			IExtendedTreeExpansionListener listener = (IExtendedTreeExpansionListener) listeners[index];
			model.removeTreeExpansionListener(listener);
		}
	}

}
