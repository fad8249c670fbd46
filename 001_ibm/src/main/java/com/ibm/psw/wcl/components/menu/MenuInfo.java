package com.ibm.psw.wcl.components.menu;

import java.util.ArrayList;

/** A menu (or submenu): a titled entry holding entries in order. */
public class MenuInfo extends MenuItemInfo
{
	private final ArrayList children_ = new ArrayList();

	/** A menu without a title of its own (a pop-up menu's root). */
	public MenuInfo()
	{
		super(null);
	}

	public MenuInfo(String text)
	{
		super(text);
	}

	public void addChild(IMenuItem item)
	{
		children_.add(item);
	}

	public void removeChild(int index)
	{
		children_.remove(index);
	}

	public int getChildCount()
	{
		return children_.size();
	}

	public IMenuItem getChild(int index)
	{
		return (IMenuItem) children_.get(index);
	}

	public boolean isLeaf()
	{
		return false;
	}
}
