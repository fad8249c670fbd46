package com.ibm.psw.wcl.components.tree;

import com.ibm.psw.wcl.core.cell.CellInfo;
import javax.swing.tree.TreePath;

/** A node of a tree being rendered: its value and its path. */
public class TreeCellInfo extends CellInfo
{
	private final TreePath path_;

	public TreeCellInfo(Object value, WTree tree, TreePath path)
	{
		super(value, tree);
		path_ = path;
	}

	public TreePath getPath()
	{
		return path_;
	}
}
