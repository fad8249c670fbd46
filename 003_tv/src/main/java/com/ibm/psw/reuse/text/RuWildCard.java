package com.ibm.psw.reuse.text;

import java.io.Serializable;

/**
 * Matches strings against a pattern where '*' stands for any run of characters and '?' for one character.
 */
public final class RuWildCard implements Serializable
{

	private String ivPattern;

	/**
	 * Sets the pattern; returns false (and keeps the old pattern) if it is null or empty.
	 */
	public boolean setPattern(String pattern)
	{
		if ((pattern == null) || (pattern.length() == 0))
		{
			return(false);
		}
		ivPattern = pattern;
		return(true);
	}

	public boolean doesStringMatchPattern(String s, boolean ignoreCase)
	{
		if ((s == null) || (ivPattern == null))
		{
			return(false);
		}
		String p = ignoreCase ? ivPattern.toLowerCase() : ivPattern;
		String t = ignoreCase ? s.toLowerCase() : s;
		return(matches(p, 0, t, 0));
	}

	private static boolean matches(String p, int pi, String s, int si)
	{
		for (; pi < p.length(); ++pi, ++si)
		{
			char c = p.charAt(pi);
			if (c == '*')
			{
				for (int k = si; k <= s.length(); ++k)
				{
					if (matches(p, pi + 1, s, k))
					{
						return(true);
					}
				}
				return(false);
			}
			if ((si >= s.length()) || ((c != '?') && (c != s.charAt(si))))
			{
				return(false);
			}
		}
		return(si == s.length());
	}

}
