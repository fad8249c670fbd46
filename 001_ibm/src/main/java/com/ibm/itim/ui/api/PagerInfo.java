package com.ibm.itim.ui.api;

import java.io.Serializable;

/**
 * What a pager tree node pages: the class (and its constructor's arguments) that lists the node's
 * children, and the entry factory (and arguments) that makes their tree nodes.
 */
public class PagerInfo implements Serializable {

	private final String pagerImpl;
	private final Object[] pagerImplArgs;
	private final String entryFactoryImpl;
	private final Object[] entryFactoryImplArgs;

	PagerInfo(String pagerImpl, Object[] pagerImplArgs, String entryFactoryImpl, Object[] entryFactoryImplArgs) {
		this.pagerImpl = pagerImpl;
		this.pagerImplArgs = pagerImplArgs;
		this.entryFactoryImpl = entryFactoryImpl;
		this.entryFactoryImplArgs = entryFactoryImplArgs;
	}

	public String getPagerImpl() {
		return pagerImpl;
	}

	public Object[] getPagerImplArgs() {
		return pagerImplArgs;
	}

	public String getEntryFactoryImpl() {
		return entryFactoryImpl;
	}

	public Object[] getEntryFactoryImplArgs() {
		return entryFactoryImplArgs;
	}
}
