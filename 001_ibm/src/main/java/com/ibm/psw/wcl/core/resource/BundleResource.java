package com.ibm.psw.wcl.core.resource;

import com.ibm.psw.wcl.core.AContext;
import java.io.Serializable;
import java.util.ResourceBundle;

/** A resource whose URL is a value of a resource bundle, in the locale of the request. */
public class BundleResource implements IResource, Serializable
{
	private final String bundleName_;
	private final String key_;

	public BundleResource(String bundleName, String key)
	{
		bundleName_ = bundleName;
		key_ = key;
	}

	public String getURL(AContext context)
	{
		return ResourceBundle.getBundle(bundleName_, context.getLocale()).getString(key_);
	}

	public boolean equals(Object o)
	{
		return (o instanceof BundleResource) && ((BundleResource) o).bundleName_.equals(bundleName_)
			&& ((BundleResource) o).key_.equals(key_);
	}

	public int hashCode()
	{
		return bundleName_.hashCode() * 31 + key_.hashCode();
	}
}
