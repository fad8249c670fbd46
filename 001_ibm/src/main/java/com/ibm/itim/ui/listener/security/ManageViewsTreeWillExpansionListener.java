/*
 * Just before a node collapses, every listener registered on the model as a tree-expansion
 * listener is removed, so none of them receive later expansion events.
 */
package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeExpansionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeExpansionListener;
import com.ibm.psw.wcl.components.tree.IExtendedTreeWillExpandListener;

public class ManageViewsTreeWillExpansionListener implements IExtendedTreeWillExpandListener
{
	
	public void treeWillCollapse(ExtendedTreeExpansionEvent event)
	{
		// remove all tree expansion listeners from the model
		ManageViewsTreeModel model = (ManageViewsTreeModel) event.getSource();
		Object [] listeners = model.getListeners(IExtendedTreeExpansionListener.class);
		for (int index=0; index<listeners.length; ++index)
		{
			IExtendedTreeExpansionListener listener = (IExtendedTreeExpansionListener) listeners[index];
			model.removeTreeExpansionListener(listener);
		}
		
	}
	
	/**
	 * Expansion needs no action; only collapse triggers the cleanup.
	 */
	public void treeWillExpand(ExtendedTreeExpansionEvent event)
	{
	}
	
}
