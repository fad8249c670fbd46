package com.ibm.psw.wcl.components.menu;

import java.io.Serializable;

/** The entries of a popup menu: its root menu, and the entry chosen by default. */
public class DefaultMenuModel implements Serializable
{
	private final IMenuItem root_;
	private IMenuItem defaultItem_;

	public DefaultMenuModel(IMenuItem root)
	{
		root_ = root;
	}

	public IMenuItem getMenuRoot()
	{
		return root_;
	}

	public IMenuItem getDefaultMenuItem()
	{
		return defaultItem_;
	}

	public void setDefaultMenuItem(IMenuItem item)
	{
		defaultItem_ = item;
	}
}
