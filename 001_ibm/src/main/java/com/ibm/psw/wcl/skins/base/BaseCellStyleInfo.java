package com.ibm.psw.wcl.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/** The base skin's style of BaseCell components: descriptors "cel1" (a cell) and "cel2" (a selected cell). */
public class BaseCellStyleInfo extends AStyleInfo
{
	public void init()
	{
		StyleDescriptor sd = new StyleDescriptor("cel1");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt");
		addStyleDescriptor(sd);
		// cel2: a selected cell
		sd = new StyleDescriptor("cel2");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt");
		sd.setStyleValue("background-color", "#C4D1FF");
		addStyleDescriptor(sd);
	}

	protected AStyleInfo getNewInstance()
	{
		return new BaseCellStyleInfo();
	}
}
