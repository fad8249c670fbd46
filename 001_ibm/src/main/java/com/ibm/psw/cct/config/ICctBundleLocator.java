package com.ibm.psw.cct.config;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/** Finds the resource bundle that holds the texts of a configuration or task, in place of ResourceBundle.getBundle. */
public interface ICctBundleLocator extends Serializable
{
	public ResourceBundle getBundle(String bundleName, Locale locale);
}
