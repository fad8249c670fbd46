package com.ibm.psw.reuse.data;

/**
 * Field definitions for AWT values.
 */
public final class RuAWTFields
{

	/**
	 * A field holding a java.awt.Point; each object starts with its own copy of the default.
	 */
	public static class Point extends RuBaseFields.Value
	{

		private final java.awt.Point ivDef;

		public Point(byte index, String name, java.awt.Point def)
		{
			super(index, name, def);
			ivDef = def;
		}

		protected Object makeInitial()
		{
			return(new java.awt.Point(ivDef));
		}

	}

}
