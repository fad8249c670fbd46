package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.WComponent;
import java.io.Serializable;

/** A named trigger of a component and the URL that follows it. */
public class Trigger implements Serializable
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
}
