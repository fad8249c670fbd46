package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.wcl.core.Id;

/**
 * This class represents the top region of the task bar.
 **/
public class WccTaskbarTop extends WccTaskbarRegion
{

	/**
	 * Constructs a taskbar top region.
	 */
	protected WccTaskbarTop()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs a taskbar top region.
	 * 
	 * @param id This component's id.
	 */
	protected WccTaskbarTop( Id id )
	{
		super(id);
		// className_ is initialised after super(id) returns, so "tsk2" is already set here and
		// replaces the region's default class name.
		setClassName( className_ );
	}

	/**
	 * Constructs a taskbar top region.
	 * 
	 * @param name This component's name.
	 */
	protected WccTaskbarTop( String name )
	{
		this(Id.NONE, name);
	}

	/**
	 * Constructs a taskbar top region.
	 * 
	 * @param id This component's id.
	 * @param name This component's name.
	 */
	protected WccTaskbarTop( Id id, String name )
	{
		super(id, name);
		setClassName( className_ );
	}

	// The class name for this region.
	private String className_ = "tsk2";

}
