package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Listens to <B>Define Views</B> checkbox tree and performs the following tasks:
 * <ul>
 * <li>The listener will check or uncheck (depending on the current state of the checkbox) of all
 * children when you click a check box tree node.</li>
 * <li>If all the children of an internal node are selected, the listener will also check the
 * parent; similarly if all the children of an internal node are unselected, the listener will also
 * uncheck the parent.</li>
 * <li>If all the children of an internal node are selected and all the parents are selected, the
 * listener will also check the root node; similarly if all the children of an internal node are
 * unselected, and all the parents are unselected, the listener will also uncheck the root node.</li>
 * </ul>
 * 
 */
public class DefineViewsTreeSelectionListener implements IExtendedTreeSelectionListener {

	/**
	 * TreeSelectionListener for the Define Views tree
	 * 
	 */
	public DefineViewsTreeSelectionListener() {
		super();
	}

	public void valueChanged(ExtendedTreeSelectionEvent e) {
		TreePath[] selectionPaths = e.getPaths();

		// Only single-path events are handled. Events with several paths, such as those the
		// selection reset below may raise, are ignored.
		if (selectionPaths.length != 1) {
			return;
		}

		// True when the clicked box was checked, false when it was unchecked.
		boolean isSelected = e.isAddedPath();

		ManageViewsTreeModel source = (ManageViewsTreeModel) e.getSource();

		// This arrayList is used to hold an array of treepaths that
		// this listener will arbitrarily insert into the selection
		// model

		ArrayList pathsToActOn = new ArrayList();

		TreePath selectionPath = selectionPaths[0];
		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) selectionPath
				.getLastPathComponent();

		// Get the root outta here so we can compare later
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) source
				.getRoot();

		// The parent node must always be checked/unchecked if
		// all of its children are checked/unchecked.
		//
		// Note that if there is no parent, there is nothing to do, this done below
		if (!selectedNode.isRoot()) {
			TreePath theParentPath = selectionPath.getParentPath();
			DefaultMutableTreeNode theParentNode = (DefaultMutableTreeNode) theParentPath
					.getLastPathComponent();
			TreePath theParentNodePath = new TreePath(theParentNode
					.getPath());

			// Now we can check or uncheck the parent node dependent
			// upon how many of its children are checked
			if (areAllChildrenSelected(theParentNode, source)) {
				pathsToActOn.add(theParentNodePath);
				if (selectedNode.isLeaf()) {
					// we assume we must update the root
					boolean checkGrandparent = true;
					// but call me a pessimist if you will.
					for (int index = 0; index < root.getChildCount(); index++) {
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) root
								.getChildAt(index);
						TreePath childPath = new TreePath(
								childNode.getPath());
						// The parent is skipped here because its path is being added in this same
						// event. The root is added only if every other top-level node is already
						// selected.
						if ((!childPath.equals(theParentNodePath))
								&& (!source.isPathSelected(childPath))) {
							checkGrandparent = false;
						}
					}
					if (checkGrandparent) {
						pathsToActOn.add(new TreePath(root
								.getPath()));
					}
				}
			}
			// Unchecking a child under a checked parent unchecks the parent. For a leaf, the root
			// is also unchecked when every other top-level node is selected.
			if ((!isSelected)
					&& (source.isPathSelected(theParentNodePath))) {
				pathsToActOn.add(theParentNodePath);
				if (selectedNode.isLeaf()) {
					// we assume we must update the root
					boolean uncheckGrandparent = true;
					// but call me a pessimist if you will.
					for (int index = 0; index < root.getChildCount(); index++) {
						DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) root
								.getChildAt(index);
						TreePath childPath = new TreePath(
								childNode.getPath());
						if ((!childPath.equals(theParentNodePath))
								&& (!source.isPathSelected(childPath))) {
							uncheckGrandparent = false;
						}
					}
					if (uncheckGrandparent) {
						pathsToActOn.add(new TreePath(root
								.getPath()));
					}
				}
			}
		}

		// For an inner node, the node and each child go into the edit list. A grandchild goes in
		// only when its state differs from the new state, and only two levels below the clicked
		// node are walked.
		if (!selectedNode.isLeaf()) {
			int numChildren = selectedNode.getChildCount();
			pathsToActOn.add(selectionPath);
			for (int i = 0; i < numChildren; i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) selectedNode
						.getChildAt(i);

				// load up path to actOn
				Object[] pathArray = selectedNode.isRoot() ? new Object[] {
						selectedNode, child } : new Object[] {
						source.getRoot(), selectedNode, child };

				TreePath treePath = new TreePath(pathArray);

				pathsToActOn.add(treePath);
				if (!child.isLeaf()) {
					int numGrandChildren = child
							.getChildCount();
					for (int k = 0; k < numGrandChildren; k++) {
						DefaultMutableTreeNode grandChild = (DefaultMutableTreeNode) child
								.getChildAt(k);
						TreePath leafPath = new TreePath(
								new Object[] { selectedNode,
										child, grandChild });
						if ((isSelected && !source
								.isPathSelected(leafPath))
								|| (!isSelected && source
										.isPathSelected(leafPath))) {
							pathsToActOn.add(leafPath);
						}
					}
				}
			}
		}

		// The edit list is merged with the current selection, and the result replaces the whole
		// selection.
		if (pathsToActOn.size() > 0) {
			TreePath[] treePaths = new TreePath[pathsToActOn.size()];
			System.arraycopy(pathsToActOn.toArray(), 0, treePaths, 0,
					pathsToActOn.size());
			TreePath[] allCurrentlySelected = source.getSelectionPaths();
			TreePath[] completedPath = getCompletedPath(
					allCurrentlySelected, treePaths, isSelected);
			// the following statement may result in calls to this listener
			source.clearSelection(e.getContext());
			source.setSelectionPaths(completedPath, e.getContext());
		}
	}

	/**
	 * 
	 * getCompletedPath.
	 * 
	 * @param currentPath
	 * @param editPath
	 * @param toAdd
	 * @return the new input state of the tree model
	 */
	private TreePath[] getCompletedPath(TreePath[] currentPath,
			TreePath[] editPath, boolean toAdd) {

		// Edit paths come first when adding; each current path that matches an edit path steps the
		// index back. Example: current [A,B,C], edit [B,D]. Adding gives [B,D,A,C,null] and
		// removing gives [A,C,null,null,null]. Unused slots stay null at the end.
		int index = 0;
		if (null != currentPath) {
			TreePath[] thePath = new TreePath[editPath.length + currentPath.length];
			if (toAdd) {
				index = editPath.length;
				System.arraycopy(editPath, 0, thePath, 0, editPath.length);
			}
			for (int i = 0; i < currentPath.length; i++) {
				thePath[index] = currentPath[i];
				index++;
				for (int j = 0; j < editPath.length; j++) {
					if (currentPath[i].equals(editPath[j])) {
						index--;
						thePath[index] = null;
					}
				}
			}
			return thePath;
		} else {
			// With no current selection, the edit paths are returned as they are.
			return editPath;
		}
	}

	/**
	 * are all the children of the given node represented by the given path selected in the given
	 * tree model
	 * 
	 * @param parent
	 * @param source
	 * @return true if all children are selected, false otherwise
	 */
	private boolean areAllChildrenSelected(DefaultMutableTreeNode parent,
			ManageViewsTreeModel source) {
		// A node with no children counts as having all children selected.
		for (int index = 0; index < parent.getChildCount(); index++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parent
					.getChildAt(index);
			TreePath childPath = new TreePath(childNode.getPath());
			if (!source.isPathSelected(childPath)) {
				return false;
			}
		}
		return true;
	}
}
