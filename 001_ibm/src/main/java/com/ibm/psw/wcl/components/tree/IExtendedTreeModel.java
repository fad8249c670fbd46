package com.ibm.psw.wcl.components.tree;

import javax.swing.tree.TreeModel;

/** The model of a {@link WTree}. */
public interface IExtendedTreeModel extends TreeModel
{
}
