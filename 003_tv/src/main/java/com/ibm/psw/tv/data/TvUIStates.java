/*
 * Mutable pair of flags for a model object; both start false, so a new object is shown and not
 * selected.
 */
package com.ibm.psw.tv.data;

import java.io.Serializable;

/**
 * UI states of a model object: hidden and selected.
 */
public final class TvUIStates implements Serializable
{

	private boolean ivHidden, ivSelected;

	public boolean isHidden()
	{
		return(ivHidden);
	}

	public void setHidden(boolean hidden)
	{
		ivHidden = hidden;
	}

	public boolean isSelected()
	{
		return(ivSelected);
	}

	public void setSelected(boolean selected)
	{
		ivSelected = selected;
	}

	/**
	 * Gives "shown" or "hidden", with ",selected" appended when selected.
	 */
	public String toString()
	{
		return((ivHidden ? "hidden" : "shown") + (ivSelected ? ",selected" : ""));
	}

}
