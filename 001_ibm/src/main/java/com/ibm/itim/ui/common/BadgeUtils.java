package com.ibm.itim.ui.common;

import com.ibm.commons.util.io.json.JsonException;
import com.ibm.commons.util.io.json.JsonGenerator;
import com.ibm.commons.util.io.json.JsonJavaFactory;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class provides a static access method to return the custom labels to be used by the account or service badges.
 *
 */
public class BadgeUtils {
	/**
	 * Base name for ResourceBundle lookup. Both public methods load the bundle for the caller's
	 * locale under this name.
	 */
	public static final String BADGES_PROPERTIES_FILE = "CustomLabels";

	// Filename must match below, plus property should be named as BADGE_NAME and BADGE_CLASS_NAME 
	public static final String BADGE_PROPERTIES_NAME = BADGES_PROPERTIES_FILE + ".properties";
	/**
	 * Keys starting with this prefix are treated as badge class entries. searchClasses assumes
	 * exactly one separator character follows the prefix.
	 */
	static final String BADGE_CLASS_PREFIX = "BADGE_CLASS";
	private static final Logger logger = Logger.getLogger(BadgeUtils.class.getPackage().getName());
	
	/**
	 * This function returns a Map containing the class names to used by Account and Service badges.
	 * THe class names are obtained from the property file CustomLabels.propeties and should start 
	 * with the prefix "BADDGE_CLASS", the property value should containg the class name.
	 * 
	 * Example:
	 * BADGE_CLASS_BLUE = widget-EntitlementWidget-container-badgeentitlements2-blue
	 * 
	 * blue is the badge name which will have a corresponding property with the name BADGE_BLUE
	 * A map of blue, widget-EntitlementWidget-container-badgeentitlements2-blue will be return. 
	 * 
	 * @param locale The locale to use when locating the resource bundle
	 * @return A JSON string with the badge classes
	 */
	public static String getClasses(Locale locale) throws ITIMUIException {
		ResourceBundle resourceBundle = null;
		try {
			// A missing bundle is logged, not thrown. The caller then gets an empty JSON object
			// instead of an exception.
			resourceBundle = ResourceBundle.getBundle(BADGES_PROPERTIES_FILE, locale);
		} catch (MissingResourceException mre) {
			logger.log (Level.SEVERE, "ERROR_INTERNAL", mre);
		}

		Map<String, String> badgeClasses = null;
		if ( resourceBundle != null ) {
			badgeClasses = searchClasses(resourceBundle);
		}

		try {
			// Falling back to an empty map means the result is always a JSON object, never null.
			// Only JSON generation failures reach the caller, as ITIMUIException.
			if ( badgeClasses == null ) {
				badgeClasses = new HashMap<String, String>();
			}
			String json = JsonGenerator.toJson(JsonJavaFactory.instance, badgeClasses);
			return json;

		} catch (JsonException e) {
			logger.log (Level.SEVERE, "ERROR_INTERNAL", e);
			throw new ITIMUIException("ERROR_INTERNAL", e);
		} catch (IOException e) {
			logger.log (Level.SEVERE, "ERROR_INTERNAL", e);
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}
	
	/**
	 * Searches for badges (custom labels) in a resource bundle.
	 * 
	 * @param locale A locale object to specify the bundle ID.
	 * @return A JSON object containing all the badges found in the resource bundle
	 */
	public static String getBadges(Locale locale) throws ITIMUIException {
		ResourceBundle resourceBundle = null;
		try {
			// Same rule as getClasses: a missing bundle yields an empty JSON object.
			resourceBundle = ResourceBundle.getBundle(BADGES_PROPERTIES_FILE, locale);
		} catch (MissingResourceException mre) {
			logger.log (Level.SEVERE, "ERROR_INTERNAL", mre);
		}

		Map<String, String> badges = null;
		if ( resourceBundle != null ) {
			badges = searchBadges(resourceBundle);
		}
		
		try {
			if ( badges == null ) {
				badges = new HashMap<String, String>();
			}
			String json = JsonGenerator.toJson(JsonJavaFactory.instance, badges);
			return json;
		} catch (JsonException e) {
			logger.log (Level.SEVERE, "ERROR_INTERNAL", e);
			throw new ITIMUIException("ERROR_INTERNAL", e);
		} catch (IOException e) {
			logger.log (Level.SEVERE, "ERROR_INTERNAL", e);
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}

	/**
	 * Searches for badges inside a bundle using the bundle keys returning a map
	 * containing the badge name and their definition.
	 * 
	 * @param resourceBundle ResourceBundle to search for
	 * @return Map containing the badges in the specified resource bunlde.
	 */
	private static Map<String, String> searchBadges (ResourceBundle resourceBundle) {
		Map<String, String> badgesMap = new HashMap<String, String>();
		// getKeys also returns keys inherited from parent bundles, and getString resolves each key
		// from the most specific locale. Every key is copied, including the BADGE_CLASS entries.
		Enumeration<String> keys = resourceBundle.getKeys();
		String key, value;

		while ( keys.hasMoreElements() ) {
			key = keys.nextElement();
			value = resourceBundle.getString(key);
			badgesMap.put(key, value);
		}
		
		return badgesMap;
	}

	private static Map<String, String> searchClasses (ResourceBundle resourceBundle) {
		Map<String, String> badgeClasses = new HashMap<String, String>();
		String key, value, className;
		//For every "BADGE_CLASS_" badge found in the bundle, get their name and value, then
		//save those in a map
		int len = BADGE_CLASS_PREFIX.length();
		Enumeration<String> keys = resourceBundle.getKeys();
		while ( keys.hasMoreElements() ) {
			key = keys.nextElement();
			if ( key.startsWith(BADGE_CLASS_PREFIX) ) {
				// Drops the prefix and one separator character. For example, "BADGE_CLASS_BLUE"
				// has a prefix length of 11, so substring(12) gives "BLUE", with its case kept.
				className = key.substring(len + 1);
				value = resourceBundle.getString(key);
				badgeClasses.put(className, value);
			}
		}
		
		return badgeClasses;
	}
}
