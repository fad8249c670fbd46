package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.wcl.core.Id;

/**
 * This class represents the left region of the task bar.
 **/
public class WccTaskbarLeft extends WccTaskbarRegion
{
	/**
	 * Constructs a taskbar left region.
	 */
	protected WccTaskbarLeft()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs a taskbar left region.
	 * 
	 * @param id This component's id.
	 */
	protected WccTaskbarLeft( Id id )
	{
		super(id);
		// className_ is initialised after super(id) returns, so "tsk4" is already set here and
		// replaces the region's default class name.
		setClassName( className_ );
	}

	/**
	 * Constructs a taskbar left region.
	 * 
	 * @param name This component's name.
	 */
	protected WccTaskbarLeft( String name )
	{
		this(Id.NONE, name);
	}

	/**
	 * Constructs a taskbar left region.
	 * 
	 * @param id This component's id.
	 * @param name This component's name.
	 */
	protected WccTaskbarLeft( Id id, String name )
	{
		super(id, name);
		setClassName( className_ );
	}

	// The class name for this region.
	private String className_ = "tsk4";

}
