package com.ibm.wps.wpx.list.repository;

import com.ibm.wps.wpx.list.ListDef;

import java.util.Locale;

/**
 * Converts a ListDef to XML; the reverse direction yields a ListModelAndLayout, not a ListDef.
 */
public interface ListModelAndLayoutSerializer 
{

	/**
	 * Get list model-layout as XML (in String) from a ListDef 
	 * 
	 * @param listDef
	 * @param listGUID
	 * @param locales
	 * @return
	 */
	public String getListModelAndLayoutXML(ListDef listDef, String listGUID, Locale [] locales);
	
	public ListModelAndLayout getListModelAndLayout(String modelAndLayoutXML, Locale[] locales);
	
}
