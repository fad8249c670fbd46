package com.ibm.psw.ua.web;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/** Finds the help sets (JavaHelp) of the user assistance under a base URL, in the language of a locale. */
public class UaHelpService
{
	/**
	 * The help set "name" under the base URL: the file name_ll_CC.hs, name_ll.hs or name.hs,
	 * the first that loads.
	 *
	 * @throws MalformedURLException when the base URL is no URL, or no such help set loads from it
	 */
	public HelpSet findHelpSet(String name, String baseUrl, Locale locale) throws MalformedURLException
	{
		String[] suffixes = { "_" + locale.getLanguage() + "_" + locale.getCountry(), "_" + locale.getLanguage(), "" };
		HelpSetException last = null;
		for (int i = 0; i < suffixes.length; i++)
		{
			try
			{
				return new HelpSet(null, new URL(new URL(baseUrl), name + suffixes[i] + ".hs"));
			}
			catch (HelpSetException e)
			{
				last = e;
			}
		}
		throw new MalformedURLException("No help set " + name + " at " + baseUrl + ": " + last.getMessage());
	}
}
