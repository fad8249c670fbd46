package com.ibm.psw.wcl.components.tree;

import java.util.EventListener;
import javax.swing.tree.ExpandVetoException;

/** Hears that a path is about to be expanded or collapsed, and may refuse it. */
public interface IExtendedTreeWillExpandListener extends EventListener
{
	public void treeWillExpand(ExtendedTreeExpansionEvent event) throws ExpandVetoException;
	public void treeWillCollapse(ExtendedTreeExpansionEvent event) throws ExpandVetoException;
}
