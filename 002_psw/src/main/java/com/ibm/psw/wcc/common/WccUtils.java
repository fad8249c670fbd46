package com.ibm.psw.wcc.common;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;

/** Reads the skin's sizes, style values and images for a WCC component. */
public final class WccUtils
{
	private WccUtils() {}

	/** The component's own style info, else the skin's for its class. */
	private static AStyleInfo getStyleInfo(WComponent component, RenderingContext rc)
	{
		AStyleInfo info = component.getStyleInfo(rc.getSkin());
		if (info == null && rc.getSkin() != null)
			info = rc.getSkin().getStyleInfo(component.getClass());
		return info;
	}

	/** The URL of the named image of the component's style, or null. */
	public static String getImageValue(WComponent component, String name, RenderingContext rc)
	{
		AStyleInfo info = getStyleInfo(component, rc);
		Object image = (info == null) ? null : info.getImageValue(rc, name);
		return (image instanceof IResource) ? ((IResource) image).getURL(rc) : (String) image;
	}

	/** A property of a style of the component, as text; the default when the skin has none. */
	public static String getStringFromStyle(RenderingContext rc, WComponent component, String styleName,
											String property, String defaultValue)
	{
		AStyleInfo info = getStyleInfo(component, rc);
		Object value = (info == null) ? null : info.getStyleValue(styleName, property);
		return (value == null) ? defaultValue : value.toString();
	}

	/** The number a property of a style starts with ("17px" gives 17); the default when there is none. */
	public static int getNumberFromStyle(RenderingContext rc, WComponent component, String styleName,
										 String property, int defaultValue)
	{
		String value = getStringFromStyle(rc, component, styleName, property, null);
		if (value == null)
			return defaultValue;
		int end = 0;
		while (end < value.length() && Character.isDigit(value.charAt(end)))
			end++;
		return (end == 0) ? defaultValue : Integer.parseInt(value.substring(0, end));
	}

	/** The height, in pixels, the skin gives the style (0 when it gives none). */
	public static int getSkinHeight(WComponent component, String styleName, RenderingContext rc)
	{
		return getNumberFromStyle(rc, component, styleName, "height", 0);
	}

	/** The width, in pixels, the skin gives the style (0 when it gives none). */
	public static int getSkinWidth(WComponent component, String styleName, RenderingContext rc)
	{
		return getNumberFromStyle(rc, component, styleName, "width", 0);
	}
}
