package com.ibm.psw.wcl.core.resource;

import com.ibm.psw.wcl.core.AContext;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

/**
 * A resource of the web application, named by its path below the application's root.
 */
public class PathResource implements IResource, Serializable
{
	private final String path_;

	public PathResource(String path)
	{
		path_ = path;
	}

	/** The path below the context path of the request, or the path alone outside a request. */
	public String getURL(AContext context)
	{
		Object request = context.getRequest();
		String base = (request instanceof HttpServletRequest) ? ((HttpServletRequest) request).getContextPath() : "";
		return base + (path_.startsWith("/") ? "" : "/") + path_;
	}
}
