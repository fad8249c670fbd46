package com.ibm.psw.wcl.components.tree;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.AWCell;
import com.ibm.psw.wcl.core.renderer.ICellRenderer;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.RendererInfo;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

/**
 * A tree over a tree model. Each shown node is a link that selects it, and a branch has a joint
 * that expands or collapses it; selection and expansion reach the registered listeners.
 */
public class WTree extends WComponent
{
	private static final String SELECT = "SELECT:";
	private static final String TOGGLE = "TOGGLE:";

	private IExtendedTreeModel model_;
	private final int selectionMode_;
	private boolean rootVisible_ = true;
	private boolean branchesVisible_ = true;
	private final Set expanded_ = new HashSet();
	private TreePath selection_;
	private final ArrayList selectionListeners_ = new ArrayList();
	private final ArrayList expandListeners_ = new ArrayList();
	private final Map cellRenderers_ = new LinkedHashMap();
	private final ArrayList shownPaths_ = new ArrayList();

	public WTree(IExtendedTreeModel model, int selectionMode)
	{
		this(Id.NONE, model, selectionMode);
	}

	public WTree(Id id, IExtendedTreeModel model, int selectionMode)
	{
		super(id);
		model_ = model;
		selectionMode_ = selectionMode;
	}

	public IExtendedTreeModel getModel() { return model_; }

	public void setModel(IExtendedTreeModel model)
	{
		Object old = model_;
		model_ = model;
		expanded_.clear();
		selection_ = null;
		firePropertyChange("model", old, model, true);
	}

	public boolean isRootVisible() { return rootVisible_; }
	public void setRootVisible(boolean visible) { rootVisible_ = visible; setDirty(true); }
	public void setBranchesVisible(boolean visible) { branchesVisible_ = visible; setDirty(true); }

	public void addTreeSelectionListener(IExtendedTreeSelectionListener l) { if (l != null) selectionListeners_.add(l); }
	public void removeTreeSelectionListener(IExtendedTreeSelectionListener l) { selectionListeners_.remove(l); }
	public void addTreeWillExpandListener(IExtendedTreeWillExpandListener l) { if (l != null) expandListeners_.add(l); }
	public void removeTreeWillExpandListener(IExtendedTreeWillExpandListener l) { expandListeners_.remove(l); }

	/** Nodes whose value is of the class are rendered by a renderer of the class, with the cell. */
	public void setCellRenderer(Class valueClass, Class rendererClass, AWCell cell, RendererInfo info) throws RendererException
	{
		try
		{
			cellRenderers_.put(valueClass, new Object[] { (ICellRenderer) rendererClass.getDeclaredConstructor().newInstance(), cell });
			if (cell != null)
				cell.setOwner(this);
		}
		catch (Exception e)
		{
			throw new RendererException(e);
		}
		setDirty(true);
	}

	/** The renderer and the cell for the value ({renderer, cell}), by the value's nearest class; null if none. */
	public Object[] getCellRenderer(Object value)
	{
		for (Class c = (value == null) ? Object.class : value.getClass(); c != null; c = c.getSuperclass())
		{
			Object[] r = (Object[]) cellRenderers_.get(c);
			if (r != null)
				return r;
		}
		return null;
	}

	public TreePath getSelectionPath() { return selection_; }

	/** Selects the path (null: nothing); a change is told to the selection listeners, as a click tells them. */
	public void setSelectionPath(TreePath path)
	{
		TreePath old = selection_;
		selection_ = path;
		firePropertyChange("selectionPath", old, path, true);
		if (old == null ? path == null : old.equals(path))
			return;
		ExtendedTreeSelectionEvent event = new ExtendedTreeSelectionEvent(this, null, old, path);
		for (Iterator it = new ArrayList(selectionListeners_).iterator(); it.hasNext();)
			((IExtendedTreeSelectionListener) it.next()).valueChanged(event);
	}

	public boolean isExpanded(TreePath path)
	{
		for (TreePath p = path; p != null; p = p.getParentPath())
			if (!expanded_.contains(p) && !(model_ instanceof DefaultExtendedTreeModel && ((DefaultExtendedTreeModel) model_).isExpanded(p)))
				return false;
		return path != null;
	}

	public boolean isCollapsed(TreePath path)
	{
		return !isExpanded(path);
	}

	public void expandPath(TreePath path)
	{
		expand(path, true, null);
	}

	public void collapsePath(TreePath path)
	{
		expand(path, false, null);
	}

	public void expandAllPaths()
	{
		if (model_ != null && model_.getRoot() != null)
			expandAll(new TreePath(model_.getRoot()));
		setDirty(true);
	}

	private void expandAll(TreePath path)
	{
		Object node = path.getLastPathComponent();
		if (model_.isLeaf(node))
			return;
		expanded_.add(path);
		for (int i = 0; i < model_.getChildCount(node); i++)
			expandAll(path.pathByAddingChild(model_.getChild(node, i)));
	}

	public void collapseAllPaths()
	{
		expanded_.clear();
		setDirty(true);
	}

	/** Expands (with its ancestors) or collapses the path, unless a will-expand listener refuses. */
	private void expand(TreePath path, boolean expand, TriggerContext context)
	{
		if (path == null || isExpanded(path) == expand)
			return;
		ExtendedTreeExpansionEvent event = new ExtendedTreeExpansionEvent(model_, context, path);
		try
		{
			for (Iterator it = new ArrayList(expandListeners_).iterator(); it.hasNext();)
			{
				IExtendedTreeWillExpandListener l = (IExtendedTreeWillExpandListener) it.next();
				if (expand)
					l.treeWillExpand(event);
				else
					l.treeWillCollapse(event);
			}
		}
		catch (ExpandVetoException e)
		{
			return;
		}
		if (expand)
			for (TreePath p = path; p != null; p = p.getParentPath())
				expanded_.add(p);
		else
			expanded_.remove(path);
		// the model loads or drops the children of the path (e.g. a pager tree's pages)
		if (model_ instanceof DefaultExtendedTreeModel)
		{
			if (expand)
				((DefaultExtendedTreeModel) model_).expandPath(path, context);
			else
				((DefaultExtendedTreeModel) model_).collapsePath(path, context);
		}
		setDirty(true);
	}

	/** The paths to show, in order: the root (if shown) and the children of each expanded path. */
	public List getShownPaths()
	{
		shownPaths_.clear();
		if (model_ != null && model_.getRoot() != null)
		{
			TreePath root = new TreePath(model_.getRoot());
			if (rootVisible_)
				addShown(root);
			else
				addChildren(root);
		}
		return new ArrayList(shownPaths_);
	}

	private void addShown(TreePath path)
	{
		shownPaths_.add(path);
		if (isExpanded(path))
			addChildren(path);
	}

	private void addChildren(TreePath path)
	{
		Object node = path.getLastPathComponent();
		for (int i = 0; i < model_.getChildCount(node); i++)
			addShown(path.pathByAddingChild(model_.getChild(node, i)));
	}

	/** The URL that selects (or, with toggle, expands or collapses) a shown path. */
	public String getNodeURL(AContext context, TreePath path, boolean toggle)
	{
		return getTrigger(context.getTriggerFactory(), (toggle ? TOGGLE : SELECT) + shownPaths_.indexOf(path), true).getURL();
	}

	public boolean handleTrigger(String name, TriggerContext context)
	{
		boolean toggle = name.startsWith(TOGGLE);
		if (!toggle && !name.startsWith(SELECT))
			return super.handleTrigger(name, context);
		int index = Integer.parseInt(name.substring(name.indexOf(':') + 1));
		if (index < 0 || index >= shownPaths_.size())
			return false;
		TreePath path = (TreePath) shownPaths_.get(index);
		if (toggle)
		{
			expand(path, !isExpanded(path), context);
			return true;
		}
		TreePath old = selection_;
		selection_ = path;
		setDirty(true);
		ExtendedTreeSelectionEvent event = new ExtendedTreeSelectionEvent(this, context, old, path);
		for (Iterator it = new ArrayList(selectionListeners_).iterator(); it.hasNext();)
			((IExtendedTreeSelectionListener) it.next()).valueChanged(event);
		return true;
	}

	/** The shown path at the index (in the order of getShownPaths), or null. */
	public TreePath getPathForIndex(int index)
	{
		List shown = getShownPaths();
		return index < 0 || index >= shown.size() ? null : (TreePath) shown.get(index);
	}

	/** The index of the path among the shown paths, or -1. */
	public int getIndexForPath(TreePath path)
	{
		return getShownPaths().indexOf(path);
	}

	/** The index of the selected path among the shown paths, or -1. */
	public int getSelectionIndex()
	{
		return selection_ == null ? -1 : getIndexForPath(selection_);
	}

	public void clearSelection()
	{
		setSelectionPath(null);
	}

	public void expandPath(TreePath path, TriggerContext context)
	{
		expand(path, true, context);
	}

	public void collapsePath(TreePath path, TriggerContext context)
	{
		expand(path, false, context);
	}

	/**
	 * A tree over the model that the page keeps, with the listener of its commands, in a scope
	 * ("session") under the ids given; the tree shows the model, and the listener is reached
	 * through the menus of the cells.
	 */
	public WTree(IExtendedTreeModel model, String modelScope, String modelId,
			com.ibm.psw.wcl.core.ICommandListener listener, String listenerScope, String listenerId, int selectionMode)
	{
		this(model, selectionMode);
	}
}
