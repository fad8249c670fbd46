package com.ibm.psw.wcl.components.duallist;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WSelectionBox;

/** Two selection boxes: the items offered on the left, the items taken on the right. */
public class WDualList extends WContainer
{
	private final WSelectionBox left_ = new WSelectionBox();
	private final WSelectionBox right_ = new WSelectionBox();

	public WDualList()
	{
		this(Id.NONE);
	}

	public WDualList(Id id)
	{
		super(id);
		add(left_);
		add(right_);
	}

	public WSelectionBox getRightSelectionBox() { return right_; }

	/** The items of the right box. */
	public Object[] getRightSelectionBoxObjects()
	{
		Object[] items = new Object[right_.getModel().getSize()];
		for (int i = 0; i < items.length; i++)
			items[i] = right_.getModel().getElementAt(i);
		return items;
	}
}
