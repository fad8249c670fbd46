package com.ibm.psw.wcl.core;

import com.ibm.psw.wcl.core.skin.ISkin;
import com.ibm.psw.wcl.core.trigger.ITriggerFactory;
import java.util.Locale;
import java.util.Map;

/** The context of a request that follows a trigger: where the browser goes afterwards is set here. */
public class TriggerContext extends AContext
{
	private String redirectPath_;
	private final Object request_;

	public TriggerContext(Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory)
	{
		this(null, locale, parameters, skin, triggerFactory);
	}

	/** The context of the request (a servlet request, or null outside one). */
	public TriggerContext(Object request, Locale locale, Map parameters, ISkin skin, ITriggerFactory triggerFactory)
	{
		super(locale, parameters, skin, triggerFactory);
		request_ = request;
	}

	/** The request being answered, or null. */
	public Object getRequest()
	{
		return request_;
	}

	public void setRedirectPath(String path)
	{
		redirectPath_ = path;
	}

	public String getRedirectPath()
	{
		return redirectPath_;
	}
}
