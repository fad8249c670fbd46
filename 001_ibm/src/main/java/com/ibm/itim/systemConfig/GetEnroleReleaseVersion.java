package com.ibm.itim.systemConfig;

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
