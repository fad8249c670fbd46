/*
 * Defines the base skin's hyperlink font as descriptor "lnk1", with the Arial family at 10pt.
 */
package com.ibm.psw.wcl.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;

/** The base skin's style of BaseHyperlink components: descriptor "lnk1". */
public class BaseHyperlinkStyleInfo extends AStyleInfo
{
	public void init()
	{
		StyleDescriptor sd = new StyleDescriptor("lnk1");
		sd.setStyleValue("font-family", "Arial, Helvetica, sans-serif");
		sd.setStyleValue("font-size", "10pt");
		addStyleDescriptor(sd);
	}

	/**
	 * Returns a fresh instance of this class, so new copies keep this subclass.
	 */
	protected AStyleInfo getNewInstance()
	{
		return new BaseHyperlinkStyleInfo();
	}
}
