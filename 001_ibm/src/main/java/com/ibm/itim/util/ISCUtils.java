package com.ibm.itim.util;

import java.io.File;

import com.ibm.itim.common.properties.PropertiesManager;

/**
 * Whether the service center is enabled: a marker file config/was/.sui_enabled (single server) or
 * config/was/.sui_cm_enabled (cluster member) below the home directory (the data directory's parent).
 */
public class ISCUtils {

	public static boolean isISCEnabled() {
		String dataDir = PropertiesManager.gInstance().findDataDir();
		if (dataDir == null) {
			return false;
		}
		int i = dataDir.toLowerCase().lastIndexOf("data");
		String home = i == -1 ? dataDir : dataDir.substring(0, i);
		String dir = "config" + File.separator + "was" + File.separator;
		return new File(home + dir + ".sui_enabled").exists() || new File(home + dir + ".sui_cm_enabled").exists();
	}
}
