package com.ibm.psw.wcl.core;

import javax.swing.event.ListSelectionEvent;

/** A change of the selection between two rows, with the context of the request that made it. */
public class ExtendedListSelectionEvent extends ListSelectionEvent
{
	private final transient AContext context_;

	public ExtendedListSelectionEvent(Object source, int firstIndex, int lastIndex, AContext context)
	{
		super(source, firstIndex, lastIndex, false);
		context_ = context;
	}

	public AContext getContext()
	{
		return context_;
	}
}
