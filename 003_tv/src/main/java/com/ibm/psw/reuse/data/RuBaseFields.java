/*
 * Each Field subclass stands for one kind: boolean, double, number (int) or object. A Fields
 * builder collects fields in the order added. Defs then lays them into one array per kind, indexed
 * by the field's index, which ARuDefinedFieldData reads through ivByKind and makeInitial. If two
 * fields share a kind and an index, the one added later replaces the earlier one in Defs.
 */
package com.ibm.psw.reuse.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field definitions of an {@link ARuDefinedFieldData}: each field has a kind, an index (unique within
 * its kind), a name and an initial value.
 */
public final class RuBaseFields
{

	/**
	 * Kind codes index the per-kind arrays; KINDS is their number and sizes both the Defs arrays
	 * and the value arrays.
	 */
	static final byte K_BOOLEAN = 0, K_DOUBLE = 1, K_NUMBER = 2, K_OBJECT = 3, KINDS = 4;


	public static abstract class Field implements Serializable
	{

		/**
		 * Package-private so that Defs can place each field by kind and index.
		 */
		final byte ivKind, ivIndex;
		final java.lang.String ivName;

		protected Field(byte kind, byte index, java.lang.String name)
		{
			ivKind = kind;
			ivIndex = index;
			ivName = name;
		}

		public final java.lang.String getName()
		{
			return(ivName);
		}

		/**
		 * The value a new object holds in this field.
		 */
		protected abstract java.lang.Object makeInitial();

	}


	public static class Boolean extends Field
	{

		private final boolean ivDef;

		public Boolean(byte index, java.lang.String name, boolean def)
		{
			super(K_BOOLEAN, index, name);
			ivDef = def;
		}

		protected java.lang.Object makeInitial()
		{
			return(java.lang.Boolean.valueOf(ivDef));
		}

	}


	public static class Double extends Field
	{

		final double ivMin, ivDef, ivMax;

		public Double(byte index, java.lang.String name, double min, double def, double max)
		{
			super(K_DOUBLE, index, name);
			ivMin = min;
			ivDef = def;
			ivMax = max;
		}

		protected java.lang.Object makeInitial()
		{
			return(java.lang.Double.valueOf(ivDef));
		}

	}


	public static class Number extends Field
	{

		final int ivMin, ivDef, ivMax;

		public Number(byte index, java.lang.String name, int min, int def, int max)
		{
			super(K_NUMBER, index, name);
			ivMin = min;
			ivDef = def;
			ivMax = max;
		}

		protected java.lang.Object makeInitial()
		{
			return(Integer.valueOf(ivDef));
		}

	}


	/**
	 * A field holding an object (a string, a color, a list ...); initially the given value.
	 */
	public static class Value extends Field
	{

		/**
		 * makeInitial hands the same object to every data object, so a mutable default is shared;
		 * RuAWTFields.Point returns a fresh copy instead.
		 */
		private final java.lang.Object ivDef;

		public Value(byte index, java.lang.String name, java.lang.Object def)
		{
			super(K_OBJECT, index, name);
			ivDef = def;
		}

		protected java.lang.Object makeInitial()
		{
			return(ivDef);
		}

	}


	public static final class Fields implements Serializable
	{

		final List ivList = new ArrayList();

		public Fields add(Field f)
		{
			ivList.add(f);
			return(this);
		}

	}


	public static final class Defs implements Serializable
	{

		private final java.lang.String ivName;
		final Field[][] ivByKind = new Field[KINDS][];

		/**
		 * The first pass sizes each kind's array as the highest index + 1, and the second places
		 * each field. With object indexes 0, 6 and 7 and number indexes 0 and 1, the object array
		 * has length 8 with slots 1 to 5 null, the number array has length 2, and the boolean and
		 * double arrays are empty. A negative index throws ArrayIndexOutOfBoundsException.
		 */
		public Defs(java.lang.String name, Fields fields)
		{
			ivName = name;
			int[] size = new int[KINDS];
			for (java.lang.Object o : fields.ivList)
			{
				Field f = (Field)o;
				size[f.ivKind] = Math.max(size[f.ivKind], f.ivIndex + 1);
			}
			for (int k = 0; k < KINDS; ++k)
			{
				ivByKind[k] = new Field[size[k]];
			}
			for (java.lang.Object o : fields.ivList)
			{
				Field f = (Field)o;
				ivByKind[f.ivKind][f.ivIndex] = f;
			}
		}

		public java.lang.String getName()
		{
			return(ivName);
		}

	}

}
