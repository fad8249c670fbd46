package com.ibm.psw.wcl.core.trigger;

import java.util.Properties;

/** A trigger as its URL: the request that follows it, with parameters of its own. */
public interface ITrigger
{
	/** The trigger's URL with the parameters added to it. */
	public String getURL(Properties parameters);
}
