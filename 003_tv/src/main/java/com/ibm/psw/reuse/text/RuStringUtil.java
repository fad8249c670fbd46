package com.ibm.psw.reuse.text;

/**
 * String helpers.
 */
public final class RuStringUtil
{

	/**
	 * Pads a string with blanks on the right up to the given length (longer strings stay as they are).
	 */
	public static String pad(String s, int length)
	{
		StringBuffer b = new StringBuffer(String.valueOf(s));
		while (b.length() < length)
		{
			b.append(' ');
		}
		return(b.toString());
	}

}
