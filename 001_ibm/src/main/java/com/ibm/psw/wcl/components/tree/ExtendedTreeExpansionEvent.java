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

	/** The event of the path in the context (a TriggerContext; any other gives none). */
	public ExtendedTreeExpansionEvent(Object source, TreePath path, com.ibm.psw.wcl.core.AContext context)
	{
		this(source, (context instanceof TriggerContext) ? (TriggerContext) context : null, path);
	}
}
