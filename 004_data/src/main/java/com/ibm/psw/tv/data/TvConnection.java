/*
 * Stores a diagram connection as a defined-field record in which each value sits in a slot keyed
 * by a byte constant and is read or written through the inherited getString, setString, getObject
 * and setObject. The constructors that take a resource type and nodes keep only their tags, and
 * they delegate down to the five-argument string constructor, which writes the references and the
 * name. The slot layout comes from getFieldDefinitions, built once into a static field that every
 * instance shares.
 */
package com.ibm.psw.tv.data;

import com.ibm.psw.reuse.data.RuBaseFields;
import com.ibm.psw.reuse.data.RuPointList;
import com.ibm.psw.tv.impl.TvFD;

/**
 * Represents a diagram connection from one node to another, with a resource
 * type, a name, bends, arrow heads and UI states.
 */
public class TvConnection extends ATvDataModelObject implements ITvFieldAccessLinkData,
		ITvFieldAccessName, ITvFieldAccessResTypeRef,
		ITvFieldAccessUIStates
{

	/**
	 * Constructs an empty TvConnection instance.
	 */
	public TvConnection()
	{
		super();
	}

	/**
	 * Calls getTag on each argument, so a null resource type or node throws a NullPointerException
	 * before any field is set.
	 */
	public TvConnection(String tag, TvResType resType, TvNode fromNode,
			TvNode toNode)
	{
		this(tag, resType.getTag(), fromNode.getTag(), toNode.getTag());
	}

	public TvConnection(String tag, TvResType resType, TvNode fromNode,
			TvNode toNode, String name)
	{
		this(tag, resType.getTag(), fromNode.getTag(), toNode.getTag(), name);
	}

	public TvConnection(String tag, String resTypeTag, String fromTag,
			String toTag)
	{
		// Gives the connection an empty string as its name.
		this(tag, resTypeTag, fromTag, toTag, "");
	}

	public TvConnection(String tag, String resTypeTag, String fromTag,
			String toTag, String name)
	{
		super(tag);

		// References to the resource type and both end nodes are kept as tag strings, not as
		// object references.
		setString(O_REF_RT, resTypeTag);
		setString(O_REF_FROM, fromTag);
		setString(O_REF_TO, toTag);
		setName(name);
	}

	@Override
	public final String getFromNodeRefTag()
	{
		return getString(O_REF_FROM);
	}

	@Override
	public final String getToNodeRefTag()
	{
		return getString(O_REF_TO);
	}

	@Override
	public final TvEnums.arrowHeadAt getArrowHeadsAt()
	{
		// The cast throws ClassCastException if the slot holds a value of another type.
		return (TvEnums.arrowHeadAt) getObject(O_AHA);
	}

	@Override
	public final RuPointList getBends()
	{
		return (RuPointList) getObject(O_BENDS);
	}

	@Override
	public final void setBends(RuPointList value)
	{
		setObject(O_BENDS, value);
	}

	@Override
	public final TvUIStates getUIStates()
	{
		return (TvUIStates) getObject(O_UISTATES);
	}

	@Override
	public final String getName()
	{
		return getString(O_NAME);
	}

	@Override
	public final void setName(String name)
	{
		setString(O_NAME, name);
	}

	@Override
	public final String getResTypeRefTag()
	{
		return getString(O_REF_RT);
	}

	@Override
	public final RuBaseFields.Defs getFieldDefinitions()
	{
		// Built on the first call; later calls return the same Defs, named "conn", for every
		// connection.
		if (cvDefsSingleton == null)
		{
			RuBaseFields.Fields f = new RuBaseFields.Fields();
			// Fields are added in the order of their slot constants, 0 through 6.
			f.add(TvFD.ofArrowHeadAt(O_AHA))//
					.add(TvFD.ofPointList(O_BENDS, "bends"))//
					.add(TvFD.ofName(O_NAME))//
					.add(TvFD.ofTagOf(O_REF_FROM, "from"))//
					.add(TvFD.ofTagOfResType(O_REF_RT))//
					.add(TvFD.ofTagOf(O_REF_TO, "to"))//
					.add(TvFD.ofUIStates(O_UISTATES));

			cvDefsSingleton = new RuBaseFields.Defs("conn", f);
		}

		return cvDefsSingleton;
	}

	/**
	 * Singleton data-field definitions for connections. Lazily initialized in {@link #getFieldDefinitions()}.
	 */
	static private RuBaseFields.Defs cvDefsSingleton;

	/**
	 * Slot indices run consecutively from O_AHA = 0 to O_UISTATES = 6, and each is used both by an
	 * accessor and by its field definition.
	 */
	private static final byte O_AHA = 0;
	private static final byte O_BENDS = O_AHA + 1;
	private static final byte O_NAME = O_BENDS + 1;
	private static final byte O_REF_FROM = O_NAME + 1;
	private static final byte O_REF_RT = O_REF_FROM + 1;
	private static final byte O_REF_TO = O_REF_RT + 1;
	private static final byte O_UISTATES = O_REF_TO + 1;

	private static final String COPYRIGHT = "Licensed Internal Code (See Note)\n(C) Copyright Example Vendor 1990-2009\nProperty of Example Vendor. All rights reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGeneral Services Administration Automatic Data\nProcessing Schedule Contract with Example Vendor.\nNote: The designation 'Internal Code' is used on\npanels to refer to 'Licensed Internal Code'.";
}
