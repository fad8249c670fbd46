package com.ibm.itim.ui.pager;

/**
 * An object whose children are shown a page at a time in a pager tree: it names the server-side
 * pager class that reads them and the entry factory class that makes their tree nodes, with the
 * arguments of each.
 */
public interface Pageable {

	public String getPagerImpl();

	public Object[] getPagerImplArgs();

	public String getEntryFactoryImpl();

	public Object[] getEntryFactoryImplArgs();

	/** Whether the pager starts from the last set. */
	public boolean isReverse();
}
