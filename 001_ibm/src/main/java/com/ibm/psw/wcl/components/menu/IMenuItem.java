package com.ibm.psw.wcl.components.menu;

import com.ibm.psw.wcl.core.RenderingContext;

/** An entry of a menu: a command (a leaf) or a submenu holding entries. */
public interface IMenuItem
{
	public String getText();

	/** The command sent to the menu's listeners when the entry is chosen, or null. */
	public String getCommandName();

	/** Script the browser runs when the entry is chosen, or null. */
	public String getOnClick();

	/** The URL of the entry's icon, or null. */
	public String getIconURL(RenderingContext context);

	public boolean isEnabled();

	public boolean isLeaf();

	public int getChildCount();

	public IMenuItem getChild(int index);
}
