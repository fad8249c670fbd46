package com.ibm.psw.ua.web.skins.base;

import com.ibm.psw.wcl.core.skin.AStyleInfo;

/** The base skin's style of the help pages: the console's page style with "ua1" and "ua2". */
public class BaseUaPageStyleInfo extends com.ibm.itim.ui.skin.xbase.BaseUaPageStyleInfo
{
	protected AStyleInfo getNewInstance()
	{
		return new BaseUaPageStyleInfo();
	}
}
