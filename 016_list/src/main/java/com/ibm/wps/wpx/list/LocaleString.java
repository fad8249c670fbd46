package com.ibm.wps.wpx.list;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Contains a set of strings (in different locales).
 * Requests are for specific locales, if no value is found for a specific locale
 * we check the locales more generic ancestors until a string is found
 */
public class LocaleString implements Serializable
{
    /**
     * Falls back to the first value stored under any locale unless setString(String) set a default
     * explicitly.
     */
    private String defaultValue = null;
    private Hashtable values;
    
    public LocaleString()
    {
        values = new Hashtable();
    }

    public LocaleString(String s)
    {
        this();
        setString(s);
    }
    
    public LocaleString(Locale l, String s)
    {
        this();
        setString(l, s);
    }

    public void setString(String s)
    {
        defaultValue = s;
    }

    public void setString(Locale l, String s)
    {
        //convert the locale to a string
    	String localeString = convertLocaleToStringWithoutVariant(l);
        // The variant is dropped, so a locale en_GB with variant POSIX is stored under "en_GB".
        setString(localeString, s);
    }

    /**
     * Sets a string against a locale string.
     * locale string is of the form 
     * {language-code}_{country-code}__{variant-code} 
     * e.g. en_GB__POSIX or en_GB
     * or {country-code}_{variant-code} 
     * e.g. _GB__POSIX or _GB
     * or {variant-code} e.g. __POSIX
     * 
     * @param locale
     * @param value
     */
    public void setString(String locale, String value)
    {
        values.put(locale, value);

        // Later locale values never replace a default that is already set.
        if (defaultValue == null)
            defaultValue = value;
    }

    /**
     * Sets the strings hashtable.
     * This is designed for serialization not for manual use.
     * 
     * @param values The values to set.
     */
    public void setStrings(Hashtable values)
    {
        // Replaces the whole table; defaultValue is left as it was.
        this.values = values;
    }

    public String getString()
    {
        return defaultValue;
    }

    /**
     * Gets the particular string from the string table if available otherwise get the default string 
     * @param l
     * @return
     */
    public String getString(Locale l)
    {
        String s = findLocaleString(l);
        if (s == null)
            s = defaultValue;

        return s;
    }

    public String getString(String locale)
    {
    	 return getString(convertStringToLocale(locale));
    }

    /**
     * Returns the set of strings asocciated with this locale-applied string.
     * @return This returns the strings hashtable and it is dangerous to use, use specific 'gets' and 'sets' to work with 
     *         locale/string pairs.
     */
    public Hashtable getStrings()
    {
        return values;
    }
    
    public Enumeration getLocaleStrings()
    {
    	return values.keys();
    }
    
    private String findLocaleString(Locale l)
    {
        String result = defaultValue;

        String language = l.getLanguage();
        String country = l.getCountry();
        //pertinent locale searches - a faster algorithm could be constructed
        //but this one should probably be adequate
        if (values != null && language != null && !language.equals(""))
        {
            // Lookup order is language_country, then language alone, then the default. Example:
            // fr_CA tries "fr_CA", then "fr". For a locale without a country the first key is
            // "fr_", which setString never stores. A locale with an empty language always gets the
            // default.
            String s = (String) values.get(language + "_" + country);
            if (s == null)
                s = (String) values.get(language);

            if (s != null)
                result = s;
        }

        return result;
    }
    
    public static Locale convertStringToLocale(String locale)
    {   
    	//locale STRING is of the form
    	//{2 char language code 2}_{country code}__{variant code}
    	//with the a single language code e.g. en or en_GB or en__POSIX
    	//so parse the string to extra the sections 
    	Locale loc = null;
    	//if "" is passed then we just return the default locale
    	if (locale.equals(""))
    		loc = Locale.getDefault();
    	
    	else if (locale.indexOf("_") == -1)
    	{
    		// With no underscore, the whole string is the language, e.g. "de".
    		loc = new Locale(locale, "");
    	}
    	else if (locale.indexOf("__") != -1)
    	{
    		// A double underscore starts the variant: "en__POSIX" gives language en and variant
    		// POSIX, "en_GB__POSIX" en, GB and POSIX, "_GB__POSIX" GB and POSIX.
    		String[] langCountry = locale.substring(0, locale.indexOf("__")).split("_", -1);
    		loc = new Locale(langCountry[0], langCountry.length > 1 ? langCountry[1] : "", locale.substring(locale.indexOf("__") + 2));
    	}
    	else
    	{
    		if (locale.startsWith("_"))
    		{
    			//language is ""
    			if (locale.indexOf("_",1)!= -1)
    			{
    				loc = new Locale("",locale.substring(1,3),locale.substring(4));
    			}
    			else
    			{
    				loc = new Locale("",locale.substring(1));
    			}
    				
    		}
    		else
    		{
    			// Offsets assume a two-letter language: "en_GB" gives en/GB, and "en_GB_X" gives
    			// en/GB/X.
    			if (locale.indexOf("_",3)== -1)
    			{
    				//get language and country - no varient
    				loc = new Locale(locale.substring(0,2),locale.substring(3));
    				
    			}
    			else
    			{
    				//just get this directly
    				//get language country and varient
    				loc =new Locale(locale.substring(0,2),locale.substring(3,5),locale.substring(6));
    			}
    		}
    	}
    	return loc;
    }
    
    public static String convertLocaleToStringWithoutVariant(Locale l)
    {
    	String language = l.getLanguage();
        String country = l.getCountry();
        String result = language;
        // The country is appended only when present, so Locale.FRENCH gives "fr" and
        // Locale.CANADA_FRENCH gives "fr_CA".
        if (!(country == null) && !country.equals(""))
        {
        	result = result + "_" + country;
        }
        return result;
    }

}
