/*
 * Builds a Hashtable of display labels for a given collection of keys, taken from a resource
 * bundle in the given locale. A key the bundle lacks is stored as its own label. When the base
 * bundle is named "CustomLabels", entries found in com.ibm.itim.bundles.CustomLabels then replace
 * the first-pass labels. The overridden get falls back to the key, and the remaining methods sort
 * labels or map labels back to keys by case-insensitive search.
 */
package com.ibm.itim.webclient.applet;

import com.ibm.itim.util.ProfileAwareResourceBundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class I18NHashTable extends Hashtable implements Serializable {
	private static final long serialVersionUID = -2755506635754589679L;
	private static final String BASE_RESOURCE_BUNDLE = "CustomLabels";
	private static final String CUSTOM_LABELS_IN_DB = "com.ibm.itim.bundles.CustomLabels";

	
	
	
	public I18NHashTable (Collection keys, Locale currentLocale, String baseResourceBundle) {
		// A bundle that cannot be found makes getBundle throw MissingResourceException, so the
		// constructor fails.
		ResourceBundle rb = ResourceBundle.getBundle(baseResourceBundle, currentLocale);

		
		Iterator i = keys.iterator();
		while (i.hasNext()) {
			String key = (String)i.next();
			String val = null;

			try {
				val = rb.getString(key);
			} catch (MissingResourceException e) {
				// The key stands in as its own label, so every requested key ends up in the table.
				val = key;
			}

			put(key, val);
		}

		// The overlay applies only to this exact, case-sensitive name.
		if (baseResourceBundle.equals(BASE_RESOURCE_BUNDLE)) {
			ResourceBundle dbRb = ResourceBundle.getBundle(CUSTOM_LABELS_IN_DB, currentLocale);
			if (dbRb==null) return;

			// Clear the profile name stored in the bundle.
			if (dbRb instanceof ProfileAwareResourceBundle)
				((ProfileAwareResourceBundle)dbRb).setProfileName(null);

			Iterator i1 = keys.iterator();
			while (i1.hasNext()) {
				String key = (String)i1.next();
				String val = null;

				try {
					val = dbRb.getString(key);
				} catch (MissingResourceException e) {
					// Keys this bundle lacks keep the label from the first pass.
					continue;
				}

				// Overwrites the first-pass label, so these entries take priority.
				put(key, val);
			}
		}
	}


	/**
	 * Return the key for the value specified.
	 */
	public String getKey(String value) {
		// Linear scan: with duplicate labels, whichever key the enumeration yields first wins, and
		// that order is not defined; returns null if nothing matches.
		Enumeration e = keys();
		while (e.hasMoreElements()) {
			String key = (String)e.nextElement();
			String val = (String)get(key);
			if (val.equalsIgnoreCase(value))
				return key;
		}
		return null;
	}

	
	public Collection getValues(Collection keys) {
		ArrayList values = new ArrayList();
		Iterator i = keys.iterator();
		while (i.hasNext()) {
			// Uses the overridden get, so an unknown key contributes itself, and all elements must
			// be mutually comparable for the sort.
			values.add(get(i.next()));
		}
		Collections.sort(values);
		return values;
	}

	
	public Object get(Object key) {
		Object value = super.get(key);
		// Missing keys return the key itself, so a null result never signals absence; a null key
		// throws, as in Hashtable.
		if (value==null)
			value = key;
		return value;
	}

	
	public Collection getSortedValues() {
		Collection values = values();
		// An empty table returns null rather than an empty list.
		if (values==null || values.size()==0) return null;
		ArrayList returnVal = new ArrayList();

		Iterator i = values.iterator();
		while (i.hasNext())
			returnVal.add(i.next());
		Collections.sort (returnVal);
		return returnVal;
	}

	
	public Collection getKeys(Collection values) {
		ArrayList keys = new ArrayList();

		// For each value find the corresponding key
		Iterator i = values.iterator();
		while (i.hasNext()) {
			// A value with no matching label adds null at its position, so the result keeps the
			// input's size and order.
			keys.add(getKey((String)i.next()));
		}
		return keys;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer (getClass().getName());

		// Print each key value pair
		Enumeration e = keys();
		while (e.hasMoreElements()) {
			String key = (String)e.nextElement();
			String val = (String)get(key);
			sb.append ("\n\t" + key + " = " + val);
		}

		return sb.toString();
	}

}
