// Stands in for InstallAnywhere's InstallerProxy: the installer's variables, their $NAME$ substitution,
// its services and the action's install log, as seen by a custom code action.
package com.zerog.ia.api.pub;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstallerProxy {

	private static final Pattern VARIABLE = Pattern.compile("\\$([A-Za-z0-9_.]+)\\$");

	final Map<String, Object> variables = new TreeMap<String, Object>();
	final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final DataOutputStream logOutput = new DataOutputStream(log);
	private final SimpleRegistryManager registry = new SimpleRegistryManager();

	public Object getVariable(String name) {
		return variables.get(name);
	}

	public void setVariable(String name, Object value) {
		variables.put(name, value);
	}

	/** Replaces each $NAME$ whose variable is set by its value; others stay as written. */
	public String substitute(String text) {
		if (text == null)
			return null;
		Matcher m = VARIABLE.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			Object value = variables.get(m.group(1));
			m.appendReplacement(sb, Matcher.quoteReplacement(value == null ? m.group() : String.valueOf(value)));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	public Object getService(Class<?> service) {
		return service.isInstance(registry) ? registry : null;
	}

	/** What the action writes here is handed to its uninstall (see UninstallerProxy). */
	public DataOutput getLogOutput() {
		return logOutput;
	}
}
