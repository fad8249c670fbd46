package com.ibm.psw.wcl.core.skin;

import com.ibm.psw.wcl.core.AContext;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The styles of a kind of component under a skin: style descriptors by ID and images by name.
 * {@link #init()} fills them; it runs on first use.
 */
public abstract class AStyleInfo implements Serializable
{
	private final LinkedHashMap descriptors_ = new LinkedHashMap();
	private final HashMap images_ = new HashMap();
	private boolean initialized_ = false;
	private boolean skinnable_ = false;

	/** Adds the descriptors and images of this style info. */
	public abstract void init();

	/** A new, not yet initialized, style info of the same class. */
	protected abstract AStyleInfo getNewInstance();

	private void ensureInit()
	{
		if (!initialized_)
		{
			initialized_ = true;
			init();
		}
	}

	public void addStyleDescriptor(StyleDescriptor descriptor)
	{
		ensureInit();
		descriptors_.put(descriptor.getID(), descriptor);
	}

	public StyleDescriptor getStyleDescriptor(String id)
	{
		ensureInit();
		return (StyleDescriptor) descriptors_.get(id);
	}

	/** The style descriptors, in the order they were added. */
	public Iterator getStyleDescriptors()
	{
		ensureInit();
		return descriptors_.values().iterator();
	}

	public Object getStyleValue(String id, String styleName)
	{
		StyleDescriptor d = getStyleDescriptor(id);
		return (d == null) ? null : d.getStyleValue(styleName);
	}

	/** Sets a property of the descriptor with this ID, adding the descriptor if there is none. */
	public void setStyleValue(String id, String styleName, Object value)
	{
		StyleDescriptor d = getStyleDescriptor(id);
		if (d == null)
		{
			d = new StyleDescriptor(id);
			addStyleDescriptor(d);
		}
		d.setStyleValue(styleName, value);
	}

	/** Sets a property of the given descriptor. */
	public void setStyleValue(StyleDescriptor descriptor, String styleName, Object value)
	{
		descriptor.setStyleValue(styleName, value);
	}

	/** Marks whether the skin may change these styles. */
	public void setSkinnable(boolean skinnable)
	{
		skinnable_ = skinnable;
	}

	/** Sets a property in every descriptor. */
	public void setStyleValue(String styleName, Object value)
	{
		for (Iterator it = getStyleDescriptors(); it.hasNext();)
			((StyleDescriptor) it.next()).setStyleValue(styleName, value);
	}

	/** The CSS declarations of the style descriptor with the ID, or null when there is none. */
	public String getCssString(com.ibm.psw.wcl.core.RenderingContext context, String id)
	{
		StyleDescriptor d = getStyleDescriptor(id);
		return (d == null) ? null : Skin.toCss(d, context).trim();
	}

	/** Sets a named image: a resource or a URL. */
	public void setImageValue(String name, Object image)
	{
		setImageValue(name, image, null, null);
	}

	/** Sets a named image with the width and height it is shown at. */
	public void setImageValue(String name, Object image, String width, String height)
	{
		ensureInit();
		images_.put(name, new Object[] { image, width, height });
	}

	/** The named image as it was set (a resource or a URL), or null. */
	public Object getImageValue(AContext context, String name)
	{
		return image(name, 0);
	}

	public String getImageWidth(String name)
	{
		return (String) image(name, 1);
	}

	public String getImageHeight(String name)
	{
		return (String) image(name, 2);
	}

	private Object image(String name, int part)
	{
		ensureInit();
		Object[] image = (Object[]) images_.get(name);
		return (image == null) ? null : image[part];
	}
}
