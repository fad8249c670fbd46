package com.ibm.psw.wcl.core;

/** A component tree that is a page of its own: it has a title and a URL, and renders to an HTML document. */
public class WPage extends AWPage
{
	public static final String PAGE_TRIGGER = "WPAGE";

	private String title_;
	private String onLoad_;
	private String onUnload_;

	public WPage()
	{
		this(Id.NONE);
	}

	public WPage(Id id)
	{
		super(id);
	}

	public WPage(String title)
	{
		this(Id.NONE, title);
	}

	public WPage(Id id, String title)
	{
		super(id);
		title_ = title;
	}

	public String getTitle()
	{
		return title_;
	}

	public void setTitle(String title)
	{
		String old = title_;
		title_ = title;
		firePropertyChange("title", old, title, true);
	}

	/** The URL at which the browser requests this page (its page trigger). */
	public String getURL(AContext context)
	{
		return getTrigger(context.getTriggerFactory(), PAGE_TRIGGER, true).getURL();
	}

	/** Script run by the page's body when it has loaded. */
	public String getOnLoad()
	{
		return onLoad_;
	}

	public void setOnLoad(String script)
	{
		onLoad_ = script;
	}

	public String getOnUnload()
	{
		return onUnload_;
	}
}
