package com.ibm.itim.ui.api;

import com.ibm.itim.common.properties.PropertiesManager;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;

/** The program's version and build, from its settings (enrole.version, enrole.build.*). */
public class VersionInfo {

	private final Properties props;

	VersionInfo() throws IOException {
		props = PropertiesManager.gInstance().getProperties("enrole");
	}

	private String value(String key) {
		String v = props.getProperty(key);
		return v == null || v.trim().isEmpty() ? null : v.trim();
	}

	public String getVersion() {
		return value("enrole.version");
	}

	public String getBuildNumber() {
		return value("enrole.build.number");
	}

	/** The build date (enrole.build.date, yyyyMMdd) in the locale's form, or null when not set. */
	public String getBuildDate(Locale locale) throws ParseException {
		String date = value("enrole.build.date");
		return date == null ? null
				: DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(new SimpleDateFormat("yyyyMMdd").parse(date));
	}

	public String getBuildTime() {
		return value("enrole.build.time");
	}

	/** The fix level installed (enrole.maintenance.level), or null when none. */
	public String getMaintenanceLevel() {
		return value("enrole.maintenance.level");
	}
}
