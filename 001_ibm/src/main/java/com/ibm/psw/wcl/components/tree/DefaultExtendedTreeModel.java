package com.ibm.psw.wcl.components.tree;
import javax.swing.tree.TreePath;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/** A tree model over tree nodes. */
public class DefaultExtendedTreeModel extends DefaultTreeModel implements IExtendedTreeModel
{
	public DefaultExtendedTreeModel(TreeNode root)
	{
		super(root);
	}

	public DefaultExtendedTreeModel(TreeNode root, boolean asksAllowsChildren)
	{
		super(root, asksAllowsChildren);
	}

	/** The path of the node selected in the model (its lead selection), or null. */
	protected TreePath leadPath;

	/** Selects the path and tells the selection listeners (IExtendedTreeSelectionListener) of the model. */
	public void setSelectionPath(TreePath path, com.ibm.psw.wcl.core.AContext context)
	{
		TreePath old = leadPath;
		leadPath = path;
		selection.clear();
		if (path != null)
			selection.add(path);
		fireValueChanged(new ExtendedTreeSelectionEvent(this, path, true, old, path, context));
	}

	/** The paths expanded in the model. */
	private final java.util.Set<TreePath> expanded = new java.util.HashSet<TreePath>();

	/** Expands the path: tells the expansion listeners of the model, unless it is expanded already or a will-expand listener refuses. */
	public void expandPath(TreePath path, com.ibm.psw.wcl.core.AContext context)
	{
		if (!expanded.contains(path) && fireTreeWillExpand(path, context, true) && expanded.add(path))
			fireTreeExpanded(path, context);
	}

	/** Collapses an expanded path: tells the expansion listeners of the model, unless a will-expand listener refuses. */
	public void collapsePath(TreePath path, com.ibm.psw.wcl.core.AContext context)
	{
		if (expanded.contains(path) && fireTreeWillExpand(path, context, false) && expanded.remove(path))
			fireTreeCollapsed(path, context);
	}

	public boolean isExpanded(TreePath path)
	{
		return expanded.contains(path);
	}

	/** Tells the will-expand listeners of the model that the path will expand (or collapse); false if one refuses. */
	protected boolean fireTreeWillExpand(TreePath path, com.ibm.psw.wcl.core.AContext context, boolean expand)
	{
		try
		{
			for (IExtendedTreeWillExpandListener l : listenerList.getListeners(IExtendedTreeWillExpandListener.class))
				if (expand)
					l.treeWillExpand(new ExtendedTreeExpansionEvent(this, path, context));
				else
					l.treeWillCollapse(new ExtendedTreeExpansionEvent(this, path, context));
		}
		catch (javax.swing.tree.ExpandVetoException e)
		{
			return false;
		}
		return true;
	}

	protected void fireTreeExpanded(TreePath path, com.ibm.psw.wcl.core.AContext context)
	{
		for (IExtendedTreeExpansionListener l : listenerList.getListeners(IExtendedTreeExpansionListener.class))
			l.treeExpanded(new ExtendedTreeExpansionEvent(this, path, context));
	}

	protected void fireTreeCollapsed(TreePath path, com.ibm.psw.wcl.core.AContext context)
	{
		for (IExtendedTreeExpansionListener l : listenerList.getListeners(IExtendedTreeExpansionListener.class))
			l.treeCollapsed(new ExtendedTreeExpansionEvent(this, path, context));
	}

	protected void fireValueChanged(ExtendedTreeSelectionEvent event)
	{
		for (IExtendedTreeSelectionListener l : listenerList.getListeners(IExtendedTreeSelectionListener.class))
			l.valueChanged(event);
	}

	/** How many nodes may be selected at once (the tree's selection mode); kept for the tree shown over the model. */
	private int selectionMode;

	public void setSelectionMode(int selectionMode)
	{
		this.selectionMode = selectionMode;
	}

	/** The paths selected (several in the discontiguous mode). */
	private final java.util.LinkedHashSet<TreePath> selection = new java.util.LinkedHashSet<TreePath>();

	public boolean isPathSelected(TreePath path)
	{
		return selection.contains(path);
	}

	public TreePath[] getSelectionPaths()
	{
		return selection.isEmpty() ? null : selection.toArray(new TreePath[0]);
	}

	/** Selects the paths (null entries are skipped); the listeners are not told. */
	public void setSelectionPaths(TreePath[] paths, com.ibm.psw.wcl.core.AContext context)
	{
		selection.clear();
		for (int i = 0; paths != null && i < paths.length; i++)
			if (paths[i] != null)
				selection.add(paths[i]);
	}

	public void clearSelection(com.ibm.psw.wcl.core.AContext context)
	{
		selection.clear();
	}

	public void addTreeSelectionListener(IExtendedTreeSelectionListener listener)
	{
		listenerList.add(IExtendedTreeSelectionListener.class, listener);
	}

	public void removeTreeSelectionListener(IExtendedTreeSelectionListener listener)
	{
		listenerList.remove(IExtendedTreeSelectionListener.class, listener);
	}

	public void addTreeWillExpandListener(IExtendedTreeWillExpandListener listener)
	{
		listenerList.add(IExtendedTreeWillExpandListener.class, listener);
	}

	public void removeTreeExpansionListener(IExtendedTreeExpansionListener listener)
	{
		listenerList.remove(IExtendedTreeExpansionListener.class, listener);
	}
}
