package com.ibm.psw.wcl.core.frame;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;
import com.ibm.psw.wcl.core.WPage;

/** A frame of a frameset: it shows a page, which the browser loads from the page's URL. */
public abstract class AWFrame extends WContainer
{
	private String title_;
	private boolean scrollable_ = true;
	private boolean borderShown_ = true;
	private boolean resizable_ = true;
	private int marginHeight_ = -1;
	private int marginWidth_ = -1;
	private String url_;
	private String onLoad_;

	protected AWFrame(Id id)
	{
		super(id);
	}

	/** The page the frame shows (its only child). */
	public WPage getPage()
	{
		return (getChildComponentCount() == 0) ? null : (WPage) getChildComponent(0);
	}

	/** Shows the page in the frame, in place of the page or URL it showed. */
	public void setPage(WPage page)
	{
		removeAll();
		url_ = null;
		if (page != null)
			add(page);
	}

	/** The URL the frame shows when it is given one instead of a page. */
	public String getURL() { return url_; }

	/** Shows the URL in the frame, in place of its page. */
	public void setURL(String url)
	{
		removeAll();
		url_ = url;
		setDirty(true);
	}

	/** Script run when the frame has loaded. */
	public String getOnLoad() { return onLoad_; }
	public void setOnLoad(String script) { String old = onLoad_; onLoad_ = script; firePropertyChange("onLoad", old, script, true); }

	public String getTitle() { return title_; }
	public void setTitle(String title) { String old = title_; title_ = title; firePropertyChange("title", old, title, true); }
	public boolean isScrollable() { return scrollable_; }
	public void setScrollable(boolean scrollable) { scrollable_ = scrollable; setDirty(true); }
	public boolean isBorderShown() { return borderShown_; }
	public void setBorderShown(boolean shown) { borderShown_ = shown; setDirty(true); }
	public boolean isResizable() { return resizable_; }
	public void setResizable(boolean resizable) { resizable_ = resizable; setDirty(true); }
	public int getMarginHeight() { return marginHeight_; }
	public void setMarginHeight(int h) { marginHeight_ = h; setDirty(true); }
	public int getMarginWidth() { return marginWidth_; }
	public void setMarginWidth(int w) { marginWidth_ = w; setDirty(true); }
}
