package com.ibm.psw.wcl.core;

import com.ibm.psw.uil.ras.IUilServiceability;
import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.awt.ComponentOrientation;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What a request gives the components: its locale, its parameters, the skin, and the
 * trigger factory that makes and resolves the URLs of triggers.
 */
public abstract class AContext
{
	private final Locale locale_;
	private final Map parameters_;
	private final ISkin skin_;
	private final ITriggerFactory triggerFactory_;
	private IUilServiceability serviceability_;

	protected AContext(Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory)
	{
		locale_ = (locale != null) ? locale : Locale.getDefault();
		parameters_ = (parameters != null) ? parameters : new HashMap();
		skin_ = skin;
		triggerFactory_ = triggerFactory;
	}

	public Locale getLocale()
	{
		return locale_;
	}

	/** The first value of a request parameter, or null. */
	public String getParameter(String name)
	{
		Object value = parameters_.get(name);
		if (value instanceof String[])
			return ((String[]) value).length > 0 ? ((String[]) value)[0] : null;
		return (String) value;
	}

	/** All values of a request parameter, or null. */
	public String[] getParameterValues(String name)
	{
		Object value = parameters_.get(name);
		if (value == null || value instanceof String[])
			return (String[]) value;
		return new String[] { (String) value };
	}

	/** The top of the component's tree: its last container ancestor, or itself when it is a container without one. */
	public static WContainer findTopLevelContainer(WComponent component)
	{
		WContainer top = (component instanceof WContainer) ? (WContainer) component : null;
		for (WContainer c = component.getParent(); c != null; c = c.getParent())
			top = c;
		return top;
	}

	/** The locales the request accepts, best first (the context's locale outside a request). */
	public java.util.Enumeration getLocales()
	{
		Object request = getRequest();
		return (request instanceof javax.servlet.ServletRequest) ? ((javax.servlet.ServletRequest) request).getLocales()
			: java.util.Collections.enumeration(java.util.Collections.singleton(getLocale()));
	}

	/** The names of the request parameters. */
	public java.util.Enumeration getParameterNames()
	{
		return java.util.Collections.enumeration(parameters_.keySet());
	}

	/** The request being answered (a servlet request), or null. */
	public abstract Object getRequest();

	/** The session of the request (an HttpSession), or null outside a servlet request. */
	public Object getSession()
	{
		Object request = getRequest();
		return (request instanceof javax.servlet.http.HttpServletRequest)
			? ((javax.servlet.http.HttpServletRequest) request).getSession() : null;
	}

	public ISkin getSkin()
	{
		return skin_;
	}

	public ITriggerFactory getTriggerFactory()
	{
		return triggerFactory_;
	}

	/** Left to right or right to left, as the locale writes. */
	public ComponentOrientation getComponentOrientation()
	{
		return ComponentOrientation.getOrientation(locale_);
	}

	/** The name of a form or field as it is written into the page. */
	public String encodeName(String name)
	{
		return name;
	}

	/** The browser of the request; a context without a request knows none. */
	public DeviceContext getDeviceContext()
	{
		return new DeviceContext(null);
	}

	/** The text URL-encoded in UTF-8. */
	public static String URLEncodeUTF8(String text) throws UnsupportedEncodingException
	{
		return URLEncoder.encode(text, "UTF-8");
	}

	public boolean isServiceabilityAvailable()
	{
		return serviceability_ != null;
	}

	public IUilServiceability getServiceability()
	{
		return serviceability_;
	}

	public void setServiceability(IUilServiceability serviceability)
	{
		serviceability_ = serviceability;
	}
}
