package com.ibm.psw.wcl.renderers.core.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.renderer.IRenderer;
import com.ibm.psw.wcl.core.resource.IResource;
import com.ibm.psw.wcl.core.skin.AStyleInfo;
import com.ibm.psw.wcl.core.skin.Skin;
import com.ibm.psw.wcl.core.skin.StyleDescriptor;
import java.awt.ComponentOrientation;
import org.w3c.dom.html.HTMLElement;

/** The base of the HTML renderers: styles, writing direction and images of a component under the skin. */
public abstract class HTMLComponentRenderer implements IRenderer
{
	/** Whether the component and each container it is in are enabled (a disabled container disables what it holds). */
	protected static boolean isEnabled(WComponent component)
	{
		for (WComponent c = component; c != null; c = c.getParent())
			if (!c.isEnabled())
				return false;
		return true;
	}

	/** The component's own style info, else the skin's for its class. */
	protected AStyleInfo getStyleInfo(RenderingContext context, WComponent component)
	{
		AStyleInfo info = component.getStyleInfo();
		if (info == null && context.getSkin() != null)
			info = context.getSkin().getStyleInfo(component.getClass());
		return info;
	}

	/**
	 * Gives the element the style class; when the component has a style info of its own (not
	 * the skin's, which the page's style sheet carries), its properties are written inline.
	 */
	protected void renderCssStyles(RenderingContext context, WComponent component, HTMLElement element, String styleId)
	{
		if (styleId == null)
			return;
		element.setClassName(styleId);
		AStyleInfo own = component.getStyleInfo();
		StyleDescriptor d = (own == null) ? null : own.getStyleDescriptor(styleId);
		if (d != null)
			element.setAttribute("style", Skin.toCss(d, context).trim());
	}

	public ComponentOrientation getComponentOrientation(RenderingContext context, WComponent component)
	{
		ComponentOrientation o = component.getComponentOrientation();
		if (o == null || o == ComponentOrientation.UNKNOWN)
			o = context.getComponentOrientation();
		return o;
	}

	protected void renderDirection(RenderingContext context, WComponent component, HTMLElement element)
	{
		element.setDir(getComponentOrientation(context, component).isLeftToRight() ? "ltr" : "rtl");
	}

	/** The URL of the named image of the component's style info, or null. */
	protected String getImageValue(RenderingContext context, WComponent component, String name)
	{
		AStyleInfo info = getStyleInfo(context, component);
		Object image = (info == null) ? null : info.getImageValue(context, name);
		return (image instanceof IResource) ? ((IResource) image).getURL(context) : (String) image;
	}
}
