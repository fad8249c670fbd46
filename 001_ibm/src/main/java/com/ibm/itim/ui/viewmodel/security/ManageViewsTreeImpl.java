package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.dataservices.view.CustomTask;
import com.ibm.itim.dataservices.view.Task;
import com.ibm.itim.ui.common.ConsoleTask;
import com.ibm.itim.ui.resources.NLSUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.tree.DefaultMutableTreeNode;

/** Builds the task tree of a view's tree model from the console's task tree, the view's tasks selected. */
class ManageViewsTreeImpl {

	private final ManageViewsTreeModel model;

	ManageViewsTreeImpl(ManageViewsTreeModel model) {
		this.model = model;
	}

	void setupTree(Locale locale) {
		ArrayList selectedPaths = new ArrayList();
		addTasks((DefaultMutableTreeNode) model.getRoot(), null, null, locale, selectedPaths);
		model.setSelectedPaths(selectedPaths);
	}

	/** The child tasks of the parent task (the top tasks for null), each in its portfolio. */
	private void addTasks(DefaultMutableTreeNode parent, String parentId, String portfolio, Locale locale,
			ArrayList selectedPaths) {
		List<Task> tasks = model.taskTreeMap.get(parentId);
		for (int i = 0; tasks != null && i < tasks.size(); i++) {
			Task task = tasks.get(i);
			// the task's label: its id as a portfolio key where the portfolio names it (REPORTS-USER-AND-ACCOUNTS as
			// REPORTS_USER_AND_ACCOUNTS), else the last part of its id (a top task's id is its key)
			String key = task.getId().replace('-', '_');
			if (key.equals(NLSUtils.getPortfolio(locale, key)))
				key = task.getId().substring(task.getId().lastIndexOf('-') + 1);
			Object[] paths = new Object[parent.getPath().length + 1];
			System.arraycopy(parent.getPath(), 0, paths, 0, paths.length - 1);
			model.initializeTaskNode(paths, new ConsoleTask(task.getId(), key, locale, task instanceof CustomTask), i,
					selectedPaths);
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) parent.getChildAt(i);
			addTasks(node, task.getId(), key, locale, selectedPaths);
			if (node.getChildCount() > 0) {
				model.setSelectionOnParentIfAnyChildrenAreSelected(node, selectedPaths);
			}
		}
	}
}
