/*
 * Holds the field values in an Object array per kind, laid out like the subclass's Defs. Each slot
 * is filled from that field's makeInitial on first access. Every getter and setter goes through
 * values, which throws IllegalArgumentException when the index does not name a defined field of
 * that kind. The no-argument constructor leaves the tag null.
 */
package com.ibm.psw.reuse.data;

import com.ibm.psw.reuse.coll.RuTagged;
import com.ibm.psw.reuse.ras.RuAssert;

/**
 * A tagged object whose values sit in the fields its subclass defines ({@link #getFieldDefinitions()}).
 */
public abstract class ARuDefinedFieldData extends RuTagged
{

	protected ARuDefinedFieldData()
	{
		this(null);
	}

	protected ARuDefinedFieldData(String tag)
	{
		super(tag);
	}

	/**
	 * Returns the definitions of this object's fields.
	 */
	public abstract RuBaseFields.Defs getFieldDefinitions();

	/**
	 * Built on first access and shaped by the Defs seen then, so getFieldDefinitions must return
	 * the same layout on every call.
	 */
	private Object[][] ivValues;

	/**
	 * With number fields 0 and 1 defined in Defs "vip", getNumber((byte) 2) fails with "no number
	 * field 2 in vip".
	 */
	private Object[] values(byte kind, byte index, String what)
	{
		RuBaseFields.Defs defs = getFieldDefinitions();
		if (ivValues == null)
		{
			ivValues = new Object[RuBaseFields.KINDS][];
			for (int k = 0; k < RuBaseFields.KINDS; ++k)
			{
				RuBaseFields.Field[] fields = defs.ivByKind[k];
				ivValues[k] = new Object[fields.length];
				for (int i = 0; i < fields.length; ++i)
				{
					// Indexes without a field stay null and are rejected by the check below.
					ivValues[k][i] = (fields[i] == null) ? null : fields[i].makeInitial();
				}
			}
		}
		RuBaseFields.Field[] fields = defs.ivByKind[kind];
		RuAssert.isTrue((index >= 0) && (index < fields.length) && (fields[index] != null),
			"no " + what + " field " + index + " in " + defs.getName());
		return(ivValues[kind]);
	}

	public final Object getObject(byte index)
	{
		return(values(RuBaseFields.K_OBJECT, index, "object")[index]);
	}

	public final void setObject(byte index, Object value)
	{
		setObject(index, value, "object");
	}

	/**
	 * Sets an object field; <code>what</code> names the kind of value in the message of a failed check.
	 */
	public final void setObject(byte index, Object value, String what)
	{
		values(RuBaseFields.K_OBJECT, index, what)[index] = value;
	}

	public final String getString(byte index)
	{
		return((String)getObject(index));
	}

	public final void setString(byte index, String value)
	{
		// Strings share the object kind, so string and object accessors with the same index reach
		// the same slot.
		setObject(index, value, "string");
	}

	public final int getNumber(byte index)
	{
		return(((Integer)values(RuBaseFields.K_NUMBER, index, "number")[index]).intValue());
	}

	public final void setNumber(byte index, int value)
	{
		Object[] v = values(RuBaseFields.K_NUMBER, index, "number");
		RuBaseFields.Number f = (RuBaseFields.Number)getFieldDefinitions().ivByKind[RuBaseFields.K_NUMBER][index];
		// Uses the field's own limits. For width (1 to 10000), setNumber(0, 0) throws "width: 0
		// not in [1, 10000]" and leaves the old value.
		RuAssert.inRange(value, f.ivMin, f.ivMax, f.getName());
		v[index] = Integer.valueOf(value);
	}

	public final double getDouble(byte index)
	{
		return(((Double)values(RuBaseFields.K_DOUBLE, index, "double")[index]).doubleValue());
	}

	/**
	 * Tag and fields, e.g. <code>n1{name=web01, pos=(10,20)}</code>.
	 */
	public String toString()
	{
		RuBaseFields.Defs defs = getFieldDefinitions();
		StringBuffer s = new StringBuffer(200).append(getTag()).append('{');
		String sep = "";
		for (int k = 0; k < RuBaseFields.KINDS; ++k)
		{
			RuBaseFields.Field[] fields = defs.ivByKind[k];
			for (byte i = 0; i < fields.length; ++i)
			{
				if (fields[i] != null)
				{
					// Passes "" for what, because only defined fields are visited and the check
					// cannot fail.
					s.append(sep).append(fields[i].getName()).append('=').append(values((byte)k, i, "")[i]);
					sep = ", ";
				}
			}
		}
		return(s.append('}').toString());
	}

}
