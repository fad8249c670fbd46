package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.dataservices.view.Task;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.common.ConsoleTask;
import com.ibm.itim.ui.listener.security.ManageViewsTreeInitSelectionListener;
import com.ibm.itim.ui.listener.security.ManageViewsTreeSelectionListener;
import com.ibm.itim.ui.listener.security.ManageViewsTreeWillExpansionListener;
import com.ibm.psw.wcl.components.tree.DefaultExtendedTreeModel;
import com.ibm.psw.wcl.components.tree.IExtendedTreeSelectionListener;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Tree model for the tree with the checkboxes for selecting tasks for view.
 * Tasks that are viewable in the given <code>View</code> are selected when the
 * tree is set up, and the selection is written back to the <code>View</code>
 * when the viewable tasks are requested.
 * 
 */
public class ManageViewsTreeModel
		extends
			DefaultExtendedTreeModel {
	
    private View viewableTasks = null;
   
    /**
     * The constructor replaces this map with the one it is given.
     */
    public Map<String, List<Task>> taskTreeMap = new HashMap<String, List<Task>>(10);
	 
		
    /**
     * Constructor
     * @param 	inViewableTasks	viewable tasks
     * @param 	locale			locale
     * @param	taskTreeMap		map of task lists used for the tree
     */
    public ManageViewsTreeModel(View inViewableTasks, Locale locale, Map<String, List<Task>> taskTreeMap) {
        // The root carries no task and is never written to the view; only its descendants are
        // visited.
        super(new DefaultMutableTreeNode());		// dummy root
        // Discontiguous selection lets checked tasks in separate branches stay selected together.
        super.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
        super.addTreeWillExpandListener(new ManageViewsTreeWillExpansionListener());
     
        viewableTasks = inViewableTasks;

        this.taskTreeMap = taskTreeMap;
        
        // ... use the init selection listener while the tree is set up, the regular one afterward
        IExtendedTreeSelectionListener initSelectionListener = new ManageViewsTreeInitSelectionListener();
        super.addTreeSelectionListener(initSelectionListener);

        ManageViewsTreeImpl treeImpl = new ManageViewsTreeImpl(this);
        treeImpl.setupTree(locale);
        
        // The init listener is removed only after setupTree has applied the initial selection. The
        // regular listener is added afterward, so it never sees that setup selection.
        super.removeTreeSelectionListener(initSelectionListener);
        super.addTreeSelectionListener(new ManageViewsTreeSelectionListener());
    }
    
    
    /**
     * Uses the tree selection model and the tree structure, to determine 
     * the <code>viewableTasks</code>
     */
    public void updateViewableTasks() {
    	
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) getRoot();
        // Every descendant of the root is revisited, so each task's viewable flag is rewritten
        // from the current selection.
        updateViewableChildTasks(root);
    }

    /**
     * Helper method. Iterates over all children
     * @param node
     */
    public void updateViewableChildTasks(DefaultMutableTreeNode node) {
        
    	Enumeration<DefaultMutableTreeNode> enumeration = (Enumeration) node.children();
        
    	while (enumeration.hasMoreElements()) {
        
        	DefaultMutableTreeNode treeNode = enumeration.nextElement();
        	// The path is built from the root, so it can be matched against the selection model's
        	// paths.
        	TreePath treePath = new TreePath(getPathToRoot(treeNode));
        	
        	if (treeNode.isLeaf()) {
                /* We are at an end node (a task) */
                ConsoleTask consoleTask = (ConsoleTask) treeNode.getUserObject();
                String taskId = consoleTask.getTaskId();
                // A leaf must hold a ConsoleTask, otherwise the cast fails. An unselected leaf is
                // set not viewable.
                viewableTasks.setTaskViewable(taskId, isPathSelected(treePath));
            } else {
                /* We are at a non end node (a group of tasks) */
                if (treeNode.getUserObject() instanceof ConsoleTask) {
                    ConsoleTask consoleTask = (ConsoleTask) treeNode.getUserObject();
                    String taskId = consoleTask.getTaskId();
                    viewableTasks.setTaskViewable(taskId, isPathSelected(treePath));
                }
                updateViewableChildTasks(treeNode);					// recursive
            }
        }
    }
    
    /**
     * Get the associated viewable Tasks, updated from the current tree selection.
     * 
     * @return the viewable tasks
     */
    public View getViewableTasks() {
    	
        // The view is updated in place from the current selection before it is returned.
        updateViewableTasks();
        return viewableTasks;
    }


    protected void initializeTaskNode(Object[] paths, 
									  ConsoleTask task, 
									  int taskNum, 
									  ArrayList selectedPaths) {
        DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(task);
        // paths runs from the root to the new node, so it needs at least two elements. The
        // second-to-last element is the parent, and the last slot is overwritten with the new
        // node.
        DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) paths[paths.length - 2];
        
        // taskNum must lie between 0 and the parent's current child count, or insert throws
        // ArrayIndexOutOfBoundsException. The node is inserted whether or not it is selected.
        parentNode.insert(treeNode, taskNum);
        // With no view, no task starts out selected.
        if (viewableTasks != null && viewableTasks.isTaskViewable(task.getTaskId())) {
            paths[paths.length - 1] = treeNode;				// set in path list
            selectedPaths.add(new TreePath(paths));
        }
    }

    protected void setSelectedPaths(ArrayList selectedPaths) {
    	
		Object [] objList = selectedPaths.toArray();
		TreePath [] paths = new TreePath[objList.length];
		// Copies the list into a TreePath array. An element that is not a TreePath causes
		// ArrayStoreException.
		System.arraycopy(objList, 0, paths, 0, objList.length);

		super.setSelectionPaths(paths, null);
    }

    protected void setSelectionOnParentIfAnyChildrenAreSelected(
    		DefaultMutableTreeNode parentNode, ArrayList selectedPaths) {
    	
		boolean aChildSelected = false;
		for (int i=0; i<parentNode.getChildCount(); i++) {
			DefaultMutableTreeNode childNode =  
					(DefaultMutableTreeNode)parentNode.getChildAt(i);
			
			TreePath childTreePath = new TreePath(childNode.getPath());
			
			// The lookup relies on TreePath equality of path elements. Both paths are built from
			// the root, so they can match.
			if (selectedPaths.contains(childTreePath)) {
				aChildSelected=true;
				break;    					
			}
		}
		
		if (aChildSelected) {
			TreePath parentTreePath = new TreePath(parentNode.getPath());
			// Only direct children are checked, and the parent path is added at most once per
			// call.
			selectedPaths.add(parentTreePath);
		}
    }
    
    
}
