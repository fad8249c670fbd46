package com.ibm.psw.wcl.components.tree;

import com.ibm.psw.wcl.core.TriggerContext;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.TreePath;

/** A path of a tree is about to be expanded or collapsed; the source is the tree's model. */
public class ExtendedTreeExpansionEvent extends TreeExpansionEvent
{
	private final transient TriggerContext context_;

	public ExtendedTreeExpansionEvent(Object source, TriggerContext context, TreePath path)
	{
		super(source, path);
		context_ = context;
	}

	public TriggerContext getContext() { return context_; }
}
