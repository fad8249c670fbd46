/*
 * Defines the base skin's container font as descriptor "cont1", with the Arial family at 10pt.
 */
package com.ibm.psw.wcl.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/** The base skin's style of BaseContainer components: descriptor "cont1". */
public class BaseContainerStyleInfo extends AStyleInfo
{
	public void init()
	{
		StyleDescriptor sd = new StyleDescriptor("cont1");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt");
		addStyleDescriptor(sd);
	}

	/**
	 * Returns a fresh instance of this class, so new copies keep this subclass.
	 */
	protected AStyleInfo getNewInstance()
	{
		return new BaseContainerStyleInfo();
	}
}
