package com.ibm.itim.systemConfig;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Passwords the installer holds in memory, so that traced text can hide them.
 */
public class PasswordRegistry
{
	private static final PasswordRegistry instance = new PasswordRegistry();
	private final Set<String> passwords = new LinkedHashSet<String>();

	public static PasswordRegistry getInstance()
	{
		return instance;
	}

	public synchronized void updateRegistry(String password)
	{
		if (password != null && password.length() > 0)
			passwords.add(password);
	}

	/** The text with each registered password replaced by ******. */
	public synchronized String mask(String text)
	{
		for (String p : passwords)
			text = text.replace(p, "******");
		return text;
	}
}
