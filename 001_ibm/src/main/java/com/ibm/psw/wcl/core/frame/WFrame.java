/*
 * A frameset frame built around the page it shows, or around no page when none is given.
 */
package com.ibm.psw.wcl.core.frame;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WPage;

/** A frame showing a given page. */
public class WFrame extends AWFrame
{
	public WFrame()
	{
		this(Id.NONE, null);
	}

	public WFrame(WPage page)
	{
		this(Id.NONE, page);
	}

	public WFrame(Id id, WPage page)
	{
		super(id);
		// A null page adds no child, so getPage returns null until a page or URL is set.
		if (page != null)
			add(page);
	}
}
