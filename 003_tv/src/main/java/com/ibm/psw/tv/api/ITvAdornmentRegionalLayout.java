package com.ibm.psw.tv.api;

/**
 * Places each adornment in a region of the object's box: its centre, a side or a corner.
 */
public interface ITvAdornmentRegionalLayout extends ITvAdornmentLayout
{

	byte CENTER = 0, SE = 4;

}
