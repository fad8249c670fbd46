package com.ibm.psw.wcl.core.form;

import com.ibm.psw.wcl.core.Id;
import java.util.LinkedHashMap;
import java.util.Map;

/** A button shown as an image. */
public class WImageButton extends WButton
{
	private String url_;
	private String altText_;
	private String title_;
	private String linkTarget_;
	private final LinkedHashMap attributes_ = new LinkedHashMap();

	public WImageButton()
	{
		this(Id.NONE);
	}

	public WImageButton(Id id)
	{
		super(id);
	}

	public static final int WIMAGEBUTTON_TYPE = getNextAvailableTypeId();

	public boolean isOfType(int type)
	{
		return type == WIMAGEBUTTON_TYPE || super.isOfType(type);
	}

	public String getURL() { return url_; }
	public void setURL(String url) { String old = url_; url_ = url; resource_ = null; firePropertyChange("URL", old, url, true); }

	/** The image given as a resource of the application (resolved below the request's context path when rendered), or null. */
	private com.ibm.psw.wcl.core.resource.PathResource resource_;

	/** The image's URL in the request of the context: its resource's, else the URL set. */
	public String getURL(com.ibm.psw.wcl.core.AContext context) { return (resource_ != null) ? resource_.getURL(context) : url_; }
	public String getAltText() { return altText_; }
	public void setAltText(String altText) { String old = altText_; altText_ = altText; firePropertyChange("altText", old, altText, true); }

	public String getTitle() { return title_; }
	public void setTitle(String title) { String old = title_; title_ = title; firePropertyChange("title", old, title, true); }
	/** The frame or window the button's link opens in. */
	public String getLinkTarget() { return linkTarget_; }
	public void setLinkTarget(String target) { String old = linkTarget_; linkTarget_ = target; firePropertyChange("linkTarget", old, target, true); }

	/** An attribute written on the button's element as given. */
	public void setAttribute(String name, String value)
	{
		if (value == null)
			attributes_.remove(name);
		else
			attributes_.put(name, value);
		setDirty(true);
	}

	public Map getAttributes()
	{
		return attributes_;
	}

	/** The attribute set on the button (setAttribute). */
	public String getAttribute(String name)
	{
		return (String) attributes_.get(name);
	}

	/** A button named name showing the image (its path below the application's root), enabled or not. */
	public WImageButton(String name, com.ibm.psw.wcl.core.resource.PathResource image, boolean enabled)
	{
		this(Id.NONE);
		setName(name);
		setURL(image.getURL(new com.ibm.psw.wcl.core.AContext(null, null, null, null) {
			public Object getRequest() { return null; }
		}));
		resource_ = image;
		setEnabled(enabled);
	}

	/** A button named name showing the image at the URL, enabled or not. */
	public WImageButton(String name, String imageURL, boolean enabled)
	{
		this(Id.NONE);
		setName(name);
		setURL(imageURL);
		setEnabled(enabled);
	}

	/** The size of the button's image (null: the image's own). */
	private String height_;
	private String width_;

	public String getHeight() { return height_; }

	public void setHeight(String height) { height_ = height; setDirty(true); }

	public String getWidth() { return width_; }

	public void setWidth(String width) { width_ = width; setDirty(true); }

	/** The button's title for assistive technology (also how a cell finds the button it put in). */
	private String fdaTitle_;

	public String getFDATitle() { return fdaTitle_; }

	/** The width of the border around the button's image, in pixels ("0" when not set). */
	private String border_;

	public String getBorder() { return border_; }

	public void setBorder(String border) { border_ = border; setDirty(true); }

	public void setFDATitle(String title) { String old = fdaTitle_; fdaTitle_ = title; firePropertyChange("FDATitle", old, title, true); }
}
