/*
 * Holds the data of a leaf menu entry: its text, an optional command name, click script and icon
 * URL, and an enabled flag that starts true. As a leaf it reports no children, and asking for any
 * child throws.
 */
package com.ibm.psw.wcl.components.menu;

import com.ibm.psw.wcl.core.RenderingContext;
import java.io.Serializable;

/** A menu entry that sends a command (and may run a script) when it is chosen. */
public class MenuItemInfo implements IMenuItem, Serializable
{
	private String text_;
	private String commandName_;
	private String onClick_;
	private String iconURL_;

	private boolean enabled_ = true;

	/**
	 * The command stays null until setCommandName gives one.
	 */
	public MenuItemInfo(String text)
	{
		text_ = text;
	}

	/** An entry that sends the command when chosen. */
	public MenuItemInfo(String commandName, String text)
	{
		text_ = text;
		commandName_ = commandName;
	}

	public String getText()
	{
		return text_;
	}

	public String getCommandName()
	{
		return commandName_;
	}

	public void setCommandName(String commandName)
	{
		commandName_ = commandName;
	}

	public String getOnClick()
	{
		return onClick_;
	}

	public void setOnClick(String script)
	{
		onClick_ = script;
	}

	/**
	 * Returns the stored URL whatever the rendering context is.
	 */
	public String getIconURL(RenderingContext context)
	{
		return iconURL_;
	}

	public void setIconURL(String url)
	{
		iconURL_ = url;
	}

	public boolean isEnabled()
	{
		return enabled_;
	}

	public void setEnabled(boolean enabled)
	{
		enabled_ = enabled;
	}

	/**
	 * MenuInfo overrides this to return false, which marks a submenu.
	 */
	public boolean isLeaf()
	{
		return true;
	}

	public int getChildCount()
	{
		return 0;
	}

	public IMenuItem getChild(int index)
	{
		throw new IndexOutOfBoundsException("A menu item has no children: " + index);
	}
}
