package com.ibm.psw.wcl.core.resource;

/** Turns a path relative to a base into the URL of the resource, or null when it cannot. */
public interface IResourceLoader
{
	public String getResourceURL(String path);
}
