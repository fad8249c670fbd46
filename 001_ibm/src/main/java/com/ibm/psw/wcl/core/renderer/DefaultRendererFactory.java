/*
 * Maps each object to be rendered to a renderer class name through three tables: per-instance
 * registrations, per-class-name registrations, and defaults read from every RENDERERS file on the
 * class path. Lookup tries the instance first, then walks up the class chain, checking
 * registrations before defaults at each class. One renderer is made per class name and then shared
 * by every later lookup. Registration and lookup are synchronized on the factory.
 */
package com.ibm.psw.wcl.core.renderer;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The renderer factory: the renderers of the component classes are listed in the class-path
 * files {@link #RENDERERS} (component class = renderer class, HTML), each part listing its own;
 * registrations made at run time come first.
 */
public class DefaultRendererFactory implements IRendererFactory, Serializable
{
	public static final String RENDERERS = "com/ibm/psw/wcl/core/renderer/renderers.properties";

	/**
	 * Static, so it is read once and shared by every factory of this class.
	 */
	private static Map defaults_;

	/**
	 * IdentityHashMap matches only the very object registered, not an equal one.
	 */
	private final Map byInstance_ = new IdentityHashMap();
	private final Map byClass_ = new HashMap();
	private final Map renderers_ = new HashMap();

	public synchronized void registerRenderer(Object target, Class rendererClass, RendererInfo info) throws RendererException
	{
		// A class that does not implement IRenderer is refused before anything is stored.
		if (!IRenderer.class.isAssignableFrom(rendererClass))
			throw new RendererException(rendererClass.getName() + " is not a renderer.");
		if (target instanceof Class)
			byClass_.put(((Class) target).getName(), rendererClass.getName());
		else
			byInstance_.put(target, rendererClass.getName());
	}

	public synchronized IRenderer getRenderer(Object renderObject, RendererInfo info) throws RendererException
	{
		String name = (String) byInstance_.get(renderObject);
		// The walk stops at the first class with any entry. Example: with B extending A, a
		// run-time registration for A and a default for B, rendering a B finds B's default first
		// and uses it.
		for (Class c = renderObject.getClass(); name == null && c != null; c = c.getSuperclass())
		{
			name = (String) byClass_.get(c.getName());
			if (name == null)
				name = (String) getDefaults().get(c.getName());
		}
		// No entry anywhere up to Object returns null rather than throwing.
		if (name == null)
			return null;
		IRenderer renderer = (IRenderer) renderers_.get(name);
		if (renderer == null)
		{
			try
			{
				// The renderer class needs an accessible no-arg constructor. Any failure to load
				// or build it is wrapped in RendererException.
				renderer = (IRenderer) Class.forName(name).getDeclaredConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new RendererException(e);
			}
			// Cached under its class name, so one renderer instance serves every object and caller
			// that maps to that name.
			renderers_.put(name, renderer);
		}
		return renderer;
	}

	private static synchronized Map getDefaults() throws RendererException
	{
		if (defaults_ == null)
		{
			Properties p = new Properties();
			try
			{
				ClassLoader loader = DefaultRendererFactory.class.getClassLoader();
				// getResources returns every copy of the file on the class path. All are loaded
				// into one Properties, so a later file overwrites an earlier one's entry for the
				// same class.
				for (Enumeration e = loader.getResources(RENDERERS); e.hasMoreElements();)
				{
					try (InputStream in = ((URL) e.nextElement()).openStream())
					{
						p.load(in);
					}
				}
			}
			catch (java.io.IOException e)
			{
				// defaults_ stays null after a read error, so the next lookup tries the files
				// again.
				throw new RendererException(e);
			}
			defaults_ = new HashMap(p);
		}
		return defaults_;
	}
}
