package com.ibm.wps.wpx.list.repository;

import com.ibm.wps.wpx.list.ListLayout;
import com.ibm.wps.wpx.list.ListModel;

/**
 * 
 * Composer of list model and layout.
 *
 */
public class ListModelAndLayout 
{

	/**
	 * The fields are public, so the getters are not the only way to read or replace them.
	 */
	public ListModel model;
	
	public ListLayout layout;
	
	/**
	 * @param model
	 * @param layout
	 */
	public ListModelAndLayout(ListModel model, ListLayout layout) 
	{
		super();
		this.model = model;
		this.layout = layout;
	}

	/**
	 * @return Returns the layout.
	 */
	public ListLayout getLayout() {
		return layout;
	}
	
	/**
	 * @return Returns the model.
	 */
	public ListModel getModel() {
		return model;
	}
	
	
}
