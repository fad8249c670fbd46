package com.ibm.psw.reuse.text;

/**
 * Encodes values as text.
 */
public final class RuEncode
{

	/**
	 * A number as hexadecimal text.
	 */
	public static String asString(long value)
	{
		return(Long.toHexString(value));
	}

}
