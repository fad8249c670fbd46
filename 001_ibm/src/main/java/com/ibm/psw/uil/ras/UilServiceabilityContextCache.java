/*
 * Creates each trace Context on its first request and returns that same object for later requests
 * until flush empties the cache; both methods hold the cache's lock.
 */
package com.ibm.psw.uil.ras;

import java.util.HashMap;

/** Keeps one {@link IUilServiceability.Context} per level, class name and description. */
public class UilServiceabilityContextCache
{
	private final HashMap contexts_ = new HashMap();

	public synchronized IUilServiceability.Context findContext(int contextId, String name, String shortDescription)
	{
		// Level 2, name Foo and description run give the key 2|Foo|run.
		String key = contextId + "|" + name + "|" + shortDescription;
		IUilServiceability.Context context = (IUilServiceability.Context) contexts_.get(key);
		if (context == null)
		{
			context = new IUilServiceability.Context(contextId, name, shortDescription);
			contexts_.put(key, context);
		}
		return context;
	}

	public synchronized void flush()
	{
		contexts_.clear();
	}
}
