package com.ibm.psw.reuse.web;

import javax.servlet.http.HttpServletRequest;

/** The attributes a request's session keeps for the web component library. */
public class RuSessAttr
{
	public static Object get(HttpServletRequest request, String name)
	{
		return request.getSession().getAttribute(name);
	}

	public static void set(HttpServletRequest request, String name, Object value)
	{
		request.getSession().setAttribute(name, value);
	}
}
