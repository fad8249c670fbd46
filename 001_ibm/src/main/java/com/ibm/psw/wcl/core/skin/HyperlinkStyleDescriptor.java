package com.ibm.psw.wcl.core.skin;

/** The style of a link (a descriptor of its own kind, for the renderers of links). */
public class HyperlinkStyleDescriptor extends StyleDescriptor
{
	public HyperlinkStyleDescriptor(String id)
	{
		super(id);
	}
}
