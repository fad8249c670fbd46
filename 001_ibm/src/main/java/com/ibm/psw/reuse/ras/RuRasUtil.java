package com.ibm.psw.reuse.ras;

/** Names that trace and log records give to the classes that write them. */
public final class RuRasUtil
{
	private RuRasUtil() {}

	/** The name under which the class traces: its fully qualified name. */
	public static String traceNameFor(Class cls)
	{
		return cls.getName();
	}

	/** The class's name without its package, as objects of the class name themselves. */
	public static String classOf(Class cls)
	{
		String name = cls.getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
