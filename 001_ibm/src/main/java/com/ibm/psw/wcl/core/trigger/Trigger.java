/*
 * Holds one named trigger of a component, together with the URL fixed when the trigger was made,
 * and builds request URLs from it. getURL(Properties) appends each parameter to that URL, encoded
 * as UTF-8 form data.
 */
package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.WComponent;
import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/** A named trigger of a component and the URL that follows it. */
public class Trigger implements ITrigger, Serializable
{
	private final WComponent component_;
	private final String name_;
	private final String url_;

	public Trigger(WComponent component, String name, String url)
	{
		component_ = component;
		name_ = name;
		url_ = url;
	}

	public WComponent getComponent() { return component_; }
	public String getName() { return name_; }
	public String getURL() { return url_; }

	public String getURL(Properties parameters)
	{
		StringBuffer url = new StringBuffer(url_);
		for (Iterator it = parameters.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry p = (Map.Entry) it.next();
			// The first parameter added starts a query with '?' unless the URL already has one.
			// For example, "/app?wt=3" with a=b c gives "/app?wt=3&a=b+c". The Properties
			// iteration order decides the order of the parameters.
			url.append(url.indexOf("?") < 0 ? '?' : '&').append(URLEncoder.encode((String) p.getKey(), StandardCharsets.UTF_8))
				.append('=').append(URLEncoder.encode((String) p.getValue(), StandardCharsets.UTF_8));
		}
		return url.toString();
	}
}
