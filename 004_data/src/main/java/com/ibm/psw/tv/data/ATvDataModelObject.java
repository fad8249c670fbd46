package com.ibm.psw.tv.data;

import java.io.Serializable;

/**
 * Abstract base class for a data-managed object.
 * <p>
 * Data-managed objects can carry an optional <code>Serializable</code> user
 * data object, accessed through <code>getUserData()</code> and
 * <code>setUserData()</code>.
 */

public abstract class ATvDataModelObject extends ATvData
{

	/**
	 * Constructs an ATvDataModelObject.
	 * <p>
	 * Subtypes implementing concrete data-managed objects extend this class.
	 */
	protected ATvDataModelObject()
	{
		super();
	}

	/**
	 * Constructs an ATvDataModelObject with the given tag.
	 * <p>
	 * Subtypes implementing concrete data-managed objects extend this class.
	 */
	protected ATvDataModelObject(String tag)
	{
		super(tag);
	}

	/**
	 * Returns the user data object associated with this object.
	 * 
	 * @return The user data object, or <code>null</code> if none is set.
	 */
	public final Serializable getUserData()
	{
		// Returns the same reference that was passed to setUserData, since the field is assigned
		// directly.
		return userData_;
	}

	/**
	 * Sets the user data object associated with this object.
	 * 
	 * @param data The object reference to associate with this object.
	 */
	public final void setUserData(Serializable data)
	{
		// Passing null clears the user data, after which hasUserData returns false.
		userData_ = data;
	}

	/**
	 * Answers whether a user data object is associated with this object.
	 * 
	 * @return <code>true</code> if the user data exists; <code>false</code> if it
	 *         is <code>null</code>.
	 */
	public final boolean hasUserData()
	{
		// getUserData is final, so this test always matches userData_ != null.
		return getUserData() != null;
	}

	// ########################################
	// Data
	// ########################################

	private Serializable userData_;

	private static final String COPYRIGHT = "Licensed Internal Code (See Note)\n(C) Copyright Example Vendor 1990-2009\nProperty of Example Vendor. All rights reserved.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by\nGeneral Services Administration Automatic Data\nProcessing Schedule Contract with Example Vendor.\nNote: The designation 'Internal Code' is used on\npanels to refer to 'Licensed Internal Code'.";
}
