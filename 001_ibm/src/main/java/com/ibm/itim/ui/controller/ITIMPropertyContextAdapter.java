package com.ibm.itim.ui.controller;

import com.ibm.psw.wcc.context.IWccContext;
import com.ibm.psw.wcc.context.adapter.WccPropertyContextAdapter;

/**
 * The console's adapter of a task's context: the web component library's property adapter, made
 * by the console for the context of a task it launches (the library's factory hands the adapter
 * kept in the context on).
 */
public class ITIMPropertyContextAdapter extends WccPropertyContextAdapter {

	private static final long serialVersionUID = -3145513958164612290L;

	public ITIMPropertyContextAdapter(IWccContext context) {
		super(context);
	}
}
