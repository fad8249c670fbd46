package com.ibm.psw.reuse.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An enumeration value: one of the items its subclass defines, initially the item marked default.
 */
public abstract class ARuEnum implements Serializable
{

	/**
	 * The definitions of a subclass, built once per class.
	 */
	protected abstract LIST getDefinitonsSingleton();

	private ITEM ivValue;

	private ITEM getValue()
	{
		if (ivValue == null)
		{
			for (Object o : getDefinitonsSingleton())
			{
				if (((ITEM)o).ivDefault)
				{
					ivValue = (ITEM)o;
				}
			}
		}
		return(ivValue);
	}

	public String toString()
	{
		return(getValue().ivName);
	}


	/**
	 * The items of an enumeration.
	 */
	public static final class LIST extends ArrayList
	{
	}


	/**
	 * An item: its code and its name.
	 */
	public static final class ITEM implements Serializable
	{

		private final short ivCode;
		private final String ivName;
		private boolean ivDefault;

		public ITEM(short code, String name)
		{
			ivCode = code;
			ivName = name;
		}

		public ITEM setDefault()
		{
			ivDefault = true;
			return(this);
		}

	}

}
