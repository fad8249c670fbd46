package com.ibm.psw.tv.api;

/**
 * Places adornments one after the other, from a position of the object's box in a direction.
 */
public interface ITvAdornmentFlowLayout extends ITvAdornmentLayout
{
}
