// Stands in for InstallAnywhere's SimpleRegistryManager (the Windows registry service): keys and
// values are kept in memory.
package com.zerog.ia.api.pub;

import java.util.HashMap;
import java.util.Map;

public class SimpleRegistryManager {

	private final Map<String, Map<String, Object>> keys = new HashMap<String, Map<String, Object>>();

	public boolean setRegistryKeyValue(String key, String name, Object value) {
		keys.computeIfAbsent(key, k -> new HashMap<String, Object>()).put(name, value);
		return true;
	}

	public boolean deleteRegistryKeyValue(String key, String name) {
		Map<String, Object> values = keys.get(key);
		return values != null && values.remove(name) != null;
	}

	public Object getRegistryKeyValue(String key, String name) {
		Map<String, Object> values = keys.get(key);
		return values == null ? null : values.get(name);
	}
}
