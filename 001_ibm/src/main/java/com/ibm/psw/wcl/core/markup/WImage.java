/*
 * Holds an image's source, as a URL string or as a resource, plus its alt text, title,
 * description, border and size. getURL resolves the source, preferring the resource. The text
 * setters fire property changes with old and new values, while border, width and height only call
 * setDirty.
 */
package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.resource.IResource;

/** An image, given by URL or by resource. */
public class WImage extends WComponent
{
	private String url_;
	/**
	 * When set, this wins over url_. Setting it does not clear url_, so setResource(null) makes
	 * getURL fall back to the earlier URL.
	 */
	private IResource resource_;
	private String altText_;
	private String title_;
	private String description_;
	private String border_;
	private String width_;
	private String height_;

	public WImage()
	{
		this(Id.NONE);
	}

	public WImage(Id id)
	{
		super(id);
	}

	public WImage(IResource resource)
	{
		this(Id.NONE);
		// The field is set directly, so no property change is fired here.
		resource_ = resource;
	}

	public void setURL(String url) { String old = url_; url_ = url; firePropertyChange("URL", old, url, true); }
	public void setResource(IResource r) { Object old = resource_; resource_ = r; firePropertyChange("resource", old, r, true); }

	/** The resource's URL when a resource is set, else the URL. */
	public String getURL(AContext context)
	{
		// Example: with setURL("a.gif") and a resource set, the resource's URL for this context is
		// returned. With no resource, "a.gif" is returned, and null if neither is set.
		return (resource_ != null) ? resource_.getURL(context) : url_;
	}

	public String getAltText() { return altText_; }
	public void setAltText(String altText) { String old = altText_; altText_ = altText; firePropertyChange("altText", old, altText, true); }
	public String getTitle() { return title_; }
	public void setTitle(String title) { String old = title_; title_ = title; firePropertyChange("title", old, title, true); }
	/** A description of what the image shows (a status image holds its status number). */
	public String getDescription() { return description_; }
	public void setDescription(String description) { String old = description_; description_ = description; firePropertyChange("description", old, description, true); }
	public String getBorder() { return border_; }
	public void setBorder(String border) { border_ = border; setDirty(true); }
	public String getWidth() { return width_; }
	public void setWidth(String width) { width_ = width; setDirty(true); }
	public String getHeight() { return height_; }
	public void setHeight(String height) { height_ = height; setDirty(true); }
}
