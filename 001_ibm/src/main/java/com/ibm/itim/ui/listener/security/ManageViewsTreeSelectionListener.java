package com.ibm.itim.ui.listener.security;

import com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel;
import com.ibm.psw.wcl.components.tree.ExtendedTreeSelectionEvent;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * The listener for Manage Views manage tree
 * recursively selects the children and parents of the selected item
 */
public class ManageViewsTreeSelectionListener implements IExtendedTreeSelectionListener
{
	
	public void valueChanged(ExtendedTreeSelectionEvent e)
	{
		recursePath(e);
	}
	
	/**
	 * Recursively select or deselect parents and children of the changed path
	 * @param e the selection event
	 */
	private void recursePath(ExtendedTreeSelectionEvent e)
	{
		ArrayList pathsToActOn=new ArrayList();
		TreePath[] selectionPaths=e.getPaths();
		boolean isSelected=e.isAddedPath();
		//get the model from the tree
		ManageViewsTreeModel source=(com.ibm.itim.ui.viewmodel.security.ManageViewsTreeModel)e.getSource();
		
		TreePath selectionPath=selectionPaths[0];
		
		//The root is selected
		//if a child is unselected, deselect the parent. Otherwise top (root) + others is selected which 
		//is valid in the tree, we don't want that
		DefaultMutableTreeNode selectedNode=(DefaultMutableTreeNode)selectionPath.getLastPathComponent();
		if (!selectedNode.isRoot())
		{
			//select or deselect the parents that are directly above
			//the selected item in the selection hierarchy
			selectParent(selectionPath,pathsToActOn,source,isSelected);
		}
		
		//if none of the children of the node is selected, select all children
		if (!areAnyChildrenSelected(selectedNode,source) && isSelected)
		{
			modifyChildren(selectionPath,isSelected,source,pathsToActOn);
		}
		
		//if the node was deselected and some children are selected, deselect them
		else if (areAnyChildrenSelected(selectedNode,source) && !isSelected)
		{
			modifyChildren(selectionPath,isSelected,source,pathsToActOn);
		}
		
		if (pathsToActOn.size()>0 )
		{
			TreePath[] treePaths=new TreePath[pathsToActOn.size()];
			System.arraycopy(pathsToActOn.toArray(),0,treePaths,0,pathsToActOn.size());
			
			//need to merge the new selects/deselects with what is selected/unselected currently
			TreePath[] allCurrentlySelected=source.getSelectionPaths();
			//combine currently selected with selected from above and return
			TreePath[] completedPath=getCompletedPath(allCurrentlySelected,treePaths,isSelected);
			source.clearSelection(e.getContext());
			source.setSelectionPaths(completedPath,e.getContext());
		}
	}
	
	/**
	 * iteratively step up all parents and collect the parent paths to select or deselect
	 */
	public void selectParent(TreePath selectionPath, ArrayList pathsToActOn, ManageViewsTreeModel source, boolean wasSelected)
	{
		DefaultMutableTreeNode selectedNode=(DefaultMutableTreeNode)selectionPath.getLastPathComponent();
		
		if (!selectedNode.isRoot())
		{
			TreePath theParentPath=selectionPath.getParentPath();
			DefaultMutableTreeNode theParentNode=(DefaultMutableTreeNode)theParentPath.getLastPathComponent();
			TreePath theParentNodePath=new TreePath(theParentNode.getPath());
			
			//a node with a child selected, is unselected;
			//unselect (deselect) the parent
			//
			//also, the root is selected and we are selecting another node+root not valid
			//unselect (deselect) the root
			if (source.isPathSelected(theParentNodePath))
			{
				//if a child was unselected, then dont perform any other checks
				if (!wasSelected)
				{
					//if some children are still selected, DON'T deselect the parents
					if (!areAnyChildrenSelected(theParentNode,selectedNode,source))
					{
						pathsToActOn.add(theParentNodePath);
						selectParent(theParentNodePath,pathsToActOn,source,wasSelected);
					}
				}
			}
			else
			{
				if (wasSelected)
				{
					pathsToActOn.add(theParentNodePath);
					selectParent(theParentNodePath,pathsToActOn,source,wasSelected);
				}
			}
		}
	}
	
	private void modifyChildren(TreePath selectionPath, boolean wasSelected, ManageViewsTreeModel source, ArrayList pathsToActOn)
	{
		DefaultMutableTreeNode selectedNode=(DefaultMutableTreeNode)selectionPath.getLastPathComponent();
		int numChildren=selectedNode.getChildCount();
		for(int i=0;i<numChildren;i++)
		{
			DefaultMutableTreeNode child=(DefaultMutableTreeNode)selectedNode.getChildAt(i);
			Object[] pathArray=child.getPath();
			TreePath treePath=new TreePath(pathArray);
			//if was selected, only select unselected children
			if (wasSelected && !source.isPathSelected(treePath))
				pathsToActOn.add(treePath);
			//if was unselected, only unselect selected children
			else if (!wasSelected && source.isPathSelected(treePath))
				pathsToActOn.add(treePath);
			if (!child.isLeaf())
				modifyChildren(treePath,wasSelected,source,pathsToActOn);
		}
	}
	
	private TreePath[] getCompletedPath(TreePath[] currentPath, TreePath[] editPath, boolean toAdd) 
	{
		TreePath[] thePath=new TreePath[1000];
		int index=0;
		if (currentPath!=null)
		{
			if (toAdd)
			{
				index=editPath.length;
				System.arraycopy(editPath,0,thePath,0,editPath.length);
			}
			
			for(int i=0;i<currentPath.length;i++)
			{
				thePath[index]=currentPath[i];
				index++;
				for(int j=0;j<editPath.length;j++)
				{
					if (currentPath[i].equals(editPath[j]))
					{
						index--;
						thePath[index]=null;
					}
				}
			}
			return thePath;
		}
		return editPath;
	}
	
	/**
	 * Checks to see if any of the children of the node are selected
	 * @param parent
	 * @return true if at least one of the children is selected
	 */
	private boolean areAnyChildrenSelected(DefaultMutableTreeNode parent,ManageViewsTreeModel source)
	{
		//goes through all children of the selected node
		//returns true if at least 1 of the children are selected
		//otherwise false, none are selected
		for(int index=0;index<parent.getChildCount();index++)
		{
			DefaultMutableTreeNode childNode=(DefaultMutableTreeNode)parent.getChildAt(index);
			TreePath childPath=new TreePath(childNode.getPath());
			if (source.isPathSelected(childPath))
				return true;
		}
		return false;
	}
	
	private boolean areAnyChildrenSelected(DefaultMutableTreeNode parent,DefaultMutableTreeNode notThisNode,ManageViewsTreeModel source)
	{
		TreePath selectedChildPath=new TreePath(notThisNode.getPath());
		//goes through all children of the selected node
		//returns true if at least 1 of the children are selected
		//otherwise false, none are selected
		for(int index=0;index<parent.getChildCount();index++)
		{
			DefaultMutableTreeNode childNode=(DefaultMutableTreeNode)parent.getChildAt(index);
			TreePath childPath=new TreePath(childNode.getPath());
			if (source.isPathSelected(childPath) && !selectedChildPath.equals(childPath))
				return true;
		}
		return false;
	}
}
