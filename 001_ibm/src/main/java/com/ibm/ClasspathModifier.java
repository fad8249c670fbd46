package com.ibm;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Adds a folder or jar to the classpath that InstallUtil looks up resource bundles in (the
 * current thread's context class loader).
 */
public class ClasspathModifier
{
	public static void addFileToClasspath(File file) throws MalformedURLException
	{
		Thread t = Thread.currentThread();
		t.setContextClassLoader(new URLClassLoader(new URL[] { file.toURI().toURL() }, t.getContextClassLoader()));
	}
}
