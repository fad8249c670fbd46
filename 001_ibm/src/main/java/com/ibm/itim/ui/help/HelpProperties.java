package com.ibm.itim.ui.help;

import com.ibm.itim.ui.resources.UITextResources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class that parses the help mappings configuration file. 
 */
public class HelpProperties extends Properties 
{	
//////////////////////////////////////////////////////////////////////////////
//
// PRIVATE FIELDS
//
//////////////////////////////////////////////////////////////////////////////

	private static final String copyright = 
		"Example Software Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Example Software Ltd. 2006 " +
		"The source code for this program is not published or otherwise " +
		"divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";
	
	//
	// LOGGER
	//
	private static final Logger LOGGER = Logger.getLogger(HelpProperties.class.getPackage()
			.getName());

	public static final String ID = HelpProperties.class.getName();

	public static final String HELP_CONTEXT_ROOT = "https://www.ibm.com/support/knowledgecenter/SSRMWJ_6.0.2/com.ibm.isim.doc/ac/";
	public static final String MESSAGE_HELP_CONTEXT_ROOT = "/itim/messagehelp/html/";
	
	public static final String MESSAGE_FILE_PATH_PREFIX = "messages";
	
	public static final String NO_HELP_FILE = "cpt_ui_nohelp.html";
	
	private static final String PROPERTIES_FILE = "helpmappings.properties";
	
	private static final String KEY_HELPSYSTEM_URL = "url.helpsystem";
	private static final String KEY_CONTEXTHELP_URL = "url.contexthelp";

//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC CONSTRUCTORS
//
//////////////////////////////////////////////////////////////////////////////

	/** 
	 * Constructor
	 */
	public HelpProperties()
	{   
		// The file is found through the class loader of the runtime class. If it is absent,
		// nothing is loaded and every lookup below returns its default.
		InputStream propertiesStream = super.getClass().getClassLoader().getResourceAsStream(PROPERTIES_FILE);
		if(propertiesStream != null) {
			try {
				super.load(propertiesStream);
			} catch (IOException e) {
				// A read failure is only logged, so the object is still built and lookups fall
				// back to their defaults.
				LOGGER.logp(Level.SEVERE, getClass().getName(), "HelpProperties", "ERROR_INTERNAL", e);
			} finally {
				try {
					propertiesStream.close();
				} catch (IOException e) {
					LOGGER.logp(Level.SEVERE, getClass().getName(), "HelpProperties", "ERROR_INTERNAL", e);
				}
			} 
		}
	}
	
//////////////////////////////////////////////////////////////////////////////
//
// PUBLIC METHODS
//
//////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns a URL to the context help page for the specified TASK ID.  
	 * @param taskId The TASK ID of the current task
	 * @param locale The locale of the request
	 * @return Context help URL or default help URL.
	 */
	public String getContextHelpUrl(String taskId, Locale locale) {
		StringBuffer url = new StringBuffer();
		// A configured context root replaces the built-in root and drops the "/ui" segment.
		String helpRoot = super.getProperty(KEY_CONTEXTHELP_URL, "");
		
		if (helpRoot != null && !"".equals(helpRoot)) {
			url.append(helpRoot).append("/");
		} else {
			url.append(HELP_CONTEXT_ROOT);
		}

		if (helpRoot == null || "".equals(helpRoot)) {
			url.append("/ui");
		}
		url.append("/");

		// Task ids without a mapping point at NO_HELP_FILE rather than failing.
		String file = super.getProperty(taskId, NO_HELP_FILE);
		url.append(file);
		
		return url.toString();
	}
	
	/**
	 * Returns a URL to the context help page for the specified TMS ID.  
	 * @param messageId The TMS ID
	 * @return Context help page URL
	 */
	public String getMessageHelpUrl(String messageId, Locale locale) {
		StringBuffer url = new StringBuffer();
		String helpRoot = super.getProperty(KEY_CONTEXTHELP_URL, "");
		
		if (helpRoot != null && !"".equals(helpRoot)) {
			url.append(helpRoot).append("/");
		} else {
			url.append(MESSAGE_HELP_CONTEXT_ROOT);
		}

		// Uses the locale of the bundle that actually resolved rather than the requested one. A
		// request for an unsupported locale therefore gets the fallback bundle's help.
		ResourceBundle bundle = ResourceBundle.getBundle(UITextResources.class.getName(), locale);
		locale = bundle.getLocale();
		String localeStr = locale.toString();
		// The base bundle has an empty locale, which would leave an empty path segment, so English
		// is used instead.
		if (localeStr.equals("")) {
			localeStr = Locale.ENGLISH.toString();
		}

		url.append(localeStr); 

		if (helpRoot == null || "".equals(helpRoot)) {
			url.append("/").append(MESSAGE_FILE_PATH_PREFIX);
		}
		url.append("/");

		// Example: with no configured root, bundle locale "fr" and id "abc", the result is
		// "/itim/messagehelp/html/fr/messages/ABC.html". With root "R" it is "R/fr/ABC.html".
		url.append(messageId.toUpperCase());
		url.append(".html");
		
		return url.toString();
	}
	
	/**
	 * Returns the base url to the help system.
	 * 
	 * @return the configured base url, or an empty string
	 */
	public String getHelpRelatedLinksBaseUrl(){
		// Returns an empty string, never null, when the key is absent.
		String url = super.getProperty(KEY_HELPSYSTEM_URL, "");

		return url;
	}
}
