package com.ibm.itim.systemConfig;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the release level of an installed server jar. The jar's manifest Implementation-Version
 * names its fix pack as FPn or its interim fix as IFn, such as "6.0.2 FP3".
 */
public class GetEnroleReleaseVersion
{
	/**
	 * The version in the messages file: on the first line naming both "enRole" and "Build", the
	 * first word between the two; null when no line does.
	 */
	public static String getVersion(String messagesPropertiesFileName) throws FileNotFoundException, IOException
	{
		try (BufferedReader in = new BufferedReader(new FileReader(messagesPropertiesFileName))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				int from = line.indexOf("enRole");
				int end = line.indexOf("Build");
				if (from >= 0 && end >= from + "enRole".length()) {
					String version = line.substring(from + "enRole".length(), end).trim();
					int idx = version.indexOf(' ');
					return idx >= 0 ? version.substring(0, idx) : version;
				}
			}
		}
		return null;
	}

	public static int getFixPackNumberFromJar(String jarPath)
	{
		return numberFromJar(jarPath, "FP");
	}

	public static int getIFNumberFromJar(String jarPath)
	{
		return numberFromJar(jarPath, "IF");
	}

	/** The number after prefix in the jar's Implementation-Version, or -1 when there is none. */
	private static int numberFromJar(String jarPath, String prefix)
	{
		try (JarFile jar = new JarFile(jarPath)) {
			Manifest mf = jar.getManifest();
			String version = mf == null ? null : mf.getMainAttributes().getValue("Implementation-Version");
			Matcher m = Pattern.compile(prefix + "\\s*(\\d+)").matcher(version == null ? "" : version);
			return m.find() ? Integer.parseInt(m.group(1)) : -1;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
