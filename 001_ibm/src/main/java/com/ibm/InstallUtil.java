package com.ibm;

import com.ibm.itim.systemConfig.PasswordRegistry;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;

/**
 * Shared work of the installer actions and InstallEnroleApp: tracing, messages from the
 * com.ibm.I10N bundles, running commands with a time limit, version comparison and the AIX and
 * Solaris package queries. Traced text has every password in PasswordRegistry masked.
 */
public class InstallUtil
{
	private static final String INSTALL_MESSAGES = "com.ibm.I10N.InstallMessages";
	private static boolean silent = false;

	public static void setSilent(boolean isSilent)
	{
		silent = isSilent;
	}

	public static void verbose(String className, String methodName, Object msg)
	{
		System.out.println(PasswordRegistry.getInstance().mask(className + "." + methodName + ": " + msg));
	}

	/** Shows the message in a dialog, or on the console when silent or without a display. */
	public static void promptMessage(Component parent, String message)
	{
		if (silent || GraphicsEnvironment.isHeadless())
			System.out.println(message);
		else
			JOptionPane.showMessageDialog(parent, message);
	}

	public ResourceBundle getResBundle(String locale)
	{
		return getResBundle(locale, INSTALL_MESSAGES);
	}

	/** locale is as the installer gives it, such as "fr" or "pt_BR"; null means the default. */
	public ResourceBundle getResBundle(String locale, String baseName)
	{
		Locale loc = Locale.getDefault();
		if (locale != null) {
			String[] parts = locale.split("_");
			loc = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
		}
		return ResourceBundle.getBundle(baseName, loc, Thread.currentThread().getContextClassLoader());
	}

	/** The bundle's text with {0}, {1}... replaced by args (the bundles keep plain apostrophes). */
	public String getMessage(ResourceBundle resBundle, String key, Object[] args)
	{
		String text = resBundle.getString(key);
		for (int i = 0; args != null && i < args.length; i++)
			text = text.replace("{" + i + "}", String.valueOf(args[i]));
		return text;
	}

	public String escapeBackslashes(String s)
	{
		return s.replace("\\", "\\\\");
	}

	/**
	 * Whether dotted version v1 is at least v2; a missing part counts as 0, an empty or unreadable v1 as
	 * older.
	 */
	public boolean versionGE(String v1, String v2)
	{
		if (v1 == null || !v1.trim().matches("\\d+(\\s*\\.\\s*\\d+)*"))
			return false;
		String[] a = v1.split("\\.");
		String[] b = v2.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
			int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
			if (x != y)
				return x > y;
		}
		return true;
	}

	/**
	 * Runs the command, tracing its output. Returns its exit code, -1 when it ran longer than
	 * timeoutSeconds (it is then killed), or 1 when it could not be run.
	 */
	public static int execTimeout(String[] cmd, int timeoutSeconds)
	{
		verbose("InstallUtil", "execTimeout", "Executing: " + String.join(" ", cmd));
		try {
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			Thread reader = new Thread(() -> {
				try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
					for (String line; (line = r.readLine()) != null;)
						verbose("InstallUtil", "execTimeout", line);
				} catch (Exception e) {
				}
			});
			reader.start();
			if (!p.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
				p.destroyForcibly();
				verbose("InstallUtil", "execTimeout", "Timed out after " + timeoutSeconds + " seconds: " + cmd[0]);
				return -1;
			}
			reader.join();
			return p.exitValue();
		} catch (Exception e) {
			verbose("InstallUtil", "execTimeout", e);
			return 1;
		}
	}

	public boolean isInstalled_Aix(String pkg)
	{
		return run(new String[] { "lslpp", "-R", "ALL", "-l", pkg }) != null;
	}

	/** The given colon-separated field (1 is the install path) of the package's lslpp -c line. */
	public String getBasedir_Aix(String pkg, int field)
	{
		String out = run(new String[] { "lslpp", "-R", "ALL", "-lc", pkg });
		if (out != null)
			for (String line : out.split("\n"))
				if (!line.startsWith("#") && line.split(":").length >= field)
					return line.split(":")[field - 1].trim();
		return "";
	}

	public boolean isInstalled_Solaris(String pkg)
	{
		return run(new String[] { "pkginfo", "-q", pkg }) != null;
	}

	public String getBaseDir_Solaris(String pkg)
	{
		String out = run(new String[] { "pkgparam", pkg, "BASEDIR" });
		return out == null ? "" : out.trim();
	}

	/** The command's output, or null when it fails or can't be run. */
	private static String run(String[] cmd)
	{
		try {
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			String out = new String(p.getInputStream().readAllBytes());
			return p.waitFor() == 0 ? out : null;
		} catch (Exception e) {
			return null;
		}
	}
}
