package com.ibm.psw.wcl.components.tree;

import java.util.EventListener;

/** Hears of changes of a tree's selection. */
public interface IExtendedTreeSelectionListener extends EventListener
{
	public void valueChanged(ExtendedTreeSelectionEvent event);
}
