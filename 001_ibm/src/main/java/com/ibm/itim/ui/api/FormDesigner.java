package com.ibm.itim.ui.api;

import com.ibm.itim.webclient.applet.JnlpPluginTag;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The form designer applet (webclient.formdesigner.applet.FormDesigner) of a console session: its
 * toString() is the JNLP markup that starts it, with the parameters the applet reads (sessionId,
 * locale, and profileName/serviceDN when an account form is designed).
 */
public class FormDesigner {

	private static final String APPLET = "com.ibm.itim.webclient.formdesigner.applet.FormDesigner";

	private static final String JAR = "formdesigner.jar";

	private final String markup;

	FormDesigner(String sessionId, Locale locale, Map<String, String> otherParams) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("locale", locale == null ? Locale.getDefault().toString() : locale.toString());
		if (otherParams != null) {
			params.putAll(otherParams);
		}
		LinkedHashMap<String, String> jars = new LinkedHashMap<String, String>();
		jars.put(JAR, "1.0");
		Map<String, String> mainJar = new LinkedHashMap<String, String>();
		mainJar.put(JAR, "true");
		markup = new JnlpPluginTag("FormDesigner", APPLET, JnlpPluginTag.APPLET_CODEBASE, "FormDesigner",
				"8AD9C840-044E-11D1-B3E9-00805F499D93", "100%", "100%", null, null, null, null, null, jars, params, mainJar)
				.toString();
	}

	public String toString() {
		return markup;
	}
}
