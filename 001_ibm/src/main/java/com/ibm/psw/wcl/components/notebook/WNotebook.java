package com.ibm.psw.wcl.components.notebook;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A notebook: pages under tabs, one shown at a time. */
public class WNotebook extends WContainer
{
	public static final int WNOTEBOOK_TYPE = getNextAvailableTypeId();

	private int currentPageIndex_ = 0;

	public WNotebook()
	{
		this(Id.NONE);
	}

	public WNotebook(Id id)
	{
		super(id);
	}

	public boolean isOfType(int type)
	{
		return type == WNOTEBOOK_TYPE || super.isOfType(type);
	}

	/** The number of pages (the WNotebookPage children). */
	public int getPageCount()
	{
		int n = 0;
		for (int i = 0; i < getChildComponentCount(); i++)
			if (getChildComponent(i) instanceof WNotebookPage)
				n++;
		return n;
	}

	/** The page at the index among the notebook's pages, or null. */
	public WNotebookPage getPageAt(int index)
	{
		for (int i = 0, n = 0; i < getChildComponentCount(); i++)
		{
			if (getChildComponent(i) instanceof WNotebookPage && n++ == index)
				return (WNotebookPage) getChildComponent(i);
		}
		return null;
	}

	/** The page shown. */
	public WNotebookPage getCurrentPage()
	{
		return getPageAt(currentPageIndex_);
	}

	public int getCurrentPageIndex()
	{
		return currentPageIndex_;
	}

	public void setCurrentPageIndex(int index)
	{
		int old = currentPageIndex_;
		currentPageIndex_ = index;
		firePropertyChange("currentPageIndex", Integer.valueOf(old), Integer.valueOf(index), true);
	}

	/** The input component with the ID in any page or among the notebook's actions, or null. */
	public com.ibm.psw.wcl.core.form.AWInputComponent getInputComponent(String id)
	{
		com.ibm.psw.wcl.core.WComponent c = findComponentById(id);
		return (c instanceof com.ibm.psw.wcl.core.form.AWInputComponent) ? (com.ibm.psw.wcl.core.form.AWInputComponent) c : null;
	}

	/** Adds an action button (ID, label) whose command goes to the listener; submit: it sends the page's form. */
	public void addUserAction(String id, String text, com.ibm.psw.wcl.core.ICommandListener listener, boolean submit)
	{
		com.ibm.psw.wcl.core.form.WButton button = new com.ibm.psw.wcl.core.form.WButton(new Id(id));
		button.setText(text);
		if (submit)
			button.setType("submit");
		button.addCommandListener(listener);
		add(button);
	}
}
