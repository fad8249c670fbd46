package com.ibm.psw.wcl.components.tree;

import java.io.Serializable;

/** The base of a tree model that a subclass keeps itself, over any nodes. */
public abstract class AbstractExtendedTreeModel implements IExtendedTreeModel, Serializable
{
}
