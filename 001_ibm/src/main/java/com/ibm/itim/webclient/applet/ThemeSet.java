package com.ibm.itim.webclient.applet;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The colour themes an applet's editing area can take, by name; each theme is its background
 * and foreground colour. The first is the default.
 */
public class ThemeSet {
	private final Map<String, Color[]> themes = new LinkedHashMap<String, Color[]>();

	public ThemeSet() {
		themes.put("defaultTheme", new Color[] { Color.WHITE, Color.BLACK });
		themes.put("highContrast", new Color[] { Color.BLACK, Color.WHITE });
	}

	public Map<String, Color[]> getThemes() {
		return themes;
	}
}
