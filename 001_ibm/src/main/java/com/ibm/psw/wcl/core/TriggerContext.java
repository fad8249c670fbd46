package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.util.Locale;
import java.util.Map;

/** The context of a request that follows a trigger: where the browser goes afterwards is set here. */
public class TriggerContext extends AContext
{
	private String redirectPath_;
	private String forwardPath_;
	private final Object request_;
	private final Object response_;
	transient Object servletContext_;

	public TriggerContext(Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory)
	{
		this(null, locale, parameters, skin, triggerFactory);
	}

	/** The context of the request (a servlet request, or null outside one). */
	public TriggerContext(Object request, Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory)
	{
		this(request, null, locale, parameters, skin, triggerFactory);
	}

	/** The context of the request and of its response (servlet ones, or null outside a request). */
	public TriggerContext(Object request, Object response, Locale locale, Map parameters, ISkin skin,
		ITriggerFactory triggerFactory)
	{
		super(locale, parameters, skin, triggerFactory);
		request_ = request;
		response_ = response;
	}

	/** The request being answered, or null. */
	public Object getRequest()
	{
		return request_;
	}

	/** The response being written, or null. */
	public Object getResponse()
	{
		return response_;
	}

	/** A header of the request, or null (null outside a request). */
	public String getHeader(String name)
	{
		return (request_ instanceof javax.servlet.http.HttpServletRequest) ? ((javax.servlet.http.HttpServletRequest) request_).getHeader(name) : null;
	}

	/** The address of the request's client, or null. */
	public String getRemoteAddr()
	{
		return (request_ instanceof javax.servlet.ServletRequest) ? ((javax.servlet.ServletRequest) request_).getRemoteAddr() : null;
	}

	/** The port the request came to, or -1. */
	public int getServerPort()
	{
		return (request_ instanceof javax.servlet.ServletRequest) ? ((javax.servlet.ServletRequest) request_).getServerPort() : -1;
	}

	/** The web application of the request (a ServletContext), or null. */
	public Object getServletContext()
	{
		return servletContext_;
	}

	public void setRedirectPath(String path)
	{
		redirectPath_ = path;
	}

	public String getRedirectPath()
	{
		return redirectPath_;
	}

	/** The page of the application the request is passed on to once the trigger is handled. */
	public void setForwardPath(String path)
	{
		forwardPath_ = path;
	}

	public String getForwardPath()
	{
		return forwardPath_;
	}
}
