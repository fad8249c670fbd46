package com.ibm.psw.wcc.taskbar;

import com.ibm.psw.wcl.core.Id;

/**
 * This class represents the right region of the task bar.
 **/
public class WccTaskbarRight extends WccTaskbarRegion
{
	/**
	 * Constructs a taskbar right region.
	 */
	protected WccTaskbarRight()
	{
		this(Id.NONE);
	}

	/**
	 * Constructs a taskbar right region.
	 * 
	 * @param id This component's id.
	 */
	protected WccTaskbarRight( Id id )
	{
		super(id);
		// className_ is initialised after super(id) returns, so "tsk5" is already set here and
		// replaces the region's default class name.
		setClassName( className_ );
	}

	/**
	 * Constructs a taskbar right region.
	 * 
	 * @param name This component's name.
	 */
	protected WccTaskbarRight( String name )
	{
		this(Id.NONE, name);
	}

	/**
	 * Constructs a taskbar right region.
	 * 
	 * @param id This component's id.
	 * @param name This component's name.
	 */
	protected WccTaskbarRight( Id id, String name )
	{
		super(id, name);
		setClassName( className_ );
	}

	// The class name for this region.
	private String className_ = "tsk5";

}
