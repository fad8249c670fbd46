package com.ibm.psw.uil.ras;

/**
 * A serviceability (trace) target: entry, exit, text and exception records, each written
 * for a {@link Context} that names the level, the class and the method.
 */
public interface IUilServiceability
{
	/** Where a trace record comes from: a level (2 entry/exit, 3 text...), a class name and a description. */
	public static class Context implements java.io.Serializable
	{
		private final int id_;
		private final String name_;
		private final String description_;

		public Context(int id, String name, String description)
		{
			id_ = id;
			name_ = name;
			description_ = description;
		}

		public String toString()
		{
			return name_ + "." + description_ + "[" + id_ + "]";
		}
	}

	public boolean isServiceabilityActive();
	public void text(Context context, String text);
	public void text(Context context, String text, Object argument);
	public void text(Context context, String text, Object argument, Object argument2);
	public void text(Context context, String text, Object[] args);
	public void entry(Context context);
	public void entry(Context context, Object arg1);
	public void entry(Context context, Object arg1, Object arg2);
	public void entry(Context context, Object[] args);
	public void exit(Context context);
	public void exit(Context context, boolean arg);
	public void exit(Context context, long arg);
	public void exit(Context context, double arg);
	public void exit(Context context, Object arg);
	public void exception(Context context, Throwable throwable);
	public void stackTrace(Context context);
}
