package com.ibm.psw.reuse.ras;

/**
 * Checks of arguments and states; a failed check throws IllegalArgumentException with the message.
 */
public final class RuAssert
{

	public static void isTrue(boolean condition, String message)
	{
		if (!condition)
		{
			throw new IllegalArgumentException(message);
		}
	}

	public static void isNotNull(Object o, String message)
	{
		isTrue(o != null, message);
	}

	public static void inRange(int value, int min, int max, String message)
	{
		isTrue((value >= min) && (value <= max), message + ": " + value + " not in [" + min + ", " + max + "]");
	}

}
