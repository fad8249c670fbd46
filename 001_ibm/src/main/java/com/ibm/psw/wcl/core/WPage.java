package com.ibm.psw.wcl.core;

/**
 * A component tree that is a page of its own: it has a title and a URL, and renders to an HTML
 * document. Kept under its page name, it is the scope of its components, found by their IDs.
 */
public class WPage extends AWPage implements com.ibm.psw.wcl.core.scope.custom.ICustomScope
{
	/** The component of the ID on the page, or null. */
	public Object getAttribute(String name)
	{
		return findComponentById(name);
	}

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
