// Plays the InstallAnywhere installer for one custom code action (an example host beside the stand-in API).
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Usage: ExampleInstaller [-uninstall] ACTION_CLASS [NAME=value ...]. Sets the variables an installer
 * would (the defaults below, then the NAME=value arguments), runs the action's install, prints each
 * variable the action set, and with -uninstall then runs its uninstall on what the install logged.
 */
public class ExampleInstaller {

	public static void main(String[] args) throws Exception {
		int i = 0;
		boolean uninstall = args.length > 0 && args[0].equals("-uninstall");
		if (uninstall)
			i++;
		if (args.length <= i) {
			System.err.println("usage: ExampleInstaller [-uninstall] ACTION_CLASS [NAME=value ...]");
			System.exit(2);
		}
		CustomCodeAction action = (CustomCodeAction) Class.forName(args[i++]).getDeclaredConstructor().newInstance();
		InstallerProxy ip = new InstallerProxy();
		ip.setVariable("PRODUCT_NAME", "Security");
		ip.setVariable("INSTALLER_UI", "SILENT");
		ip.setVariable("INSTALLER_LOCALE", "en");
		for (; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			ip.setVariable(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		Map<String, Object> before = new TreeMap<String, Object>(ip.variables);
		System.out.println("install: " + action.getInstallStatusMessage());
		action.install(ip);
		for (Map.Entry<String, Object> e : ip.variables.entrySet())
			if (!Objects.equals(before.get(e.getKey()), e.getValue()))
				System.out.println(e.getKey() + "=" + e.getValue());
		if (uninstall) {
			System.out.println("uninstall: " + action.getUninstallStatusMessage());
			action.uninstall(new UninstallerProxy(ip));
		}
	}
}
