package com.ibm.psw.wcl.components.tree;

import java.util.EventListener;

/** Hears that a path of a tree was expanded or collapsed. */
public interface IExtendedTreeExpansionListener extends EventListener
{
	public void treeExpanded(ExtendedTreeExpansionEvent event);
	public void treeCollapsed(ExtendedTreeExpansionEvent event);
}
