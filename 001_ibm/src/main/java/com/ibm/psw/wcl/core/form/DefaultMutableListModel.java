package com.ibm.psw.wcl.core.form;

/** A list of items, and the ones selected, that items are added to and removed from. */
public class DefaultMutableListModel extends DefaultExtendedListModel implements IMutableListModel
{
	public DefaultMutableListModel()
	{
		setSelectionMode(2);
	}
}
