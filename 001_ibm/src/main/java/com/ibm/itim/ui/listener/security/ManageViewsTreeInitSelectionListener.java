package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * <p>Selection listener for the Tree with System level objects </p>
 * 
 *
 */
public class ManageViewsTreeInitSelectionListener implements IExtendedTreeSelectionListener {
	/** @see com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener#valueChanged(com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent) */
    public void valueChanged(ExtendedTreeSelectionEvent e) {
	    // Keeps ancestors consistent with the changed node: selecting a node selects its
	    // unselected parents, and deselecting the last selected child deselects its parent.
	    recursePath(e);
	}	
	
	/**
	 * Selects or deselects the parents of the changed node as needed and
	 * applies the resulting selection to the model.
	 * @param e the tree selection event
	 */
	private void recursePath(ExtendedTreeSelectionEvent e) {
	    // Get the selected path and the eventSource (i.e., <code>TreeModel</code>).
	    ArrayList pathsToActOn = new ArrayList();
	    TreePath[] selectionPaths = e.getPaths();
	    boolean isSelected = e.isAddedPath();
	    ManageViewsTreeModel source = (ManageViewsTreeModel) e.getSource();

	    // Only the first changed path is considered.
	    TreePath selectionPath = selectionPaths[0];
	    DefaultMutableTreeNode selectedNode = 
	        (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
	    // if you're not the root node	    
	    if (!selectedNode.isRoot()) 
	        selectParent(selectionPath, pathsToActOn, source, isSelected);
        
	    // If no ancestor needs to change, the model's own selection is left as it is.
	    if (pathsToActOn.size() > 0) {
	        TreePath[] treePaths = new TreePath[pathsToActOn.size()];
	        System.arraycopy(pathsToActOn.toArray(), 0, treePaths, 0, pathsToActOn.size());
		    TreePath[] allCurrentlySelected = source.getSelectionPaths();
		    // The merged selection replaces the current one completely: first clear, then set.
		    TreePath[] completedPath = getCompletedPath(allCurrentlySelected, treePaths, isSelected);
		
		    // remove old selection
		    source.clearSelection(e.getContext());
		    // set it to new add or removed selection
		    source.setSelectionPaths(completedPath, e.getContext());		    
	    }
	}
	
	/**
	 * Determine if we must recurse up.<br>
	 * Recurse up when a node was selected and its parent is not, or when a node
	 * was deselected and none of its siblings remain selected.
	 * @param selectionPath - the path of the node whose parent may need to change
	 * @param pathsToActOn - the complete array of paths to be selected
	 * @param source - reference to the source model
     * @param wasSelected - true if the node was selected, false if it was deselected
	 */
	public void selectParent(final TreePath selectionPath, final ArrayList pathsToActOn,
	        final ManageViewsTreeModel source, boolean wasSelected) {
	    
	    // Recursion climbs one level per call and stops at the root or at the first parent that
	    // needs no change. For example, selecting a leaf whose parent and grandparent are
	    // unselected adds both of them.
	    final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
	    if (!selectedNode.isRoot()) {
	        TreePath theParentPath = selectionPath.getParentPath();
	        DefaultMutableTreeNode theParentNode = 
	            (DefaultMutableTreeNode) theParentPath.getLastPathComponent();
		    // The parent path is rebuilt from the node's full path so it matches the paths the
		    // model reports as selected.
		    TreePath theParentNodePath = new TreePath(theParentNode.getPath());
            if (source.isPathSelected(theParentNodePath)) {
                // if you've been inactivated (activation is false) and you have no siblings active
                if (!wasSelected && !areAnyChildrenSelected(theParentNode, selectedNode, source)) {
		            pathsToActOn.add(theParentNodePath);		            
		            // recurse up the tree to the next deselection of the parent
	                selectParent(theParentNodePath, pathsToActOn, source, wasSelected);
     		    }
		    } else {
		        // if you've been activated (activation is true) and your parent is not selected,
                // the parent gets selected too
		        if (wasSelected) {
		            pathsToActOn.add(theParentNodePath);
		            // recurse up the tree to the next selection of the parent
	                selectParent(theParentNodePath, pathsToActOn, source, wasSelected);
		        }
		    }
	    }
	}
	
	/*
	 * Merge the changed paths into the current selection: when adding, the
	 * changed paths come first; current paths that were changed are dropped
	 */
	private TreePath[] getCompletedPath(TreePath[] currentPath, TreePath[] editPath, boolean toAdd) {
	    // Slots after the last merged path stay null, so the returned array is longer than the
	    // selection.
	    TreePath [] thePath = new TreePath[1000];
	    int index = 0;
	    if(currentPath != null){
		    // When adding, the changed paths come first and current paths equal to any of them are
		    // dropped. For example, current [A, P] and changed [P] give [P, A, null, ...]. When
		    // removing, current [A, B, C] and changed [B] give [A, C, null, ...].
		    if (toAdd) {
			    index = editPath.length;
			    System.arraycopy(editPath, 0, thePath, 0, editPath.length);
			}
		    for(int i = 0; i < currentPath.length; i++) {
		        thePath[index] = currentPath[i];
		        index++;
		        for(int j = 0; j < editPath.length; j++) {
		    		if(currentPath[i].equals(editPath[j])) {
		    		    // The matched path's slot is reclaimed and overwritten by the next current
		    		    // path, so no gaps remain.
		    		    index--;
		    		    thePath[index] = null;
		    		}
		        }
		    }
		    return thePath;
		} else {
		    // With nothing selected yet, the changed paths become the whole selection.
		    return editPath;
		}
	}

    
    /**
     * Returns true if any of the parent's children, besides the one that is
     * being removed are active
     * @param parent
     * @param notThisNode
     * @param source
     * @return true if another child of the parent is selected
     */
	private boolean areAnyChildrenSelected(DefaultMutableTreeNode parent,  
	                                    final DefaultMutableTreeNode notThisNode,
	                                    final ManageViewsTreeModel source) {
	    // Siblings are compared by full path equality, so the node being deselected is excluded
	    // even though it may still be marked selected.
	    final TreePath selectedChildPath = new TreePath(notThisNode.getPath());
	    for (int index = 0; index < parent.getChildCount(); index++) {
	        DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parent.getChildAt(index);
	        TreePath childPath = new TreePath(childNode.getPath());
	        // want to see about siblings, not yourself, if you've been deselected
	        if (source.isPathSelected(childPath) && !selectedChildPath.equals(childPath)) {
                return true;
	        }
	    }
		return false;
	}
}
