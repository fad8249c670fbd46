/*
 * Marks the console taskbar's button row dirty when the portfolio selection moves to a leaf node,
 * or on any property change from another source. The constructor walks the portfolio tree once,
 * maps each node's context to the node, and registers for the portfolio's selection property.
 * propertyChange uses that map to turn the newly selected context back into a node.
 */
package com.ibm.itim.ui.listener;

import com.ibm.psw.cct.console.CctConsole;
import com.ibm.psw.wcc.portfolio.WccPortfolio;
import com.ibm.psw.wcc.portfolio.WccPortfolioNode;
import com.ibm.psw.wcc.taskbar.WccTaskButtonRow;
import com.ibm.psw.wcl.components.tree.IExtendedTreeModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

public class TaskbarRefreshListener implements PropertyChangeListener
{
	private WccTaskButtonRow _buttonRow;
	/**
	 * Filled only in the constructor, so nodes added to the tree afterwards are not in it.
	 */
	private Map _contextPortfolioNodeMap;

	public TaskbarRefreshListener(CctConsole console)
	{
		_buttonRow = console.getConsoleTaskbar().getTaskButtonRow();

		_contextPortfolioNodeMap = new HashMap();

		WccPortfolio portfolio = console.getConsolePortfolio();
		IExtendedTreeModel treeModel = portfolio.getModel();
		WccPortfolioNode rootNode = (WccPortfolioNode) treeModel.getRoot();

		populateNodeMap(treeModel, rootNode);

		portfolio.addPropertyChangeListener("SELECTION_PROPERTY", this);
	}

	/**
	 * Depth-first over children only, so the root itself is never mapped; a later node with an
	 * equal context replaces an earlier one.
	 */
	private void populateNodeMap(IExtendedTreeModel treeModel, WccPortfolioNode parentNode)
	{
		int childCount = treeModel.getChildCount(parentNode);
		for (int i = 0; i < childCount; i++)
		{
			WccPortfolioNode node = (WccPortfolioNode) treeModel.getChild(parentNode, i);
			_contextPortfolioNodeMap.put(node.getContext(), node);

			if (!node.isLeaf())
			{
				populateNodeMap(treeModel, node);
			}
		}
	}

	private void refresh()
	{
		_buttonRow.setDirty(true);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		// filter out some non leaf node selections ...
		if (evt.getSource() instanceof WccPortfolio)
		{
			WccPortfolioNode node = (WccPortfolioNode) _contextPortfolioNodeMap.get(evt.getNewValue());
			if (node.isLeaf())
				refresh();
		}
		else
		{
			refresh();
		}
	}
}
