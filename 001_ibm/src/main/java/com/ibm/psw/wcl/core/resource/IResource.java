package com.ibm.psw.wcl.core.resource;

import com.ibm.psw.wcl.core.AContext;

/** Something a page refers to by URL (an image, a style sheet). */
public interface IResource
{
	public String getURL(AContext context);
}
