package com.ibm.psw.wcl.components.duallist;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WSelectionBox;
import java.util.Hashtable;

/** Two selection boxes: the items offered on the left, the items taken on the right. */
public class WDualList extends WContainer
{
	private final WSelectionBox left_ = new WSelectionBox();
	private final WSelectionBox right_ = new WSelectionBox();
	private final WButton add_ = new WButton();
	private final WButton remove_ = new WButton();

	public WDualList()
	{
		this(Id.NONE);
	}

	public WDualList(Id id)
	{
		super(id);
		// the options' values as getOptions_ names them
		left_.setOptionPrefix("l");
		right_.setOptionPrefix("r");
		add(left_);
		add(right_);
		add(add_);
		add(remove_);
	}

	public WSelectionBox getLeftSelectionBox() { return left_; }

	public WButton getAddButton() { return add_; }

	public WButton getRemoveButton() { return remove_; }

	/** The items of the left box. */
	public Object[] getLeftSelectionBoxObjects()
	{
		Object[] items = new Object[left_.getModel().getSize()];
		for (int i = 0; i < items.length; i++)
			items[i] = left_.getModel().getElementAt(i);
		return items;
	}

	/**
	 * The items of both boxes by the value their option has in the page: "l" and the index for the
	 * left box, "r" and the index for the right one.
	 */
	public Hashtable getOptions_()
	{
		Hashtable options = new Hashtable();
		Object[] left = getLeftSelectionBoxObjects();
		for (int i = 0; i < left.length; i++)
			options.put("l" + i, left[i]);
		Object[] right = getRightSelectionBoxObjects();
		for (int i = 0; i < right.length; i++)
			options.put("r" + i, right[i]);
		return options;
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
