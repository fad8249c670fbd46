package com.ibm.psw.wcl.components.tree;

import com.ibm.psw.wcl.core.TriggerContext;
import java.util.EventObject;
import javax.swing.tree.TreePath;

/** The selection of a tree changed, in the request that changed it. */
public class ExtendedTreeSelectionEvent extends EventObject
{
	private final transient TriggerContext context_;
	private final TreePath oldLead_;
	private final TreePath newLead_;

	public ExtendedTreeSelectionEvent(Object source, TriggerContext context, TreePath oldLead, TreePath newLead)
	{
		super(source);
		context_ = context;
		oldLead_ = oldLead;
		newLead_ = newLead;
	}

	public TriggerContext getContext() { return context_; }
	public TreePath getOldLeadSelectionPath() { return oldLead_; }
	public TreePath getNewLeadSelectionPath() { return newLead_; }

	/** The paths whose selection changed: the one selected now, else the one no longer selected. */
	public TreePath[] getPaths() { return new TreePath[] { (newLead_ != null) ? newLead_ : oldLead_ }; }

	/** Whether the path of getPaths was selected (not unselected). */
	public boolean isAddedPath() { return newLead_ != null; }

	/** The path of the lead node (the one selected, or unselected). */
	public TreePath getPath() { return (newLead_ != null) ? newLead_ : oldLead_; }

	/** The selection of the path changed (isNew: selected now) from the old lead to the new one, in the context. */
	public ExtendedTreeSelectionEvent(Object source, TreePath path, boolean isNew, TreePath oldLead, TreePath newLead,
			com.ibm.psw.wcl.core.AContext context)
	{
		this(source, (context instanceof TriggerContext) ? (TriggerContext) context : null, isNew ? oldLead : path,
				isNew ? newLead : null);
	}
}
