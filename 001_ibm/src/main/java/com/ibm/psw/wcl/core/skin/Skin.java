package com.ibm.psw.wcl.core.skin;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.RendererException;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;
import com.ibm.psw.wcl.core.resource.IResource;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import org.w3c.dom.html.HTMLElement;

/**
 * A skin read from the class-path files {@link #SKINS}: each line "skin.componentClass =
 * styleInfoClass" gives the style info of a kind of component under the skin; each part of
 * the program lists its own components. Where a skin names none, the "base" skin's is taken.
 */
public class Skin implements ISkin
{
	public static final String SKINS = "com/ibm/psw/wcl/core/skin/skins.properties";

	private final String name_;
	private final Map styleInfos_ = new LinkedHashMap();

	public Skin(String name) throws RendererException
	{
		name_ = name;
		Properties p = new Properties();
		try
		{
			for (Enumeration e = Skin.class.getClassLoader().getResources(SKINS); e.hasMoreElements();)
			{
				try (InputStream in = ((URL) e.nextElement()).openStream())
				{
					p.load(in);
				}
			}
			// the base skin's entries, then the skin's own, which replace them
			Map infos = new HashMap();
			load(p, "base.", infos);
			if (!"base".equals(name))
				load(p, name + ".", infos);
		}
		catch (Exception e)
		{
			throw new RendererException(e);
		}
	}

	private void load(Properties p, String prefix, Map infos) throws Exception
	{
		for (Iterator it = new java.util.TreeSet(p.stringPropertyNames()).iterator(); it.hasNext();)
		{
			String key = (String) it.next();
			if (!key.startsWith(prefix))
				continue;
			String infoClass = p.getProperty(key).trim();
			AStyleInfo info = (AStyleInfo) infos.get(infoClass);
			if (info == null)
			{
				info = (AStyleInfo) Class.forName(infoClass).getDeclaredConstructor().newInstance();
				infos.put(infoClass, info);
			}
			styleInfos_.put(key.substring(prefix.length()), info);
		}
	}

	public String getName()
	{
		return name_;
	}

	public AStyleInfo getStyleInfo(Class componentClass)
	{
		for (Class c = componentClass; c != null; c = c.getSuperclass())
		{
			AStyleInfo info = (AStyleInfo) styleInfos_.get(c.getName());
			if (info != null)
				return info.getNewInstance();
		}
		return null;
	}

	/** Gives the components of the class (and its subclasses without their own) this style. */
	public void setStyleInfo(Class componentClass, AStyleInfo styleInfo)
	{
		styleInfos_.put(componentClass.getName(), styleInfo);
	}

	/** A STYLE element with one rule per style descriptor of the skin (".ID { ... }"). */
	public IOutput getOutput(RenderingContext context) throws RendererException
	{
		StringBuilder css = new StringBuilder();
		Set done = new HashSet();
		for (Iterator it = new java.util.LinkedHashSet(styleInfos_.values()).iterator(); it.hasNext();)
		{
			for (Iterator ds = ((AStyleInfo) it.next()).getStyleDescriptors(); ds.hasNext();)
			{
				StyleDescriptor d = (StyleDescriptor) ds.next();
				if (done.add(d.getID()))
					css.append('.').append(d.getID()).append(" {").append(toCss(d, context)).append("}\n");
			}
		}
		HTMLDocumentFragmentWrapper w = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
		HTMLElement style = w.createElement("STYLE");
		style.setAttribute("type", "text/css");
		style.appendChild(w.createTextNode(css.toString()));
		w.appendToHeadFragment(style);
		return w.createOutput(context);
	}

	/** None: this skin writes its styles into the page (getOutput), it links no style sheet. */
	public Iterator getStyleSheetURLs(RenderingContext context)
	{
		return java.util.Collections.emptyIterator();
	}

	/** The properties of a descriptor as CSS declarations; a resource value becomes url(...). */
	public static String toCss(StyleDescriptor d, RenderingContext context)
	{
		StringBuilder b = new StringBuilder();
		for (Iterator it = d.getAllStyles(); it.hasNext();)
		{
			String name = (String) it.next();
			Object value = d.getStyleValue(name);
			if (value instanceof IResource)
				value = "url(" + ((IResource) value).getURL(context) + ")";
			b.append(' ').append(name).append(": ").append(value).append(';');
		}
		return b.toString();
	}
}
