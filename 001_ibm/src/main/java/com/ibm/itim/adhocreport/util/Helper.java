package com.ibm.itim.adhocreport.util;

import com.ibm.itim.common.properties.PropertiesManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Settings of ad hoc reporting (adhocreporting.properties).
 */
public class Helper {

	private static final String COLUMN_LENGTH_PREFIX = "entity.column.";

	private static final String COLUMN_LENGTH_SUFFIX = ".length";

	/**
	 * The report column sizes set in adhocreporting.properties, keyed
	 * entity.column.&lt;entity&gt;.&lt;attribute&gt;.length (lower case).
	 */
	public static Map<String, Integer> getColLengthMap() {
		Map<String, Integer> lengths = new HashMap<String, Integer>();
		try {
			for (Map.Entry<Object, Object> e : PropertiesManager.gInstance().getProperties("adhocreporting.properties").entrySet()) {
				String key = ((String) e.getKey()).toLowerCase();
				if (key.startsWith(COLUMN_LENGTH_PREFIX) && key.endsWith(COLUMN_LENGTH_SUFFIX)) {
					lengths.put(key, Integer.valueOf(((String) e.getValue()).trim()));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return lengths;
	}
}
